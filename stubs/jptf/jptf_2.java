// Stand-in for the host tool's jptf.jptf_2: one section of a PTF file, with its assignments and
// subsections, and the reading of a plain subset of PTF (sections, "key = value;" assignments).
package jptf;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class jptf_2
{
   public String type = "";
   public String name = "";
   public Map<String, String> values = new HashMap<String, String>();
   public List<jptf_2> children = new ArrayList<jptf_2>();

   public jptf_2()
   {
   }

   // takes over the contents of a section that was read
   public jptf_2(jptf_2 section)
   {
      type = section.type;
      name = section.name;
      values = section.values;
      children = section.children;
   }

   // reads the first section of a PTF file
   public static jptf_2 read(String file_name) throws IOException
   {
      String text = new String(Files.readAllBytes(Paths.get(file_name)));
      Matcher m = Pattern.compile("\"[^\"]*\"|[{}=;]|[^\\s{}=;\"]+").matcher(text);
      List<String> tokens = new ArrayList<String>();
      while(m.find())
      {
         tokens.add(m.group());
      }
      jptf_2 section = new jptf_2();
      section.read(tokens, 0);
      return section;
   }

   // reads "TYPE [name] { ... }" from token i on; gives the index after the closing brace
   private int read(List<String> tokens, int i)
   {
      type = tokens.get(i++);
      if(!tokens.get(i).equals("{"))
      {
         name = tokens.get(i++);
      }
      for(i++; !tokens.get(i).equals("}");)
      {
         if(tokens.get(i + 1).equals("="))
         {
            values.put(tokens.get(i), tokens.get(i + 2).replace("\"", ""));
            i += 4;
         }
         else
         {
            jptf_2 child = new jptf_2();
            i = child.read(tokens, i);
            children.add(child);
         }
      }
      return i + 1;
   }

   public List<jptf_2> get_children(String child_type)
   {
      List<jptf_2> ret = new ArrayList<jptf_2>();
      for(jptf_2 child : children)
      {
         if(child.type.equals(child_type))
         {
            ret.add(child);
         }
      }
      return ret;
   }

   // the section's SYSTEM_BUILDER_INFO; an empty section when it has none
   public jptf_2 get_sbi()
   {
      List<jptf_2> sbi = get_children("SYSTEM_BUILDER_INFO");
      return sbi.isEmpty() ? new jptf_2() : sbi.get(0);
   }

   public int get_sbi_int(String key, int default_value)
   {
      String value = get_sbi().values.get(key);
      return value == null ? default_value : Integer.decode(value);
   }

   // "1" is true
   public boolean get_sbi_boolean(String key, boolean default_value)
   {
      return get_sbi_int(key, default_value ? 1 : 0) == 1;
   }
}

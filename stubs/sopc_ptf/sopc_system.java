// Stand-in for the host tool's sopc_ptf.sopc_system: the SYSTEM section of a PTF file and its
// modules; a module is a cpu when its SYSTEM_BUILDER_INFO has Is_CPU = "1".
package sopc_ptf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jptf.jptf_2;

public class sopc_system extends jptf_2
{
   private List modules = new ArrayList();
   private List cpus = new ArrayList();

   public sopc_system(String file_name) throws IOException
   {
      super(read(file_name));
      for(jptf_2 section : get_children("MODULE"))
      {
         sopc_module module = new sopc_module(this, section);
         modules.add(module);
         if(module.get_sbi_boolean("Is_CPU", false))
         {
            cpus.add(module);
         }
      }
   }

   public List get_modules()
   {
      return modules;
   }

   public sopc_module get_module_by_name(String module_name)
   {
      for(Object module : modules)
      {
         if(((sopc_module)module).name.equals(module_name))
         {
            return (sopc_module)module;
         }
      }
      return null;
   }

   // full_name is "module.slave"; null when no slave has it
   public sopc_slave get_slave_by_name(String full_name)
   {
      for(Object module : modules)
      {
         for(Object slave : ((sopc_module)module).get_slaves())
         {
            if(((sopc_slave)slave).get_full_name().equals(full_name))
            {
               return (sopc_slave)slave;
            }
         }
      }
      return null;
   }

   public int get_cpu_count()
   {
      return cpus.size();
   }

   public sopc_module get_cpu_by_index(int index)
   {
      return (sopc_module)cpus.get(index);
   }
}

// Stand-in for the host tool's sopc_ptf.sopc_master: a MASTER section of a module.
package sopc_ptf;

import jptf.jptf_2;

public class sopc_master extends jptf_2
{
   sopc_module parent;

   public sopc_master(sopc_module parent, jptf_2 section)
   {
      super(section);
      this.parent = parent;
   }

   public boolean is_visible()
   {
      return get_sbi_boolean("Is_Visible", true);
   }

   public boolean is_data_master()
   {
      return get_sbi_boolean("Is_Data_Master", false);
   }
}

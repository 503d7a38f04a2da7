// Stand-in for the host tool's sopc_ptf.sopc_slave: a SLAVE section of a module. Its
// SYSTEM_BUILDER_INFO holds "MASTERED_BY module.master { }" for each master wired to it; on a
// bridge, Bridges_To = "m1" passes its accesses on to the master m1 of the same module.
package sopc_ptf;

import jptf.jptf_2;

public class sopc_slave extends jptf_2
{
   private sopc_module parent;

   public sopc_slave(sopc_module parent, jptf_2 section)
   {
      super(section);
      this.parent = parent;
   }

   public sopc_module get_parent_module()
   {
      return parent;
   }

   public String get_full_name()
   {
      return parent.name + "." + name;
   }

   public String get_base_address()
   {
      String address = get_sbi().values.get("Base_Address");
      return address == null ? "" : address;
   }

   public long get_specified_span()
   {
      String span = get_sbi().values.get("Address_Span");
      return span == null ? 0 : Long.decode(span);
   }

   public boolean is_visible()
   {
      return get_sbi_boolean("Is_Visible", true);
   }

   public boolean is_memory()
   {
      return get_sbi_boolean("Is_Memory_Device", false);
   }

   public boolean accepts_external_connections()
   {
      return get_sbi_boolean("Accepts_External_Connections", true);
   }

   public boolean is_mastered_by(sopc_master master)
   {
      for(jptf_2 wire : get_sbi().get_children("MASTERED_BY"))
      {
         if(wire.name.equals(master.parent.name + "." + master.name))
         {
            return true;
         }
      }
      return false;
   }

   // wired to the master, or, following bridges, wired to a bridge's master whose bridging slave
   // is itself ultimately mastered by it
   public boolean is_ultimately_mastered_by(sopc_master master, boolean follow_bridges)
   {
      boolean ret = is_mastered_by(master);
      for(jptf_2 wire : get_sbi().get_children("MASTERED_BY"))
      {
         String[] path = wire.name.split("\\.");
         for(Object slave : parent.system.get_module_by_name(path[0]).get_slaves())
         {
            sopc_slave bridge = (sopc_slave)slave;
            ret = ret || (follow_bridges && path[1].equals(bridge.get_sbi().values.get("Bridges_To")) &&
                          bridge.is_ultimately_mastered_by(master, true));
         }
      }
      return ret;
   }
}

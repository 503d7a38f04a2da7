// Stand-in for the host tool's sopc_ptf.sopc_module: a MODULE section with its SLAVE and MASTER
// sections.
package sopc_ptf;

import java.util.ArrayList;
import java.util.List;

import jptf.jptf_2;

public class sopc_module extends jptf_2
{
   sopc_system system;
   private List slaves = new ArrayList();
   private List masters = new ArrayList();

   public sopc_module(sopc_system system, jptf_2 section)
   {
      super(section);
      this.system = system;
      for(jptf_2 slave : get_children("SLAVE"))
      {
         slaves.add(new sopc_slave(this, slave));
      }
      for(jptf_2 master : get_children("MASTER"))
      {
         masters.add(new sopc_master(this, master));
      }
   }

   public String get_element_name()
   {
      return name;
   }

   public List get_slaves()
   {
      return slaves;
   }

   public List get_masters()
   {
      return masters;
   }
}

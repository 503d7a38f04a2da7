// Stand-in for the host tool's sopc_wizard.sopc_context: the system and the path of the module
// that a function is evaluated for.
package sopc_wizard;

import jptf.jptf_2;

public class sopc_context
{
   private jptf_2 system;
   private String base_path;

   // base_path is "SYSTEM <system>/MODULE <module>"; system may be null
   public sopc_context(jptf_2 system, String base_path)
   {
      this.system = system;
      this.base_path = base_path;
   }

   // the enclosing section of the given type, e.g. "SYSTEM"; null when there is none
   public jptf_2 get_context(String type)
   {
      return (system != null && system.type.equals(type)) ? system : null;
   }

   public String get_base_path()
   {
      return base_path;
   }
}

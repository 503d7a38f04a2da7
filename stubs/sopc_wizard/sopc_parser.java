// Stand-in for the host tool's sopc_wizard.sopc_parser, and the host's part as a start:
//    java sopc_wizard.sopc_parser SYSTEM_FILE MODULE FUNCTION_CLASS [ARG...]
// reads the system file, evaluates the function for the module and prints what it returns.
package sopc_wizard;

import java.util.Arrays;

import sopc_ptf.sopc_system;

public class sopc_parser
{
   private sopc_context context;

   public sopc_parser(sopc_context context)
   {
      this.context = context;
   }

   public sopc_context get_context()
   {
      return context;
   }

   public static Object evaluate(String file_name, String module, String function_class, String[] args) throws Exception
   {
      sopc_system system = new sopc_system(file_name);
      sopc_parser parser = new sopc_parser(new sopc_context(system, "SYSTEM " + system.name + "/MODULE " + module));
      sopc_function_interface function = (sopc_function_interface)Class.forName(function_class).getDeclaredConstructor().newInstance();
      function.initialize(parser, function_class.substring(function_class.lastIndexOf('.') + 1));
      return function.evaluate(parser, args);
   }

   public static void main(String[] args) throws Exception
   {
      System.out.println(evaluate(args[0], args[1], args[2], Arrays.copyOfRange(args, 3, args.length)));
   }
}

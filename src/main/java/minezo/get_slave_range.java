/*
 * Returns the specified span of the slave named by the first argument, boxed as a Double. It
 * returns -1.0 when the argument is missing or empty, or when no slave has that name.
 */
package minezo;

import jptf.jptf_2;

import sopc_ptf.sopc_slave;
import sopc_ptf.sopc_system;

import sopc_wizard.sopc_context;
import sopc_wizard.sopc_function_interface;
import sopc_wizard.sopc_parser;

public class get_slave_range implements sopc_function_interface
{
   public void initialize(sopc_parser parser, String function_name)
   {
   }

  
   public Object evaluate(sopc_parser parser, Object[] args)  throws Exception
   {
      String  ret = "";
      sopc_context context = parser.get_context();

      jptf_2 sys = context.get_context("SYSTEM");
      
      if(sys instanceof sopc_system)
      {
        sopc_system ptf_sys = (sopc_system)sys;
        if(args.length > 0 && args[0].toString().length() > 0)
        {
           sopc_slave s = ptf_sys.get_slave_by_name(args[0].toString());
           if(s == null) return new Double(-1.0);
           return new Double(s.get_specified_span());
        }
        else 
        return new Double(-1.0);
      }
      
      // This is reached only when the context is not a sopc_system, and it returns the empty
      // String, not a Double.
      return ret;
   }
       
 

}

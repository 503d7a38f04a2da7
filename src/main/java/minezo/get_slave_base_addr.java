/*
 * Returns the base address of the slave named by the first argument as a Double. It returns -1.0
 * when there is no system context, no argument, an unknown slave, or an address that Long.decode
 * cannot parse.
 */
package minezo;

import jptf.jptf_2;

import sopc_ptf.sopc_slave;
import sopc_ptf.sopc_system;

import sopc_wizard.sopc_context;
import sopc_wizard.sopc_function_interface;
import sopc_wizard.sopc_parser;

public class get_slave_base_addr implements sopc_function_interface
{
   public void initialize(sopc_parser parser, String function_name)
   {
   }

  
   public Object evaluate(sopc_parser parser, Object[] args)  throws Exception
   {
      sopc_context context = parser.get_context();
      // -1.0 is the value returned for every case that finds no address.
      Double ret = new Double(-1.0);

      jptf_2 sys = context.get_context("SYSTEM");
      
      if(sys instanceof sopc_system)
      {
        sopc_system ptf_sys = (sopc_system)sys;
        if(args.length > 0 && args[0].toString().length() > 0)
        {
           sopc_slave s = ptf_sys.get_slave_by_name(args[0].toString());
           if(s != null)
           {
              try
              {
                // Long.decode accepts decimal, "0x" or "#" hex, and octal with a leading zero. For
                // example, "0x1000" gives 4096, which is returned as 4096.0, and "010" gives 8.
                Long l = Long.decode(s.get_base_address());
                ret = new Double(l.doubleValue());
              }
              catch(NumberFormatException e)
              {
                  return new Double(-1.0);
              }
           }
        }
      }
      
      return ret;
   }

}

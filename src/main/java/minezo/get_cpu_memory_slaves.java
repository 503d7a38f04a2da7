/*
 * Lists the full names of memory slaves that are RAM, accept external connections, and are reached
 * by some CPU that also reaches the current module. evaluate walks every slave of every module,
 * filters each one with is_slave_viable, and appends each match. The CPU test is the one from
 * get_cpu_masters_of, so it uses the same flags and the same current-module lookup. No arguments
 * are read.
 */
package minezo;

import java.util.Iterator;

import jptf.jptf_2;

import sopc_ptf.sopc_module;
import sopc_ptf.sopc_slave;
import sopc_ptf.sopc_system;

import sopc_wizard.sopc_context;
import sopc_wizard.sopc_function_interface;
import sopc_wizard.sopc_parser;

public class get_cpu_memory_slaves implements sopc_function_interface
{
   public void initialize(sopc_parser parser, String function_name)
   {
   }


   public Object evaluate(sopc_parser parser, Object[] args)  throws Exception
   {
       
       // Each match is appended after a comma, so two matches X and Y give ",X,Y", and no match or
       // no system context gives the empty string.
       String ret = "";
       sopc_context context = parser.get_context();
       jptf_2 sys = context.get_context("SYSTEM");
      
       if(sys instanceof sopc_system)
       {
           sopc_system ptf_sys = (sopc_system)sys;
           // The current module comes from the last word of the context's base path, as in
           // get_cpu_masters_of.
           sopc_module module  = get_cpu_masters_of.get_module(ptf_sys, context);
           for(Iterator m = ptf_sys.get_modules().iterator(); m.hasNext();)
           {
               for(Iterator s = ((sopc_module)(m.next())).get_slaves().iterator(); s.hasNext();)
               {
                   sopc_slave slave = (sopc_slave)(s.next());
                   if(is_slave_viable(ptf_sys, module, slave))
                   {
                       ret = ret + "," + slave.get_full_name();
                   }
               }
           }
       } // if system context was found

       return ret;
   }
       
 /**
  * The checks run in order: memory with external connections, then RAM, then reached by a CPU. Any
  * failure gives false.
  */
 private boolean is_slave_viable(sopc_system  ptf_sys, sopc_module module, sopc_slave slave)
 {
     boolean ret = false;
     if(slave.is_memory() &&
        slave.accepts_external_connections())             
     {
      // check to see if it is ram or rom 
        if(is_RAM(slave) == false)
        return false;
       else
         {
            // The loop stops at the first viable CPU.
            for(int i = 0; i < ptf_sys.get_cpu_count() &&
                           ret == false; i++)
            {
               if(get_cpu_masters_of.is_cpu_viable(ptf_sys.get_cpu_by_index(i), module, slave))
               ret = true;
            }
         } // else... ram, accepts external connections & connects to at least 1 cpu
            
         
            
     } // if memory slave was found    
     return ret;
     
 } // is_slave_viable()


/**
 * A missing Is_Not_Directly_Writable value reads as -1. Any value other than 0, 1 or -1 matches no
 * case, so the slave is reported as RAM.
 */
private boolean is_RAM(sopc_slave slave)
{
    boolean is_RAM = true;

    switch(slave.get_sbi_int("Is_Not_Directly_Writable", -1))
    {
        // A value of 0 skips the writable and nonvolatile checks, so the slave counts as RAM
        // whatever those flags say.
        case 0: break;
        case 1: is_RAM = false;
        // falls through to the writable / nonvolatile checks
        case -1:
            // For example, with Is_Not_Directly_Writable absent, Is_Writable set to false makes
            // the result false. A missing Is_Writable counts as writable.
            if(slave.get_sbi_boolean("Is_Writable", true) == false)
                is_RAM = false;
            if(slave.get_sbi_boolean("Is_Nonvolatile_Storage", false) == true)
                is_RAM = false;
        break;    
    }

    
    return is_RAM; 
}

 
}

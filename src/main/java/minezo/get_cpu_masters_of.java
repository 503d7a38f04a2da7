/*
 * Lists the CPUs that can reach both a named slave's module and the module whose context is being
 * evaluated, joined by ", ". evaluate finds the current module with get_module and tests each CPU
 * with is_cpu_viable. is_cpu_viable passes through the two is_ultimately_mastered_by overloads:
 * the module one tries each slave of a module, and the slave one tries each master of the CPU.
 * These static helpers are public and are also called by get_cpu_memory_slaves.
 */
package minezo;

import java.util.Iterator;

import jptf.jptf_2;

import sopc_ptf.sopc_master;
import sopc_ptf.sopc_module;
import sopc_ptf.sopc_slave;
import sopc_ptf.sopc_system;

import sopc_wizard.sopc_context;
import sopc_wizard.sopc_function_interface;
import sopc_wizard.sopc_parser;

public class get_cpu_masters_of implements sopc_function_interface
{
   /**
    * These flags are what is_cpu_viable passes on: bridged paths count, the slave and the master
    * must be visible, and only data masters count. The fields are static and not final, so
    * changing them changes the result for every caller, including get_cpu_memory_slaves.
    */
   static boolean VIA_BRIDGE_OK  = true;
   static boolean MUST_BE_VISIBLE = true;
   static boolean DATA_MASTER_ONLY = true;
   
   /**
    * Nothing is set up, so evaluate keeps no state between calls.
    */
   public void initialize(sopc_parser parser, String function_name)
   {
   }

   // given a slave, list every cpu that can access it (comma separated)
   public Object evaluate(sopc_parser parser, Object[] args)  throws Exception
   {
       
       // Empty string is returned when there is no system context, no argument, an unknown slave,
       // or no cpu reaches both the slave and this module.
       String ret = "";
       // This counts the matches so that a separator goes before every name except the first.
       int number_found = 0;
       sopc_context context = parser.get_context();
       jptf_2 sys = context.get_context("SYSTEM");
      
       if(sys instanceof sopc_system)
       {
           sopc_system ptf_sys = (sopc_system)sys;
           // Only the first argument is read, and any further arguments are ignored.
           if((args.length >= 1)             &&
              (args[0].toString().length() >= 1))
           {
               // A name that matches no slave gives the empty string.
               sopc_slave slave = ptf_sys.get_slave_by_name(args[0].toString());
               if(slave == null) return ret;
               // The test runs on the slave's whole parent module, so the CPU may reach any slave
               // port of that module.
               sopc_module slave_module = slave.get_parent_module();
               // This is the module named by the last word of the context's base path.
               sopc_module module  = get_module(ptf_sys, context);
               // CPUs are visited in index order, and the output list follows that order.
               for(int i = 0; i < ptf_sys.get_cpu_count(); i++)
               {
                   sopc_module cpu = ptf_sys.get_cpu_by_index(i);
                   if(is_cpu_viable(cpu, module, slave_module))
                   {
                       // For example, if cpu_a and then cpu_b match, the first test sees 0 and
                       // adds nothing, and the second sees 1 and adds ", ", which gives "cpu_a,
                       // cpu_b".
                       if(number_found++ > 0)
                       {
                           ret = ret + ", ";
                       }
                       ret = ret + cpu.get_element_name();
                   }
                   
               } // for           
           } // if there were arguments
       }
       return ret;
   }      
   
  

  /**
   * This returns true as soon as one slave of slave_module passes the slave-level test, and false
   * when that module has no slaves.
   */
  public static boolean is_cpu_viable(sopc_module cpu,     sopc_module module, sopc_module slave_module)
  {
      boolean done = false;
      Iterator i = slave_module.get_slaves().iterator();
      while(i.hasNext() &&
            done == false)
      {
          sopc_slave slave = (sopc_slave)(i.next());
          if(is_cpu_viable(cpu, module, slave))
          done = true;
      } // next slave  
      return done;
  }
  
  
  /**
   * Both conditions must hold: the CPU reaches this slave, and the CPU reaches at least one slave
   * of the current module.
   */
  public static boolean is_cpu_viable(sopc_module cpu,     sopc_module module, sopc_slave a_slave)
  {
      return (is_ultimately_mastered_by(a_slave,     cpu, VIA_BRIDGE_OK, MUST_BE_VISIBLE, DATA_MASTER_ONLY)) &&
             (is_ultimately_mastered_by(module, cpu, VIA_BRIDGE_OK, MUST_BE_VISIBLE, DATA_MASTER_ONLY));
  }

 /**
  * For example, a base path "a b cpu_0" has its last space at index 3, so substring(4) gives
  * "cpu_0". With no space, lastIndexOf returns -1 and the whole path is used.
  */
 public static sopc_module get_module(sopc_system ptf_sys, sopc_context context)
 {
     String base_path = context.get_base_path();
     int index = base_path.lastIndexOf(' ');
     base_path = base_path.substring(index + 1);
     return ptf_sys.get_module_by_name(base_path);
 }


  /**
   * The scan stops at the first slave the CPU reaches, and a module with no slaves gives false.
   */
  public static boolean is_ultimately_mastered_by(sopc_module module, sopc_module cpu, boolean follow_bridges, boolean check_visibility, boolean data_master_only)
   {
      boolean ret = false;
      sopc_slave slave = null;
      Iterator  i   = module.get_slaves().iterator();
      while(i.hasNext()         &&
            ret == false)
      {
         slave = (sopc_slave)(i.next());
         if(is_ultimately_mastered_by(slave, cpu, follow_bridges, check_visibility, data_master_only))
         {
            ret = true;
         }
         
      }
      return ret;
   } // is_ultimately_mastered_by(module)
   
   
/**
 * If visibility is checked and the slave is hidden, this returns false without looking at any
 * master. Otherwise each CPU master must pass the visibility and data-master filters before its
 * connection is tested.
 */
public static boolean is_ultimately_mastered_by(sopc_slave  slave, sopc_module cpu, boolean follow_bridges, boolean check_visibility, boolean data_master_only)
   {
      boolean ret = false;
      if(check_visibility == false || (check_visibility == true &&
                                     slave.is_visible()))
      {
        Iterator i = cpu.get_masters().iterator();
        while(i.hasNext()             &&
              ret == false)
        {
           sopc_master m = (sopc_master)(i.next());
           if((check_visibility == false || (check_visibility == true && m.is_visible())) &&
              (data_master_only == false || (data_master_only == true && m.is_data_master())) &&
              (slave.is_ultimately_mastered_by(m, follow_bridges)                           ||
               slave.is_mastered_by(m)))   
           ret = true;
        }
      } // if visibility was ok
      return ret;
   } // is_ultimately_mastered_by(slave)
   
   
}

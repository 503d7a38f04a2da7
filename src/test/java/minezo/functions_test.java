/*
 * Runs several minezo function classes against the system in stubs/system.ptf for the module
 * "ram", the way the start does it: sopc_parser.evaluate reads the file, builds a context for the
 * module, loads the class by name, initializes it and evaluates it with the string arguments. Each
 * test checks the returned value for known, hidden, unknown and empty slave names.
 */
package minezo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sopc_wizard.sopc_context;
import sopc_wizard.sopc_parser;

// Each function evaluated for one module of stubs/system.ptf, the way the start does it.
public class functions_test
{
   static Object evaluate(String module, String function, String... args) throws Exception
   {
      // Class.forName needs the package-qualified name, so "minezo." is prefixed; initialize then
      // gets only the part after the last dot, e.g. "get_slave_range".
      return sopc_parser.evaluate("stubs/system.ptf", module, "minezo." + function, args);
   }

   @Test
   public void cpu_masters_of_lists_the_cpus_that_reach_slave_and_module() throws Exception
   {
      assertEquals("cpu_a, cpu_b", evaluate("ram", "get_cpu_masters_of", "uart.s1"));
   }

   @Test
   public void cpu_masters_of_follows_bridges_and_skips_other_masters_and_hidden_slaves() throws Exception
   {
      assertEquals("cpu_a", evaluate("ram", "get_cpu_masters_of", "sram.s1"));
      // cpu_a reaches the rom only with its instruction master
      assertEquals("cpu_b", evaluate("ram", "get_cpu_masters_of", "rom.s1"));
      assertEquals("", evaluate("ram", "get_cpu_masters_of", "debug.s1"));
      // An empty slave name is expected to give "" just like an unknown slave, not an exception.
      assertEquals("", evaluate("ram", "get_cpu_masters_of", ""));
      assertEquals("", evaluate("ram", "get_cpu_masters_of", "none.s1"));
   }

   @Test
   public void cpu_memory_slaves_keeps_ram_only() throws Exception
   {
      // left out: rom (not writable), flash (not directly writable), uart (no memory), debug (hidden)
      assertEquals(",ram.s1,sram.s1,sdram.s1", evaluate("ram", "get_cpu_memory_slaves"));
   }

   @Test
   public void slave_base_addr_decodes_the_address() throws Exception
   {
      // The functions return Double, so the expected values are written as doubles; a boxed
      // Integer 4096 would not be equal.
      assertEquals(4096.0, evaluate("ram", "get_slave_base_addr", "ram.s1"));
      assertEquals(-1.0, evaluate("ram", "get_slave_base_addr", "none.s1"));
      // A hidden slave is expected to give the same -1.0 as a slave that does not exist.
      assertEquals(-1.0, evaluate("ram", "get_slave_base_addr", "debug.s1"));
   }

   @Test
   public void slave_range_gives_the_span() throws Exception
   {
      assertEquals(2048.0, evaluate("ram", "get_slave_range", "rom.s1"));
      assertEquals(-1.0, evaluate("ram", "get_slave_range", "none.s1"));
      // With a null system, get_context("SYSTEM") gives null, so the function finds no system and
      // returns "" instead of a number.
      sopc_parser no_system = new sopc_parser(new sopc_context(null, "SYSTEM demo/MODULE ram"));
      // Called directly on a new instance, without initialize, unlike the path through
      // sopc_parser.evaluate.
      assertEquals("", new get_slave_range().evaluate(no_system, new Object[] {"rom.s1"}));
   }
}

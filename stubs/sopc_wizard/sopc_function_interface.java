// Stand-in for the host tool's sopc_wizard.sopc_function_interface: a function that the host
// loads and evaluates for one module.
package sopc_wizard;

public interface sopc_function_interface
{
   public void initialize(sopc_parser parser, String function_name);

   public Object evaluate(sopc_parser parser, Object[] args) throws Exception;
}

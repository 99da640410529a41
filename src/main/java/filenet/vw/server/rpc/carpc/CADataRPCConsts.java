package filenet.vw.server.rpc.carpc;

/**
 * RPC command codes for Case Analyzer data queries.
 */
public class CADataRPCConsts {

	/**
	 * RPC Command to specify the DEFAULT FOR UN-DEFINED COMMAND
	 */
	static public final int RPC_NO_COMMAND_DEFINED = 0;	
	
	// Queries for Cases

	/**
	 * RPC Command to get the Number of Active Cases 
	 */
	static public final int RPC_CA_NUM_ACTIVE_CASES = 1001;	

	
	/**
	 * RPC Command to get the Active Cases by State 
	 */	
	static public final int RPC_CA_ACTIVE_CASES_BY_STATE	= 1002;
	
	/**
	 * RPC Command to get the Average Age of Active Cases
	 */	
	static public final int RPC_CA_AVG_AGE_OF_ACTIVE_CASES = 1003;
	
	/**
	 * RPC Command to get the Incoming and Outgoing Cases
	 */		
	static public final int RPC_CA_INCOMING_OUTGOING_CASES = 1004;
	
	/**
	 * RPC Command to get the Time Usage of Completed Cases
	 */			
	static public final int RPC_CA_TIME_USAGE_COMPLETED_CASES = 1005;
	
	// Queries for Tasks

	/**
	 * RPC Command to get the Number of Active Tasks
	 */		
	static public final int RPC_CA_NUM_ACTIVE_TASKS = 1006;

	/**
	 * RPC Command to get the Number of Active Tasks by State
	 */	
	static public final int RPC_CA_NUM_ACTIVE_TASKS_BY_STATE = 1007;
	
	/**
	 * RPC Command to get the Average Age of Active Tasks
	 */	
	static public final int RPC_CA_AVG_AGE_OF_ACTIVE_TASKS = 1008;

	/**
	 * RPC Command to get the Average State Time of Active Tasks
	 */	
	static public final int RPC_CA_AVG_STATE_TIME_ACTIVE_TASKS = 1009;
	
	/**
	 * RPC Command to get the Number of Incoming and Outgoing Tasks
	 */	
	static public final int RPC_CA_NUM_INCOMING_OUTGOING_TASKS = 1010;
	
	/**
	 * RPC Command to get the Average Time of Completed Tasks
	 */	
	static public final int RPC_CA_AVG_TIME_COMPLETED_TASKS = 1011;

	// Queries for Workflows

	/**
	 * RPC Command to get the Number of Active Workflows
	 */	
	static public final int RPC_CA_NUM_ACTIVE_WORKFLOWS = 1012;

	/**
	 * RPC Command to get the Average Processing Time of Active Workflows
	 */	
	static public final int RPC_CA_AVG_PROCTIME_ACTIVE_WORKFLOWS = 1013;
	
	/**
	 * RPC Command to get the Number of Incoming and Outgoing Workflows (Quarter)
	 */	
	static public final int RPC_CA_NUM_INCOMING_OUTGOING_WORKFLOWS_QUARTER = 1014;
	
	/**
	 * RPC Command to get the Average Time of Completed Workflows (Quarter)
	 */	
	static public final int RPC_CA_AVG_TIME_COMPLETED_WORKFLOWS_QUARTER = 1015;

	// Additional Queries

	/**
	 * RPC Command to get the Average Time for Active Workitems
	 */	
	static public final int RPC_CA_AVERAGE_TIME_FOR_ACTIVE_WORKITEMS = 1016;

	/**
	 * RPC Command to get the Number for Active Workitems
	 */	
	static public final int RPC_CA_NUM_ACTIVE_WORKITEMS = 1017;
	
	/**
	 * RPC Command to get the Incoming and Outgoing Workitems
	 */	
	static public final int RPC_CA_INCOMING_OUTGOING_WORKITEMS = 1018;
	
	/**
	 * RPC Command to get the Average Time for Completed Workitems
	 */	
	static public final int RPC_CA_AVERAGE_TIME_OF_COMPLETED_WORKITEMS = 1019;
	
}

/*
 * Enumerates six data value kinds; declaration order fixes each ordinal, from INTEGER at 0 to
 * TIMESTAMP at 5.
 */
package filenet.vw.server.rpc.carpc;

public enum CADataType {
	INTEGER,
	BIGINT, 
	DOUBLE, 
	STRING, 
	BOOLEAN, 
	TIMESTAMP
}

/*
 * Holds one attribute as a symbolic name, a type, a value kept as a string and an array flag; the
 * constructor sets all four once and no setter changes them afterwards.
 */
package filenet.vw.server.rpc.chrpc;

import java.io.Serializable;

/**
 * The object used to return attributes and their values that are inserted into
 * the contents table
 *
 */
public class CHContent implements Serializable
{
	private static final long serialVersionUID = 7424L;

	private String symbolicName = null;
	private String type = null;
	private boolean isArray = false;
	private String value = null;

	/**
	 * Arguments come in the order name, type, value, isArray, and type and value are both strings,
	 * so the compiler won't catch them being swapped.
	 */
	public CHContent( String name, String type, String value, boolean isArray )
	{
		this.symbolicName = name;
		this.type = type;
		this.isArray = isArray;
		this.value = value;
	}
	
	public String getSymbolicName()
	{
		return symbolicName;
	}
	public String getType()
	{
		return type;
	}

	public String getValue()
	{
		return value;
	}

	public boolean getIsArray()
	{
		return isArray;
	}

	@Override
	public String toString()
	{
		return "CHContent [symbolicName=" + symbolicName + ", type=" + type + ", isArray=" + isArray + ", value=" + value + "]";
	}
}

package com.filenet.api.constants;

import java.io.Serializable;

/**
 * Stand-in for the CE API's EventExporterType: the kind of an event export repository, known by
 * its int value. Only the members that the client layer calls.
 */
public class EventExporterType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final int value;

	private EventExporterType(int value)
	{
		this.value = value;
	}

	public static EventExporterType getInstanceFromInt(int value)
	{
		return new EventExporterType(value);
	}

	public int getValue()
	{
		return value;
	}
}

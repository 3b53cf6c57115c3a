/*
 * Three fixed status instances, each pairing an int value from 1 to 3 with its name. Two convert
 * methods look an instance up by value or by name in a static array and return null when none
 * matches.
 */
package com.duowan.NimoStreamer;

public final class EAssistMsgStatus
{
	private String __T = new String();

	private int __value;

	private static EAssistMsgStatus[] __values = new EAssistMsgStatus[3];

	public static final int _ESent = 1;

	/**
	 * The array index (0 to 2) differs from the value (1 to 3): ESent sits in slot 0 but has value
	 * 1.
	 */
	public static final EAssistMsgStatus ESent = new EAssistMsgStatus( 0, _ESent, "ESent" );

	public static final int _ENoSend = 2;

	public static final EAssistMsgStatus ENoSend = new EAssistMsgStatus( 1, _ENoSend, "ENoSend" );

	public static final int _ESendError = 3;

	public static final EAssistMsgStatus ESendError = new EAssistMsgStatus( 2, _ESendError, "ESendError" );

	public int value()
	{
		return this.__value;
	}

	@Override
	public String toString()
	{
		return this.__T;
	}

	private EAssistMsgStatus( int index, int value, String s )
	{
		this.__T = s;
		this.__value = value;
		__values[index] = this;
	}

	/**
	 * Matches on value, not on index: convert(2) returns ENoSend from slot 1, and convert(0)
	 * returns null.
	 */
	public static EAssistMsgStatus convert( int value )
	{
		for ( int i = 0; i < __values.length; i++ )
		{
			if ( __values[i].value() == value )
			{
				return __values[i];
			}
		}
		return null;
	}

	/**
	 * An exact, case-sensitive name match; an unknown or null name gives null.
	 */
	public static EAssistMsgStatus convert( String s )
	{
		for ( int i = 0; i < __values.length; i++ )
		{
			if ( __values[i].toString().equals( s ) )
			{
				return __values[i];
			}
		}
		return null;
	}
}

/*
 * Acts as an enum with four fixed instances, each pairing an int value with a name. The two
 * convert methods map a value or a name back to its instance by scanning a static array, and
 * return null when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class EActionType
{
	private String __T = new String();

	private int __value;

	/**
	 * Declared before the constants, so the array exists when their constructors run. Its length
	 * must equal the number of constants, because convert dereferences every slot.
	 */
	private static EActionType[] __values = new EActionType[4];

	public static final int _ENoAct = 0;

	public static final EActionType ENoAct = new EActionType( 0, _ENoAct, "ENoAct" );

	public static final int _EJump = 1;

	public static final EActionType EJump = new EActionType( 1, _EJump, "EJump" );

	public static final int _ECustomer = 2;

	public static final EActionType ECustomer = new EActionType( 2, _ECustomer, "ECustomer" );

	public static final int _EJumpLive = 3;

	//直播间跳转
	public static final EActionType EJumpLive = new EActionType( 3, _EJumpLive, "EJumpLive" );

	public int value()
	{
		return this.__value;
	}

	@Override
	public String toString()
	{
		return this.__T;
	}

	private EActionType( int index, int value, String s )
	{
		this.__T = s;
		this.__value = value;
		__values[index] = this;
	}

	/**
	 * A linear scan over the array: convert(3) returns EJumpLive, and convert(7) returns null.
	 */
	public static EActionType convert( int value )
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
	 * A case-sensitive match on the name; convert(null) returns null because String.equals(null)
	 * is false.
	 */
	public static EActionType convert( String s )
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

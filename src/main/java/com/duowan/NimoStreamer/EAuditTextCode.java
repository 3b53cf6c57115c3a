/*
 * Six fixed text-audit result codes with values 0 to 5, each stored with its name in a static
 * array. convert maps an int or a name back to its instance and returns null when none matches.
 */
package com.duowan.NimoStreamer;

// 文本审核结果
public final class EAuditTextCode
{
	private String __T = new String();

	private int __value;

	/**
	 * Static fields initialize in textual order, so this array must stay above the constants that
	 * write themselves into it. Its size of 6 must match the number of constants.
	 */
	private static EAuditTextCode[] __values = new EAuditTextCode[6];

	public static final int _kAuditTextSuccess = 0;

	public static final EAuditTextCode kAuditTextSuccess = new EAuditTextCode( 0, _kAuditTextSuccess,
			"kAuditTextSuccess" );

	public static final int _kAuditTextIllClient = 1;

	public static final EAuditTextCode kAuditTextIllClient = new EAuditTextCode( 1, _kAuditTextIllClient,
			"kAuditTextIllClient" );

	public static final int _kAuditTextUrlFailed = 2;

	public static final EAuditTextCode kAuditTextUrlFailed = new EAuditTextCode( 2, _kAuditTextUrlFailed,
			"kAuditTextUrlFailed" );

	public static final int _kAuditTextRepeated = 3;

	public static final EAuditTextCode kAuditTextRepeated = new EAuditTextCode( 3, _kAuditTextRepeated,
			"kAuditTextRepeated" );

	public static final int _kAuditTextBanGloble = 4;

	public static final EAuditTextCode kAuditTextBanGloble = new EAuditTextCode( 4, _kAuditTextBanGloble,
			"kAuditTextBanGloble" );

	public static final int _kAuditTextBanRoom = 5;

	public static final EAuditTextCode kAuditTextBanRoom = new EAuditTextCode( 5, _kAuditTextBanRoom,
			"kAuditTextBanRoom" );

	public int value()
	{
		return this.__value;
	}

	@Override
	public String toString()
	{
		return this.__T;
	}

	/**
	 * index chooses the array slot and value is what value() returns; in this class the two are
	 * equal for every constant.
	 */
	private EAuditTextCode( int index, int value, String s )
	{
		this.__T = s;
		this.__value = value;
		__values[index] = this;
	}

	/**
	 * Scans all six slots: convert(5) gives kAuditTextBanRoom, while convert(-1) or convert(6)
	 * gives null.
	 */
	public static EAuditTextCode convert( int value )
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
	 * Compares against toString(), the name given to the constructor, so "kAuditTextRepeated"
	 * yields the instance with value 3.
	 */
	public static EAuditTextCode convert( String s )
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

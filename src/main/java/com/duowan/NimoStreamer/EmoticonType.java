/*
 * A fixed, enum-like set of three emoticon kinds, each pairing an array index with an integer
 * value and a name. convert maps an int or a name back to the shared instance, or returns null
 * when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class EmoticonType
{
	public final static int _EMOTICON_TYPE_COMMON = 1;
	public final static int _EMOTICON_TYPE_FANS = 2;
	public final static int _EMOTICON_TYPE_PACKAGE = 3;

	/**
	 * Must be declared above the constants, because their constructors store into it and static
	 * fields initialize in textual order. If it were declared below them, it would still be null
	 * when they are created.
	 */
	private static EmoticonType[] __values = new EmoticonType[3];
	public final static EmoticonType EMOTICON_TYPE_COMMON = new EmoticonType(0, _EMOTICON_TYPE_COMMON, "EMOTICON_TYPE_COMMON");
	public final static EmoticonType EMOTICON_TYPE_FANS = new EmoticonType(1, _EMOTICON_TYPE_FANS, "EMOTICON_TYPE_FANS");
	public final static EmoticonType EMOTICON_TYPE_PACKAGE = new EmoticonType(2, _EMOTICON_TYPE_PACKAGE, "EMOTICON_TYPE_PACKAGE");

	public int value()
	{
		return this.__value;
	}

	/**
	 * Scans linearly. For example, convert(2) returns EMOTICON_TYPE_FANS, while convert(0) returns
	 * null because the values start at 1, not at the index.
	 */
	public static EmoticonType convert(int value)
	{
		for (int i = 0; i < __values.length; ++i)
		{
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	/**
	 * Matches the exact, case-sensitive name, and a null argument yields null.
	 */
	public static EmoticonType convert(String val)
	{
		for (int i = 0; i < __values.length; ++i)
		{
			if (__values[i].toString().equals(val))
				return __values[i];
		}
		return null;
	}

	@Override
	public String toString()
	{
		return this.__T;
	}

	private EmoticonType(int index, int val, String s)
	{
		this.__T = s;
		this.__value = val;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

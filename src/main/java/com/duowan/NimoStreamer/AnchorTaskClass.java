/*
 * Defines two task classes, base with code 0 and other with code 1, as singletons kept in a static
 * array in declaration order. convert maps a code or an exact name back to its instance, or
 * returns null if there is none.
 */
package com.duowan.NimoStreamer;

public final class AnchorTaskClass
{
	public static final int _kANCHOR_TASK_CLASS_BASE = 0;
	public static final int _kANCHOR_TASK_CLASS_OTHER = 1;

	/**
	 * Declared before the two instances so that it exists when their constructors store into it.
	 * Its length of 2 matches the two instances.
	 */
	private static AnchorTaskClass[] __values = new AnchorTaskClass[2];
	public static final AnchorTaskClass kANCHOR_TASK_CLASS_BASE = new AnchorTaskClass(0, _kANCHOR_TASK_CLASS_BASE,"kANCHOR_TASK_CLASS_BASE");
	public static final AnchorTaskClass kANCHOR_TASK_CLASS_OTHER = new AnchorTaskClass(1, _kANCHOR_TASK_CLASS_OTHER,"kANCHOR_TASK_CLASS_OTHER");
    
	public int value()
	{
		return __value;
	}

	/**
	 * convert(1) returns kANCHOR_TASK_CLASS_OTHER. Any code other than 0 or 1 gives null.
	 */
	public static AnchorTaskClass convert(int value)
	{
		for (int i = 0; i < __values.length; i++)
		{
			if (__values[i].value() == value)
			{
				return __values[i];
			}
		}
		return null;
	}

	public static AnchorTaskClass convert(String value)
	{
		for (int i = 0; i < __values.length; i++)
		{
			if (__values[i].toString().equals(value))
			{
				return __values[i];
			}
		}
		return null;
	}

	public String toString()
	{
		return __T;
	}

	private AnchorTaskClass(int index, int value, String strValue)
	{
		__T = strValue;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;

}

/*
 * Fixed set of two task-type constants, each pairing an int value with a name; the private
 * constructor registers each constant into a shared array, and the two convert methods search that
 * array to map a value or a name back to its constant.
 */
package com.duowan.NimoStreamer;

public final class RcrtTaskType
{
    public int value()
    {
        return _value;
    }

    /**
     * Linear scan over the registered constants: convert(2) returns ECumulDay, while an unmatched
     * value such as 0 returns null.
     */
    public static RcrtTaskType convert(int value)
    {
        for(int i = 0; i < __values.length; i ++)
        {
            if (__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    public static RcrtTaskType convert(String name)
    {
        for(int i = 0; i < __values.length; i ++)
        {
            if (__values[i].toString().equals(name))
                return __values[i];
        }
        return null;
    }

    public String toString()
    {
        return _name;
    }

    // Must be initialized before the constants below, whose constructors register into it
    private static RcrtTaskType[] __values = new RcrtTaskType[2];
    public static final int _EDaily = 1;
    public static final RcrtTaskType EDaily = new RcrtTaskType(0, _EDaily, "EDaily");
    public static final int _ECumulDay = 2;
    public static final RcrtTaskType ECumulDay = new RcrtTaskType(1, _ECumulDay, "ECumulDay");

    private RcrtTaskType(int index, int value, String name)
    {
        _name = name;
        _value = value;
        __values[index] = this;
    }

    private String _name = new String();
    private int _value;
}

/*
 * Acts as a fixed set of four named codes, each pairing a number from 1 to 4 with its name. The
 * private constructor registers each instance in a static table that both convert methods scan.
 */
package com.duowan.NimoStreamer;

public final class TimeTypeCode
{
    private TimeTypeCode(int index, int value, String desc)
    {
        __T = new String();
        __T = desc;
        __value = value;
        // Stores the instance at its given index, so the static block fills slots 0 through 3.
        __values[index] = this;
    }

    /**
     * Scans linearly by number: convert(3) stops at index 2 and returns Timelatst3, while an
     * unmatched number such as 5 returns null.
     */
    public static TimeTypeCode convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].value() == value)
                return __values[i];
        }

        return null;
    }

    public static TimeTypeCode convert(String desc)
    {
        // A null or unmatched name returns null, because equals never matches null.
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(desc))
                return __values[i];
        }

        return null;
    }

    public int value()
    {
        return __value;
    }

    public String toString()
    {
        return __T;
    }

    public static final int _Timelatst1 = 1;
    public static final int _Timelatst2 = 2;
    public static final int _Timelatst3 = 3;
    public static final int _Timelatst4 = 4;
    public static final TimeTypeCode Timelatst1;
    public static final TimeTypeCode Timelatst2;
    public static final TimeTypeCode Timelatst3;
    public static final TimeTypeCode Timelatst4;
    private String __T;
    private int __value;
    /**
     * Declared before the static block, so the array already exists when the four constructor
     * calls store into it.
     */
    private static TimeTypeCode __values[] = new TimeTypeCode[4];

    static 
    {
        Timelatst1 = new TimeTypeCode(0, 1, "Timelatst1");
        Timelatst2 = new TimeTypeCode(1, 2, "Timelatst2");
        Timelatst3 = new TimeTypeCode(2, 3, "Timelatst3");
        Timelatst4 = new TimeTypeCode(3, 4, "Timelatst4");
    }
}

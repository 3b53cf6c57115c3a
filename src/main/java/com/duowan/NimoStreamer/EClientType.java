/*
 * Wraps five client codes, spaced by hundreds, in singleton objects. The private constructor fills
 * the values table, value() and toString() expose the code and name, and the two convert methods
 * map a code or a name back to the shared instance.
 */
package com.duowan.NimoStreamer;

public final class EClientType
{
    /**
     * Compile-time int mirrors of the instances below, usable where a constant expression is
     * required, such as switch labels.
     */
    public static final int _ClientTypeIos = 100;
    public static final int _ClientTypeAndroid = 200;
    public static final int _ClientTypeWinPhone = 300;
    public static final int _ClientTypePc = 400;
    public static final int _ClientTypeWeb = 500;
    private static EClientType[] values = new EClientType[5];
    public static final EClientType ClientTypeIos = new EClientType(0, 100, "ClientTypeIos");
    public static final EClientType ClientTypeAndroid = new EClientType(1, 200, "ClientTypeAndroid");
    public static final EClientType ClientTypeWinPhone = new EClientType(2, 300, "ClientTypeWinPhone");
    public static final EClientType ClientTypePc = new EClientType(3, 400, "ClientTypePc");
    public static final EClientType ClientTypeWeb = new EClientType(4, 500, "ClientTypeWeb");

    /**
     * Linear scan comparing value(): convert(300) returns ClientTypeWinPhone at index 2, and
     * convert(3) returns null because only multiples of 100 are defined.
     */
    public static EClientType convert(int typeValue)
    {
        int i = 0;
        while (true)
        {
            if (i >= values.length)
                return null;
            if (values[i].value() == typeValue)
                break;
            i += 1;
        }
        return values[i];
    }

    public static EClientType convert(String typeName)
    {
        int i = 0;
        while (true)
        {
            if (i >= values.length)
                return null;
            if (values[i].toString().equals(typeName))
                break;
            i += 1;
        }
        return values[i];
    }

    public int value()
    {
        return this.value;
    }

    public String toString()
    {
        return this.name;
    }

    private EClientType(int index, int typeValue, String typeName)
    {
        this.name = typeName;
        this.value = typeValue;
        values[index] = this;
    }

    private int value;
    private String name = new String();
}

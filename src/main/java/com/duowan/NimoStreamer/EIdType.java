/*
 * Represents two id kinds, codes 1 and 2, as singleton objects stored in the values table. convert
 * maps a code or name back to them and returns null for anything else.
 */
package com.duowan.NimoStreamer;

public final class EIdType
{
    public static final int _kUserId = 1;
    public static final int _kGuid = 2;
    /**
     * Two slots for two instances; each table index is one less than its code.
     */
    private static EIdType[] values = new EIdType[2];
    public static final EIdType kUserId = new EIdType(0, 1, "kUserId");
    public static final EIdType kGuid = new EIdType(1, 2, "kGuid");

    /**
     * convert(0) returns null because no code is 0, while convert(2) returns kGuid.
     */
    public static EIdType convert(int typeValue)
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

    public static EIdType convert(String typeName)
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

    private EIdType(int index, int typeValue, String typeName)
    {
        this.name = typeName;
        this.value = typeValue;
        values[index] = this;
    }

    private int value;
    private String name = new String();
}

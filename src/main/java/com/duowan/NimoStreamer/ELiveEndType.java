/*
 * Lists four end kinds, codes 1 to 4, as singleton instances kept in a static table. Both convert
 * methods search that table and return null for codes or names not listed.
 */
package com.duowan.NimoStreamer;

public final class ELiveEndType
{
    public static final int _ELIVEEND_NOMAL = 1;
    public static final int _ELIVEEND_TIMEOUT = 2;
    public static final int _ELIVEEND_KICK = 3;
    public static final int _ELIVEEND_FORBID = 4;
    /**
     * Four slots, filled at indexes 0 to 3 by the constructor calls below; each code is its index
     * plus one.
     */
    private static ELiveEndType[] values = new ELiveEndType[4];
    public static final ELiveEndType ELIVEEND_NOMAL = new ELiveEndType(0, 1, "ELIVEEND_NOMAL");
    public static final ELiveEndType ELIVEEND_TIMEOUT = new ELiveEndType(1, 2, "ELIVEEND_TIMEOUT");
    public static final ELiveEndType ELIVEEND_KICK = new ELiveEndType(2, 3, "ELIVEEND_KICK");
    public static final ELiveEndType ELIVEEND_FORBID = new ELiveEndType(3, 4, "ELIVEEND_FORBID");

    /**
     * convert(1) returns ELIVEEND_NOMAL from slot 0, while convert(0) checks all four slots and
     * returns null.
     */
    public static ELiveEndType convert(int typeValue)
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

    /**
     * Compares against the names exactly as written in the constructor calls, so
     * convert("ELIVEEND_NOMAL") matches and any other string returns null.
     */
    public static ELiveEndType convert(String typeName)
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

    private ELiveEndType(int index, int typeValue, String typeName)
    {
        this.name = typeName;
        this.value = typeValue;
        values[index] = this;
    }

    private int value;
    private String name = new String();
}

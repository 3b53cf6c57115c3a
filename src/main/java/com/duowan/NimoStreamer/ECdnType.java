/*
 * Defines six fixed instances, each pairing a table index with an integer value and a name. The
 * constructor registers each one in values, and convert looks them up by value or by name, giving
 * null for anything unknown.
 */
package com.duowan.NimoStreamer;

public final class ECdnType
{
    public static final int _ECDN_WS = 1;
    public static final int _ECDN_TX = 2;
    public static final int _ECDN_AL = 3;
    public static final int _ECDN_AZ = 4;
    public static final int _ECDN_AG = 9;
    public static final int _ECDN_SRS = 10;
    /**
     * The length must equal the number of constants. One more constant overflows the array during
     * class initialization, while spare slots would stay null and be dereferenced by the scans
     * below.
     */
    private static ECdnType[] values = new ECdnType[6];
    public static final ECdnType ECDN_WS = new ECdnType(0, 1, "ECDN_WS");
    public static final ECdnType ECDN_TX = new ECdnType(1, 2, "ECDN_TX");
    public static final ECdnType ECDN_AL = new ECdnType(2, 3, "ECDN_AL");
    public static final ECdnType ECDN_AZ = new ECdnType(3, 4, "ECDN_AZ");
    public static final ECdnType ECDN_AG = new ECdnType(4, 9, "ECDN_AG");
    public static final ECdnType ECDN_SRS = new ECdnType(5, 10, "ECDN_SRS");

    /**
     * Index and value differ here, so convert(9) scans slots 0 to 4 and returns ECDN_AG. Values 5
     * through 8 match nothing and yield null.
     */
    public static ECdnType convert(int typeValue)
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

    public static ECdnType convert(String typeName)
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

    private ECdnType(int index, int typeValue, String typeName)
    {
        this.name = typeName;
        this.value = typeValue;
        values[index] = this;
    }

    private int value;
    private String name = new String();
}

/*
 * Holds three view kinds, codes 0 to 2, as singletons registered in a static table by the private
 * constructor. value() and toString() give the code and name, and convert turns either back into
 * the same instance or null.
 */
package com.duowan.NimoStreamer;

public final class EDecorationViewType
{
    public static final int _kDecorationViewTypeCustomized = 0;
    public static final int _kDecorationViewTypeText = 1;
    public static final int _kDecorationViewTypeIcon = 2;
    private static EDecorationViewType[] values = new EDecorationViewType[3];
    public static final EDecorationViewType kDecorationViewTypeCustomized = new EDecorationViewType(0, 0, "kDecorationViewTypeCustomized");
    public static final EDecorationViewType kDecorationViewTypeText = new EDecorationViewType(1, 1, "kDecorationViewTypeText");
    public static final EDecorationViewType kDecorationViewTypeIcon = new EDecorationViewType(2, 2, "kDecorationViewTypeIcon");

    /**
     * Every code here equals its table index, yet the method still scans: convert(1) returns
     * kDecorationViewTypeText after two comparisons, and convert(-1) returns null.
     */
    public static EDecorationViewType convert(int typeValue)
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
     * Exact name match: convert("kDecorationViewTypeIcon") returns the third instance, while a
     * differently cased name returns null.
     */
    public static EDecorationViewType convert(String typeName)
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

    private EDecorationViewType(int index, int typeValue, String typeName)
    {
        this.name = typeName;
        this.value = typeValue;
        values[index] = this;
    }

    private int value;
    private String name = new String();
}

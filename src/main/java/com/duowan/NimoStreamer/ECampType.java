/*
 * Maps three integer codes to shared singleton objects and back: each private constructor call
 * registers its instance in the static values table, and both convert methods scan that table in
 * order, returning null when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class ECampType
{
    public static final int _kCampTypeNeutral = 0;
    public static final int _kCampTypeBlue = 1;
    public static final int _kCampTypeRed = 2;
    /**
     * Must be declared above the constants, because static initializers run in text order; the
     * table has to exist before the constructor writes into it.
     */
    private static ECampType[] values = new ECampType[3];
    public static final ECampType kCampTypeNeutral = new ECampType(0, 0, "kCampTypeNeutral");
    public static final ECampType kCampTypeBlue = new ECampType(1, 1, "kCampTypeBlue");
    public static final ECampType kCampTypeRed = new ECampType(2, 2, "kCampTypeRed");

    /**
     * Returns the first instance whose value matches: convert(2) checks indexes 0, 1 and 2 and
     * returns kCampTypeRed, while convert(3) returns null.
     */
    public static ECampType convert(int typeValue)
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

    public static ECampType convert(String typeName)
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

    private ECampType(int index, int typeValue, String typeName)
    {
        this.name = typeName;
        this.value = typeValue;
        values[index] = this;
    }

    private int value;
    private String name = new String();
}

/*
 * Keeps three language instances whose codes are sparse integers. The constructor files each under
 * its table index, and the convert methods search that table by code or by name, returning null
 * when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class ELang
{
    /**
     * Codes are matched only by equality, so their spacing carries no meaning to this class.
     */
    public static final int _zh = 1028;
    public static final int _us = 1033;
    public static final int _idn = 1057;
    private static ELang[] values = new ELang[3];
    public static final ELang zh = new ELang(0, 1028, "zh");
    public static final ELang us = new ELang(1, 1033, "us");
    public static final ELang idn = new ELang(2, 1057, "idn");

    public static ELang convert(int typeValue)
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
     * Name lookup uses the short names given here, so convert("us") returns the instance with code
     * 1033, while convert("en") returns null.
     */
    public static ELang convert(String typeName)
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

    private ELang(int index, int typeValue, String typeName)
    {
        this.name = typeName;
        this.value = typeValue;
        values[index] = this;
    }

    private int value;
    private String name = new String();
}

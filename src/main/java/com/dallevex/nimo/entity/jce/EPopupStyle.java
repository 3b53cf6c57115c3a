/*
 * Maps the three popup style codes to singleton objects that register themselves in values during
 * class initialization. The convert methods find an object by code or by constant name, and return
 * null otherwise.
 */
package com.dallevex.nimo.entity.jce;

public final class EPopupStyle
{
    /**
     * 无样式
     */
    public static final int _EPopupStyleNone = 0;
    /**
     * 蓝色阵营
     */
    public static final int _EPopupStyleCampBlue = 1;
    /**
     * 红色阵营
     */
    public static final int _EPopupStyleCampRed = 2;
    
    // must be created before the instances below, which register themselves here
    private static EPopupStyle[] values = new EPopupStyle[3];
    /**
     * Slot and wire value are equal here (0 to 2).
     */
    public static final EPopupStyle EPopupStyleNone = new EPopupStyle(0,_EPopupStyleNone,"EPopupStyleNone");
    public static final EPopupStyle EPopupStyleCampBlue = new EPopupStyle(1,_EPopupStyleCampBlue,"EPopupStyleCampBlue");
    public static final EPopupStyle EPopupStyleCampRed = new EPopupStyle(2,_EPopupStyleCampRed,"EPopupStyleCampRed");

    public int value()
    {
        return value;
    }

    /**
     * For example, convert(2) returns EPopupStyleCampRed, and any code above 2 or below 0 returns
     * null.
     */
    public static EPopupStyle convert(int value)
    {
        int i = 0;
        for(i = 0; i < values.length; ++i)
        {
            if(values[i].value() == value)
            {
                return values[i];
            }
        }
        return null;
    }
    /**
     * Uses an exact, case-sensitive comparison with the constant name, such as
     * "EPopupStyleCampBlue".
     */
    public static EPopupStyle convert(String value)
    {
        int i = 0;
        for(i = 0; i < values.length; ++i)
        {
            if(values[i].toString().equals(value))
            {
                return values[i];
            }
        }
        return null;
    }
    public String toString()
    {
        return name;
    }
    private EPopupStyle(int index, int value,String name)
    {
        this.name = name;
        this.value = value;
        values[index] = this;
    }
    private String name = new String();
    private int value;
}

/*
 * Names the two push address kinds, phone app and OBS, as constants whose value equals their index
 * and whose toString gives the name.
 */
package com.calnorel.wup.nimobase;

/**
 *  拉流，推流地址
 */
public final class EPushUrlType {
    /**
     * Sized for exactly the two constants the constructor stores.
     */
    private static EPushUrlType[] valuesByIndex=new EPushUrlType[2];
    public static final EPushUrlType APP = new EPushUrlType(0, 0,"EPUSH_APP");		///  手机
    public static final EPushUrlType OBS = new EPushUrlType(1, 1,"EPUSH_OBS");		///  OBS

    public int getValue()
    {
        return value;
    }

    public String toString()
    {
        return name;
    }

    private EPushUrlType(int index, int value, String name)
    {
        this.name = new String();
        this.name=name;
        this.value=value;
        valuesByIndex[index]=this;
    }

    private String name;
    private int value;
}

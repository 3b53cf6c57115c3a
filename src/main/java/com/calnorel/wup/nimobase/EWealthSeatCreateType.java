/*
 * Lists where a wealth seat was created, from the default through web, app, back end and TAF, as
 * constants whose value equals their index and whose name toString returns.
 */
package com.calnorel.wup.nimobase;

/**
 * 创建财神座位类型
 */
public final class EWealthSeatCreateType {
    /**
     * Five slots hold indexes 0 to 4; because it is declared first, the array exists before any
     * constant's constructor writes into it.
     */
    private static EWealthSeatCreateType[] valuesByIndex = new EWealthSeatCreateType[5];

    /**
     * @brief 正常挂默认的财神
     */
    public static final EWealthSeatCreateType NORMAL = new EWealthSeatCreateType(0, 0, "EWCNormal");

    /**
     * @brief web
     */
    public static final EWealthSeatCreateType WEB = new EWealthSeatCreateType(1, 1, "EWCWeb");

    /**
     * @brief app
     */
    public static final EWealthSeatCreateType APP = new EWealthSeatCreateType(2, 2, "EWCApp");

    /**
     * @brief 后台
     */
    public static final EWealthSeatCreateType BACK = new EWealthSeatCreateType(3, 3, "EWCBack");

    /**
     * @brief taf
     */
    public static final EWealthSeatCreateType TAF = new EWealthSeatCreateType(4, 4, "EWCTAF");

    public int getValue()
    {
        return value;
    }

    public String toString()
    {
        return name;
    }

    private EWealthSeatCreateType(int index, int value, String name)
    {
        this.name = new String();
        this.name=name;
        this.value=value;
        valuesByIndex[index]=this;
    }

    private String name;
    private int value;
}

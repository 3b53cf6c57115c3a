/*
 * Defines a closed set of three situation constants. Each constant pairs an int value with its
 * name, and ints or names map back to the shared instances. Every constructor call registers its
 * instance in a static table, and both convert methods scan that table.
 */
package com.duowan.NimoStreamer;

public final class PKSituationType
{
    public static final int _kPK_SITUATION_TYPE_LEADER_LE_65 = 0;

    public static final int _kPK_SITUATION_TYPE_LEADER_GT_65_TO_LEADER = 1;

    public static final int _kPK_SITUATION_TYPE_LEADER_GT_65_TO_PURSER = 2;

    private String __T = new String();

    private int __value;

    /**
     * This must stay declared before the three constants. Static initializers run top to bottom,
     * so the constructors below need this array to exist already.
     */
    private static PKSituationType[] __values = new PKSituationType[3];
    public static final PKSituationType kPK_SITUATION_TYPE_LEADER_LE_65 = new PKSituationType(0, _kPK_SITUATION_TYPE_LEADER_LE_65, "kPK_SITUATION_TYPE_LEADER_LE_65");
    public static final PKSituationType kPK_SITUATION_TYPE_LEADER_GT_65_TO_LEADER = new PKSituationType(1, _kPK_SITUATION_TYPE_LEADER_GT_65_TO_LEADER, "kPK_SITUATION_TYPE_LEADER_GT_65_TO_LEADER");
    public static final PKSituationType kPK_SITUATION_TYPE_LEADER_GT_65_TO_PURSER = new PKSituationType(2, _kPK_SITUATION_TYPE_LEADER_GT_65_TO_PURSER, "kPK_SITUATION_TYPE_LEADER_GT_65_TO_PURSER");

    public int value()
    {
        return this.__value;
    }

    public String toString()
    {
        return this.__T;
    }

    public static PKSituationType convert(int value)
    {
        // This is a linear scan: convert(2) returns kPK_SITUATION_TYPE_LEADER_GT_65_TO_PURSER, and
        // any value outside 0 to 2 gives null.
        for (int i = 0; i < __values.length; i++)
            if (__values[i].value() == value)
                return __values[i];
        return null;
    }

    public static PKSituationType convert(String name)
    {
        // Matches the stored name exactly and case-sensitively; an unknown or null name yields
        // null.
        for (int i = 0; i < __values.length; i++)
            if (__values[i].toString().equals(name))
                return __values[i];
        return null;
    }

    private PKSituationType(int index, int value, String name)
    {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }
}

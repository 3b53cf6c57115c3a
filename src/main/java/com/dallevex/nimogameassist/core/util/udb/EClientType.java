/*
 * Defines a fixed set of client types, each pairing an integer code with a text label, in the
 * style of a hand-written enum. Each private constructor call stores its instance in the shared
 * VALUES array at the index it is given. fromCode and fromName search that array in order, so both
 * lookups depend on all five constants having registered themselves first.
 */
package com.dallevex.nimogameassist.core.util.udb;

public final class EClientType
{
    public static final int IOS_CODE = 100;
    public static final int ANDROID_CODE = 200;
    public static final int WIN_PHONE_CODE = 300;
    public static final int PC_CODE = 400;
    public static final int WEB_CODE = 500;

    // must be initialized before the instances below, which register themselves here
    private static EClientType[] VALUES = new EClientType[5];

    /**
     * Indexes must stay distinct and within 0 to 4: a repeated index overwrites an earlier entry,
     * and a larger one throws during class initialization.
     */
    public static final EClientType IOS = new EClientType(0, EClientType.IOS_CODE, "ClientTypeIos");
    public static final EClientType ANDROID = new EClientType(1, EClientType.ANDROID_CODE, "ClientTypeAndroid");
    public static final EClientType WIN_PHONE = new EClientType(2, EClientType.WIN_PHONE_CODE, "ClientTypeWinPhone");
    public static final EClientType PC = new EClientType(3, EClientType.PC_CODE, "ClientTypePc");
    public static final EClientType WEB = new EClientType(4, EClientType.WEB_CODE, "ClientTypeWeb");

    /**
     * Scans all five entries and returns the first whose code matches, so 400 returns PC; an
     * unknown code fails the assert only when assertions are enabled, and otherwise returns null.
     */
    public static EClientType fromCode(int code)
    {
        for (int i = 0; i < VALUES.length; i++)
        {
            if (VALUES[i].getCode() == code)
            {
                return VALUES[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * Matches against the label that toString returns, case-sensitively, so "ClientTypePc" finds
     * PC but "clienttypepc" returns null.
     */
    public static EClientType fromName(String name)
    {
        for (int i = 0; i < VALUES.length; i++)
        {
            if (VALUES[i].toString().equals(name))
            {
                return VALUES[i];
            }
        }
        assert (false);
        return null;
    }

    public int getCode()
    {
        return code;
    }

    @Override
    public String toString()
    {
        return label;
    }

    private EClientType(int index, int code, String label){
        this.label = label;
        this.code = code;
        VALUES[index] = this;
    }

    private String label = new String();
    private int code;
}

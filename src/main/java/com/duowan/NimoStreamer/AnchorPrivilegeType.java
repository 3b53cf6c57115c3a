/*
 * Defines a fixed set of anchor privilege kinds as singleton instances, each with an int code from
 * 0 to 10 and a name, alongside matching public int constants. Each private constructor call
 * records its instance in the static __values array at the given index. The two convert methods
 * scan that array to map a code or a name back to its instance, and return null when nothing
 * matches. value() gives back the code and toString() gives back the name.
 */
package com.duowan.NimoStreamer;

public final class AnchorPrivilegeType
{
    public static final int _kANCHOR_PRIVILEGE_TYPE_ROOM_ADMIN = 0;
    public static final int _kANCHOR_PRIVILEGE_TYPE_LIVE_START_COVER = 1;
    public static final int _kANCHOR_PRIVILEGE_TYPE_PAGE_TEMPLATE = 2;
    public static final int _kANCHOR_PRIVILEGE_TYPE_LOTTERY = 3;
    public static final int _KANCHOR_PRIVILEGE_TYPE_EXCLUSIVE_ROOM = 4;
    public static final int _KANCHOR_PRIVILEGE_TYPE_FAN_CLUB = 5;
    public static final int _kANCHOR_PRIVILEGE_TYPE_QUIZ = 6;
    //个性化 URL
    public static final int _kANCHOR_PRIVILEGE_TYPE_PERSONALIZED_URL = 7;
    public static final int _kANCHOR_PRIVILEGE_TYPE_LIVE_REPLAY = 8;
    public static final int _kANCHOR_PRIVILEGE_TYPE_TRANSCODE = 9;
    public static final int _kANCHOR_PRIVILEGE_TYPE_CLIP = 10;

    /**
     * This array must be declared above the instance constants. Static initializers run in text
     * order, and each constructor stores into this array, so a later declaration would leave it
     * null when the first instance is built. Its length of 11 covers indexes 0 to 10.
     */
    private static AnchorPrivilegeType[] __values = new AnchorPrivilegeType[11];
    /**
     * For every instance, the array index and the code are the same number. For example, the
     * personalized URL type has index 7 and code 7.
     */
    public static final AnchorPrivilegeType kANCHOR_PRIVILEGE_TYPE_ROOM_ADMIN = new AnchorPrivilegeType(0, _kANCHOR_PRIVILEGE_TYPE_ROOM_ADMIN,"kANCHOR_PRIVILEGE_TYPE_ROOM_ADMIN");
    public static final AnchorPrivilegeType kANCHOR_PRIVILEGE_TYPE_LIVE_START_COVER = new AnchorPrivilegeType(1, _kANCHOR_PRIVILEGE_TYPE_LIVE_START_COVER,"kANCHOR_PRIVILEGE_TYPE_LIVE_START_COVER");
    public static final AnchorPrivilegeType kANCHOR_PRIVILEGE_TYPE_PAGE_TEMPLATE = new AnchorPrivilegeType(2, _kANCHOR_PRIVILEGE_TYPE_PAGE_TEMPLATE,"kANCHOR_PRIVILEGE_TYPE_PAGE_TEMPLATE");
    public static final AnchorPrivilegeType kANCHOR_PRIVILEGE_TYPE_LOTTERY = new AnchorPrivilegeType(3, _kANCHOR_PRIVILEGE_TYPE_LOTTERY,"kANCHOR_PRIVILEGE_TYPE_LOTTERY");
    /**
     * This name and the next one begin with a capital K, and convert(String) matches names
     * exactly, including case.
     */
    public static final AnchorPrivilegeType KANCHOR_PRIVILEGE_TYPE_EXCLUSIVE_ROOM = new AnchorPrivilegeType(4, _KANCHOR_PRIVILEGE_TYPE_EXCLUSIVE_ROOM,"KANCHOR_PRIVILEGE_TYPE_EXCLUSIVE_ROOM");
    public static final AnchorPrivilegeType KANCHOR_PRIVILEGE_TYPE_FAN_CLUB = new AnchorPrivilegeType(5, _KANCHOR_PRIVILEGE_TYPE_FAN_CLUB,"KANCHOR_PRIVILEGE_TYPE_FAN_CLUB");
    public static final AnchorPrivilegeType kANCHOR_PRIVILEGE_TYPE_QUIZ = new AnchorPrivilegeType(6, _kANCHOR_PRIVILEGE_TYPE_QUIZ,"kANCHOR_PRIVILEGE_TYPE_QUIZ");
    public static final AnchorPrivilegeType kANCHOR_PRIVILEGE_TYPE_PERSONALIZED_URL = new AnchorPrivilegeType(7, _kANCHOR_PRIVILEGE_TYPE_PERSONALIZED_URL,"kANCHOR_PRIVILEGE_TYPE_PERSONALIZED_URL");
    public static final AnchorPrivilegeType kANCHOR_PRIVILEGE_TYPE_LIVE_REPLAY = new AnchorPrivilegeType(8, _kANCHOR_PRIVILEGE_TYPE_LIVE_REPLAY,"kANCHOR_PRIVILEGE_TYPE_LIVE_REPLAY");
    public static final AnchorPrivilegeType kANCHOR_PRIVILEGE_TYPE_TRANSCODE = new AnchorPrivilegeType(9, _kANCHOR_PRIVILEGE_TYPE_TRANSCODE,"kANCHOR_PRIVILEGE_TYPE_TRANSCODE");
    public static final AnchorPrivilegeType kANCHOR_PRIVILEGE_TYPE_CLIP = new AnchorPrivilegeType(10, _kANCHOR_PRIVILEGE_TYPE_CLIP,"kANCHOR_PRIVILEGE_TYPE_CLIP");
    
    public int value()
    {
        return __value;
    }

    /**
     * Scans all entries comparing codes. convert(9) returns kANCHOR_PRIVILEGE_TYPE_TRANSCODE,
     * while convert(11) or convert(-1) returns null, so callers must check the result.
     */
    public static AnchorPrivilegeType convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
            {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Uses case-sensitive String.equals against toString().
     * convert("KANCHOR_PRIVILEGE_TYPE_FAN_CLUB") finds code 5, but the lowercase-k spelling
     * returns null, and so does a null argument.
     */
    public static AnchorPrivilegeType convert(String value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].toString().equals(value))
            {
                return __values[i];
            }
        }
        return null;
    }

    public String toString()
    {
        return __T;
    }

    /**
     * The constructor is private, so these eleven constants are the only instances, and ==
     * comparison works on any value convert returns.
     */
    private AnchorPrivilegeType(int index, int value, String strValue)
    {
        __T = strValue;
        __value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;

}

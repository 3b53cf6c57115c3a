/*
 * Enumerates fifteen topic kinds, codes 1 to 15, in two forms: int constants for raw codes, and
 * singleton instances that carry the code and its name. The instances are created in declaration
 * order during class initialization, and each places itself in __values at its slot. That array is
 * the table both convert overloads search, while value() and toString() give back the code and the
 * name.
 */
package com.duowan.NimoStreamer;

public final class ETopicType
{
    /**
     * These compile-time int constants can serve as switch labels on a received code. Each equals
     * value() of the instance with the same name; for example, _kRoomType and kRoomType.value()
     * are both 10.
     */
    public static final int _kRoom = 1;

    public static final int _kCountry = 2;

    public static final int _kPlatform = 3;

    public static final int _kLang = 4;

    public static final int _kCountryLang = 5;

    public static final int _kCountryLangPlat = 6;

    public static final int _kLangPlat = 7;

    public static final int _kRoomLang = 8;

    public static final int _kRoomTypeLang = 9;

    public static final int _kRoomType = 10;

    public static final int _kAnchorCountry = 11;

    public static final int _kAnchorCountryType = 12;

    public static final int _kRoomPlat = 13;

    public static final int _kRoomUserLang = 14;

    public static final int _kRoomCountryLangPlat = 15;

    // Must be initialized before the instances below, which register themselves here
    private static ETopicType[] __values = new ETopicType[15];

    /**
     * Here the slot is always the code minus one, from kRoom in slot 0 to kRoomCountryLangPlat in
     * slot 14, which fills every slot of the 15-element array.
     */
    public static final ETopicType kRoom = new ETopicType(0, 1, "kRoom");

    public static final ETopicType kCountry = new ETopicType(1, 2, "kCountry");

    public static final ETopicType kPlatform = new ETopicType(2, 3, "kPlatform");

    public static final ETopicType kLang = new ETopicType(3, 4, "kLang");

    public static final ETopicType kCountryLang = new ETopicType(4, 5, "kCountryLang");

    public static final ETopicType kCountryLangPlat = new ETopicType(5, 6, "kCountryLangPlat");

    public static final ETopicType kLangPlat = new ETopicType(6, 7, "kLangPlat");

    public static final ETopicType kRoomLang = new ETopicType(7, 8, "kRoomLang");

    public static final ETopicType kRoomTypeLang = new ETopicType(8, 9, "kRoomTypeLang");

    public static final ETopicType kRoomType = new ETopicType(9, 10, "kRoomType");

    public static final ETopicType kAnchorCountry = new ETopicType(10, 11, "kAnchorCountry");

    public static final ETopicType kAnchorCountryType = new ETopicType(11, 12, "kAnchorCountryType");

    public static final ETopicType kRoomPlat = new ETopicType(12, 13, "kRoomPlat");

    public static final ETopicType kRoomUserLang = new ETopicType(13, 14, "kRoomUserLang");

    public static final ETopicType kRoomCountryLangPlat = new ETopicType(14, 15, "kRoomCountryLangPlat");

    private ETopicType(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }

    /**
     * Returns null for codes outside 1 to 15. The loop checks slots in order and stops at the
     * first instance whose code matches.
     */
    public static ETopicType convert(int value)
    {
        for(int i = 0; i < __values.length; ++i)
        {
            if(__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    public static ETopicType convert(String value)
    {
        for(int i = 0; i < __values.length; ++i)
        {
            // A null or unknown name falls through the loop to the null return.
            if(__values[i].toString().equals(value))
                return __values[i];
        }
        return null;
    }

    public int value()
    {
        return __value;
    }

    public String toString()
    {
        return __T;
    }

    private int __value;

    private String __T = new String();
}

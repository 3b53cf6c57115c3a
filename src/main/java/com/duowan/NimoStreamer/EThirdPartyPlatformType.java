/*
 * Maps three platform codes, 1 to 3, to named singleton instances. Each constructor call stores
 * its instance into __values at its slot, and convert walks that array to turn a code or name back
 * into an instance.
 */
package com.duowan.NimoStreamer;

public final class EThirdPartyPlatformType
{
    public static final int _kFacebook = 1;

    public static final int _kYoutube = 2;

    public static final int _kTwitch = 3;

    // Must be initialized before the instances below, which register themselves here
    private static EThirdPartyPlatformType[] __values = new EThirdPartyPlatformType[3];

    /**
     * The slot equals the code minus one; for example, kTwitch is slot 2 with code 3. The array
     * length of 3 must match the instance count.
     */
    public static final EThirdPartyPlatformType kFacebook = new EThirdPartyPlatformType(0, 1, "kFacebook");

    public static final EThirdPartyPlatformType kYoutube = new EThirdPartyPlatformType(1, 2, "kYoutube");

    public static final EThirdPartyPlatformType kTwitch = new EThirdPartyPlatformType(2, 3, "kTwitch");

    private EThirdPartyPlatformType(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }

    public static EThirdPartyPlatformType convert(int value)
    {
        for(int i = 0; i < __values.length; ++i)
        {
            if(__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    /**
     * Needs an exact, case-sensitive match on the name, so "kYoutube" matches while "Youtube"
     * returns null.
     */
    public static EThirdPartyPlatformType convert(String value)
    {
        for(int i = 0; i < __values.length; ++i)
        {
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

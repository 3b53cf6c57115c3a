/*
 * Lists the error codes 1 to 5 both as plain ints and as singleton instances. Each instance
 * registers itself in __values by slot, so convert can map a code or a name back to its instance,
 * and value() and toString() map it out again.
 */
package com.duowan.NimoStreamer;

public final class ETErrCode
{
    public static final int _ERR_PKTILLEGAL = 1;

    public static final int _ERR_UNKNOWN = 2;

    public static final int _ERR_NOLOGIN = 3;

    public static final int _ERR_NOSUB = 4;

    public static final int _ERR_REPEATLOGIN = 5;

    // Must be initialized before the instances below, which register themselves here
    private static ETErrCode[] __values = new ETErrCode[5];

    /**
     * Slots 0 to 4 each hold the code one higher, with no gaps, so all five slots of __values are
     * filled before convert can run.
     */
    public static final ETErrCode ERR_PKTILLEGAL = new ETErrCode(0, 1, "ERR_PKTILLEGAL");

    public static final ETErrCode ERR_UNKNOWN = new ETErrCode(1, 2, "ERR_UNKNOWN");

    public static final ETErrCode ERR_NOLOGIN = new ETErrCode(2, 3, "ERR_NOLOGIN");

    public static final ETErrCode ERR_NOSUB = new ETErrCode(3, 4, "ERR_NOSUB");

    public static final ETErrCode ERR_REPEATLOGIN = new ETErrCode(4, 5, "ERR_REPEATLOGIN");

    private ETErrCode(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }

    /**
     * Scans linearly; any code outside 1 to 5, such as 0, returns null rather than throwing.
     */
    public static ETErrCode convert(int value)
    {
        for(int i = 0; i < __values.length; ++i)
        {
            if(__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    public static ETErrCode convert(String value)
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

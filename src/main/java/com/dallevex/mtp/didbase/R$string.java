package com.dallevex.mtp.didbase;

/**
 * Resource ids for this module; app_name has the same value as in com.dallevex.mtp.deviceid.
 */
public final class R$string
{
    private R$string() {
    }

    public static final int app_name = 0x7f110123;
}

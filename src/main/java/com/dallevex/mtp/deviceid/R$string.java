/*
 * Holds the app_name string resource id; the private constructor blocks instances.
 */
package com.dallevex.mtp.deviceid;

public final class R$string
{
    private R$string() {
    }

    public static final int app_name = 0x7f110123;
}

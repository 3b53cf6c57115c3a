/*
 * Holds the launcher drawable's resource id; the private constructor blocks instances.
 */
package com.dallevex.mtp.deviceid;

public final class R$drawable
{
    private R$drawable() {
    }

    public static final int ic_launcher = 0x7f080c10;
}

/*
 * Android resource ID constant for the enable_service_text view; not instantiable.
 */
package com.huawei.android.hms.base;

public final class R$id
{

    private R$id()
    {
    }

    public static final int enable_service_text = 2131296885;
}

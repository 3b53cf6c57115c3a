/*
 * Holds the enable_service_text view resource ID, with the same value as in base.
 */
package com.huawei.android.hms.openid;

public final class R$id
{

    private R$id()
    {
    }

    public static final int enable_service_text = 2131296885;
}

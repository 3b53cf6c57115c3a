/*
 * Layout resource ID constants for two layouts; the private constructor prevents instances.
 */
package com.huawei.android.hms.push;

public final class R$layout
{

    private R$layout()
    {
    }

    public static final int activity_endisable_service = 2131492899;
    public static final int hwpush_trans_activity = 2131493234;
}

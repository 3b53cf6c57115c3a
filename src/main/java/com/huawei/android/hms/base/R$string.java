/*
 * Android string resource ID constants with hms_ names; the private constructor prevents
 * instances, so the values are read only as static fields.
 */
package com.huawei.android.hms.base;

public final class R$string
{

    private R$string()
    {
    }

    public static final int hms_apk_not_installed_hints = 2131822521;
    public static final int hms_bindfaildlg_message = 2131822522;
    public static final int hms_bindfaildlg_title = 2131822523;
    public static final int hms_confirm = 2131822524;
    public static final int hms_is_spoof = 2131822525;
    public static final int hms_spoof_hints = 2131822527;
}

/*
 * String resource ID constants: the six hms_ entries found in base, with identical values, plus
 * push_cat_head and push_cat_body. The private constructor means the class only serves as a holder
 * of static fields.
 */
package com.huawei.android.hms.openid;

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
    public static final int push_cat_body = 2131824357;
    public static final int push_cat_head = 2131824358;
}

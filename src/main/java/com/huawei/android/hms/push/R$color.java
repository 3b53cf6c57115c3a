/*
 * Gray color resource ID constants matching the base and openid copies; the class cannot be
 * instantiated.
 */
package com.huawei.android.hms.push;

public final class R$color
{

    private R$color()
    {
    }

    public static final int emui_color_gray_1 = 2131100971;
    public static final int emui_color_gray_10 = 2131100972;
    public static final int emui_color_gray_7 = 2131100973;
}

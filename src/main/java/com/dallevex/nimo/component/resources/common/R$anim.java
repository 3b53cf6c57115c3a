/*
 * Holds the same 22 animation names as the R$anim of the parent resources package, with equal
 * values written in hex. For example, 0x7f01001c is 2130771996.
 */
package com.dallevex.nimo.component.resources.common;

public final class R$anim {
    /**
     * The common_ block runs without a gap from 0x7f01001c to 0x7f01002d, which is 18 ids.
     */
    public static final int common_bottom_in=0x7f01001c;
    public static final int common_bottom_out=0x7f01001d;
    public static final int common_dialog_alpha_in=0x7f01001e;
    public static final int common_dialog_alpha_out=0x7f01001f;
    public static final int common_dialog_left_out=0x7f010020;
    public static final int common_dialog_right_in=0x7f010021;
    public static final int common_dialog_scale_in=0x7f010022;
    public static final int common_dialog_scale_out=0x7f010023;
    public static final int common_fade_in=0x7f010024;
    public static final int common_fade_out=0x7f010025;
    public static final int common_left_in=0x7f010026;
    public static final int common_left_out=0x7f010027;
    public static final int common_right_in=0x7f010028;
    public static final int common_right_out=0x7f010029;
    public static final int common_scale_in=0x7f01002a;
    public static final int common_scale_out=0x7f01002b;
    public static final int common_top_in=0x7f01002c;
    public static final int common_top_out=0x7f01002d;
    /**
     * 0x7f010067 is 2130772071, the same value as personal_update_dialog_in in the decimal class.
     */
    public static final int personal_update_dialog_in=0x7f010067;
    public static final int personal_update_dialog_out=0x7f010068;
    public static final int update_dialog_in=0x7f01007f;
    public static final int update_dialog_out=0x7f010080;

    /**
     * Private, so the holder is never instantiated.
     */
    private R$anim() {
    }
}

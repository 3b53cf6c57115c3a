/*
 * Holds int ids for common slide, fade, scale and dialog enter and exit animations, and for update
 * dialog animations. Each field is a public static final int set to a literal, so it is a
 * compile-time constant.
 */
package com.dallevex.nimo.resources;

/**
 * Animation resource IDs, one to one with com.dallevex.nimo.resources.main.R$anim, so both name the
 * same resources.
 */
public final class R$anim {
    /**
     * The Java compiler copies compile-time constants into the classes that use them, so changing
     * a value here has no effect on those callers until they are recompiled. The same value must
     * also be kept in the matching class.
     */
    public static final int common_bottom_in = 2130771996;
    public static final int common_bottom_out = 2130771997;
    public static final int common_dialog_alpha_in = 2130771998;
    public static final int common_dialog_alpha_out = 2130771999;
    public static final int common_dialog_left_out = 2130772000;
    public static final int common_dialog_right_in = 2130772001;
    public static final int common_dialog_scale_in = 2130772002;
    public static final int common_dialog_scale_out = 2130772003;
    public static final int common_fade_in = 2130772004;
    public static final int common_fade_out = 2130772005;
    public static final int common_left_in = 2130772006;
    public static final int common_left_out = 2130772007;
    public static final int common_right_in = 2130772008;
    public static final int common_right_out = 2130772009;
    public static final int common_scale_in = 2130772010;
    public static final int common_scale_out = 2130772011;
    public static final int common_top_in = 2130772012;
    public static final int common_top_out = 2130772013;
    public static final int personal_update_dialog_in = 2130772071;
    public static final int personal_update_dialog_out = 2130772072;
    public static final int update_dialog_in = 2130772095;
    public static final int update_dialog_out = 2130772096;

    private R$anim() {
    }
}

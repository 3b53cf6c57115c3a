/*
 * Maps animation resource names to integer ids, one public static final constant each. Each field
 * is a compile-time constant, so javac copies its value into every class that reads it. A changed
 * id therefore reaches callers only after they are recompiled.
 */
package com.dallevex.nimo.component.resources;

public final class R$anim {
  /**
   * The 18 common_ ids run without a gap from 2130771996 to 2130772013.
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

  /**
   * The two dialog pairs sit apart from the common block, at 2130772071 to 2130772072 and
   * 2130772095 to 2130772096.
   */
  public static final int personal_update_dialog_in = 2130772071;

  public static final int personal_update_dialog_out = 2130772072;

  public static final int update_dialog_in = 2130772095;

  public static final int update_dialog_out = 2130772096;

  /**
   * Private, so the holder is never instantiated and only its static fields are used.
   */
  private R$anim() {}
}

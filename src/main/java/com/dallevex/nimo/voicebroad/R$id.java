/*
 * Holds integer view ids for the voicebroad module's layouts. StreamerLanguageAdapter finds its
 * row text and row container through these names. Each constant is one greater than the one before
 * it. The private constructor stops anyone creating an instance.
 */
package com.dallevex.nimo.voicebroad;

/** @noinspection all*/
public final class R$id {
  public static final int btn_done=0x73010000;

  public static final int content=0x73010001;

  public static final int fl_cover=0x73010002;

  public static final int iv_add_cover=0x73010003;

  public static final int iv_close=0x73010004;

  public static final int iv_cover=0x73010005;

  public static final int root_view=0x73010006;

  public static final int start_voiceborad_setting_btn=0x73010007;

  /**
   * Shares its name with a layout constant in R$layout but is a separate view id; the adapter uses
   * it to find the row container.
   */
  public static final int streamer_language_item_layout=0x73010008;

  public static final int streamer_language_item_text=0x73010009;

  public static final int streamer_language_view=0x7301000a;

  public static final int streamer_recycler_view=0x7301000b;

  public static final int streamer_recycler_view_recommend=0x7301000c;

  public static final int tv_cover_mask=0x7301000d;

  public static final int tv_tag_label=0x7301000e;

  public static final int tv_tag_language=0x7301000f;

  public static final int view_info=0x73010010;

  public static final int view_status_bar=0x73010011;

  public static final int voiceborad_setting_et=0x73010012;

  public static final int voiceborad_setting_tv=0x73010013;

  private R$id(){}
}

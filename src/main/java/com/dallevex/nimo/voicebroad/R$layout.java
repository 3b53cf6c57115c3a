/*
 * Holds integer layout resource ids for the voicebroad module, one constant per layout name, in a
 * class with no instances.
 */
package com.dallevex.nimo.voicebroad;

/** @noinspection all*/
public final class R$layout {
  public static final int activity_streamer_language=0x73020000;

  public static final int activity_voiceborad_setting=0x73020001;

  public static final int streamer_language_item_layout=0x73020002;

  public static final int streamer_recycler_layout=0x73020003;

  private R$layout(){}
}

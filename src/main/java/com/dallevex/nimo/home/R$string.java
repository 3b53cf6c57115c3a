/*
 * Holds six string resource IDs with type byte 0x05 in package 0x7d, using indices 0 to 5 in
 * sorted name order.
 */
package com.dallevex.nimo.home;

public final class R$string {
  public static final int homepage_short_play_button = 0x7d050000;

  public static final int homepage_short_play_guidance = 0x7d050001;

  public static final int homepage_short_play_network_error = 0x7d050002;

  public static final int homepage_short_play_tab = 0x7d050003;

  public static final int live_room_short_play_cast = 0x7d050004;

  public static final int live_room_streaming = 0x7d050005;

  private R$string() {
  }
}

/*
 * Holds one color resource ID: package byte 0x7d, type byte 0x01, index 0.
 */
package com.dallevex.nimo.home;

public final class R$color {
  public static final int short_play_indicator_inactive = 0x7d010000;

  private R$color() {
  }
}

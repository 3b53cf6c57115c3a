/*
 * Holds the integer resource id of one array, date_filter_text_array.
 */
package com.dallevex.nimo.component.resources;

public final class R$array {
  public static final int date_filter_text_array = 2130903043;

  private R$array() {}
}

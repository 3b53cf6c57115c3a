/*
 * Holds the single resource id shape_id as a compile-time constant.
 */
package com.dallevex.nimo.component.resources;

public final class R$id {
  public static final int shape_id = 2131299199;

  private R$id() {}
}

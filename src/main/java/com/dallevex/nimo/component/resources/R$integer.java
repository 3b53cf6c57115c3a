/*
 * Holds two integer resource ids, rotation and revert_rotation, numbered consecutively.
 */
package com.dallevex.nimo.component.resources;

public final class R$integer {
  public static final int revert_rotation = 2131361843;

  public static final int rotation = 2131361844;

  private R$integer() {}
}

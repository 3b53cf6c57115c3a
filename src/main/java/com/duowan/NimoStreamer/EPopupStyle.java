/*
 * Three popup styles with codes 0, 1 and 2, registered by the private constructor into the static
 * table at the same index as their code; convert maps a code or name back to the instance, or to
 * null.
 */
package com.duowan.NimoStreamer;

public final class EPopupStyle {
  private String name = new String();
  private int value;
  private static EPopupStyle[] values = new EPopupStyle[3];
  public static final EPopupStyle EPopupStyleNone = new EPopupStyle(
      0,
      0,
      "EPopupStyleNone"
  );
  public static final EPopupStyle EPopupStyleCampBlue = new EPopupStyle(
      1,
      1,
      "EPopupStyleCampBlue"
  );
  public static final EPopupStyle EPopupStyleCampRed = new EPopupStyle(
      2,
      2,
      "EPopupStyleCampRed"
  );

  public static final int _EPopupStyleNone = 0;
  public static final int _EPopupStyleCampBlue = 1;
  public static final int _EPopupStyleCampRed = 2;
  public int value() {
    return this.value;
  }

  /**
   * Because codes equal slots here, convert(1) stops at slot 1 and returns EPopupStyleCampBlue;
   * negative or larger codes fall through to null.
   */
  public static EPopupStyle convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static EPopupStyle convert(String name) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].toString().equals(name)) {
        return values[i];
      }
    }
    return null;
  }

  public String toString() {
    return this.name;
  }

  private EPopupStyle(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

/*
 * Two push URL kinds, codes 0 and 1, held in a two-slot static table filled by the private
 * constructor; convert(int) and convert(String) scan it and return null when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class EPushUrlType {
  private String name = new String();
  private int value;
  private static EPushUrlType[] values = new EPushUrlType[2];
  public static final EPushUrlType EPUSH_APP = new EPushUrlType(
      0,
      0,
      "EPUSH_APP"
  );
  public static final EPushUrlType EPUSH_OBS = new EPushUrlType(
      1,
      1,
      "EPUSH_OBS"
  );

  public static final int _EPUSH_APP = 0;
  public static final int _EPUSH_OBS = 1;
  public int value() {
    return this.value;
  }

  public static EPushUrlType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static EPushUrlType convert(String name) {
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

  /**
   * index selects the table slot and val is the exposed code; they coincide for both constants but
   * are passed separately.
   */
  private EPushUrlType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

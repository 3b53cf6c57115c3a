/*
 * Ties three highlight levels to codes 1, 2 and 3; each constant's constructor registers it in the
 * static table at its index, and the two convert methods scan that table to turn a code or a name
 * back into the same instance.
 */
package com.duowan.NimoStreamer;

public final class EPKHighLightLevel {
  private String name = new String();
  private int value;
  private static EPKHighLightLevel[] values = new EPKHighLightLevel[3];
  public static final EPKHighLightLevel EPKHighLightALevel = new EPKHighLightLevel(
      0,
      1,
      "EPKHighLightALevel"
  );
  public static final EPKHighLightLevel EPKHighLightSLevel = new EPKHighLightLevel(
      1,
      2,
      "EPKHighLightSLevel"
  );
  public static final EPKHighLightLevel EPKHighLightSSLevel = new EPKHighLightLevel(
      2,
      3,
      "EPKHighLightSSLevel"
  );

  public static final int _EPKHighLightALevel = 1;
  public static final int _EPKHighLightSLevel = 2;
  public static final int _EPKHighLightSSLevel = 3;
  public int value() {
    return this.value;
  }

  /**
   * Linear scan by code, e.g. convert(2) checks slot 0 (code 1), then slot 1, and returns
   * EPKHighLightSLevel; 0 or 4 yields null.
   */
  public static EPKHighLightLevel convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static EPKHighLightLevel convert(String name) {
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

  private EPKHighLightLevel(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

/*
 * Two sticker categories, kText with code 1 and kImage with code 2, stored by the constructor into
 * the static table; convert recovers an instance from a code or exact name and returns null
 * otherwise.
 */
package com.duowan.NimoStreamer;

public final class EStickerCategory {
  private String name = new String();
  private int value;
  private static EStickerCategory[] values = new EStickerCategory[2];
  public static final EStickerCategory kText = new EStickerCategory(
      0,
      1,
      "kText"
  );
  public static final EStickerCategory kImage = new EStickerCategory(
      1,
      2,
      "kImage"
  );

  public static final int _kText = 1;
  public static final int _kImage = 2;
  public int value() {
    return this.value;
  }

  public static EStickerCategory convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static EStickerCategory convert(String name) {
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
   * Stores the instance at the given slot during class initialization; the slot and the code are
   * separate arguments, here offset by one.
   */
  private EStickerCategory(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

/*
 * Three sticker types with codes 1 to 3 at slots 0 to 2 of the static table, each registered by
 * its private constructor; the convert methods scan the table by code or by name and return null
 * when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class EStickerType {
  private String name = new String();
  private int value;
  private static EStickerType[] values = new EStickerType[3];
  public static final EStickerType kSticker = new EStickerType(
      0,
      1,
      "kSticker"
  );
  public static final EStickerType kSpecialEffect = new EStickerType(
      1,
      2,
      "kSpecialEffect"
  );
  public static final EStickerType kGestureMagic = new EStickerType(
      2,
      3,
      "kGestureMagic"
  );

  public static final int _kSticker = 1;
  public static final int _kSpecialEffect = 2;
  public static final int _kGestureMagic = 3;
  public int value() {
    return this.value;
  }

  /**
   * convert(3) returns kGestureMagic after checking codes 1 and 2; convert(0) or convert(4)
   * returns null.
   */
  public static EStickerType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static EStickerType convert(String name) {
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

  private EStickerType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

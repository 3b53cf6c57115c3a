/*
 * Two sticker attributes with codes 1 and 2, kept in a two-slot static table that the constructor
 * fills at slots 0 and 1; convert looks an instance up by code or name, yielding null on no match.
 */
package com.duowan.NimoStreamer;

/**
 * 表情属性
 */

public final class EStickerAttribute {
  private String name = new String();
  private int value;
  private static EStickerAttribute[] values = new EStickerAttribute[2];
  public static final EStickerAttribute kCommon = new EStickerAttribute(
      0,
      1,
      "kCommon"
  );
  public static final EStickerAttribute kArgs = new EStickerAttribute(
      1,
      2,
      "kArgs"
  );

  public static final int _kCommon = 1;
  public static final int _kArgs = 2;
  public int value() {
    return this.value;
  }

  /**
   * For example, convert(2) passes slot 0 and returns kArgs from slot 1.
   */
  public static EStickerAttribute convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static EStickerAttribute convert(String name) {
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

  private EStickerAttribute(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

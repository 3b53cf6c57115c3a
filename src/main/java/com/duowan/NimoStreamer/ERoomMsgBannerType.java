/*
 * Two banner types with codes 1 and 2, registered at slots 0 and 1 by the private constructor;
 * convert turns a code or name back into the same instance, or null if absent.
 */
package com.duowan.NimoStreamer;

public final class ERoomMsgBannerType {
  private String name = new String();
  private int value;
  private static ERoomMsgBannerType[] values = new ERoomMsgBannerType[2];
  public static final ERoomMsgBannerType kROOM_BANNER_ROYAL_UPGRADE = new ERoomMsgBannerType(
      0,
      1,
      "kROOM_BANNER_ROYAL_UPGRADE"
  );
  public static final ERoomMsgBannerType kROOM_BANNER_ROYAL_RENEWAL = new ERoomMsgBannerType(
      1,
      2,
      "kROOM_BANNER_ROYAL_RENEWAL"
  );

  /**
   * Integer mirrors of the instance codes for use where a constant expression is required, such as
   * switch labels; keep them equal to the constructor values.
   */
  public static final int _kROOM_BANNER_ROYAL_UPGRADE = 1;
  public static final int _kROOM_BANNER_ROYAL_RENEWAL = 2;
  public int value() {
    return this.value;
  }

  public static ERoomMsgBannerType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static ERoomMsgBannerType convert(String name) {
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

  private ERoomMsgBannerType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

/*
 * A hand-written enumeration of six share origins, NONE through SCREEN, whose int values 0 to 5
 * match both the _ constants and their slots in __values. Each private constructor call stores its
 * instance in __values, and convert and parse search that array by value or by name. The stored
 * names carry an E_ prefix, so toString and parse use strings like "E_SCREEN" rather than the
 * field names.
 */
package com.duowan.Nimo;

public final class ShareOriginID {
  public static final int _DAILY_LOTTERY = 1;
  public static final int _LIVE_SHARE = 4;
  public static final int _MATCH_SHARE_LOTTERY = 2;
  public static final int _NONE = 0;
  public static final int _PICKME_SHARE_TASK = 3;
  public static final int _SCREEN = 5;
  /**
   * Declared before the initialisers that fill it. The size 6 must equal the number of instances,
   * since convert and parse read every slot and an empty slot would throw a NullPointerException.
   */
  private static ShareOriginID[] __values = new ShareOriginID[6];
  public static final ShareOriginID DAILY_LOTTERY = new ShareOriginID(1, 1, "E_DAILY_LOTTERY");
  public static final ShareOriginID LIVE_SHARE = new ShareOriginID(4, 4, "E_LIVE_SHARE");
  public static final ShareOriginID MATCH_SHARE_LOTTERY;
  public static final ShareOriginID NONE = new ShareOriginID(0, 0, "E_NONE");
  public static final ShareOriginID PICKME_SHARE_TASK;
  public static final ShareOriginID SCREEN;
  private int __value;
  private String __name = new String();

  static {
    MATCH_SHARE_LOTTERY = new ShareOriginID(2, 2, "E_MATCH_SHARE_LOTTERY");
    PICKME_SHARE_TASK = new ShareOriginID(3, 3, "E_PICKME_SHARE_TASK");
    SCREEN = new ShareOriginID(5, 5, "E_SCREEN");
  }

  /**
   * The first argument is the array slot and the second is the value. All six instances here use
   * equal slot and value.
   */
  private ShareOriginID(int paramInt1, int paramInt2, String paramString) {
    this.__name = paramString;
    this.__value = paramInt2;
    __values[paramInt1] = this;
  }

  /**
   * convert(4) returns LIVE_SHARE. A value outside 0 to 5 trips the assert when assertions are on
   * and otherwise yields null.
   */
  public static ShareOriginID convert(int paramInt) {
    for (int i = 0; ; i++) {
      if (i >= __values.length) {
        assert (false);
        return null;
      }
      if (__values[i].value() == paramInt)
        return __values[i];
    }
  }

  /**
   * parse("E_LIVE_SHARE") returns LIVE_SHARE, while "LIVE_SHARE" without the prefix matches
   * nothing and ends at the assert or null.
   */
  public static ShareOriginID parse(String paramString) {
    for (int i = 0; ; i++) {
      if (i >= __values.length) {
        assert (false);
        return null;
      }
      if (__values[i].toString().equals(paramString))
        return __values[i];
    }
  }

  public int value() {
    return this.__value;
  }

  public String toString() {
    return this.__name;
  }
}

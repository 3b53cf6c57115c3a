/*
 * A hand-written enumeration of three search keys, CHANNEL_ID, ANCHOR_ID and ALIAS, with int
 * values 1 to 3 matching the _ constants. Each constructor call registers its instance in __values
 * at the given slot, and convert and parse search that array by value or by name.
 */
package com.duowan.Nimo;

public final class SearchLiveChannelType {
  public static final int _ALIAS = 3;
  public static final int _ANCHOR_ID = 2;
  public static final int _CHANNEL_ID = 1;
  /**
   * Must be declared before ALIAS so the array exists when the ALIAS initialiser stores into it.
   * Slots run 0 to 2 while values run 1 to 3.
   */
  private static SearchLiveChannelType[] __values = new SearchLiveChannelType[3];
  public static final SearchLiveChannelType ALIAS = new SearchLiveChannelType(2, 3, "ALIAS");
  public static final SearchLiveChannelType ANCHOR_ID;
  public static final SearchLiveChannelType CHANNEL_ID;
  private int __value;
  private String __name = new String();

  static {
    CHANNEL_ID = new SearchLiveChannelType(0, 1, "CHANNEL_ID");
    ANCHOR_ID = new SearchLiveChannelType(1, 2, "ANCHOR_ID");
  }

  private SearchLiveChannelType(int paramInt1, int paramInt2, String paramString) {
    this.__name = paramString;
    this.__value = paramInt2;
    __values[paramInt1] = this;
  }

  /**
   * Linear search by value: convert(2) returns ANCHOR_ID. An unmatched value such as 0 fails the
   * assert when assertions are enabled and otherwise returns null.
   */
  public static SearchLiveChannelType convert(int paramInt) {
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
   * Matches the exact, case-sensitive name, so "ALIAS" finds ALIAS while "alias" or null falls
   * through to the assert or a null result.
   */
  public static SearchLiveChannelType parse(String paramString) {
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

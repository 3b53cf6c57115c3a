/*
 * An enum-like pair of channel kinds, each a singleton holding an int value and a name. Each
 * constant registers itself by index into __values as it is built. convert looks one up by value
 * or by name.
 */
package com.dallevex.nimo.entity.jce;

public final class GiftChannelType
{
  public static final int _CHANNEL_TYPE_BACKPACK = 1;
  public static final int _CHANNEL_TYPE_HOT = 0;
  // must be initialized before the constants below, whose constructors register into it
  private static GiftChannelType[] __values = new GiftChannelType[2];
  /**
   * The first constructor argument is the slot in __values and must stay below its length of 2.
   * Adding a third constant means growing that array.
   */
  public static final GiftChannelType CHANNEL_TYPE_BACKPACK = new GiftChannelType(1, 1, "CHANNEL_TYPE_BACKPACK");
  public static final GiftChannelType CHANNEL_TYPE_HOT = new GiftChannelType(0, 0, "CHANNEL_TYPE_HOT");
  private int __value;
  private String __name = new String();
  
  private GiftChannelType(int index, int value, String name) {
    this.__name = name;
    this.__value = value;
    __values[index] = this;
  }
  
  /**
   * A linear scan returns the first match, or null when none matches. For example, convert(1)
   * skips slot 0 (value 0) and returns CHANNEL_TYPE_BACKPACK from slot 1. Every slot must be
   * filled, since an empty one would fail on value().
   */
  public static GiftChannelType convert(int value) {
    int i = 0;
    while (i < __values.length)
    {
      if (__values[i].value() == value) {
        return __values[i];
      }
      i += 1;
    }
    return null;
  }
  
  /**
   * The name match is case-sensitive; an unknown or null name yields null.
   */
  public static GiftChannelType convert(String name) {
    int i = 0;
    while (i < __values.length)
    {
      if (__values[i].toString().equals(name)) {
        return __values[i];
      }
      i += 1;
    }
    return null;
  }
  
  public String toString() {
    return this.__name;
  }
  
  public int value() {
    return this.__value;
  }
}

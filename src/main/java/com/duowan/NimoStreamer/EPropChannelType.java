/*
 * Four channel scopes with codes 0 to 3, each constant placing itself in the static table through
 * the private constructor so the convert methods can find it by code or by name. Both lookups walk
 * the table in order and return null for an unmatched input.
 */
package com.duowan.NimoStreamer;

public final class EPropChannelType {
  private String name = new String();
  private int value;
  /**
   * Length 4 matches the four constructor calls; a fifth constant without resizing would throw
   * ArrayIndexOutOfBoundsException during class initialization.
   */
  private static EPropChannelType[] values = new EPropChannelType[4];
  public static final EPropChannelType EPROP_CHANNEL_ALL = new EPropChannelType(
      0,
      0,
      "EPROP_CHANNEL_ALL"
  );
  public static final EPropChannelType EPROP_CHANNEL_ROOM = new EPropChannelType(
      1,
      1,
      "EPROP_CHANNEL_ROOM"
  );
  public static final EPropChannelType EPROP_CHANNEL_GAME = new EPropChannelType(
      2,
      2,
      "EPROP_CHANNEL_GAME"
  );
  public static final EPropChannelType EPROP_CHANNEL_LANG = new EPropChannelType(
      3,
      3,
      "EPROP_CHANNEL_LANG"
  );

  public static final int _EPROP_CHANNEL_ALL = 0;
  public static final int _EPROP_CHANNEL_ROOM = 1;
  public static final int _EPROP_CHANNEL_GAME = 2;
  public static final int _EPROP_CHANNEL_LANG = 3;
  public int value() {
    return this.value;
  }

  public static EPropChannelType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static EPropChannelType convert(String name) {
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

  private EPropChannelType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

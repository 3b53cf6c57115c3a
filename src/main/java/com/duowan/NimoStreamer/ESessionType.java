/*
 * Four session kinds with codes 1 to 4, each placed by its constructor into the static table one
 * slot below its code; the convert methods scan that table for a matching code or name and return
 * null if none matches.
 */
package com.duowan.NimoStreamer;

public final class ESessionType {
  private String name = new String();
  private int value;
  private static ESessionType[] values = new ESessionType[4];
  public static final ESessionType EAssit = new ESessionType(
      0,
      1,
      "EAssit"
  );
  public static final ESessionType ESysNotify = new ESessionType(
      1,
      2,
      "ESysNotify"
  );
  public static final ESessionType ENormalIM = new ESessionType(
      2,
      3,
      "ENormalIM"
  );
  public static final ESessionType EStranger = new ESessionType(
      3,
      4,
      "EStranger"
  );

  public static final int _EAssit = 1;
  public static final int _ESysNotify = 2;
  public static final int _ENormalIM = 3;
  public static final int _EStranger = 4;
  public int value() {
    return this.value;
  }

  /**
   * convert(3) skips codes 1 and 2 and returns ENormalIM; since the codes are distinct, the first
   * match is the only one.
   */
  public static ESessionType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static ESessionType convert(String name) {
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

  private ESessionType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

/*
 * Maps the integer flag code 1 to its single named instance and back, using a one-slot static
 * table that the private constructor fills as the constant is created; convert returns null for
 * any other code or name.
 */
package com.duowan.NimoStreamer;

public final class EMsgFlagType {
  private String name = new String();
  private int value;
  /**
   * Declared before the constant so the table exists when its constructor stores into slot 0.
   */
  private static EMsgFlagType[] values = new EMsgFlagType[1];
  public static final EMsgFlagType EMSGFLAGTYPE_NOTIFY = new EMsgFlagType(
      0,
      1,
      "EMSGFLAGTYPE_NOTIFY"
  );

  public static final int _EMSGFLAGTYPE_NOTIFY = 1;
  public int value() {
    return this.value;
  }

  public static EMsgFlagType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static EMsgFlagType convert(String name) {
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

  private EMsgFlagType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

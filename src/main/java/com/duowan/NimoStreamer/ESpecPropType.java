/*
 * Five special-prop scopes with codes 0 to 4, equal to their table slots, registered by the
 * private constructor as each constant initializes. value() exposes the code and toString() the
 * name, and the two convert methods map either one back to the instance or to null.
 */
package com.duowan.NimoStreamer;

public final class ESpecPropType {
  private String name = new String();
  private int value;
  /**
   * Length 5 must match the constructor calls, and the array must precede them, since static
   * fields initialize in textual order.
   */
  private static ESpecPropType[] values = new ESpecPropType[5];
  public static final ESpecPropType ESPEC_PROP_ROOM = new ESpecPropType(
      0,
      0,
      "ESPEC_PROP_ROOM"
  );
  public static final ESpecPropType ESPEC_PROP_COUN_GAME = new ESpecPropType(
      1,
      1,
      "ESPEC_PROP_COUN_GAME"
  );
  public static final ESpecPropType ESPEC_PROP_COUN = new ESpecPropType(
      2,
      2,
      "ESPEC_PROP_COUN"
  );
  public static final ESpecPropType ESPEC_PROP_GAME = new ESpecPropType(
      3,
      3,
      "ESPEC_PROP_GAME"
  );
  public static final ESpecPropType ESPEC_PROP_LANG = new ESpecPropType(
      4,
      4,
      "ESPEC_PROP_LANG"
  );

  public static final int _ESPEC_PROP_ROOM = 0;
  public static final int _ESPEC_PROP_COUN_GAME = 1;
  public static final int _ESPEC_PROP_COUN = 2;
  public static final int _ESPEC_PROP_GAME = 3;
  public static final int _ESPEC_PROP_LANG = 4;
  public int value() {
    return this.value;
  }

  public static ESpecPropType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  /**
   * A null or unknown name leaves every equals check false and returns null.
   */
  public static ESpecPropType convert(String name) {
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

  private ESpecPropType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

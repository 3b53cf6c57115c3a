/*
 * Two quick-prop types with codes 0 and 1, each stored by its constructor into the static table so
 * convert can return the instance for a code or exact name, or null.
 */
package com.duowan.NimoStreamer;

public final class EQuickPropType {
  private String name = new String();
  private int value;
  private static EQuickPropType[] values = new EQuickPropType[2];
  public static final EQuickPropType EQUICK_PROP_COUN = new EQuickPropType(
      0,
      0,
      "EQUICK_PROP_COUN"
  );
  public static final EQuickPropType EQUICK_PROP_LANG = new EQuickPropType(
      1,
      1,
      "EQUICK_PROP_LANG"
  );

  public static final int _EQUICK_PROP_COUN = 0;
  public static final int _EQUICK_PROP_LANG = 1;
  public int value() {
    return this.value;
  }

  public static EQuickPropType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  /**
   * Name lookup compares against the spelling as written, so "EQUICK_PROP_COUN" matches; any other
   * case or spelling returns null.
   */
  public static EQuickPropType convert(String name) {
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

  private EQuickPropType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

/*
 * Four animation kinds with codes 1 to 4, each stored one slot below its code in the static table;
 * construction order fills slots 0–3, and the convert methods scan them to recover an instance by
 * code or name, returning null otherwise.
 */
package com.duowan.NimoStreamer;

/*
  直播间动效类型
 */

public final class ERoomAnimationType {
  private String name = new String();
  private int value;
  /**
   * Must be declared before the constants: static initializers run top to bottom and each
   * constructor writes into this array.
   */
  private static ERoomAnimationType[] values = new ERoomAnimationType[4];
  public static final ERoomAnimationType EANIM_TYPE_ROYAL_UPGRADE = new ERoomAnimationType(
      0,
      1,
      "EANIM_TYPE_ROYAL_UPGRADE"
  );
  public static final ERoomAnimationType EANIM_TYPE_SUBSCRIBE = new ERoomAnimationType(
      1,
      2,
      "EANIM_TYPE_SUBSCRIBE"
  );
  public static final ERoomAnimationType EANIM_TYPE_ROYAL_RENEWAL = new ERoomAnimationType(
      2,
      3,
      "EANIM_TYPE_ROYAL_RENEWAL"
  );
  public static final ERoomAnimationType EANIM_TYPE_ACTIVITY_BOMB = new ERoomAnimationType(
      3,
      4,
      "EANIM_TYPE_ACTIVITY_BOMB"
  );

  public static final int _EANIM_TYPE_ROYAL_UPGRADE = 1;
  public static final int _EANIM_TYPE_SUBSCRIBE = 2;
  public static final int _EANIM_TYPE_ROYAL_RENEWAL = 3;
  public static final int _EANIM_TYPE_ACTIVITY_BOMB = 4;
  public int value() {
    return this.value;
  }

  /**
   * convert(4) checks codes 1, 2 and 3, then returns EANIM_TYPE_ACTIVITY_BOMB from slot 3;
   * convert(0) returns null.
   */
  public static ERoomAnimationType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  public static ERoomAnimationType convert(String name) {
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

  private ERoomAnimationType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

/*
 * Enumerates fourteen packet-type codes that come in runs (100–109, 201–202, 300–301), not one
 * contiguous range, so slot index and code differ. Construction fills the static table in
 * declaration order, and convert(int) or convert(String) finds an instance by code or exact name,
 * returning null when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class EPktType {
  private String name = new String();
  private int value;
  /**
   * Sized to exactly the fourteen constants and declared above them, since static fields
   * initialize in textual order and each constructor writes into this array.
   */
  private static EPktType[] values = new EPktType[14];
  public static final EPktType kTLoginReq = new EPktType(
      0,
      100,
      "kTLoginReq"
  );
  public static final EPktType kTLoginRsp = new EPktType(
      1,
      101,
      "kTLoginRsp"
  );
  public static final EPktType kTLogoutReq = new EPktType(
      2,
      102,
      "kTLogoutReq"
  );
  public static final EPktType kTLogoutRsp = new EPktType(
      3,
      103,
      "kTLogoutRsp"
  );
  public static final EPktType kTSubReq = new EPktType(
      4,
      104,
      "kTSubReq"
  );
  public static final EPktType kTSubRsp = new EPktType(
      5,
      105,
      "kTSubRsp"
  );
  public static final EPktType kTUnsubReq = new EPktType(
      6,
      106,
      "kTUnsubReq"
  );
  public static final EPktType kTUnsubRsp = new EPktType(
      7,
      107,
      "kTUnsubRsp"
  );
  public static final EPktType kTHeartBeatReq = new EPktType(
      8,
      108,
      "kTHeartBeatReq"
  );
  public static final EPktType kTHeartBeatRsp = new EPktType(
      9,
      109,
      "kTHeartBeatRsp"
  );
  public static final EPktType kTUnbindGuidReq = new EPktType(
      10,
      201,
      "kTUnbindGuidReq"
  );
  public static final EPktType kTUnbindGuidRsp = new EPktType(
      11,
      202,
      "kTUnbindGuidRsp"
  );
  public static final EPktType kTUpMsg = new EPktType(
      12,
      300,
      "kTUpMsg"
  );
  public static final EPktType kTDownMsg = new EPktType(
      13,
      301,
      "kTDownMsg"
  );

  /**
   * Compile-time copies of each instance's code, usable as switch case labels; each must equal the
   * value given to the matching constructor.
   */
  public static final int _kTLoginReq = 100;
  public static final int _kTLoginRsp = 101;
  public static final int _kTLogoutReq = 102;
  public static final int _kTLogoutRsp = 103;
  public static final int _kTSubReq = 104;
  public static final int _kTSubRsp = 105;
  public static final int _kTUnsubReq = 106;
  public static final int _kTUnsubRsp = 107;
  public static final int _kTHeartBeatReq = 108;
  public static final int _kTHeartBeatRsp = 109;
  public static final int _kTUnbindGuidReq = 201;
  public static final int _kTUnbindGuidRsp = 202;
  public static final int _kTUpMsg = 300;
  public static final int _kTDownMsg = 301;
  public int value() {
    return this.value;
  }

  /**
   * convert(201) passes slots 0–9 (codes 100–109) and returns kTUnbindGuidReq from slot 10; a code
   * in a gap such as 110 or 200 returns null.
   */
  public static EPktType convert(int value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }

  /**
   * Matching is case-sensitive on the exact constant name; a null name matches nothing and returns
   * null.
   */
  public static EPktType convert(String name) {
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

  private EPktType(int index, int val, String name) {
    this.name = name;
    this.value = val;
    values[index] = this;
  }
}

/*
 * Six singleton instances stand for the animation kinds, each pairing an integer code with a name
 * string, and the *_CODE constants repeat those codes. Each instance registers itself in the
 * static array during class initialization, and fromValue and fromName scan that array to map a
 * code or a name back to its instance.
 */
package com.duowan.Nimo;

public final class ERoomAnimationType {

   public static final int ROYAL_UPGRADE_CODE = 1;
   public static final int SUBSCRIBE_CODE = 2;
   public static final int ROYAL_RENEWAL_CODE = 3;
   public static final int ACTIVITY_BOMB_CODE = 4;
   public static final int COMMON_CODE = 5;
   public static final int FANGROUP_UPGRADE_CODE = 6;

   // 按序号登记的全部实例，须在实例创建前初始化
   private static ERoomAnimationType[] values = new ERoomAnimationType[6];

   public static final ERoomAnimationType ROYAL_UPGRADE = new ERoomAnimationType(0, 1, "EANIM_TYPE_ROYAL_UPGRADE");
   public static final ERoomAnimationType SUBSCRIBE = new ERoomAnimationType(1, 2, "EANIM_TYPE_SUBSCRIBE");
   public static final ERoomAnimationType ROYAL_RENEWAL = new ERoomAnimationType(2, 3, "EANIM_TYPE_ROYAL_RENEWAL");
   public static final ERoomAnimationType ACTIVITY_BOMB = new ERoomAnimationType(3, 4, "EANIM_TYPE_ACTIVITY_BOMB");
   public static final ERoomAnimationType COMMON = new ERoomAnimationType(4, 5, "EANIM_TYPE_COMMON");
   public static final ERoomAnimationType FANGROUP_UPGRADE = new ERoomAnimationType(5, 6, "EANIM_TYPE_FANGROUP_UPGRADE");

   private String name = new String();
   private int value;

   /**
    * i is only the slot in values, while vl is the code that getValue returns; ROYAL_UPGRADE, for
    * instance, sits in slot 0 with code 1.
    */
   private ERoomAnimationType(int i, int vl, String v) {
      this.name = v;
      this.value = vl;
      values[i] = this;
   }

   /**
    * Scans all six instances in slot order; a code that no instance holds, such as 0 or 7, yields
    * null, or an AssertionError when assertions are enabled.
    */
   public static ERoomAnimationType fromValue(int v) {
      for (int i = 0; i < values.length; ++i) {
         if (values[i].getValue() == v) {
            return values[i];
         }
      }

      assert false;
      return null;
   }

   public static ERoomAnimationType fromName(String n) {
      for (int i = 0; i < values.length; ++i) {
         if (values[i].toString().equals(n)) {
            return values[i];
         }
      }

      assert false;
      return null;
   }

   public int getValue() {
      return this.value;
   }

   public String toString() {
      return this.name;
   }
}

/*
 * Maps banner codes 1 to 3 to three named singleton instances and back, registering each instance
 * in the static array as it is built, in the same way as ERoomAnimationType.
 */
package com.duowan.Nimo;

public final class ERoomMsgBannerType {

   public static final int ROYAL_UPGRADE_CODE = 1;
   public static final int ROYAL_RENEWAL_CODE = 2;
   public static final int WITH_AVATAR_CODE = 3;
   // 按序号登记的全部实例，须在实例创建前初始化
   private static ERoomMsgBannerType[] values = new ERoomMsgBannerType[3];
   public static final ERoomMsgBannerType ROYAL_UPGRADE = new ERoomMsgBannerType(0, 1, "kROOM_BANNER_ROYAL_UPGRADE");
   public static final ERoomMsgBannerType ROYAL_RENEWAL = new ERoomMsgBannerType(1, 2, "kROOM_BANNER_ROYAL_RENEWAL");
   public static final ERoomMsgBannerType WITH_AVATAR = new ERoomMsgBannerType(2, 3, "kROOM_BANNER_WITH_AVATAR");
   private String name = new String();
   private int value;

   private ERoomMsgBannerType(int i, int vl, String v) {
      this.name = v;
      this.value = vl;
      values[i] = this;
   }

   public static ERoomMsgBannerType fromValue(int v) {
      for (int i = 0; i < values.length; ++i) {
         if (values[i].getValue() == v) {
            return values[i];
         }
      }

      assert false;
      return null;
   }

   /**
    * Matching uses exact, case-sensitive String.equals against each instance name; a null or
    * unknown name matches nothing and yields null, or an AssertionError with assertions enabled.
    */
   public static ERoomMsgBannerType fromName(String n) {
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

   /**
    * The returned text is the name given to the constructor, and fromName expects exactly this
    * text.
    */
   public String toString() {
      return this.name;
   }
}

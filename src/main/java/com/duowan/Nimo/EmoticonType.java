/*
 * Four singleton emoticon kinds, COMMON, FANS, PACKAGE and VIP, carry codes 1 to 4 and names, and
 * fromValue and fromName find them by scanning the registered array.
 */
package com.duowan.Nimo;

public final class EmoticonType {

   public static final int COMMON_CODE = 1;
   public static final int FANS_CODE = 2;
   public static final int PACKAGE_CODE = 3;
   public static final int VIP_CODE = 4;
   // 按序号登记的全部实例，须在实例创建前初始化
   private static EmoticonType[] values = new EmoticonType[4];
   // 表情类型：普通表情
   public static final EmoticonType COMMON = new EmoticonType(0, 1, "EMOTICON_TYPE_COMMON");
   public static final EmoticonType FANS = new EmoticonType(1, 2, "EMOTICON_TYPE_FANS");
   public static final EmoticonType PACKAGE = new EmoticonType(2, 3, "EMOTICON_TYPE_PACKAGE");
   public static final EmoticonType VIP = new EmoticonType(3, 4, "EMOTICON_TYPE_VIP");
   private String name = new String();
   private int value;

   /**
    * Slot i runs one behind code vl, so VIP lands in slot 3 with code 4; each slot must be
    * distinct, or an earlier instance would be overwritten and lost from lookups.
    */
   private EmoticonType(int i, int vl, String v) {
      this.name = v;
      this.value = vl;
      values[i] = this;
   }

   public static EmoticonType fromValue(int v) {
      for (int i = 0; i < values.length; ++i) {
         if (values[i].getValue() == v) {
            return values[i];
         }
      }

      assert false;
      return null;
   }

   public static EmoticonType fromName(String n) {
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

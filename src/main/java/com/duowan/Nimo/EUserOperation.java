/*
 * Two singleton instances stand for the operation codes 1 and 2, with lookups from a code or a
 * name back to the instance.
 */
package com.duowan.Nimo;

public final class EUserOperation {

   public static final int IN_CODE = 1;
   public static final int OUT_CODE = 2;
   /**
    * Declared before IN and OUT because their constructors store into it; if it came after them,
    * it would still be null when they run and class initialization would fail.
    */
   private static EUserOperation[] values = new EUserOperation[2];
   public static final EUserOperation IN = new EUserOperation(0, 1, "OP_USER_IN");
   public static final EUserOperation OUT = new EUserOperation(1, 2, "OP_USER_OUT");
   private String name = new String();
   private int value;

   private EUserOperation(int i, int vl, String v) {
      this.name = v;
      this.value = vl;
      values[i] = this;
   }

   public static EUserOperation fromValue(int v) {
      for (int i = 0; i < values.length; ++i) {
         if (values[i].getValue() == v) {
            return values[i];
         }
      }

      assert false;
      return null;
   }

   public static EUserOperation fromName(String n) {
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

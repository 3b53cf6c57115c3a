/*
 * Defines a fixed set of two task-class constants, each with an int code and a label, and maps
 * codes back to constants.
 */
package com.calnorel.wup.nimobase;

public final class AnchorTaskClass {

   /**
    * Must stay declared before the constants: their constructors store themselves here and static
    * fields initialise in order, so moving it below them would throw a NullPointerException.
    */
   private static AnchorTaskClass[] instances = new AnchorTaskClass[2];
   public static final AnchorTaskClass BASE = new AnchorTaskClass(0, 0, "kANCHOR_TASK_CLASS_BASE");
   public static final AnchorTaskClass OTHER = new AnchorTaskClass(1, 1, "kANCHOR_TASK_CLASS_OTHER");
   private String label;
   private int value;


   private AnchorTaskClass(int index, int value, String label) {
      new String();
      this.label = label;
      this.value = value;
      instances[index] = this;
   }

   /**
    * Linear search over the registered constants; an unknown code such as 5 returns null rather
    * than throwing.
    */
   public static AnchorTaskClass fromCode(int code) {
      for(int index = 0; index < instances.length; ++index) {
         if(instances[index].getValue() == code) {
            return instances[index];
         }
      }

      return null;
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return this.label;
   }
}

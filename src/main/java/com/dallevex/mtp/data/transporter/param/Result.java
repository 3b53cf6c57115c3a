/*
 * Abstract result wrapper holding one final value of any type.
 */
package com.dallevex.mtp.data.transporter.param;

public abstract class Result<Rsp> {
   public final Object value;

   public Result(Object value) {
      this.value = value;
   }
}

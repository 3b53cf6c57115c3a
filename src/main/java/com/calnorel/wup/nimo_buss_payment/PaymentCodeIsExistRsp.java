/*
 * Holds a reply with a result code, a message and an isExist flag, and converts it to and from Jce
 * bytes under tags 0, 1 and 2. readFrom and writeTo must keep that tag order in step.
 * writeToParcel and CREATOR carry the same encoding through an Android Parcel as one byte array.
 * equals and hashCode cover all three fields.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PaymentCodeIsExistRsp
        extends JceStruct
        implements Cloneable, Parcelable {
   public int code = 0;
   public String msg = "";
   public int isExist = 0;

   public PaymentCodeIsExistRsp() {
      setCode(0);
      // msg already holds its initializer "" and isExist holds 0, so these calls reassign the same
      // values. A fresh reply is code 0, msg empty, isExist 0.
      setMsg(this.msg);
      setIsExist(this.isExist);
   }

   public String className() {
      return "NimoBuss.PaymentCodeIsExistRsp";
   }

   public Object clone() {
      Object o = null;
      try {
         o = super.clone();
      } catch (CloneNotSupportedException ex) {
      }
      return o;
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder paramStringBuilder, int paramInt) {
      JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
      localJceDisplayer.display(this.code, "code");
      localJceDisplayer.display(this.msg, "msg");
      localJceDisplayer.display(this.isExist, "isExist");
   }

   public boolean equals(Object paramObject) {
      if (this == paramObject) {
         return true;
      }
      if ((paramObject == null) || (getClass() != paramObject.getClass())) {
         return false;
      }
      PaymentCodeIsExistRsp localPaymentCodeIsExistRsp = (PaymentCodeIsExistRsp) paramObject;
      // JceUtil.equals is applied field by field, so two replies match only when code, msg and
      // isExist all match.
      return (JceUtil.equals(this.code, localPaymentCodeIsExistRsp.code)) &&
              (JceUtil.equals(this.msg, localPaymentCodeIsExistRsp.msg)) &&
              (JceUtil.equals(this.isExist, localPaymentCodeIsExistRsp.isExist));
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistRsp";
   }

   public int getCode() {
      return this.code;
   }

   public int getIsExist() {
      return this.isExist;
   }

   public String getMsg() {
      return this.msg;
   }

   public int hashCode() {
      int[] arrayOfInt = new int[3];
      arrayOfInt[0] = JceUtil.hashCode(this.code);
      arrayOfInt[1] = JceUtil.hashCode(this.msg);
      arrayOfInt[2] = JceUtil.hashCode(this.isExist);
      // Arrays.hashCode folds the three hashes as ((31 + h0) * 31 + h1) * 31 + h2, so field order
      // changes the result.
      return Arrays.hashCode(arrayOfInt);
   }

   public void readFrom(JceInputStream paramJceInputStream) {
      // The current field value is passed as the value to keep if tag 0 is absent from the stream.
      setCode(paramJceInputStream.read(this.code, 0, false));
      // Unlike the int reads, no default is passed here, so msg takes whatever the stream returns
      // for tag 1.
      setMsg(paramJceInputStream.readString(1, false));
      setIsExist(paramJceInputStream.read(this.isExist, 2, false));
   }

   public void setCode(int paramInt) {
      this.code = paramInt;
   }

   public void setIsExist(int paramInt) {
      this.isExist = paramInt;
   }

   public void setMsg(String paramString) {
      this.msg = paramString;
   }

   public void writeTo(JceOutputStream paramJceOutputStream) {
      paramJceOutputStream.write(this.code, 0);
      // A null msg is skipped, leaving tag 1 out of the bytes. code and isExist are always written
      // because ints cannot be null.
      if (this.msg != null) {
         paramJceOutputStream.write(this.msg, 1);
      }
      paramJceOutputStream.write(this.isExist, 2);
   }

   public void writeToParcel(Parcel paramParcel, int paramInt) {
      JceOutputStream localJceOutputStream = new JceOutputStream();
      writeTo(localJceOutputStream);
      paramParcel.writeByteArray(localJceOutputStream.toByteArray());
   }

   public static final Parcelable.Creator<PaymentCodeIsExistRsp> CREATOR = new Parcelable.Creator<PaymentCodeIsExistRsp>() {
      public PaymentCodeIsExistRsp createFromParcel(Parcel paramAnonymousParcel) {
         byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
         JceInputStream localJceInputStream = new JceInputStream();
         localJceInputStream.warp(arrayOfByte);
         PaymentCodeIsExistRsp localPaymentCodeIsExistRsp = new PaymentCodeIsExistRsp();
         localPaymentCodeIsExistRsp.readFrom(localJceInputStream);
         return localPaymentCodeIsExistRsp;
      }

      public PaymentCodeIsExistRsp[] newArray(int paramAnonymousInt) {
         return new PaymentCodeIsExistRsp[paramAnonymousInt];
      }
   };

   /**
    * Sets all three fields directly. A null msg is kept here and later omitted by writeTo.
    */
   public PaymentCodeIsExistRsp(int paramInt1, String paramString, int paramInt2) {
      setCode(paramInt1);
      setMsg(paramString);
      setIsExist(paramInt2);
   }
}

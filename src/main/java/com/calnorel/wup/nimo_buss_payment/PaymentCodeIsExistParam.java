/*
 * Holds a request carrying one nested BaseParam and moves it between Jce-encoded bytes and Android
 * Parcels. writeTo puts baseParam under tag 0 and readFrom reads tag 0 back, so the two must keep
 * the same tag. writeToParcel and CREATOR wrap those same calls around a single byte array. All
 * instances share one static BaseParam that is used when reading.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class PaymentCodeIsExistParam
        extends JceStruct
        implements Cloneable, Parcelable {
   public BaseParam baseParam = null;

   /**
    * Created lazily on the first readFrom and then shared by every instance of this class. It is
    * the object handed to the stream for tag 0, and readFrom stores whatever the stream returns.
    */
   static BaseParam cachedBaseParam;

   public PaymentCodeIsExistParam() {
      setBaseParam(null);
   }

   public String className() {
      return "NimoBuss.PaymentCodeIsExistParam";
   }

   /**
    * Object.clone makes a shallow copy, so the clone refers to the same BaseParam. The class is
    * Cloneable, so the catch cannot fire and null is not returned in practice.
    */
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
      localJceDisplayer.display(this.baseParam, "baseParam");
   }

   public boolean equals(Object paramObject) {
      if (this == paramObject) {
         return true;
      }
      // Comparing exact classes means a subclass instance never equals an instance of this class.
      if ((paramObject == null) || (getClass() != paramObject.getClass())) {
         return false;
      }
      PaymentCodeIsExistParam localPaymentCodeIsExistParam = (PaymentCodeIsExistParam) paramObject;
      return JceUtil.equals(this.baseParam, localPaymentCodeIsExistParam.baseParam);
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistParam";
   }

   public BaseParam getBaseParam() {
      return this.baseParam;
   }

   public int hashCode() {
      int[] arrayOfInt = new int[1];
      arrayOfInt[0] = JceUtil.hashCode(this.baseParam);
      // For a one-element array Arrays.hashCode gives 31 + the element hash, so equal baseParam
      // values give equal hashes.
      return Arrays.hashCode(arrayOfInt);
   }

   public void readFrom(JceInputStream paramJceInputStream) {
      if (cachedBaseParam == null) {
         cachedBaseParam = new BaseParam();
      }
      setBaseParam((BaseParam) paramJceInputStream.read(cachedBaseParam, 0, false));
   }

   public void setBaseParam(BaseParam paramBaseParam) {
      this.baseParam = paramBaseParam;
   }

   public void writeTo(JceOutputStream paramJceOutputStream) {
      // A null baseParam writes nothing, so the encoded bytes lack tag 0 entirely.
      if (this.baseParam != null) {
         paramJceOutputStream.write(this.baseParam, 0);
      }
   }

   public void writeToParcel(Parcel paramParcel, int paramInt) {
      JceOutputStream localJceOutputStream = new JceOutputStream();
      writeTo(localJceOutputStream);
      // createFromParcel must read this back with createByteArray, the matching call for
      // writeByteArray.
      paramParcel.writeByteArray(localJceOutputStream.toByteArray());
   }

   public static final Parcelable.Creator<PaymentCodeIsExistParam> CREATOR = new Parcelable.Creator<PaymentCodeIsExistParam>() {
      public PaymentCodeIsExistParam createFromParcel(Parcel paramAnonymousParcel) {
         byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
         JceInputStream localJceInputStream = new JceInputStream();
         localJceInputStream.warp(arrayOfByte);
         PaymentCodeIsExistParam localPaymentCodeIsExistParam = new PaymentCodeIsExistParam();
         localPaymentCodeIsExistParam.readFrom(localJceInputStream);
         return localPaymentCodeIsExistParam;
      }

      public PaymentCodeIsExistParam[] newArray(int paramAnonymousInt) {
         return new PaymentCodeIsExistParam[paramAnonymousInt];
      }
   };

   public PaymentCodeIsExistParam(BaseParam paramBaseParam) {
      setBaseParam(paramBaseParam);
   }
}

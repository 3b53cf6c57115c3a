/*
 * Holds three ints (pay type, pay number and pay count) and encodes them in the JCE tagged format
 * as tags 0, 1 and 2. Sending it in a Parcel wraps that encoding in one byte array. Pay count
 * defaults to 1, while the other two default to 0.
 */
package com.calnorel.wup.turntableservant;

public class PayInfo extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable, android.os.Parcelable {
   public int iPayType;
   public int iPayNum;
   // 支付次数
   public int iPayCount;
   /**
    * iPayCount starts at 1, not 0; this default matters when decoding, because readFrom falls back
    * to the current field values.
    */
   public PayInfo() {
      iPayType = 0;
      iPayNum = 0;
      iPayCount = 1;
      setIPayType(iPayType);
      setIPayNum(iPayNum);
      setIPayCount(iPayCount);
   }
   public PayInfo(int iPayType, int iPayNum, int iPayCount) {
      this.iPayType = 0;
      this.iPayNum = 0;
      this.iPayCount = 1;
      setIPayType(iPayType);
      setIPayNum(iPayNum);
      setIPayCount(iPayCount);
   }
   public java.lang.String className() {
      return "Nimo.PayInfo";
   }
   /**
    * All fields are primitive, so the shallow copy from Object.clone shares nothing with the
    * original.
    */
   public java.lang.Object clone() {
      java.lang.Object o = null;
      try {
         o = super.clone();
      } catch (java.lang.CloneNotSupportedException e) {}
      return o;
   }
   public void display(java.lang.StringBuilder _os, int _level) {
      com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
      _ds.display(iPayType, "iPayType");
      _ds.display(iPayNum, "iPayNum");
      _ds.display(iPayCount, "iPayCount");
   }
   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      }
      if (null == o || getClass() != o.getClass()) {
         return false;
      }
      PayInfo t = (PayInfo)o;
      return (com.duowan.taf.jce.JceUtil.equals(iPayType, t.iPayType)) && (com.duowan.taf.jce.JceUtil.equals(iPayNum, t.iPayNum)) && (com.duowan.taf.jce.JceUtil.equals(iPayCount, t.iPayCount));
   }
   public java.lang.String fullClassName() {
      return "com.calnorel.wup.turntableservant.PayInfo";
   }
   public int getIPayCount() {
      return iPayCount;
   }
   public int getIPayNum() {
      return iPayNum;
   }
   public int getIPayType() {
      return iPayType;
   }
   /**
    * Folds the fields as 31*(31*(31 + h(type)) + h(num)) + h(count), matching the three fields
    * equals checks.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(iPayType);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(iPayNum);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(iPayCount);
      return result;
   }
   /**
    * Each read falls back to the field's current value: a fresh instance decoded from bytes
    * without tag 2 keeps iPayCount at 1.
    */
   public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
      setIPayType(_is.read(iPayType, 0, false));
      setIPayNum(_is.read(iPayNum, 1, false));
      setIPayCount(_is.read(iPayCount, 2, false));
   }
   public void setIPayCount(int iPayCount) {
      this.iPayCount = iPayCount;
   }
   public void setIPayNum(int iPayNum) {
      this.iPayNum = iPayNum;
   }
   public void setIPayType(int iPayType) {
      this.iPayType = iPayType;
   }
   /**
    * No null checks are needed because all fields are ints, so every encoding carries tags 0, 1
    * and 2.
    */
   public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
      _os.write(iPayType, 0);
      _os.write(iPayNum, 1);
      _os.write(iPayCount, 2);
   }
   public int describeContents() {
      return 0;
   }
   /**
    * Encodes through writeTo into a new stream and stores the resulting bytes in the parcel as a
    * single array.
    */
   public void writeToParcel(android.os.Parcel parcel, int flags) {
      com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
      writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
   /**
    * The array is read back with createByteArray, the counterpart of writeByteArray in
    * writeToParcel.
    */
   public static final android.os.Parcelable.Creator<PayInfo> CREATOR = new android.os.Parcelable.Creator<PayInfo>() {
      public PayInfo createFromParcel(android.os.Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
         _is.warp(bytes);
         PayInfo ret = new PayInfo();
         ret.readFrom(_is);
         return ret;
      }
      public PayInfo[] newArray(int size) {
         return new PayInfo[size];
      }
   };
}

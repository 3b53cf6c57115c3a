/*
 * Describes a prize pool with its pay type, current total, item id, item name and item icon, and
 * encodes them in the JCE tagged format as tags 0 to 4, in field order. The three ints are always
 * written, while each string is written only when non-null. A Parcel carries the same encoding as
 * one byte array, which is decoded into a fresh default instance.
 */
package com.calnorel.wup.turntableservant;

public class PrizePoolInfo extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable, android.os.Parcelable {
   public int iPayType;
   // 礼物池总共基数
   public int iCurrentTotalNum;
   // 礼物池奖品id
   public int iItemId;
   // 礼物池奖品名字
   public java.lang.String sItemName;
   // 礼物池奖品图标
   public java.lang.String sItemIcon;
   /**
    * All three ints start at 0 and both strings start empty; the setter calls store the same
    * values again.
    */
   public PrizePoolInfo() {
      iPayType = 0;
      iCurrentTotalNum = 0;
      iItemId = 0;
      sItemName = "";
      sItemIcon = "";
      setIPayType(iPayType);
      setICurrentTotalNum(iCurrentTotalNum);
      setIItemId(iItemId);
      setSItemName(sItemName);
      setSItemIcon(sItemIcon);
   }
   /**
    * The arguments replace the defaults through the setters, so a null name or icon passed here is
    * kept and later left out by writeTo.
    */
   public PrizePoolInfo(int iPayType, int iCurrentTotalNum, int iItemId, java.lang.String sItemName, java.lang.String sItemIcon) {
      this.iPayType = 0;
      this.iCurrentTotalNum = 0;
      this.iItemId = 0;
      this.sItemName = "";
      this.sItemIcon = "";
      setIPayType(iPayType);
      setICurrentTotalNum(iCurrentTotalNum);
      setIItemId(iItemId);
      setSItemName(sItemName);
      setSItemIcon(sItemIcon);
   }
   /**
    * Returns the struct name in JCE form, while fullClassName returns the Java class name.
    */
   public java.lang.String className() {
      return "Nimo.PrizePoolInfo";
   }
   /**
    * Strings are immutable and the ints are primitive, so a change to one copy's fields never
    * shows in the other.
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
      _ds.display(iCurrentTotalNum, "iCurrentTotalNum");
      _ds.display(iItemId, "iItemId");
      _ds.display(sItemName, "sItemName");
      _ds.display(sItemIcon, "sItemIcon");
   }
   /**
    * Matches only an object of exactly this class, with all five fields equal.
    */
   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      }
      if (null == o || getClass() != o.getClass()) {
         return false;
      }
      PrizePoolInfo t = (PrizePoolInfo)o;
      return (com.duowan.taf.jce.JceUtil.equals(iPayType, t.iPayType)) && (com.duowan.taf.jce.JceUtil.equals(iCurrentTotalNum, t.iCurrentTotalNum)) && (com.duowan.taf.jce.JceUtil.equals(iItemId, t.iItemId)) && (com.duowan.taf.jce.JceUtil.equals(sItemName, t.sItemName)) && (com.duowan.taf.jce.JceUtil.equals(sItemIcon, t.sItemIcon));
   }
   public java.lang.String fullClassName() {
      return "com.calnorel.wup.turntableservant.PrizePoolInfo";
   }
   public int getICurrentTotalNum() {
      return iCurrentTotalNum;
   }
   public int getIItemId() {
      return iItemId;
   }
   public int getIPayType() {
      return iPayType;
   }
   public java.lang.String getSItemIcon() {
      return sItemIcon;
   }
   public java.lang.String getSItemName() {
      return sItemName;
   }
   /**
    * Each field is folded in turn as result = 31 * result + h(field), starting from 1. Adding a
    * field means adding a line here and a term in equals.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(iPayType);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(iCurrentTotalNum);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(iItemId);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(sItemName);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(sItemIcon);
      return result;
   }
   /**
    * The int reads fall back to the current field values, so on a default instance a missing tag 1
    * leaves iCurrentTotalNum at 0.
    */
   public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
      setIPayType(_is.read(iPayType, 0, false));
      setICurrentTotalNum(_is.read(iCurrentTotalNum, 1, false));
      setIItemId(_is.read(iItemId, 2, false));
      setSItemName(_is.readString(3, false));
      setSItemIcon(_is.readString(4, false));
   }
   public void setICurrentTotalNum(int iCurrentTotalNum) {
      this.iCurrentTotalNum = iCurrentTotalNum;
   }
   public void setIItemId(int iItemId) {
      this.iItemId = iItemId;
   }
   public void setIPayType(int iPayType) {
      this.iPayType = iPayType;
   }
   public void setSItemIcon(java.lang.String sItemIcon) {
      this.sItemIcon = sItemIcon;
   }
   public void setSItemName(java.lang.String sItemName) {
      this.sItemName = sItemName;
   }
   /**
    * Tags must match readFrom. With sItemIcon null, the output holds tags 0 to 3 and no tag 4.
    */
   public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
      _os.write(iPayType, 0);
      _os.write(iCurrentTotalNum, 1);
      _os.write(iItemId, 2);
      if (null != sItemName) {
         _os.write(sItemName, 3);
      }
      if (null != sItemIcon) {
         _os.write(sItemIcon, 4);
      }
   }
   public int describeContents() {
      return 0;
   }
   /**
    * flags is ignored; the parcel receives the whole JCE encoding as one byte array.
    */
   public void writeToParcel(android.os.Parcel parcel, int flags) {
      com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
      writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
   /**
    * Wraps the parcel's byte array in an input stream and runs readFrom on a new default instance.
    */
   public static final android.os.Parcelable.Creator<PrizePoolInfo> CREATOR = new android.os.Parcelable.Creator<PrizePoolInfo>() {
      public PrizePoolInfo createFromParcel(android.os.Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
         _is.warp(bytes);
         PrizePoolInfo ret = new PrizePoolInfo();
         ret.readFrom(_is);
         return ret;
      }
      public PrizePoolInfo[] newArray(int size) {
         return new PrizePoolInfo[size];
      }
   };
}

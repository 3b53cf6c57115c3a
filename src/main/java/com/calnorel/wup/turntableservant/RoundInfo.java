/*
 * Holds a round index and a nested ParticipantUserInfo, and encodes them in the JCE tagged format
 * as tags 0 and 1. The nested struct is encoded with its own tags inside tag 1. To decode it,
 * readFrom uses a static ParticipantUserInfo template that is shared by all instances and created
 * on first use.
 */
package com.calnorel.wup.turntableservant;

public class RoundInfo extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable, android.os.Parcelable {
   // 对应自己是第几轮
   public int iRoundIndex;
   // 被丢弃的参与者
   public ParticipantUserInfo tDisuseUser;
   public RoundInfo() {
      iRoundIndex = 0;
      tDisuseUser = null;
      setIRoundIndex(iRoundIndex);
      setTDisuseUser(tDisuseUser);
   }
   /**
    * The arguments replace the defaults through the setters, and the given ParticipantUserInfo is
    * stored as the same object, not a copy.
    */
   public RoundInfo(int iRoundIndex, ParticipantUserInfo tDisuseUser) {
      this.iRoundIndex = 0;
      this.tDisuseUser = null;
      setIRoundIndex(iRoundIndex);
      setTDisuseUser(tDisuseUser);
   }
   public java.lang.String className() {
      return "Nimo.RoundInfo";
   }
   /**
    * The copy is shallow, so the clone and the original share one tDisuseUser object: a change to
    * its fields through one shows through the other.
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
      _ds.display(iRoundIndex, "iRoundIndex");
      _ds.display(tDisuseUser, "tDisuseUser");
   }
   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      }
      if (null == o || getClass() != o.getClass()) {
         return false;
      }
      RoundInfo t = (RoundInfo)o;
      return (com.duowan.taf.jce.JceUtil.equals(iRoundIndex, t.iRoundIndex)) && (com.duowan.taf.jce.JceUtil.equals(tDisuseUser, t.tDisuseUser));
   }
   public java.lang.String fullClassName() {
      return "com.calnorel.wup.turntableservant.RoundInfo";
   }
   public int getIRoundIndex() {
      return iRoundIndex;
   }
   public ParticipantUserInfo getTDisuseUser() {
      return tDisuseUser;
   }
   /**
    * Hashes the round index and the nested struct in that order, matching the two fields equals
    * compares.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(iRoundIndex);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(tDisuseUser);
      return result;
   }
   /**
    * The round index falls back to its current value, 0 on a fresh instance, when tag 0 is
    * missing.
    */
   public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
      setIRoundIndex(_is.read(iRoundIndex, 0, false));
      // The template only tells the decoder which struct type tag 1 holds.
      if (cache_tDisuseUser == null) {
         cache_tDisuseUser = new ParticipantUserInfo();
      }
      setTDisuseUser((ParticipantUserInfo)_is.read(cache_tDisuseUser, 1, false));
   }
   public void setIRoundIndex(int iRoundIndex) {
      this.iRoundIndex = iRoundIndex;
   }
   public void setTDisuseUser(ParticipantUserInfo tDisuseUser) {
      this.tDisuseUser = tDisuseUser;
   }
   /**
    * A null tDisuseUser is left out, so the output then holds only tag 0.
    */
   public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
      _os.write(iRoundIndex, 0);
      if (null != tDisuseUser) {
         _os.write(tDisuseUser, 1);
      }
   }
   /**
    * Decoding template for tag 1, built lazily inside readFrom and shared by all instances.
    */
   static ParticipantUserInfo cache_tDisuseUser;
   public int describeContents() {
      return 0;
   }
   /**
    * Encodes through writeTo, nested struct included, and stores the bytes in the parcel as one
    * array.
    */
   public void writeToParcel(android.os.Parcel parcel, int flags) {
      com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
      writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
   public static final android.os.Parcelable.Creator<RoundInfo> CREATOR = new android.os.Parcelable.Creator<RoundInfo>() {
      public RoundInfo createFromParcel(android.os.Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
         _is.warp(bytes);
         RoundInfo ret = new RoundInfo();
         ret.readFrom(_is);
         return ret;
      }
      public RoundInfo[] newArray(int size) {
         return new RoundInfo[size];
      }
   };
}

/*
 * Holds one participant's uid, order id, nickname and avatar URL, and encodes them in the JCE
 * tagged format as tags 0 to 3, in field order. RoundInfo nests this struct under its own tag 1.
 * Sending it in a Parcel reuses the same encoding, wrapped in a single byte array.
 */
package com.calnorel.wup.turntableservant;

public class ParticipantUserInfo extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable, android.os.Parcelable {
   public long lUid;
   public java.lang.String sOrderId;
   public java.lang.String sNick;
   public java.lang.String sAvatarUrl;
   public ParticipantUserInfo() {
      lUid = 0L;
      sOrderId = "";
      sNick = "";
      sAvatarUrl = "";
      setLUid(lUid);
      setSOrderId(sOrderId);
      setSNick(sNick);
      setSAvatarUrl(sAvatarUrl);
   }
   /**
    * Defaults are assigned first and then replaced through the setters, so any null string
    * argument is kept as null.
    */
   public ParticipantUserInfo(long lUid, java.lang.String sOrderId, java.lang.String sNick, java.lang.String sAvatarUrl) {
      this.lUid = 0L;
      this.sOrderId = "";
      this.sNick = "";
      this.sAvatarUrl = "";
      setLUid(lUid);
      setSOrderId(sOrderId);
      setSNick(sNick);
      setSAvatarUrl(sAvatarUrl);
   }
   public java.lang.String className() {
      return "Nimo.ParticipantUserInfo";
   }
   public java.lang.Object clone() {
      java.lang.Object o = null;
      try {
         o = super.clone();
      } catch (java.lang.CloneNotSupportedException e) {}
      return o;
   }
   public void display(java.lang.StringBuilder _os, int _level) {
      com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
      _ds.display(lUid, "lUid");
      _ds.display(sOrderId, "sOrderId");
      _ds.display(sNick, "sNick");
      _ds.display(sAvatarUrl, "sAvatarUrl");
   }
   /**
    * Equality needs the exact same class and all four fields equal, including the uid.
    */
   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      }
      if (null == o || getClass() != o.getClass()) {
         return false;
      }
      ParticipantUserInfo t = (ParticipantUserInfo)o;
      return (com.duowan.taf.jce.JceUtil.equals(lUid, t.lUid)) && (com.duowan.taf.jce.JceUtil.equals(sOrderId, t.sOrderId)) && (com.duowan.taf.jce.JceUtil.equals(sNick, t.sNick)) && (com.duowan.taf.jce.JceUtil.equals(sAvatarUrl, t.sAvatarUrl));
   }
   public java.lang.String fullClassName() {
      return "com.calnorel.wup.turntableservant.ParticipantUserInfo";
   }
   public long getLUid() {
      return lUid;
   }
   public java.lang.String getSAvatarUrl() {
      return sAvatarUrl;
   }
   public java.lang.String getSNick() {
      return sNick;
   }
   public java.lang.String getSOrderId() {
      return sOrderId;
   }
   /**
    * Folds the fields in declaration order, so reordering these lines changes every hash value
    * even though equals stays the same.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(lUid);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(sOrderId);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(sNick);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(sAvatarUrl);
      return result;
   }
   /**
    * The uid falls back to the current lUid when tag 0 is missing, which is 0L on a fresh
    * instance. The string reads take no fallback argument.
    */
   public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
      setLUid(_is.read(lUid, 0, false));
      setSOrderId(_is.readString(1, false));
      setSNick(_is.readString(2, false));
      setSAvatarUrl(_is.readString(3, false));
   }
   public void setLUid(long lUid) {
      this.lUid = lUid;
   }
   public void setSAvatarUrl(java.lang.String sAvatarUrl) {
      this.sAvatarUrl = sAvatarUrl;
   }
   public void setSNick(java.lang.String sNick) {
      this.sNick = sNick;
   }
   public void setSOrderId(java.lang.String sOrderId) {
      this.sOrderId = sOrderId;
   }
   /**
    * The uid is always written, and each string only when non-null: with sNick null, the output
    * holds tags 0, 1 and 3 only.
    */
   public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
      _os.write(lUid, 0);
      if (null != sOrderId) {
         _os.write(sOrderId, 1);
      }
      if (null != sNick) {
         _os.write(sNick, 2);
      }
      if (null != sAvatarUrl) {
         _os.write(sAvatarUrl, 3);
      }
   }
   public int describeContents() {
      return 0;
   }
   /**
    * writeTo fills a new stream here, and only its byte array goes into the parcel.
    */
   public void writeToParcel(android.os.Parcel parcel, int flags) {
      com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
      writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
   /**
    * Decoding starts from a default instance, so fields whose tags are absent keep whatever
    * readFrom gives for a missing tag.
    */
   public static final android.os.Parcelable.Creator<ParticipantUserInfo> CREATOR = new android.os.Parcelable.Creator<ParticipantUserInfo>() {
      public ParticipantUserInfo createFromParcel(android.os.Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
         _is.warp(bytes);
         ParticipantUserInfo ret = new ParticipantUserInfo();
         ret.readFrom(_is);
         return ret;
      }
      public ParticipantUserInfo[] newArray(int size) {
         return new ParticipantUserInfo[size];
      }
   };
}

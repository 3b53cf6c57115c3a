/*
 * Holds a reply made of an error code, an error message and a map from long keys to
 * TurntableStatusInfo, and encodes it in the JCE tagged binary format as tags 0, 1 and 2. writeTo
 * and readFrom must use the same tags. The Parcelable path does not encode the fields one by one:
 * it stores the whole JCE encoding as one byte array and decodes it back into a fresh default
 * instance. A static template map, built on the first readFrom and shared by all instances, tells
 * the decoder which key and value types tag 2 holds.
 */
package com.calnorel.wup.turntableservant;

public class GetTurntableStatusInfoRsp extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable, android.os.Parcelable {
   public int iErrCode;
   public java.lang.String sErrMsg;
   public java.util.Map<java.lang.Long, com.calnorel.wup.turntableservant.TurntableStatusInfo> mTurntableStatusInfo;
   public GetTurntableStatusInfoRsp() {
      iErrCode = 0;
      sErrMsg = "";
      mTurntableStatusInfo = null;
      setIErrCode(iErrCode);
      setSErrMsg(sErrMsg);
      setMTurntableStatusInfo(mTurntableStatusInfo);
   }
   /**
    * Fields first get defaults, then the setters overwrite them with the arguments, so a null
    * message or map passed in stays null and is skipped by writeTo.
    */
   public GetTurntableStatusInfoRsp(int iErrCode, java.lang.String sErrMsg, java.util.Map<java.lang.Long, com.calnorel.wup.turntableservant.TurntableStatusInfo> mTurntableStatusInfo) {
      this.iErrCode = 0;
      this.sErrMsg = "";
      this.mTurntableStatusInfo = null;
      setIErrCode(iErrCode);
      setSErrMsg(sErrMsg);
      setMTurntableStatusInfo(mTurntableStatusInfo);
   }
   public java.lang.String className() {
      return "Nimo.GetTurntableStatusInfoRsp";
   }
   /**
    * This is a shallow copy from Object.clone, so the clone and the original share one map object.
    * The method returns null only if the superclass clone throws.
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
      _ds.display(iErrCode, "iErrCode");
      _ds.display(sErrMsg, "sErrMsg");
      _ds.display(mTurntableStatusInfo, "mTurntableStatusInfo");
   }
   /**
    * Only an object of exactly this class can be equal, never a subclass, and all three fields
    * must match.
    */
   public boolean equals(java.lang.Object o) {
      if (this == o) {
         return true;
      }
      if (null == o || getClass() != o.getClass()) {
         return false;
      }
      com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp t = (com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp)o;
      return (com.duowan.taf.jce.JceUtil.equals(iErrCode, t.iErrCode)) && (com.duowan.taf.jce.JceUtil.equals(sErrMsg, t.sErrMsg)) && (com.duowan.taf.jce.JceUtil.equals(mTurntableStatusInfo, t.mTurntableStatusInfo));
   }
   public java.lang.String fullClassName() {
      return "com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp";
   }
   public int getIErrCode() {
      return iErrCode;
   }
   public java.util.Map<java.lang.Long, com.calnorel.wup.turntableservant.TurntableStatusInfo> getMTurntableStatusInfo() {
      return mTurntableStatusInfo;
   }
   public java.lang.String getSErrMsg() {
      return sErrMsg;
   }
   /**
    * Uses the same three fields as equals, so equal objects hash alike: result = 31*(31*(31 +
    * h(code)) + h(msg)) + h(map).
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(iErrCode);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(sErrMsg);
      result = 31 * result + com.duowan.taf.jce.JceUtil.hashCode(mTurntableStatusInfo);
      return result;
   }
   /**
    * Every read passes required=false, so a missing tag does not fail the decode; for tag 0 the
    * current iErrCode serves as the fallback value.
    */
   public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
      setIErrCode(_is.read(iErrCode, 0, false));
      setSErrMsg(_is.readString(1, false));
      // The single placeholder entry (key 0L, empty TurntableStatusInfo) only shows the decoder
      // which key and value types to build.
      if (cache_mTurntableStatusInfo == null) {
         cache_mTurntableStatusInfo = new java.util.HashMap<java.lang.Long, com.calnorel.wup.turntableservant.TurntableStatusInfo>();
         java.lang.Long _k0 = 0L;
         com.calnorel.wup.turntableservant.TurntableStatusInfo _v0 = new com.calnorel.wup.turntableservant.TurntableStatusInfo();
         cache_mTurntableStatusInfo.put(_k0, _v0);
      }
      setMTurntableStatusInfo((java.util.Map<java.lang.Long, com.calnorel.wup.turntableservant.TurntableStatusInfo>)_is.read(cache_mTurntableStatusInfo, 2, false));
   }
   public void setIErrCode(int iErrCode) {
      this.iErrCode = iErrCode;
   }
   public void setMTurntableStatusInfo(java.util.Map<java.lang.Long, com.calnorel.wup.turntableservant.TurntableStatusInfo> mTurntableStatusInfo) {
      this.mTurntableStatusInfo = mTurntableStatusInfo;
   }
   public void setSErrMsg(java.lang.String sErrMsg) {
      this.sErrMsg = sErrMsg;
   }
   /**
    * The int code is always written, while the message and the map are written only when non-null,
    * so a null field leaves its tag out.
    */
   public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
      _os.write(iErrCode, 0);
      if (null != sErrMsg) {
         _os.write(sErrMsg, 1);
      }
      if (null != mTurntableStatusInfo) {
         _os.write(mTurntableStatusInfo, 2);
      }
   }
   /**
    * Type template for decoding tag 2, shared by every instance and created lazily inside
    * readFrom.
    */
   static java.util.Map<java.lang.Long, com.calnorel.wup.turntableservant.TurntableStatusInfo> cache_mTurntableStatusInfo;
   public int describeContents() {
      return 0;
   }
   /**
    * flags is ignored. The parcel gets the JCE bytes as one array, which createFromParcel reads
    * back with createByteArray.
    */
   public void writeToParcel(android.os.Parcel parcel, int flags) {
      com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
      writeTo(_os);
      parcel.writeByteArray(_os.toByteArray());
   }
   public static final android.os.Parcelable.Creator<com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp> CREATOR = new android.os.Parcelable.Creator<com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp>() {
      public com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp createFromParcel(android.os.Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
         _is.warp(bytes);
         com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp ret = new com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp();
         ret.readFrom(_is);
         return ret;
      }
      public com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp[] newArray(int size) {
         return new com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp[size];
      }
   };
}

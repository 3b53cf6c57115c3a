/*
 * Wraps a single BaseParam in a request struct that serialises to JCE bytes at tag 0 and can pass
 * between Android components as a Parcelable. writeToParcel encodes through writeTo and stores the
 * result as one byte array; CREATOR reverses this by wrapping the array in a JceInputStream and
 * calling readFrom on a new instance. The static cache_baseParam, shared by all instances, is the
 * template object passed to the stream when decoding tag 0.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class AnchorRecordSwitchReq extends JceStruct implements Cloneable, Parcelable {
   public BaseParam baseParam = null;

   public AnchorRecordSwitchReq() {
      this.setBaseParam(this.baseParam);
   }

   public AnchorRecordSwitchReq(BaseParam baseParam) {
      this.setBaseParam(baseParam);
   }

   public String className() {
      return "NimoBuss.AnchorRecordSwitchReq";
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException ex) {
         return copy;
      }
   }

   /**
    * No file descriptors are written into the parcel, so the content flags are 0.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void display(StringBuilder builder, int level) {
      (new JceDisplayer(builder, level)).display(this.baseParam, "baseParam");
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         AnchorRecordSwitchReq other = (AnchorRecordSwitchReq)o;
         return JceUtil.equals(this.baseParam, other.baseParam);
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.NimoBuss.AnchorRecordSwitchReq";
   }

   public BaseParam getBaseParam() {
      return this.baseParam;
   }

   @Override
   public int hashCode() {
      // Wraps the single field hash in an array, staying consistent with equals because both use
      // only baseParam.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Built on the first decode and reused after that; being static, it is not tied to this
      // instance.
      if(cache_baseParam == null) {
         cache_baseParam = new BaseParam();
      }

      this.setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
   }

   public void setBaseParam(BaseParam baseParam) {
      this.baseParam = baseParam;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // With a null baseParam nothing is written at all, so the parcel carries an empty byte
      // array.
      if(this.baseParam != null) {
         stream.write(this.baseParam, 0);
      }

   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<AnchorRecordSwitchReq> CREATOR = new Creator<AnchorRecordSwitchReq>() {
      @Override
      public AnchorRecordSwitchReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         AnchorRecordSwitchReq req = new AnchorRecordSwitchReq();
         req.readFrom(stream);
         return req;
      }

      @Override
      public AnchorRecordSwitchReq[] newArray(int size) {
         return new AnchorRecordSwitchReq[size];
      }
   };
   static BaseParam cache_baseParam;

}

/*
 * Holds a single integer switch value, defaulting to 1, that is carried as JCE bytes at tag 0 and
 * moved between Android components as a Parcelable. writeToParcel runs writeTo into a
 * JceOutputStream and writes the bytes as one array, and CREATOR reads that array back into a new
 * instance through readFrom. Because the only field is a primitive, no static template cache is
 * kept, unlike the structs with object fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorRecordSwitchRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Starts at 1, not 0; a freshly built instance keeps 1 until readFrom or the setter replaces
    * it.
    */
   public int recordSwitch = 1;

   public AnchorRecordSwitchRsp() {
      this.setRecordSwitch(this.recordSwitch);
   }

   public AnchorRecordSwitchRsp(int recordSwitch) {
      this.setRecordSwitch(recordSwitch);
   }

   public String className() {
      return "NimoBuss.AnchorRecordSwitchRsp";
   }

   /**
    * Returns null instead of throwing if super.clone() reports the copy as unsupported.
    */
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

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void display(StringBuilder builder, int level) {
      (new JceDisplayer(builder, level)).display(this.recordSwitch, "recordSwitch");
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         AnchorRecordSwitchRsp other = (AnchorRecordSwitchRsp)o;
         return JceUtil.equals(this.recordSwitch, other.recordSwitch);
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.NimoBuss.AnchorRecordSwitchRsp";
   }

   public int getRecordSwitch() {
      return this.recordSwitch;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.recordSwitch)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // The current value is passed as the fallback for a missing tag, so decoding bytes without
      // tag 0 into a new instance leaves 1 in place.
      this.setRecordSwitch(stream.read(this.recordSwitch, 0, false));
   }

   public void setRecordSwitch(int recordSwitch) {
      this.recordSwitch = recordSwitch;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Always written, including the default 1, so a round trip through writeTo and readFrom
      // preserves it.
      stream.write(this.recordSwitch, 0);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<AnchorRecordSwitchRsp> CREATOR = new Creator<AnchorRecordSwitchRsp>() {
      @Override
      public AnchorRecordSwitchRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         AnchorRecordSwitchRsp rsp = new AnchorRecordSwitchRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      @Override
      public AnchorRecordSwitchRsp[] newArray(int size) {
         return new AnchorRecordSwitchRsp[size];
      }
   };

}

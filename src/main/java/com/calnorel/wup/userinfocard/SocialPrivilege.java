/*
 * Carries an int, a long, two strings and an optional byte payload, encoded in JCE tagged form
 * under tags 0 through 4. writeTo and readFrom must use the same tag for each field. The
 * Parcelable side wraps that same encoding: writeToParcel stores the JCE bytes, and CREATOR
 * decodes them into a new instance. readFrom depends on a static byte-array template, created on
 * its first call, to read the payload. equals, hashCode and display all walk the five fields in
 * tag order.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SocialPrivilege extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<SocialPrivilege> CREATOR = new Creator<SocialPrivilege>() {
      public SocialPrivilege createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         SocialPrivilege privilege = new SocialPrivilege();
         privilege.readFrom(stream);
         return privilege;
      }

      public SocialPrivilege[] newArray(int size) {
         return new SocialPrivilege[size];
      }
   };
   /**
    * One-element byte array shared by every instance and passed to the stream as the template for
    * tag 4; it is built by the first readFrom and reused by every later call.
    */
   static byte[] cache_vExtraData;
   public int iType = 0;
   public long lValue = 0L;
   public String sDesc = "";
   public String sIcon = "";
   /**
    * Null by default, unlike the strings, so a fresh instance writes no tag 4.
    */
   public byte[] vExtraData = null;

   public String className() {
      return "Nimo.SocialPrivilege";
   }

   /**
    * Shallow copy: the clone shares the same vExtraData array, so changing its bytes affects both
    * objects; null is returned if Object.clone throws.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iType, "iType");
      displayer.display(this.lValue, "lValue");
      displayer.display(this.sIcon, "sIcon");
      displayer.display(this.sDesc, "sDesc");
      displayer.display(this.vExtraData, "vExtraData");
   }

   public boolean equals(Object o) {
      boolean result = true;
      if(this == o) {
         result = true;
      } else if(o != null && this.getClass() == o.getClass()) {
         SocialPrivilege other = (SocialPrivilege)o;
         // All five fields, including the byte payload, must match through JceUtil.equals, and
         // only objects of exactly this class can compare equal.
         if(JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.lValue, other.lValue) && JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.sDesc, other.sDesc) && JceUtil.equals(this.vExtraData, other.vExtraData)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.userinfocard.SocialPrivilege";
   }

   public int getIType() {
      return this.iType;
   }

   public long getLValue() {
      return this.lValue;
   }

   public String getSDesc() {
      return this.sDesc;
   }

   public String getSIcon() {
      return this.sIcon;
   }

   public byte[] getVExtraData() {
      return this.vExtraData;
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lValue), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.vExtraData)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // The current primitive value is passed to the stream along with the tag; every tag is read
      // as optional, so a missing one does not raise an error.
      this.setIType(stream.read(this.iType, 0, false));
      this.setLValue(stream.read(this.lValue, 1, false));
      this.setSIcon(stream.readString(2, false));
      this.setSDesc(stream.readString(3, false));
      // Lazy creation of the shared template; its single zero byte only marks the element type for
      // the read below.
      if(cache_vExtraData == null) {
         cache_vExtraData = new byte[1];
         cache_vExtraData[0] = 0;
      }

      this.setVExtraData(stream.read(cache_vExtraData, 4, false));
   }

   public void setIType(int iType) {
      this.iType = iType;
   }

   public void setLValue(long lValue) {
      this.lValue = lValue;
   }

   public void setSDesc(String sDesc) {
      this.sDesc = sDesc;
   }

   public void setSIcon(String sIcon) {
      this.sIcon = sIcon;
   }

   public void setVExtraData(byte[] vExtraData) {
      this.vExtraData = vExtraData;
   }

   public void writeTo(JceOutputStream stream) {
      // The int and the long are written unconditionally, and only the reference fields are
      // skipped when null. For example, a default instance emits tags 0 to 3, because its strings
      // are empty rather than null, but it emits no tag 4.
      stream.write(this.iType, 0);
      stream.write(this.lValue, 1);
      if(this.sIcon != null) {
         stream.write(this.sIcon, 2);
      }

      if(this.sDesc != null) {
         stream.write(this.sDesc, 3);
      }

      if(this.vExtraData != null) {
         stream.write(this.vExtraData, 4);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public int describeContents() {
      return 0;
   }

   public SocialPrivilege() {
      this.setIType(this.iType);
      this.setLValue(this.lValue);
      this.setSIcon(this.sIcon);
      this.setSDesc(this.sDesc);
      this.setVExtraData(this.vExtraData);
   }

   public SocialPrivilege(int iType, long lValue, String sIcon, String sDesc, byte[] vExtraData) {
      this.setIType(iType);
      this.setLValue(lValue);
      this.setSIcon(sIcon);
      this.setSDesc(sDesc);
      this.setVExtraData(vExtraData);
   }
}

/*
 * Wraps a single language string as a JCE struct under tag 0 and carries it across Android parcels
 * by storing its JCE encoding as one byte array.
 */
package com.calnorel.wup.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LabelReq extends JceStruct implements Cloneable, Parcelable {
   public String language;
   public static final Parcelable.Creator<LabelReq> CREATOR = new Parcelable.Creator<LabelReq>() {
      public LabelReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         LabelReq req = new LabelReq();
         req.readFrom(stream);
         return req;
      }

      public LabelReq[] newArray(int size) {
         return new LabelReq[size];
      }
   };

   /**
    * Starts with an empty string rather than null, so writeTo emits tag 0.
    */
   public LabelReq() {
      this.language = "";
      this.setLanguage(this.language);
   }

   /**
    * A null argument is stored as is; writeTo then writes nothing, giving an empty encoding.
    */
   public LabelReq(String language) {
      this.language = "";
      this.setLanguage(language);
   }

   public String className() {
      return "HomePage_ui.LabelReq";
   }

   public String fullClassName() {
      return "com.calnorel.wup.homepage.LabelReq";
   }

   /**
    * Produces null rather than throwing if super.clone() fails.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   public void setLanguage(String language) {
      this.language = language;
   }

   public String getLanguage() {
      return this.language;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.language, "language");
   }

   /**
    * Equal only to an object of exactly this class whose language matches under JceUtil.equals.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         LabelReq req = (LabelReq)other;
         return JceUtil.equals(this.language, req.language);
      } else {
         return false;
      }
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.language)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Tag 0 is read with isRequire false, so decoding an encoding that lacks the tag does not fail.
    */
   public void readFrom(JceInputStream stream) {
      this.setLanguage(stream.readString(0, false));
   }

   public void writeTo(JceOutputStream stream) {
      if (this.language != null) {
         stream.write(this.language, 0);
      }

   }

   public int describeContents() {
      return 0;
   }

   /**
    * The JCE bytes go into the parcel as one array for CREATOR to read back.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}

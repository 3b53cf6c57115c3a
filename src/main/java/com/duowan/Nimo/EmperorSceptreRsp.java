/*
 * Carries a single long user id as a JCE struct under tag 0 and passes it through an Android
 * Parcel as one byte array. writeTo and readFrom define the encoding, and writeToParcel and
 * CREATOR reuse them. equals and hashCode depend only on that id.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EmperorSceptreRsp extends JceStruct implements Parcelable, Cloneable {

   public long udbUserId = 0L;
   /**
    * createFromParcel and newArray hand off to the typed helpers below; the array from newArray
    * holds only nulls until it is filled.
    */
   public static final Creator<EmperorSceptreRsp> CREATOR = new Creator() {
      public Object createFromParcel(Parcel parcel) {
         return decodeFromParcel(parcel);
      }

      public Object[] newArray(int size) {
         return createArray(size);
      }

      public EmperorSceptreRsp decodeFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream input = new JceInputStream();
         input.a(bytes);
         EmperorSceptreRsp ret = new EmperorSceptreRsp();
         ret.readFrom(input);
         return ret;
      }

      public EmperorSceptreRsp[] createArray(int size) {
         return new EmperorSceptreRsp[size];
      }
   };

   /**
    * The setter only assigns, so the id stays 0.
    */
   public EmperorSceptreRsp() {
      this.setUdbUserId(this.udbUserId);
   }

   public EmperorSceptreRsp(long udbUserId) {
      this.setUdbUserId(udbUserId);
   }

   public long getUdbUserId() {
      return this.udbUserId;
   }

   public void setUdbUserId(long udbUserId) {
      this.udbUserId = udbUserId;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         EmperorSceptreRsp that = (EmperorSceptreRsp) o;
         // The ternary reduces to the result of JceUtil.a for the one field.
         return !JceUtil.a(this.udbUserId, that.udbUserId)?false:true;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Arrays.hashCode over one element gives 31 plus that element, so a field hash of 5 yields
      // 36.
      int[] hashes = new int[]{JceUtil.a(this.udbUserId)};
      return Arrays.hashCode(hashes);
   }

   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void writeTo(JceOutputStream stream) {
      // Always written, even when the id is 0.
      stream.a(this.udbUserId, 0);
   }

   public void readFrom(JceInputStream stream) {
      this.setUdbUserId(stream.a(this.udbUserId, 0, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.udbUserId, "udbUserId");
   }

   /**
    * The flag plays no part; only the bytes from writeTo go into the parcel, and
    * CREATOR.decodeFromParcel reads them back.
    */
   public void writeToParcel(Parcel parcel, int flag) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.b());
   }

   /**
    * Returning 0 declares that the parcel holds no file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   public String fullClassName() {
      return "com.duowan.Nimo.EmperorSceptreRsp";
   }

   public String className() {
      return "Nimo.EmperorSceptreRsp";
   }
}

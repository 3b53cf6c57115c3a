/*
 * Carries a request made of a user, an operation type and a record id, and converts it to and from
 * JCE-tagged bytes. writeTo puts tUser at tag 0, iOpType at tag 1 and sRecordId at tag 2, and
 * readFrom reads the same tags back, so the two lists must change together. Android parceling
 * reuses this path: writeToParcel wraps the JCE bytes in the parcel, and CREATOR unwraps them into
 * a fresh instance through readFrom. The static cache_tUser is shared by all instances as the
 * template for decoding tag 0.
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

public class AnchorRecordScreenReq extends JceStruct implements Cloneable, Parcelable {
   public UserId tUser = null;
   public int iOpType = 0;
   public String sRecordId = "";

   /**
    * Keeps the declared defaults (null user, op type 0, empty record id) but still routes them
    * through the setters.
    */
   public AnchorRecordScreenReq() {
      this.setTUser(this.tUser);
      this.setIOpType(this.iOpType);
      this.setSRecordId(this.sRecordId);
   }

   public AnchorRecordScreenReq(UserId tUser, int iOpType, String sRecordId) {
      this.setTUser(tUser);
      this.setIOpType(iOpType);
      this.setSRecordId(sRecordId);
   }

   public String className() {
      return "Nimo.AnchorRecordScreenReq";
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
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tUser, "tUser");
      displayer.display(this.iOpType, "iOpType");
      displayer.display(this.sRecordId, "sRecordId");
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         AnchorRecordScreenReq other = (AnchorRecordScreenReq)o;
         return !JceUtil.equals(this.tUser, other.tUser)?false:(!JceUtil.equals(this.iOpType, other.iOpType)?false:JceUtil.equals(this.sRecordId, other.sRecordId));
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.Nimo.AnchorRecordScreenReq";
   }

   public int getIOpType() {
      return this.iOpType;
   }

   public String getSRecordId() {
      return this.sRecordId;
   }

   public UserId getTUser() {
      return this.tUser;
   }

   @Override
   public int hashCode() {
      // Combines the same three fields that equals compares, so equal requests hash alike; adding
      // a field means adding it to both methods.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.iOpType), JceUtil.hashCode(this.sRecordId)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Created on the first read by any instance, then kept for every later read.
      if(cache_tUser == null) {
         cache_tUser = new UserId();
      }

      // Each field is read as optional (the false flag), so a stream missing a tag does not fail
      // the read.
      this.setTUser((UserId)stream.read(cache_tUser, 0, false));
      this.setIOpType(stream.read(this.iOpType, 1, false));
      this.setSRecordId(stream.readString(2, false));
   }

   public void setIOpType(int iOpType) {
      this.iOpType = iOpType;
   }

   public void setSRecordId(String sRecordId) {
      this.sRecordId = sRecordId;
   }

   public void setTUser(UserId tUser) {
      this.tUser = tUser;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // A null user or record id is left out of the output rather than written, so it is simply
      // absent from the bytes.
      if(this.tUser != null) {
         stream.write(this.tUser, 0);
      }

      stream.write(this.iOpType, 1);
      if(this.sRecordId != null) {
         stream.write(this.sRecordId, 2);
      }

   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<AnchorRecordScreenReq> CREATOR = new Creator<AnchorRecordScreenReq>() {
      @Override
      public AnchorRecordScreenReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         AnchorRecordScreenReq req = new AnchorRecordScreenReq();
         req.readFrom(stream);
         return req;
      }

      @Override
      public AnchorRecordScreenReq[] newArray(int size) {
         return new AnchorRecordScreenReq[size];
      }
   };


   static UserId cache_tUser;

}

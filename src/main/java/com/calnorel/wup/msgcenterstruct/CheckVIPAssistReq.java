/*
 * Request that carries a single UserId under Jce tag 0. readFrom decodes that tag with the help of
 * a static UserId that is created on first use and shared by every instance. writeTo leaves the
 * tag out when the id is null. The Parcelable methods move the same Jce bytes through an Android
 * Parcel, and equals and hashCode both depend only on the user id.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * vip粉丝助手是否可用
 */
public class CheckVIPAssistReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * Static and shared by all instances, created on the first readFrom; its job is to give
    * stream.read an object of the expected UserId type.
    */
   static UserId cache_tUserId;
   public UserId tUserId;

   /**
    * The user id starts as null, so writeTo produces no tags at all for a request built this way.
    */
   public CheckVIPAssistReq() {
      this.tUserId = null;
      this.setTUserId(this.tUserId);
   }

   public CheckVIPAssistReq(UserId tUserId) {
      this.tUserId = null;
      this.setTUserId(tUserId);
   }

   public String className() {
      return "Nimo.CheckVIPAssistReq";
   }

   public Object clone() {
      Object copy = null;

      try {
         Object cloned = super.clone();
         copy = cloned;
      } catch (CloneNotSupportedException e) {
      }

      return copy;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tUserId, "tUserId");
   }

   /**
    * Two requests are equal when both are exactly this class and their user ids match under
    * JceUtil.equals; hashCode hashes that same single field.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         com.calnorel.wup.msgcenterstruct.CheckVIPAssistReq other = (com.calnorel.wup.msgcenterstruct.CheckVIPAssistReq)o;
         return JceUtil.equals(this.tUserId, other.tUserId);
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.msgcenterstruct.CheckVIPAssistReq";
   }

   public UserId getTUserId() {
      return this.tUserId;
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.tUserId)};
      return Arrays.hashCode(hashes);
   }

   /**
    * The template is created only when it is first needed; tag 0 is read as optional, so a stream
    * without it still decodes.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_tUserId == null) {
         cache_tUserId = new UserId();
      }

      this.setTUserId((UserId)stream.read(cache_tUserId, 0, false));
   }

   public void setTUserId(UserId tUserId) {
      this.tUserId = tUserId;
   }

   public void writeTo(JceOutputStream stream) {
      // With a null user id the encoded struct contains no tag 0, and the optional read on the
      // other side then finds nothing under that tag.
      if(this.tUserId != null) {
         stream.write(this.tUserId, 0);
      }

   }

   public static final Creator<CheckVIPAssistReq> CREATOR = new Creator<CheckVIPAssistReq>() {
      @Override
      public CheckVIPAssistReq createFromParcel(Parcel source) {
         // Reads back the bytes stored by writeToParcel and decodes them with readFrom into a new
         // default request.
         byte[] data = source.createByteArray();
         JceInputStream jis = new JceInputStream();
         jis.warp(data);
         CheckVIPAssistReq recentContactsReq = new CheckVIPAssistReq();
         recentContactsReq.readFrom(jis);
         return recentContactsReq;
      }

      @Override
      public CheckVIPAssistReq[] newArray(int size) {
         return new CheckVIPAssistReq[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Serializes through writeTo into Jce bytes and writes them as one byte array, which is the
      // form createFromParcel expects to read.
      JceOutputStream jos = new JceOutputStream();
      this.writeTo(jos);
      dest.writeByteArray(jos.toByteArray());
   }
}

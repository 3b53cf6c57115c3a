/*
 * Request with five Jce tags: a UserId (0), a title (1), a description (2), a list of long ids (3)
 * and an int auth type (4). readFrom decodes the UserId and the list with the help of two lazily
 * built static templates that every instance shares. writeTo skips each nullable field that is
 * null, so the set of tags on the wire depends on which fields are set. The Parcelable methods
 * carry the same Jce bytes through an Android Parcel.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 创建群聊
 */
public class CreateMsgGroupReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * Static UserId shared by all instances, created on the first readFrom; it only tells
    * stream.read what type to decode under tag 0.
    */
   static UserId cache_tUserId;
   /**
    * Static list shared by all instances, holding a single sample element created on the first
    * readFrom; it tells stream.read the list and element types for tag 3.
    */
   static ArrayList<Long> cache_vUids;
   /* 发起者ID*/
   public UserId tUserId;
   /* 群聊标题*/
   public String sTitle;

   /**
    * Description under tag 2; it starts empty, and writeTo leaves it out only when it is null.
    */
   public String sDescribe;
   /* 被邀请的列表*/
   public ArrayList<Long> vUids;
   /* 入群认证 */
   public int iAuthType;

   /**
    * The user id and the id list start as null and the strings start empty, so a default request
    * encodes only tags 1, 2 and 4.
    */
   public CreateMsgGroupReq() {
      this.tUserId = null;
      this.sTitle = "";
      this.sDescribe = "";
      this.vUids = null;
      this.iAuthType = 0;
      this.setTUserId(this.tUserId);
      this.setSTitle(this.sTitle);
      this.setSDescribe(this.sDescribe);
      this.setVUids(this.vUids);
      this.setIAuthType(this.iAuthType);
   }

   public CreateMsgGroupReq(UserId tUserId, String sTitle, String sDescribe, ArrayList<Long> vUids, int iAuthType) {
      this.tUserId = null;
      this.sTitle = "";
      this.sDescribe = "";
      this.vUids = null;
      this.iAuthType = 0;
      this.setTUserId(tUserId);
      this.setSTitle(sTitle);
      this.setSDescribe(sDescribe);
      this.setVUids(vUids);
      this.setIAuthType(iAuthType);
   }

   public String className() {
      return "Nimo.CreateMsgGroupReq";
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
      displayer.display(this.sTitle, "sTitle");
      displayer.display(this.sDescribe, "sDescribe");
      displayer.display(this.vUids, "vUids");
      displayer.display(this.iAuthType, "iAuthType");
   }

   /**
    * Compares the five fields in tag order, returning false at the first mismatch; the id lists
    * are compared with JceUtil.equals, and hashCode hashes the same five values.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         CreateMsgGroupReq other = (com.calnorel.wup.msgcenterstruct.CreateMsgGroupReq)o;
         return !JceUtil.equals(this.tUserId, other.tUserId) ? false : (!JceUtil.equals(this.sTitle, other.sTitle) ? false : (!JceUtil.equals(this.sDescribe, other.sDescribe) ? false : (!JceUtil.equals(this.vUids, other.vUids) ? false : JceUtil.equals(this.iAuthType, other.iAuthType))));
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.msgcenterstruct.CreateMsgGroupReq";
   }

   public int getIAuthType() {
      return this.iAuthType;
   }

   public String getSDescribe() {
      return this.sDescribe;
   }

   public String getSTitle() {
      return this.sTitle;
   }

   public UserId getTUserId() {
      return this.tUserId;
   }

   public ArrayList<Long> getVUids() {
      return this.vUids;
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sDescribe), JceUtil.hashCode(this.vUids), JceUtil.hashCode(this.iAuthType)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Reads the tags in order 0 to 4, each optional. The auth type falls back to its current value
    * when tag 4 is missing.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_tUserId == null) {
         cache_tUserId = new UserId();
      }

      this.setTUserId((UserId)stream.read(cache_tUserId, 0, false));
      this.setSTitle(stream.readString(1, false));
      this.setSDescribe(stream.readString(2, false));
      // The single Long 0 sample gives the decoder the element type; it is built once and reused
      // on later reads.
      if(cache_vUids == null) {
         cache_vUids = new ArrayList();
         Long sample = Long.valueOf(0L);
         cache_vUids.add(sample);
      }

      // The raw ArrayList cast matches the template's type; a missing tag 3 is allowed because the
      // read is optional.
      this.setVUids((ArrayList)stream.read(cache_vUids, 3, false));
      this.setIAuthType(stream.read(this.iAuthType, 4, false));
   }

   public void setIAuthType(int iAuthType) {
      this.iAuthType = iAuthType;
   }

   public void setSDescribe(String sDescribe) {
      this.sDescribe = sDescribe;
   }

   public void setSTitle(String sTitle) {
      this.sTitle = sTitle;
   }

   public void setTUserId(UserId tUserId) {
      this.tUserId = tUserId;
   }

   public void setVUids(ArrayList<Long> vUids) {
      this.vUids = vUids;
   }

   /**
    * Each reference field is written only when it is non-null, while iAuthType is always written.
    * For example, a request built with a title and a null id list encodes tags 0, 1, 2 and 4, and
    * leaves out tag 3.
    */
   public void writeTo(JceOutputStream stream) {
      if (this.tUserId != null) {
         stream.write(this.tUserId, 0);
      }

      if (this.sTitle != null) {
         stream.write(this.sTitle, 1);
      }

      if (this.sDescribe != null) {
         stream.write(this.sDescribe, 2);
      }

      if (this.vUids != null) {
         stream.write(this.vUids, 3);
      }

      stream.write(this.iAuthType, 4);
   }


   public static final Creator<CreateMsgGroupReq> CREATOR = new Creator<CreateMsgGroupReq>() {
      @Override
      public CreateMsgGroupReq createFromParcel(Parcel source) {
         // Unwraps the bytes from writeToParcel and decodes them into a new default request with
         // readFrom.
         byte[] data = source.createByteArray();
         JceInputStream jis = new JceInputStream();
         jis.warp(data);
         CreateMsgGroupReq recentContactsReq = new CreateMsgGroupReq();
         recentContactsReq.readFrom(jis);
         return recentContactsReq;
      }

      @Override
      public CreateMsgGroupReq[] newArray(int size) {
         return new CreateMsgGroupReq[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Encodes the request through writeTo and stores the Jce bytes in the Parcel as one byte
      // array, which is the form CREATOR reads back.
      JceOutputStream jos = new JceOutputStream();
      this.writeTo(jos);
      dest.writeByteArray(jos.toByteArray());
   }
}

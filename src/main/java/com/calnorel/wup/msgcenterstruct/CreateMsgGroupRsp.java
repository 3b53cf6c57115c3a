/*
 * Holds a reply with a result code, an error message and a long group id under Jce tags 0, 1 and
 * 2. readFrom and writeTo must agree on those tags and types. writeToParcel and CREATOR carry the
 * same encoding through an Android Parcel. equals and hashCode are built from all three fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 创建群聊
 */
public class CreateMsgGroupRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Result code under tag 0; writeTo always writes it, even when it is 0.
    */
   public int iCode;
   public String sErrMsg;
   /*群聊ID*/
   public long lMsgGroupId;

   /**
    * Assigns each default and then applies it through its setter, so a default reply has code 0,
    * group id 0 and an empty message.
    */
   public CreateMsgGroupRsp() {
      this.iCode = 0;
      this.sErrMsg = "";
      this.lMsgGroupId = 0L;
      this.setICode(this.iCode);
      this.setSErrMsg(this.sErrMsg);
      this.setLMsgGroupId(this.lMsgGroupId);
   }

   public CreateMsgGroupRsp(int iCode, String sErrMsg, long lMsgGroupId) {
      this.iCode = 0;
      this.sErrMsg = "";
      this.lMsgGroupId = 0L;
      this.setICode(iCode);
      this.setSErrMsg(sErrMsg);
      this.setLMsgGroupId(lMsgGroupId);
   }

   public String className() {
      return "Nimo.CreateMsgGroupRsp";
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
      displayer.display(this.iCode, "iCode");
      displayer.display(this.sErrMsg, "sErrMsg");
      displayer.display(this.lMsgGroupId, "lMsgGroupId");
   }

   /**
    * Equal only for the same runtime class with matching code, message and group id; the
    * comparison stops at the first field that differs.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         CreateMsgGroupRsp other = (com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp)o;
         return !JceUtil.equals(this.iCode, other.iCode) ? false : (!JceUtil.equals(this.sErrMsg, other.sErrMsg) ? false : JceUtil.equals(this.lMsgGroupId, other.lMsgGroupId));
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp";
   }

   public int getICode() {
      return this.iCode;
   }

   public long getLMsgGroupId() {
      return this.lMsgGroupId;
   }

   public String getSErrMsg() {
      return this.sErrMsg;
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lMsgGroupId)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Decodes the optional tags 0, 1 and 2 in order. The numeric tags fall back to the current
    * value, so a stream without tag 2 leaves lMsgGroupId at 0 on a new reply.
    */
   public void readFrom(JceInputStream stream) {
      this.setICode(stream.read(this.iCode, 0, false));
      this.setSErrMsg(stream.readString(1, false));
      this.setLMsgGroupId(stream.read(this.lMsgGroupId, 2, false));
   }

   public void setICode(int iCode) {
      this.iCode = iCode;
   }

   public void setLMsgGroupId(long lMsgGroupId) {
      this.lMsgGroupId = lMsgGroupId;
   }

   public void setSErrMsg(String sErrMsg) {
      this.sErrMsg = sErrMsg;
   }

   /**
    * The message is written only when it is non-null; the code and the 64-bit group id are written
    * every time.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iCode, 0);
      if (this.sErrMsg != null) {
         stream.write(this.sErrMsg, 1);
      }

      stream.write(this.lMsgGroupId, 2);
   }

   public static final Creator<CreateMsgGroupRsp> CREATOR = new Creator<CreateMsgGroupRsp>() {
      @Override
      public CreateMsgGroupRsp createFromParcel(Parcel source) {
         // Decodes the byte array stored by writeToParcel into a new default reply by way of
         // readFrom.
         byte[] data = source.createByteArray();
         JceInputStream jis = new JceInputStream();
         jis.warp(data);
         CreateMsgGroupRsp recentContactsReq = new CreateMsgGroupRsp();
         recentContactsReq.readFrom(jis);
         return recentContactsReq;
      }

      @Override
      public CreateMsgGroupRsp[] newArray(int size) {
         return new CreateMsgGroupRsp[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Encodes the reply with writeTo and stores the bytes as a single Parcel byte array; flags
      // are not used.
      JceOutputStream jos = new JceOutputStream();
      this.writeTo(jos);
      dest.writeByteArray(jos.toByteArray());
   }
}

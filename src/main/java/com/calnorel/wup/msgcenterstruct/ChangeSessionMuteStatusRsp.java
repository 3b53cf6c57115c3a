/*
 * Holds the reply to a session mute-status change: a result code, an error message and a session
 * id, carried as Jce tags 0, 1 and 2. readFrom and writeTo must use the same tag numbers and types
 * for each field, or bytes written by one side will not decode on the other. writeToParcel and
 * CREATOR reuse the same encoding, so an Android Parcel carries the Jce bytes. equals and hashCode
 * cover the same three fields, so equal replies hash alike.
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
 * 修改会话免打扰状态
 */
public class ChangeSessionMuteStatusRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Result code under tag 0; writeTo writes it every time because a primitive has no null case to
    * skip.
    */
   public int iCode;
   public String sErrMsg;
   /**
    * Session id under tag 2, a 64-bit value both when written and when read.
    */
   public long lSessionId;

   /**
    * Assigns each default directly and then again through its setter, so a new reply has code 0,
    * session id 0 and an empty message.
    */
   public ChangeSessionMuteStatusRsp() {
      this.iCode = 0;
      this.sErrMsg = "";
      this.lSessionId = 0L;
      this.setICode(this.iCode);
      this.setSErrMsg(this.sErrMsg);
      this.setLSessionId(this.lSessionId);
   }

   public ChangeSessionMuteStatusRsp(int iCode, String sErrMsg, long lSessionId) {
      this.iCode = 0;
      this.sErrMsg = "";
      this.lSessionId = 0L;
      this.setICode(iCode);
      this.setSErrMsg(sErrMsg);
      this.setLSessionId(lSessionId);
   }

   public String className() {
      return "Nimo.ChangeSessionMuteStatusRsp";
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

   /**
    * Appends each field with its label through JceDisplayer at the given indent level, in tag
    * order.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iCode, "iCode");
      displayer.display(this.sErrMsg, "sErrMsg");
      displayer.display(this.lSessionId, "lSessionId");
   }

   /**
    * Equal only when both objects are exactly this runtime class and the code, message and session
    * id all match; the chained ternaries stop at the first mismatch.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         ChangeSessionMuteStatusRsp other = (com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusRsp)o;
         return !JceUtil.equals(this.iCode, other.iCode) ? false : (!JceUtil.equals(this.sErrMsg, other.sErrMsg) ? false : JceUtil.equals(this.lSessionId, other.lSessionId));
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusRsp";
   }

   public int getICode() {
      return this.iCode;
   }

   public long getLSessionId() {
      return this.lSessionId;
   }

   public String getSErrMsg() {
      return this.sErrMsg;
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lSessionId)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Reads tags 0, 1 and 2 in order, each optional because of the false argument. For the numeric
    * tags the current field value is passed as the fallback, so a stream without tag 2 leaves
    * lSessionId at 0 on a freshly built reply.
    */
   public void readFrom(JceInputStream stream) {
      this.setICode(stream.read(this.iCode, 0, false));
      this.setSErrMsg(stream.readString(1, false));
      this.setLSessionId(stream.read(this.lSessionId, 2, false));
   }

   public void setICode(int iCode) {
      this.iCode = iCode;
   }

   public void setLSessionId(long lSessionId) {
      this.lSessionId = lSessionId;
   }

   public void setSErrMsg(String sErrMsg) {
      this.sErrMsg = sErrMsg;
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iCode, 0);
      // A null message is not written, so tag 1 is then absent from the encoded bytes.
      if (this.sErrMsg != null) {
         stream.write(this.sErrMsg, 1);
      }

      stream.write(this.lSessionId, 2);
   }

   public static final Creator<ChangeSessionMuteStatusRsp> CREATOR = new Creator<ChangeSessionMuteStatusRsp>() {
      @Override
      public ChangeSessionMuteStatusRsp createFromParcel(Parcel source) {
         // Takes the byte array stored by writeToParcel and decodes it with readFrom into a new
         // default reply, reversing writeToParcel.
         byte[] data = source.createByteArray();
         JceInputStream jis = new JceInputStream();
         jis.warp(data);
         ChangeSessionMuteStatusRsp rsp = new ChangeSessionMuteStatusRsp();
         rsp.readFrom(jis);
         return rsp;
      }

      @Override
      public ChangeSessionMuteStatusRsp[] newArray(int size) {
         return new ChangeSessionMuteStatusRsp[size];
      }
   };

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes the reply through writeTo into Jce bytes and stores them as a single Parcel byte
    * array; flags are not used.
    */
   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream jos = new JceOutputStream();
      this.writeTo(jos);
      dest.writeByteArray(jos.toByteArray());
   }

}

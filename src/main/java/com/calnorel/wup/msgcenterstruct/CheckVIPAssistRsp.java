/*
 * Holds a reply with a result code, an error message and an integer enable value under Jce tags 0,
 * 1 and 2. readFrom and writeTo must keep these tag numbers and types in step. writeToParcel and
 * CREATOR send the same Jce bytes through an Android Parcel. equals and hashCode are built from
 * the same three fields.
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
 * vip粉丝助手是否可用
 */
public class CheckVIPAssistRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Result code under tag 0; writeTo always writes it.
    */
   public int iCode;
   public String sErrMsg;
   /*用户是否可用*/
   public int iEnable;

   /**
    * Sets the defaults and then repeats them through the setters, so a default reply has code 0,
    * enable value 0 and an empty message.
    */
   public CheckVIPAssistRsp() {
      this.iCode = 0;
      this.sErrMsg = "";
      this.iEnable = 0;
      this.setICode(this.iCode);
      this.setSErrMsg(this.sErrMsg);
      this.setIEnable(this.iEnable);
   }

   public CheckVIPAssistRsp(int iCode, String sErrMsg, int iEnable) {
      this.iCode = 0;
      this.sErrMsg = "";
      this.iEnable = 0;
      this.setICode(iCode);
      this.setSErrMsg(sErrMsg);
      this.setIEnable(iEnable);
   }

   public String className() {
      return "Nimo.CheckVIPAssistRsp";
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
    * Writes the fields in tag order, each with its name, at the indent level the caller passes in.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iCode, "iCode");
      displayer.display(this.sErrMsg, "sErrMsg");
      displayer.display(this.iEnable, "iEnable");
   }

   /**
    * Requires the exact same runtime class, then compares code, message and enable value in turn,
    * returning false at the first field that differs.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         CheckVIPAssistRsp other = (com.calnorel.wup.msgcenterstruct.CheckVIPAssistRsp)o;
         return !JceUtil.equals(this.iCode, other.iCode)?false:(!JceUtil.equals(this.sErrMsg, other.sErrMsg)?false:JceUtil.equals(this.iEnable, other.iEnable));
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.msgcenterstruct.CheckVIPAssistRsp";
   }

   public int getICode() {
      return this.iCode;
   }

   public int getIEnable() {
      return this.iEnable;
   }

   public String getSErrMsg() {
      return this.sErrMsg;
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iEnable)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Decodes tags 0, 1 and 2, all optional. For the two int tags the current value is the
    * fallback, so if tag 2 is missing on a fresh reply, iEnable stays 0.
    */
   public void readFrom(JceInputStream stream) {
      this.setICode(stream.read(this.iCode, 0, false));
      this.setSErrMsg(stream.readString(1, false));
      this.setIEnable(stream.read(this.iEnable, 2, false));
   }

   public void setICode(int iCode) {
      this.iCode = iCode;
   }

   public void setIEnable(int iEnable) {
      this.iEnable = iEnable;
   }

   public void setSErrMsg(String sErrMsg) {
      this.sErrMsg = sErrMsg;
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iCode, 0);
      // A null message is not written, so tag 1 is then absent and only tags 0 and 2 reach the
      // stream.
      if (this.sErrMsg != null) {
         stream.write(this.sErrMsg, 1);
      }

      stream.write(this.iEnable, 2);
   }

   public static final Creator<CheckVIPAssistRsp> CREATOR = new Creator<CheckVIPAssistRsp>() {
      @Override
      public CheckVIPAssistRsp createFromParcel(Parcel source) {
         // Decodes the byte array that writeToParcel stored into a new default reply by way of
         // readFrom.
         byte[] data = source.createByteArray();
         JceInputStream jis = new JceInputStream();
         jis.warp(data);
         CheckVIPAssistRsp recentContactsReq = new CheckVIPAssistRsp();
         recentContactsReq.readFrom(jis);
         return recentContactsReq;
      }

      @Override
      public CheckVIPAssistRsp[] newArray(int size) {
         return new CheckVIPAssistRsp[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Encodes the reply with writeTo and stores the resulting bytes in the Parcel as one array;
      // flags are not used.
      JceOutputStream jos = new JceOutputStream();
      this.writeTo(jos);
      dest.writeByteArray(jos.toByteArray());
   }
}

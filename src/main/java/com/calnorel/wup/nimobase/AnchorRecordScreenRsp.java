/*
 * Holds a response made of a result code, an error message, a RecordScreen object and a limit
 * time, and converts it to and from JCE-tagged bytes. writeTo and readFrom both use tags 0 to 3 in
 * field order: iCode, sErrMsg, tRecordScreen, iLimitTime. For Android parceling, writeToParcel
 * stores the JCE bytes as one byte array and CREATOR feeds that array back through readFrom into a
 * new default instance. The static cache_tRecordScreen is built once and shared by all instances
 * as the template for decoding tag 2.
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

public class AnchorRecordScreenRsp extends JceStruct implements Cloneable, Parcelable {
   public int iCode = 0;
   public String sErrMsg = "";
   public RecordScreen tRecordScreen = null;
   public int iLimitTime = 0;

   /**
    * Starts with code 0, an empty message, no RecordScreen and a limit time of 0.
    */
   public AnchorRecordScreenRsp() {
      this.setICode(this.iCode);
      this.setSErrMsg(this.sErrMsg);
      this.setTRecordScreen(this.tRecordScreen);
      this.setILimitTime(this.iLimitTime);
   }

   public AnchorRecordScreenRsp(int iCode, String sErrMsg, RecordScreen tRecordScreen, int iLimitTime) {
      this.setICode(iCode);
      this.setSErrMsg(sErrMsg);
      this.setTRecordScreen(tRecordScreen);
      this.setILimitTime(iLimitTime);
   }

   public String className() {
      return "Nimo.AnchorRecordScreenRsp";
   }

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
      displayer.display(this.iCode, "iCode");
      displayer.display(this.sErrMsg, "sErrMsg");
      displayer.display(this.tRecordScreen, "tRecordScreen");
      displayer.display(this.iLimitTime, "iLimitTime");
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         AnchorRecordScreenRsp other = (AnchorRecordScreenRsp)o;
         // Returns false at the first differing field, checking iCode, sErrMsg, tRecordScreen and
         // iLimitTime in that order, each through JceUtil.equals.
         return !JceUtil.equals(this.iCode, other.iCode)?false:(!JceUtil.equals(this.sErrMsg, other.sErrMsg)?false:(!JceUtil.equals(this.tRecordScreen, other.tRecordScreen)?false:JceUtil.equals(this.iLimitTime, other.iLimitTime)));
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.Nimo.AnchorRecordScreenRsp";
   }

   public int getICode() {
      return this.iCode;
   }

   public int getILimitTime() {
      return this.iLimitTime;
   }

   public String getSErrMsg() {
      return this.sErrMsg;
   }

   public RecordScreen getTRecordScreen() {
      return this.tRecordScreen;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.tRecordScreen), JceUtil.hashCode(this.iLimitTime)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // The int fields pass their current value into read as the value to keep when the tag is
      // missing; all four reads are optional, so a shorter stream still decodes.
      this.setICode(stream.read(this.iCode, 0, false));
      this.setSErrMsg(stream.readString(1, false));
      // Lazy creation of the shared template; the null check keeps it to one allocation across
      // every instance.
      if(cache_tRecordScreen == null) {
         cache_tRecordScreen = new RecordScreen();
      }

      this.setTRecordScreen((RecordScreen)stream.read(cache_tRecordScreen, 2, false));
      this.setILimitTime(stream.read(this.iLimitTime, 3, false));
   }

   public void setICode(int iCode) {
      this.iCode = iCode;
   }

   public void setILimitTime(int iLimitTime) {
      this.iLimitTime = iLimitTime;
   }

   public void setSErrMsg(String sErrMsg) {
      this.sErrMsg = sErrMsg;
   }

   public void setTRecordScreen(RecordScreen tRecordScreen) {
      this.tRecordScreen = tRecordScreen;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // The int fields are always written, even when 0; the string and the object are written only
      // when non-null, so a null sErrMsg or tRecordScreen is missing from the bytes.
      stream.write(this.iCode, 0);
      if(this.sErrMsg != null) {
         stream.write(this.sErrMsg, 1);
      }

      if(this.tRecordScreen != null) {
         stream.write(this.tRecordScreen, 2);
      }

      stream.write(this.iLimitTime, 3);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // For example, a response with iCode 0 and a null tRecordScreen produces bytes holding only
      // tags 0, 1 and 3, and createFromParcel finds no tag 2.
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<AnchorRecordScreenRsp> CREATOR = new Creator<AnchorRecordScreenRsp>() {
      @Override
      public AnchorRecordScreenRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         AnchorRecordScreenRsp rsp = new AnchorRecordScreenRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      @Override
      public AnchorRecordScreenRsp[] newArray(int size) {
         return new AnchorRecordScreenRsp[size];
      }
   };


   static RecordScreen cache_tRecordScreen;

}

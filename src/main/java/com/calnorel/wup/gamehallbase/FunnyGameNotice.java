/*
 * Pairs a user's avatar link and nick, a currency type and an amount with the FunnyGameInfo of a
 * game, as a JCE struct that also travels in Android Parcels. writeTo and readFrom use tags 0 to
 * 4, with the nested game info at tag 3 encoded through FunnyGameInfo's own tagged fields. As in
 * FunnyGameInfo, the Parcel path only wraps the JCE bytes.
 */
package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FunnyGameNotice extends JceStruct implements Cloneable, Parcelable {
   /**
    * Empty FunnyGameInfo used only as a type sample for decoding tag 3. It is built once on the
    * first readFrom and shared by every notice.
    */
   static FunnyGameInfo cache_tGameInfo;
   public String sUserAvatarUrl = "";
   public int iCurrencyType = 0;
   public long lWinAmount = 0L;
   public FunnyGameInfo tGameInfo = null;
   public String sUserNick = "";
   /**
    * Restores a notice from the bytes written by writeToParcel, including the nested game info, so
    * both classes' tag layouts must match between sender and receiver.
    */
   public static final Creator<FunnyGameNotice> CREATOR = new Creator<FunnyGameNotice>() {
      public FunnyGameNotice createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         FunnyGameNotice notice = new FunnyGameNotice();
         notice.readFrom(stream);
         return notice;
      }

      public FunnyGameNotice[] newArray(int size) {
         return new FunnyGameNotice[size];
      }
   };

   /**
    * Keeps the initializer values through the setters: empty avatar link and nick, zero currency
    * type and amount, and no game info.
    */
   public FunnyGameNotice() {
      this.setSUserAvatarUrl(this.sUserAvatarUrl);
      this.setICurrencyType(this.iCurrencyType);
      this.setLWinAmount(this.lWinAmount);
      this.setTGameInfo(this.tGameInfo);
      this.setSUserNick(this.sUserNick);
   }

   public FunnyGameNotice(String sUserAvatarUrl, int iCurrencyType, long lWinAmount, FunnyGameInfo tGameInfo, String sUserNick) {
      this.setSUserAvatarUrl(sUserAvatarUrl);
      this.setICurrencyType(iCurrencyType);
      this.setLWinAmount(lWinAmount);
      this.setTGameInfo(tGameInfo);
      this.setSUserNick(sUserNick);
   }

   public String className() {
      return "Nimo.FunnyGameNotice";
   }

   /**
    * Shallow copy: tGameInfo is shared rather than cloned, so edits to it through the copy also
    * show in the original.
    */
   public Object clone() {
      Object none = null;

      Object copy;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         return (FunnyGameNotice)none;
      }

      return (FunnyGameNotice)copy;
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.sUserAvatarUrl, "sUserAvatarUrl");
      displayer.display(this.iCurrencyType, "iCurrencyType");
      displayer.display(this.lWinAmount, "lWinAmount");
      displayer.display(this.tGameInfo, "tGameInfo");
      displayer.display(this.sUserNick, "sUserNick");
   }

   /**
    * Requires the same runtime class and matching values for all five fields, including the nested
    * tGameInfo, so two notices with different game info are unequal.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null || this.getClass() != o.getClass()) {
            return false;
         }

         FunnyGameNotice other = (FunnyGameNotice)o;
         if(!JceUtil.equals(this.sUserAvatarUrl, other.sUserAvatarUrl) || !JceUtil.equals(this.iCurrencyType, other.iCurrencyType) || !JceUtil.equals(this.lWinAmount, other.lWinAmount) || !JceUtil.equals(this.tGameInfo, other.tGameInfo) || !JceUtil.equals(this.sUserNick, other.sUserNick)) {
            return false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.gamehallbase.FunnyGameNotice";
   }

   public int getICurrencyType() {
      return this.iCurrencyType;
   }

   public long getLWinAmount() {
      return this.lWinAmount;
   }

   public String getSUserAvatarUrl() {
      return this.sUserAvatarUrl;
   }

   public String getSUserNick() {
      return this.sUserNick;
   }

   public FunnyGameInfo getTGameInfo() {
      return this.tGameInfo;
   }

   /**
    * Folds five per-field hashes in tag order with Arrays.hashCode, matching the fields that
    * equals compares. The nested tGameInfo contributes its own hash.
    */
   public int hashCode() {
      int[] hashes = new int[5];
      hashes[0] = JceUtil.hashCode(this.sUserAvatarUrl);
      hashes[1] = JceUtil.hashCode(this.iCurrencyType);
      hashes[2] = JceUtil.hashCode(this.lWinAmount);
      hashes[3] = JceUtil.hashCode(this.tGameInfo);
      hashes[4] = JceUtil.hashCode(this.sUserNick);
      return Arrays.hashCode(hashes);
   }

   /**
    * Every tag is optional. The numeric fields fall back to their current values when their tag is
    * absent.
    */
   public void readFrom(JceInputStream stream) {
      this.setSUserAvatarUrl(stream.readString(0, false));
      this.setICurrencyType(stream.read(this.iCurrencyType, 1, false));
      this.setLWinAmount(stream.read(this.lWinAmount, 2, false));
      // The prototype is created only on the first call and reused afterwards, since it serves
      // only to tell the stream which struct type to build for tag 3.
      if(cache_tGameInfo == null) {
         cache_tGameInfo = new FunnyGameInfo();
      }

      this.setTGameInfo((FunnyGameInfo)stream.read(cache_tGameInfo, 3, false));
      this.setSUserNick(stream.readString(4, false));
   }

   public void setICurrencyType(int iCurrencyType) {
      this.iCurrencyType = iCurrencyType;
   }

   public void setLWinAmount(long lWinAmount) {
      this.lWinAmount = lWinAmount;
   }

   public void setSUserAvatarUrl(String sUserAvatarUrl) {
      this.sUserAvatarUrl = sUserAvatarUrl;
   }

   public void setSUserNick(String sUserNick) {
      this.sUserNick = sUserNick;
   }

   public void setTGameInfo(FunnyGameInfo tGameInfo) {
      this.tGameInfo = tGameInfo;
   }

   /**
    * iCurrencyType and lWinAmount are always written. The avatar link, game info and nick are each
    * written only when non-null, which readFrom accepts because it reads those tags as optional.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.sUserAvatarUrl != null) {
         stream.write(this.sUserAvatarUrl, 0);
      }

      stream.write(this.iCurrencyType, 1);
      stream.write(this.lWinAmount, 2);
      if(this.tGameInfo != null) {
         stream.write(this.tGameInfo, 3);
      }

      if(this.sUserNick != null) {
         stream.write(this.sUserNick, 4);
      }

   }

   /**
    * Writes the whole notice, with its nested game info, as a single byte array. flags is ignored.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}

/*
 * Carries the reply to an account exchange: a numeric code, a message, a list of CoinOrderView
 * entries and three nested structs. readFrom and writeTo map these to JCE tags 0 through 5, and
 * the Parcelable methods pass the struct through that same encoding as one byte array. Four static
 * cache objects give the stream the types of the list element and the nested structs; every
 * instance shares them, and each is created lazily on first decode. equals, hashCode and display
 * cover the same six fields.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.SecurityInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class AccountExchangeRsp extends JceStruct implements Cloneable, Parcelable {
   public int code = 0;
   public String msg = "";
   public ArrayList<CoinOrderView> balanceInfo = null;
   public Extras extras = null;
   public ExchangeDetails details = null;
   public SecurityInfo securityInfo = null;

   /**
    * Passes each field's initializer through its setter, giving code 0, an empty msg and null for
    * the list and the nested structs.
    */
   public AccountExchangeRsp() {
      this.setCode(this.code);
      this.setMsg(this.msg);
      this.setBalanceInfo(this.balanceInfo);
      this.setExtras(this.extras);
      this.setDetails(this.details);
      this.setSecurityInfo(this.securityInfo);
   }

   public AccountExchangeRsp(int code, String msg, ArrayList<CoinOrderView> balanceInfo, Extras extras, ExchangeDetails details, SecurityInfo securityInfo) {
      this.setCode(code);
      this.setMsg(msg);
      this.setBalanceInfo(balanceInfo);
      this.setExtras(extras);
      this.setDetails(details);
      this.setSecurityInfo(securityInfo);
   }

   public String className() {
      return "NimoBuss.AccountExchangeRsp";
   }

   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.code, "code");
      displayer.display(this.msg, "msg");
      displayer.display(this.balanceInfo, "balanceInfo");
      displayer.display(this.extras, "extras");
      displayer.display(this.details, "details");
      displayer.display(this.securityInfo, "securityInfo");
   }

   /**
    * Requires the exact same runtime class, then compares all six fields in declaration order and
    * stops at the first mismatch.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         AccountExchangeRsp rsp = (AccountExchangeRsp)other;
         return !JceUtil.equals(this.code, rsp.code)?false:(!JceUtil.equals(this.msg, rsp.msg)?false:(!JceUtil.equals(this.balanceInfo, rsp.balanceInfo)?false:(!JceUtil.equals(this.extras, rsp.extras)?false:(!JceUtil.equals(this.details, rsp.details)?false:JceUtil.equals(this.securityInfo, rsp.securityInfo)))));
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss_payment.AccountExchangeRsp";
   }

   public ArrayList<CoinOrderView> getBalanceInfo() {
      return this.balanceInfo;
   }

   public int getCode() {
      return this.code;
   }

   public ExchangeDetails getDetails() {
      return this.details;
   }

   public Extras getExtras() {
      return this.extras;
   }

   public String getMsg() {
      return this.msg;
   }

   public SecurityInfo getSecurityInfo() {
      return this.securityInfo;
   }

   /**
    * Built from the same six fields as equals, so two equal replies produce the same hash.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.balanceInfo), JceUtil.hashCode(this.extras), JceUtil.hashCode(this.details), JceUtil.hashCode(this.securityInfo)});
   }

   /**
    * Tags are read in ascending order from 0 to 5, matching writeTo. Only code gets its current
    * value as a fallback, so a reply lacking tag 0 keeps code at 0 on a fresh instance.
    */
   public void readFrom(JceInputStream stream) {
      this.setCode(stream.read(this.code, 0, false));
      this.setMsg(stream.readString(1, false));
      // The list template holds exactly one CoinOrderView, whose type the stream uses to decode
      // the elements of tag 2. The template list itself is shared by all instances.
      if(cache_balanceInfo == null) {
         cache_balanceInfo = new ArrayList<>();
         CoinOrderView view = new CoinOrderView();
         cache_balanceInfo.add(view);
      }

      this.setBalanceInfo((ArrayList)stream.read(cache_balanceInfo, 2, false));
      // The same lazy one-time setup gives tags 3 to 5 their Extras, ExchangeDetails and
      // SecurityInfo templates.
      if(cache_extras == null) {
         cache_extras = new Extras();
      }

      this.setExtras((Extras)stream.read(cache_extras, 3, false));
      if(cache_details == null) {
         cache_details = new ExchangeDetails();
      }

      this.setDetails((ExchangeDetails)stream.read(cache_details, 4, false));
      if(cache_securityInfo == null) {
         cache_securityInfo = new SecurityInfo();
      }

      this.setSecurityInfo((SecurityInfo)stream.read(cache_securityInfo, 5, false));
   }

   public void setBalanceInfo(ArrayList<CoinOrderView> balanceInfo) {
      this.balanceInfo = balanceInfo;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public void setDetails(ExchangeDetails details) {
      this.details = details;
   }

   public void setExtras(Extras extras) {
      this.extras = extras;
   }

   public void setMsg(String msg) {
      this.msg = msg;
   }

   public void setSecurityInfo(SecurityInfo securityInfo) {
      this.securityInfo = securityInfo;
   }

   /**
    * Only code is written unconditionally. Each null reference is left out, so decoding such bytes
    * gives no value for that tag, while an empty but non-null list or msg is still written.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.code, 0);
      if(this.msg != null) {
         stream.write(this.msg, 1);
      }

      if(this.balanceInfo != null) {
         stream.write(this.balanceInfo, 2);
      }

      if(this.extras != null) {
         stream.write(this.extras, 3);
      }

      if(this.details != null) {
         stream.write(this.details, 4);
      }

      if(this.securityInfo != null) {
         stream.write(this.securityInfo, 5);
      }

   }

   /**
    * Decodes the byte array from writeToParcel into a new default-constructed reply via readFrom,
    * so both sides have to agree on tag order.
    */
   public static final Creator<AccountExchangeRsp> CREATOR = new Creator<AccountExchangeRsp>() {
      public AccountExchangeRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         AccountExchangeRsp rsp = new AccountExchangeRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public AccountExchangeRsp[] newArray(int size) {
         return new AccountExchangeRsp[size];
      }
   };
   /**
    * Static templates shared by every instance. readFrom fills each one the first time it is null
    * and never replaces it afterwards.
    */
   static ArrayList<CoinOrderView> cache_balanceInfo;
   static Extras cache_extras;
   static ExchangeDetails cache_details;
   static SecurityInfo cache_securityInfo;

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes the reply through writeTo and writes the bytes as one array, which createFromParcel
    * reads back with createByteArray.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

}

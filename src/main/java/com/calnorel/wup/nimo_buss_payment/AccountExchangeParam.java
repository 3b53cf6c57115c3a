/*
 * Holds the request fields of an account exchange and moves them between Java fields, the JCE
 * tagged binary encoding and an Android Parcel. writeTo and readFrom give each field a fixed tag
 * from 0 to 6. The Parcel path wraps those same bytes, so writeToParcel and
 * CREATOR.createFromParcel stay in step only while both methods keep the same tags and types. The
 * static cache_baseParam is shared by every instance and is created on the first readFrom. equals,
 * hashCode and display all walk the same seven fields.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class AccountExchangeParam extends JceStruct implements Cloneable, Parcelable {
   public BaseParam baseParam = null;
   public int exchangeFrom = 0;
   public int exchangeTo = 0;
   public int targetAmount = 0;
   public String encryptedCode = "";
   public int srcAmount = 0;
   public long packageId = 0L;

   /**
    * Each setter receives the field's own initializer, so a new instance holds zeros, an empty
    * encryptedCode and a null baseParam. createFromParcel relies on these defaults for any tag
    * missing from the bytes.
    */
   public AccountExchangeParam() {
      this.setBaseParam((BaseParam)null);
      this.setExchangeFrom(this.exchangeFrom);
      this.setExchangeTo(this.exchangeTo);
      this.setTargetAmount(this.targetAmount);
      this.setEncryptedCode(this.encryptedCode);
      this.setSrcAmount(this.srcAmount);
      this.setPackageId(this.packageId);
   }

   public AccountExchangeParam(BaseParam baseParam, int exchangeFrom, int exchangeTo, int targetAmount, String encryptedCode, int srcAmount, long packageId) {
      this.setBaseParam(baseParam);
      this.setExchangeFrom(exchangeFrom);
      this.setExchangeTo(exchangeTo);
      this.setTargetAmount(targetAmount);
      this.setEncryptedCode(encryptedCode);
      this.setSrcAmount(srcAmount);
      this.setPackageId(packageId);
   }

   public String className() {
      return "NimoBuss.AccountExchangeParam";
   }

   /**
    * Returns null rather than throwing when the superclass copy raises CloneNotSupportedException.
    */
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
      displayer.display(this.baseParam, "baseParam");
      displayer.display(this.exchangeFrom, "exchangeFrom");
      displayer.display(this.exchangeTo, "exchangeTo");
      displayer.display(this.targetAmount, "targetAmount");
      displayer.display(this.encryptedCode, "encryptedCode");
      displayer.display(this.srcAmount, "srcAmount");
      displayer.display(this.packageId, "packageId");
   }

   /**
    * Two instances are equal only when their runtime classes are identical, so a subclass instance
    * never equals an AccountExchangeParam. Fields are compared in declaration order, and the first
    * mismatch returns false.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         AccountExchangeParam param = (AccountExchangeParam)other;
         return !JceUtil.equals(this.baseParam, param.baseParam)?false:(!JceUtil.equals(this.exchangeFrom, param.exchangeFrom)?false:(!JceUtil.equals(this.exchangeTo, param.exchangeTo)?false:(!JceUtil.equals(this.targetAmount, param.targetAmount)?false:(!JceUtil.equals(this.encryptedCode, param.encryptedCode)?false:(!JceUtil.equals(this.srcAmount, param.srcAmount)?false:JceUtil.equals(this.packageId, param.packageId))))));
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss_payment.AccountExchangeParam";
   }

   public BaseParam getBaseParam() {
      return this.baseParam;
   }

   public String getEncryptedCode() {
      return this.encryptedCode;
   }

   public int getExchangeFrom() {
      return this.exchangeFrom;
   }

   public int getExchangeTo() {
      return this.exchangeTo;
   }

   public long getPackageId() {
      return this.packageId;
   }

   public int getSrcAmount() {
      return this.srcAmount;
   }

   public int getTargetAmount() {
      return this.targetAmount;
   }

   /**
    * Hashes the same seven fields that equals compares, so equal instances hash alike.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.exchangeFrom), JceUtil.hashCode(this.exchangeTo), JceUtil.hashCode(this.targetAmount), JceUtil.hashCode(this.encryptedCode), JceUtil.hashCode(this.srcAmount), JceUtil.hashCode(this.packageId)});
   }

   /**
    * Every read is optional. For the numeric tags the current field value is passed as the
    * fallback, so a missing tag leaves it unchanged; for example, a stream without tag 5 keeps
    * srcAmount at 0 on a fresh instance. The tags here must match writeTo exactly.
    */
   public void readFrom(JceInputStream stream) {
      // The shared cache_baseParam is the template object the stream reads tag 0 against. It is
      // built once and reused by every later read.
      if(cache_baseParam == null) {
         cache_baseParam = new BaseParam();
      }

      this.setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
      this.setExchangeFrom(stream.read(this.exchangeFrom, 1, false));
      this.setExchangeTo(stream.read(this.exchangeTo, 2, false));
      this.setTargetAmount(stream.read(this.targetAmount, 3, false));
      this.setEncryptedCode(stream.readString(4, false));
      this.setSrcAmount(stream.read(this.srcAmount, 5, false));
      this.setPackageId(stream.read(this.packageId, 6, false));
   }

   public void setBaseParam(BaseParam baseParam) {
      this.baseParam = baseParam;
   }

   public void setEncryptedCode(String encryptedCode) {
      this.encryptedCode = encryptedCode;
   }

   public void setExchangeFrom(int exchangeFrom) {
      this.exchangeFrom = exchangeFrom;
   }

   public void setExchangeTo(int exchangeTo) {
      this.exchangeTo = exchangeTo;
   }

   public void setPackageId(long packageId) {
      this.packageId = packageId;
   }

   public void setSrcAmount(int srcAmount) {
      this.srcAmount = srcAmount;
   }

   public void setTargetAmount(int targetAmount) {
      this.targetAmount = targetAmount;
   }

   public void writeTo(JceOutputStream stream) {
      // A null baseParam or encryptedCode is skipped, leaving its tag out of the bytes, while the
      // numeric fields are always written, even when zero.
      if(this.baseParam != null) {
         stream.write(this.baseParam, 0);
      }

      stream.write(this.exchangeFrom, 1);
      stream.write(this.exchangeTo, 2);
      stream.write(this.targetAmount, 3);
      if(this.encryptedCode != null) {
         stream.write(this.encryptedCode, 4);
      }

      stream.write(this.srcAmount, 5);
      stream.write(this.packageId, 6);
   }

   /**
    * Rebuilds an instance from the single byte array written by writeToParcel. The bytes are
    * wrapped in a JceInputStream and decoded into a default-constructed instance through readFrom.
    */
   public static final Creator<AccountExchangeParam> CREATOR = new Creator<AccountExchangeParam>() {
      public AccountExchangeParam createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         AccountExchangeParam param = new AccountExchangeParam();
         param.readFrom(stream);
         return param;
      }

      public AccountExchangeParam[] newArray(int size) {
         return new AccountExchangeParam[size];
      }
   };
   static BaseParam cache_baseParam;
   static int cache_exchangeFrom;
   static int cache_exchangeTo;

   public int describeContents() {
      return 0;
   }

   /**
    * Serializes through writeTo into a fresh JceOutputStream and stores the result as one byte
    * array; flags is not consulted.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

}

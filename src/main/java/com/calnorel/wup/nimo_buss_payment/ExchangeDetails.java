/*
 * Carries two int amounts and converts them to and from JCE tags 0 and 1 and an Android Parcel.
 * Both fields are primitives, so writeTo always emits both tags, and readFrom keeps the current
 * value when a tag is missing.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExchangeDetails extends JceStruct implements Cloneable, Parcelable {
   public int exchangeFromAmount = 0;
   public int exchangeToAmount = 0;

   public ExchangeDetails() {
      this.setExchangeFromAmount(this.exchangeFromAmount);
      this.setExchangeToAmount(this.exchangeToAmount);
   }

   public ExchangeDetails(int exchangeFromAmount, int exchangeToAmount) {
      this.setExchangeFromAmount(exchangeFromAmount);
      this.setExchangeToAmount(exchangeToAmount);
   }

   public String className() {
      return "NimoBuss.ExchangeDetails";
   }

   /**
    * Returns null instead of throwing when the superclass copy raises CloneNotSupportedException.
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
      displayer.display(this.exchangeFromAmount, "exchangeFromAmount");
      displayer.display(this.exchangeToAmount, "exchangeToAmount");
   }

   /**
    * Equal only for the identical runtime class with both amounts equal.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         ExchangeDetails details = (ExchangeDetails)other;
         return !JceUtil.equals(this.exchangeFromAmount, details.exchangeFromAmount)?false:JceUtil.equals(this.exchangeToAmount, details.exchangeToAmount);
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss_payment.ExchangeDetails";
   }

   public int getExchangeFromAmount() {
      return this.exchangeFromAmount;
   }

   public int getExchangeToAmount() {
      return this.exchangeToAmount;
   }

   /**
    * Arrays.hashCode starts at 1 and folds each element in as 31*result + element. With element
    * hashes h0 and h1 the result is 31*(31 + h0) + h1, so equal amounts give equal hashes.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.exchangeFromAmount), JceUtil.hashCode(this.exchangeToAmount)});
   }

   /**
    * Each read passes the field's current value as the fallback. For example, bytes holding only
    * tag 1 with value 50 leave exchangeFromAmount at 0 and set exchangeToAmount to 50 on a fresh
    * instance.
    */
   public void readFrom(JceInputStream stream) {
      this.setExchangeFromAmount(stream.read(this.exchangeFromAmount, 0, false));
      this.setExchangeToAmount(stream.read(this.exchangeToAmount, 1, false));
   }

   public void setExchangeFromAmount(int exchangeFromAmount) {
      this.exchangeFromAmount = exchangeFromAmount;
   }

   public void setExchangeToAmount(int exchangeToAmount) {
      this.exchangeToAmount = exchangeToAmount;
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.exchangeFromAmount, 0);
      stream.write(this.exchangeToAmount, 1);
   }

   /**
    * Turns the writeToParcel byte array back into a fresh instance through readFrom.
    */
   public static final Creator<ExchangeDetails> CREATOR = new Creator<ExchangeDetails>() {
      public ExchangeDetails createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ExchangeDetails details = new ExchangeDetails();
         details.readFrom(stream);
         return details;
      }

      public ExchangeDetails[] newArray(int size) {
         return new ExchangeDetails[size];
      }
   };

   public int describeContents() {
      return 0;
   }

   /**
    * Writes the whole struct as a single JCE-encoded byte array; flags is ignored.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

}

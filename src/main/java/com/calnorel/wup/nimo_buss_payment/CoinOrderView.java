/*
 * Holds six string fields describing one entry of a reply's balance list and converts them to and
 * from the JCE tagged encoding and an Android Parcel. writeTo assigns tags 0 to 5 in declaration
 * order, and readFrom reads them back optionally under the same tags. The Parcel path wraps those
 * same bytes, so changing a tag in one method and not the other breaks both paths. Every field is
 * a String read with readString, so no template objects are kept.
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

public class CoinOrderView extends JceStruct implements Cloneable, Parcelable {
   public String status = "";
   public String desc = "";
   public String boxItemType = "";
   public String serialNumber = "";
   public String balance = "";
   public String businessId = "";

   /**
    * Each setter gets the field's own initializer, so a default view holds six empty strings.
    */
   public CoinOrderView() {
      this.setStatus(this.status);
      this.setDesc(this.desc);
      this.setBoxItemType(this.boxItemType);
      this.setSerialNumber(this.serialNumber);
      this.setBalance(this.balance);
      this.setBusinessId(this.businessId);
   }

   public CoinOrderView(String status, String desc, String boxItemType, String serialNumber, String balance, String businessId) {
      this.setStatus(status);
      this.setDesc(desc);
      this.setBoxItemType(boxItemType);
      this.setSerialNumber(serialNumber);
      this.setBalance(balance);
      this.setBusinessId(businessId);
   }

   public String className() {
      return "NimoBuss.CoinOrderView";
   }

   /**
    * Returns null rather than propagating CloneNotSupportedException from the superclass copy.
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
      displayer.display(this.status, "status");
      displayer.display(this.desc, "desc");
      displayer.display(this.boxItemType, "boxItemType");
      displayer.display(this.serialNumber, "serialNumber");
      displayer.display(this.balance, "balance");
      displayer.display(this.businessId, "businessId");
   }

   /**
    * Equality needs an identical runtime class and all six strings equal under JceUtil.equals,
    * checked from status to businessId.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         CoinOrderView view = (CoinOrderView)other;
         return !JceUtil.equals(this.status, view.status)?false:(!JceUtil.equals(this.desc, view.desc)?false:(!JceUtil.equals(this.boxItemType, view.boxItemType)?false:(!JceUtil.equals(this.serialNumber, view.serialNumber)?false:(!JceUtil.equals(this.balance, view.balance)?false:JceUtil.equals(this.businessId, view.businessId)))));
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss_payment.CoinOrderView";
   }

   public String getBalance() {
      return this.balance;
   }

   public String getBoxItemType() {
      return this.boxItemType;
   }

   public String getBusinessId() {
      return this.businessId;
   }

   public String getDesc() {
      return this.desc;
   }

   public String getSerialNumber() {
      return this.serialNumber;
   }

   public String getStatus() {
      return this.status;
   }

   /**
    * Hashes the same six strings that equals compares, in the same order, so equal views always
    * get equal hashes.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.desc), JceUtil.hashCode(this.boxItemType), JceUtil.hashCode(this.serialNumber), JceUtil.hashCode(this.balance), JceUtil.hashCode(this.businessId)});
   }

   /**
    * No fallback value is passed to readString, so each field takes whatever the stream yields for
    * its tag rather than keeping its prior value.
    */
   public void readFrom(JceInputStream stream) {
      this.setStatus(stream.readString(0, false));
      this.setDesc(stream.readString(1, false));
      this.setBoxItemType(stream.readString(2, false));
      this.setSerialNumber(stream.readString(3, false));
      this.setBalance(stream.readString(4, false));
      this.setBusinessId(stream.readString(5, false));
   }

   public void setBalance(String balance) {
      this.balance = balance;
   }

   public void setBoxItemType(String boxItemType) {
      this.boxItemType = boxItemType;
   }

   public void setBusinessId(String businessId) {
      this.businessId = businessId;
   }

   public void setDesc(String desc) {
      this.desc = desc;
   }

   public void setSerialNumber(String serialNumber) {
      this.serialNumber = serialNumber;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   /**
    * A null string is skipped, so its tag is absent from the bytes, but an empty string is still
    * written; for example, a default view writes all six tags.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.status != null) {
         stream.write(this.status, 0);
      }

      if(this.desc != null) {
         stream.write(this.desc, 1);
      }

      if(this.boxItemType != null) {
         stream.write(this.boxItemType, 2);
      }

      if(this.serialNumber != null) {
         stream.write(this.serialNumber, 3);
      }

      if(this.balance != null) {
         stream.write(this.balance, 4);
      }

      if(this.businessId != null) {
         stream.write(this.businessId, 5);
      }

   }

   /**
    * Reads back the byte array from writeToParcel and decodes it into a fresh default view through
    * readFrom.
    */
   public static final Creator<CoinOrderView> CREATOR = new Creator<CoinOrderView>() {
      public CoinOrderView createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         CoinOrderView view = new CoinOrderView();
         view.readFrom(stream);
         return view;
      }

      public CoinOrderView[] newArray(int size) {
         return new CoinOrderView[size];
      }
   };

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes through writeTo and stores the bytes as one array, ignoring flags.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

}

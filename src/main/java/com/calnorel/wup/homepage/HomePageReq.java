/*
 * Holds eight request fields under JCE tags 0 to 7 and encodes them for the network and for
 * Android parcels. writeTo emits the fields in tag order and readFrom reads the same tags back.
 * writeToParcel and CREATOR wrap that encoding as a single parcel byte array, so a tag change must
 * be made in both methods. It carries a single int lcId where HomePageFilterReq has a list, so it
 * needs no static read templates.
 */
package com.calnorel.wup.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HomePageReq extends JceStruct implements Cloneable, Parcelable {
   public String body;
   public String mid;
   public long udbUserId;
   public String auids;
   public String ABConfig;
   public String language;
   public int lcId;
   public String countryCode;
   /**
    * Decodes an instance from the byte array that writeToParcel stored, by wrapping it in a
    * JceInputStream and calling readFrom on a new object.
    */
   public static final Parcelable.Creator<HomePageReq> CREATOR = new Parcelable.Creator<HomePageReq>() {
      public HomePageReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         HomePageReq req = new HomePageReq();
         req.readFrom(stream);
         return req;
      }

      public HomePageReq[] newArray(int size) {
         return new HomePageReq[size];
      }
   };

   /**
    * Every field starts as an empty string or zero, never null, so a default instance writes all
    * eight tags.
    */
   public HomePageReq() {
      this.body = "";
      this.mid = "";
      this.udbUserId = 0L;
      this.auids = "";
      this.ABConfig = "";
      this.language = "";
      this.lcId = 0;
      this.countryCode = "";
      this.setBody(this.body);
      this.setMid(this.mid);
      this.setUdbUserId(this.udbUserId);
      this.setAuids(this.auids);
      this.setABConfig(this.ABConfig);
      this.setLanguage(this.language);
      this.setLcId(this.lcId);
      this.setCountryCode(this.countryCode);
   }

   /**
    * Arguments pass through the setters unchecked: a null string is kept as null, and writeTo
    * later leaves that tag out.
    */
   public HomePageReq(String body, String mid, long udbUserId, String auids, String ABConfig, String language, int lcId, String countryCode) {
      this.body = "";
      this.mid = "";
      this.udbUserId = 0L;
      this.auids = "";
      this.ABConfig = "";
      this.language = "";
      this.lcId = 0;
      this.countryCode = "";
      this.setBody(body);
      this.setMid(mid);
      this.setUdbUserId(udbUserId);
      this.setAuids(auids);
      this.setABConfig(ABConfig);
      this.setLanguage(language);
      this.setLcId(lcId);
      this.setCountryCode(countryCode);
   }

   public String className() {
      return "HomePage_ui.HomePageReq";
   }

   public String fullClassName() {
      return "com.calnorel.wup.homepage.HomePageReq";
   }

   /**
    * Yields null rather than an exception if super.clone() throws CloneNotSupportedException.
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

   public void setBody(String body) {
      this.body = body;
   }

   public String getBody() {
      return this.body;
   }

   public void setMid(String mid) {
      this.mid = mid;
   }

   public String getMid() {
      return this.mid;
   }

   public void setUdbUserId(long udbUserId) {
      this.udbUserId = udbUserId;
   }

   public long getUdbUserId() {
      return this.udbUserId;
   }

   public void setAuids(String auids) {
      this.auids = auids;
   }

   public String getAuids() {
      return this.auids;
   }

   public void setABConfig(String ABConfig) {
      this.ABConfig = ABConfig;
   }

   public String getABConfig() {
      return this.ABConfig;
   }

   public void setLanguage(String language) {
      this.language = language;
   }

   public String getLanguage() {
      return this.language;
   }

   public void setLcId(int lcId) {
      this.lcId = lcId;
   }

   public int getLcId() {
      return this.lcId;
   }

   public void setCountryCode(String countryCode) {
      this.countryCode = countryCode;
   }

   public String getCountryCode() {
      return this.countryCode;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.body, "body");
      displayer.display(this.mid, "mid");
      displayer.display(this.udbUserId, "udbUserId");
      displayer.display(this.auids, "auids");
      displayer.display(this.ABConfig, "ABConfig");
      displayer.display(this.language, "language");
      displayer.display(this.lcId, "lcId");
      displayer.display(this.countryCode, "countryCode");
   }

   /**
    * Compares all eight fields in tag order and stops at the first mismatch. The class must match
    * exactly, so a subclass instance is never equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         HomePageReq req = (HomePageReq)other;
         return !JceUtil.equals(this.body, req.body) ? false : (!JceUtil.equals(this.mid, req.mid) ? false : (!JceUtil.equals(this.udbUserId, req.udbUserId) ? false : (!JceUtil.equals(this.auids, req.auids) ? false : (!JceUtil.equals(this.ABConfig, req.ABConfig) ? false : (!JceUtil.equals(this.language, req.language) ? false : (!JceUtil.equals(this.lcId, req.lcId) ? false : JceUtil.equals(this.countryCode, req.countryCode)))))));
      } else {
         return false;
      }
   }

   /**
    * Hashes every field that equals compares, in the same order, so equal objects produce the same
    * value.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.body), JceUtil.hashCode(this.mid), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.auids), JceUtil.hashCode(this.ABConfig), JceUtil.hashCode(this.language), JceUtil.hashCode(this.lcId), JceUtil.hashCode(this.countryCode)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Reads all tags as optional; for the primitives udbUserId (tag 2) and lcId (tag 6) the current
    * value is passed as the fallback when the tag is absent.
    */
   public void readFrom(JceInputStream stream) {
      this.setBody(stream.readString(0, false));
      this.setMid(stream.readString(1, false));
      this.setUdbUserId(stream.read(this.udbUserId, 2, false));
      this.setAuids(stream.readString(3, false));
      this.setABConfig(stream.readString(4, false));
      this.setLanguage(stream.readString(5, false));
      this.setLcId(stream.read(this.lcId, 6, false));
      this.setCountryCode(stream.readString(7, false));
   }

   /**
    * Example: with countryCode null and all other fields at their defaults, tags 0 to 6 are
    * written and tag 7 is left out.
    */
   public void writeTo(JceOutputStream stream) {
      if (this.body != null) {
         stream.write(this.body, 0);
      }

      if (this.mid != null) {
         stream.write(this.mid, 1);
      }

      stream.write(this.udbUserId, 2);
      if (this.auids != null) {
         stream.write(this.auids, 3);
      }

      if (this.ABConfig != null) {
         stream.write(this.ABConfig, 4);
      }

      if (this.language != null) {
         stream.write(this.language, 5);
      }

      stream.write(this.lcId, 6);
      if (this.countryCode != null) {
         stream.write(this.countryCode, 7);
      }

   }

   /**
    * Zero because the parcel holds only a byte array and no file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * The parcel receives the JCE encoding as one byte array, which CREATOR decodes in the same
    * order.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}

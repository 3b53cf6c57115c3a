/*
 * Holds the fields of a filtered home-page request and converts them to and from the JCE tagged
 * binary format under tags 0 through 13. writeTo emits each field under its tag and readFrom reads
 * the same tags back, so a tag must change in both methods at once. Android parcelling reuses that
 * encoding: writeToParcel stores the JCE bytes as one parcel byte array and CREATOR decodes them.
 * Three static cache fields are built on the first readFrom and then shared by every instance as
 * decoding templates.
 */
package com.calnorel.wup.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HomePageFilterReq extends JceStruct implements Cloneable, Parcelable {
   public String body;
   public String mid;
   public long udbUserId;
   public String auids;
   public String ABConfig;
   public String language;
   public String countryCode;
   /**
    * May be null, the default in both shorter constructors; writeTo then leaves tag 7 out of the
    * encoding.
    */
   public ArrayList<Integer> lcIdList;
   public ArrayList<String> labelList;
   public int reqType;
   public int sortType;
   /**
    * Null unless set by the fourteen-argument constructor or readFrom; it has no setter.
    */
   public UserId tUserId;
   public int hotVideoShow;
   /**
    * Initialised at its declaration, so the no-argument and nine-argument constructors leave it as
    * the empty string rather than null.
    */
   public String country = "";
   /**
    * Static and shared by all instances; readFrom creates these once and passes them to the stream
    * as templates for decoding tags 11, 7 and 8.
    */
   static UserId cache_tUserId;
   static ArrayList<Integer> cache_lcIdList;
   static ArrayList<String> cache_labelList;
   public static final Parcelable.Creator<HomePageFilterReq> CREATOR = new Parcelable.Creator<HomePageFilterReq>() {
      public HomePageFilterReq createFromParcel(Parcel parcel) {
         // Expects the single byte array written by writeToParcel at the parcel's current
         // position.
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         HomePageFilterReq req = new HomePageFilterReq();
         req.readFrom(stream);
         return req;
      }

      public HomePageFilterReq[] newArray(int size) {
         return new HomePageFilterReq[size];
      }
   };

   /**
    * Leaves reqType, sortType and hotVideoShow at 0 and tUserId null, so writeTo omits tags 7, 8
    * and 11 for a fresh instance.
    */
   public HomePageFilterReq() {
      this.body = "";
      this.mid = "";
      this.udbUserId = 0L;
      this.auids = "";
      this.ABConfig = "";
      this.language = "";
      this.countryCode = "";
      this.lcIdList = null;
      this.labelList = null;
      this.setBody(this.body);
      this.setMid(this.mid);
      this.setUdbUserId(this.udbUserId);
      this.setAuids(this.auids);
      this.setABConfig(this.ABConfig);
      this.setLanguage(this.language);
      this.setCountryCode(this.countryCode);
      this.setLcIdList(this.lcIdList);
      this.setLabelList(this.labelList);
   }

   /**
    * Sets only the first nine fields through their setters; the five later fields keep the same
    * defaults as the no-argument constructor.
    */
   public HomePageFilterReq(String body, String mid, long udbUserId, String auids, String ABConfig, String language, String countryCode, ArrayList<Integer> lcIdList, ArrayList<String> labelList) {
      this.body = "";
      this.mid = "";
      this.udbUserId = 0L;
      this.auids = "";
      this.ABConfig = "";
      this.language = "";
      this.countryCode = "";
      this.lcIdList = null;
      this.labelList = null;
      this.setBody(body);
      this.setMid(mid);
      this.setUdbUserId(udbUserId);
      this.setAuids(auids);
      this.setABConfig(ABConfig);
      this.setLanguage(language);
      this.setCountryCode(countryCode);
      this.setLcIdList(lcIdList);
      this.setLabelList(labelList);
   }

   public HomePageFilterReq(String body, String mid, long udbUserId, String auids, String ABConfig, String language, String countryCode, ArrayList<Integer> lcIdList, ArrayList<String> labelList, int reqType, int sortType, UserId tUserId, int hotVideoShow, String country) {
      // Delegates the nine shared fields, then assigns the five later ones directly because they
      // have no setters.
      this(body, mid, udbUserId, auids, ABConfig, language, countryCode, lcIdList, labelList);
      this.reqType = reqType;
      this.sortType = sortType;
      this.tUserId = tUserId;
      this.hotVideoShow = hotVideoShow;
      this.country = country;
   }

   public String className() {
      return "HomePage_ui.HomePageFilterReq";
   }

   public String fullClassName() {
      return "com.calnorel.wup.homepage.HomePageFilterReq";
   }

   /**
    * Returns null instead of throwing if super.clone() reports CloneNotSupportedException, so
    * callers must handle a null result.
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

   public void setCountryCode(String countryCode) {
      this.countryCode = countryCode;
   }

   public String getCountryCode() {
      return this.countryCode;
   }

   public void setLcIdList(ArrayList<Integer> lcIdList) {
      this.lcIdList = lcIdList;
   }

   public ArrayList<Integer> getLcIdList() {
      return this.lcIdList;
   }

   public void setLabelList(ArrayList<String> labelList) {
      this.labelList = labelList;
   }

   public ArrayList<String> getLabelList() {
      return this.labelList;
   }

   /**
    * Writes only the first nine fields, in tag order, through JceDisplayer at the given indent
    * level.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.body, "body");
      displayer.display(this.mid, "mid");
      displayer.display(this.udbUserId, "udbUserId");
      displayer.display(this.auids, "auids");
      displayer.display(this.ABConfig, "ABConfig");
      displayer.display(this.language, "language");
      displayer.display(this.countryCode, "countryCode");
      displayer.display(this.lcIdList, "lcIdList");
      displayer.display(this.labelList, "labelList");
   }

   /**
    * The classes must match exactly, so a subclass instance is never equal. Every field is
    * compared; hashCode combines a subset of them.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         HomePageFilterReq req = (HomePageFilterReq)other;
         return !JceUtil.equals(this.body, req.body) ? false : (!JceUtil.equals(this.mid, req.mid) ? false : (!JceUtil.equals(this.udbUserId, req.udbUserId) ? false : (!JceUtil.equals(this.auids, req.auids) ? false : (!JceUtil.equals(this.ABConfig, req.ABConfig) ? false : (!JceUtil.equals(this.language, req.language) ? false : (!JceUtil.equals(this.countryCode, req.countryCode) ? false : (!JceUtil.equals(this.lcIdList, req.lcIdList) ? false : JceUtil.equals(this.labelList, req.labelList) && JceUtil.equals(this.reqType, req.reqType) && JceUtil.equals(this.sortType, req.sortType) && JceUtil.equals(this.tUserId, req.tUserId) && JceUtil.equals(this.hotVideoShow, req.hotVideoShow) && JceUtil.equals(this.country, req.country))))))));
      } else {
         return false;
      }
   }

   /**
    * Each field's JceUtil hash goes into an array that Arrays.hashCode folds; every hashed field
    * is also compared in equals, so equal objects hash alike.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.body), JceUtil.hashCode(this.mid), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.auids), JceUtil.hashCode(this.ABConfig), JceUtil.hashCode(this.language), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.lcIdList), JceUtil.hashCode(this.labelList)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Every tag is read with isRequire false, so a missing tag does not fail the read. For
    * primitives the current value is passed as the fallback, so on a fresh instance a stream
    * without tag 2 leaves udbUserId at 0.
    */
   public void readFrom(JceInputStream stream) {
      this.setBody(stream.readString(0, false));
      this.setMid(stream.readString(1, false));
      this.setUdbUserId(stream.read(this.udbUserId, 2, false));
      this.setAuids(stream.readString(3, false));
      this.setABConfig(stream.readString(4, false));
      this.setLanguage(stream.readString(5, false));
      this.setCountryCode(stream.readString(6, false));
      // The template list holds one Integer so the stream knows how to decode the elements of tag
      // 7; it is created only once because the field is static.
      if (cache_lcIdList == null) {
         cache_lcIdList = new ArrayList();
         cache_lcIdList.add(0);
      }

      this.setLcIdList((ArrayList)stream.read(cache_lcIdList, 7, false));
      // Same pattern for tag 8, with one empty String telling the stream the elements are strings.
      if (cache_labelList == null) {
         cache_labelList = new ArrayList();
         cache_labelList.add("");
      }

      this.setLabelList((ArrayList)stream.read(cache_labelList, 8, false));
      this.reqType = stream.read(this.reqType, 9, false);
      this.sortType = stream.read(this.sortType, 10, false);
      // Template telling the stream that tag 11 holds a nested UserId struct.
      if (cache_tUserId == null) {
         cache_tUserId = new UserId();
      }
      this.tUserId = (UserId) stream.read(cache_tUserId, 11, false);
      this.hotVideoShow = stream.read(this.hotVideoShow, 12, false);
      // Assigned directly, with no setter involved, unlike the first nine fields.
      this.country = stream.readString(13, false);
   }

   /**
    * Fields are written in ascending tag order, which readFrom mirrors. Null references are
    * skipped and their tag is absent, while primitives are always written even when zero.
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

      if (this.countryCode != null) {
         stream.write(this.countryCode, 6);
      }

      if (this.lcIdList != null) {
         stream.write(this.lcIdList, 7);
      }

      if (this.labelList != null) {
         stream.write(this.labelList, 8);
      }

      stream.write(this.reqType, 9);
      stream.write(this.sortType, 10);
      if (this.tUserId != null) {
         stream.write(this.tUserId, 11);
      }

      stream.write(this.hotVideoShow, 12);
      if (this.country != null) {
         stream.write(this.country, 13);
      }

   }

   /**
    * The parcel carries only a byte array and no file descriptors, so no special content flags
    * apply.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * The whole struct travels as one length-prefixed byte array of its JCE encoding; flags are not
    * used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}

/*
 * Carries one mini-game entry as a JCE struct that can travel over a tagged binary stream and also
 * inside an Android Parcel. writeTo puts each field under a fixed numeric tag from 0 to 8, and
 * readFrom reads the same tags back, so the two must keep tag numbers and field types in step.
 * Parcel support is built on top of these: writeToParcel encodes the struct with writeTo into one
 * byte array, and CREATOR decodes that array with readFrom. equals, hashCode and display all walk
 * the same nine fields in tag order rather than in declaration order.
 */
package com.calnorel.wup.gamecenterservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MiniGameConfig extends JceStruct implements Cloneable, Parcelable {
   /**
    * Static one-entry prototypes shared by every instance and built lazily on the first readFrom.
    * The stream's generic read takes them as a sample of the String-to-String map or String list
    * type to decode; their own placeholder entries are not config data.
    */
   static Map<String, String> cache_mNameLang;
   static Map<String, String> cache_mSubscriptLang;
   static ArrayList<String> cache_vCountryCode;
   public int iWeight = 0;
   public String sName = "";
   public String sImg = "";
   public String sUrl = "";
   public String sSubscript = "";
   public Map<String, String> mNameLang = null;
   public Map<String, String> mSubscriptLang = null;
   public ArrayList<String> vCountryCode = null;
   public long lId = 0L;
   /**
    * Rebuilds an instance from a Parcel by taking back the byte array written by writeToParcel and
    * decoding it through readFrom. The two must stay paired, because the parcel holds nothing but
    * the JCE bytes.
    */
   public static final Creator<MiniGameConfig> CREATOR = new Creator<MiniGameConfig>() {
      public MiniGameConfig createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         MiniGameConfig config = new MiniGameConfig();
         config.readFrom(stream);
         return config;
      }

      public MiniGameConfig[] newArray(int size) {
         return new MiniGameConfig[size];
      }
   };

   /**
    * Passes each field's own initializer back through its setter, so a new config starts with lId
    * and iWeight at 0, the four strings empty, and both maps and the country list null.
    */
   public MiniGameConfig() {
      this.setLId(this.lId);
      this.setSName(this.sName);
      this.setMNameLang(this.mNameLang);
      this.setSImg(this.sImg);
      this.setSUrl(this.sUrl);
      this.setSSubscript(this.sSubscript);
      this.setMSubscriptLang(this.mSubscriptLang);
      this.setIWeight(this.iWeight);
      this.setVCountryCode(this.vCountryCode);
   }

   public MiniGameConfig(long lId, String sName, Map<String, String> mNameLang, String sImg, String sUrl, String sSubscript, Map<String, String> mSubscriptLang, int iWeight, ArrayList<String> vCountryCode) {
      this.setLId(lId);
      this.setSName(sName);
      this.setMNameLang(mNameLang);
      this.setSImg(sImg);
      this.setSUrl(sUrl);
      this.setSSubscript(sSubscript);
      this.setMSubscriptLang(mSubscriptLang);
      this.setIWeight(iWeight);
      this.setVCountryCode(vCountryCode);
   }

   /**
    * Schema-level name of the struct, kept apart from the Java class path that fullClassName
    * returns.
    */
   public String className() {
      return "Nimo.MiniGameConfig";
   }

   /**
    * Shallow copy through Object.clone: the two maps and the country list are shared with the
    * original, so changing them through the copy changes both. Returns null if cloning is refused.
    */
   public Object clone() {
      Object none = null;

      Object copy;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         return (MiniGameConfig)none;
      }

      return (MiniGameConfig)copy;
   }

   /**
    * No file descriptors are written, since the parcel holds only a byte array.
    */
   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lId, "lId");
      displayer.display(this.sName, "sName");
      displayer.display(this.mNameLang, "mNameLang");
      displayer.display(this.sImg, "sImg");
      displayer.display(this.sUrl, "sUrl");
      displayer.display(this.sSubscript, "sSubscript");
      displayer.display(this.mSubscriptLang, "mSubscriptLang");
      displayer.display(this.iWeight, "iWeight");
      displayer.display(this.vCountryCode, "vCountryCode");
   }

   /**
    * Equal only for the same runtime class with all nine fields matching under JceUtil.equals. It
    * checks the same fields that hashCode folds, so equal configs hash alike.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null || this.getClass() != o.getClass()) {
            return false;
         }

         MiniGameConfig other = (MiniGameConfig)o;
         if(!JceUtil.equals(this.lId, other.lId) || !JceUtil.equals(this.sName, other.sName) || !JceUtil.equals(this.mNameLang, other.mNameLang) || !JceUtil.equals(this.sImg, other.sImg) || !JceUtil.equals(this.sUrl, other.sUrl) || !JceUtil.equals(this.sSubscript, other.sSubscript) || !JceUtil.equals(this.mSubscriptLang, other.mSubscriptLang) || !JceUtil.equals(this.iWeight, other.iWeight) || !JceUtil.equals(this.vCountryCode, other.vCountryCode)) {
            return false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.gamecenterservant.MiniGameConfig";
   }

   public int getIWeight() {
      return this.iWeight;
   }

   public long getLId() {
      return this.lId;
   }

   public Map<String, String> getMNameLang() {
      return this.mNameLang;
   }

   public Map<String, String> getMSubscriptLang() {
      return this.mSubscriptLang;
   }

   public String getSImg() {
      return this.sImg;
   }

   public String getSName() {
      return this.sName;
   }

   public String getSSubscript() {
      return this.sSubscript;
   }

   public String getSUrl() {
      return this.sUrl;
   }

   public ArrayList<String> getVCountryCode() {
      return this.vCountryCode;
   }

   /**
    * Hashes each field with JceUtil in tag order, then folds the nine values with Arrays.hashCode,
    * which starts at 1 and computes 31 times the running value plus the next element. Reordering
    * the entries changes every hash.
    */
   public int hashCode() {
      int[] hashes = new int[9];
      hashes[0] = JceUtil.hashCode(this.lId);
      hashes[1] = JceUtil.hashCode(this.sName);
      hashes[2] = JceUtil.hashCode(this.mNameLang);
      hashes[3] = JceUtil.hashCode(this.sImg);
      hashes[4] = JceUtil.hashCode(this.sUrl);
      hashes[5] = JceUtil.hashCode(this.sSubscript);
      hashes[6] = JceUtil.hashCode(this.mSubscriptLang);
      hashes[7] = JceUtil.hashCode(this.iWeight);
      hashes[8] = JceUtil.hashCode(this.vCountryCode);
      return Arrays.hashCode(hashes);
   }

   /**
    * Fields are read in ascending tag order with required set to false, so a stream that lacks a
    * tag does not fail the read. For lId and iWeight the current value is passed as the fallback,
    * which after the default constructor is 0.
    */
   public void readFrom(JceInputStream stream) {
      this.setLId(stream.read(this.lId, 0, false));
      this.setSName(stream.readString(1, false));
      // The prototype needs one entry so the stream can see that keys and values are strings. It
      // is created once and reused by every later call.
      if(cache_mNameLang == null) {
         cache_mNameLang = new HashMap();
         cache_mNameLang.put("", "");
      }

      this.setMNameLang((Map)stream.read(cache_mNameLang, 2, false));
      this.setSImg(stream.readString(3, false));
      this.setSUrl(stream.readString(4, false));
      this.setSSubscript(stream.readString(5, false));
      if(cache_mSubscriptLang == null) {
         cache_mSubscriptLang = new HashMap();
         cache_mSubscriptLang.put("", "");
      }

      this.setMSubscriptLang((Map)stream.read(cache_mSubscriptLang, 6, false));
      this.setIWeight(stream.read(this.iWeight, 7, false));
      if(cache_vCountryCode == null) {
         cache_vCountryCode = new ArrayList();
         cache_vCountryCode.add("");
      }

      this.setVCountryCode((ArrayList)stream.read(cache_vCountryCode, 8, false));
   }

   public void setIWeight(int iWeight) {
      this.iWeight = iWeight;
   }

   public void setLId(long lId) {
      this.lId = lId;
   }

   public void setMNameLang(Map<String, String> mNameLang) {
      this.mNameLang = mNameLang;
   }

   public void setMSubscriptLang(Map<String, String> mSubscriptLang) {
      this.mSubscriptLang = mSubscriptLang;
   }

   public void setSImg(String sImg) {
      this.sImg = sImg;
   }

   public void setSName(String sName) {
      this.sName = sName;
   }

   public void setSSubscript(String sSubscript) {
      this.sSubscript = sSubscript;
   }

   public void setSUrl(String sUrl) {
      this.sUrl = sUrl;
   }

   public void setVCountryCode(ArrayList<String> vCountryCode) {
      this.vCountryCode = vCountryCode;
   }

   /**
    * Both numbers are always written, while each reference field is written only when it is
    * non-null. readFrom tolerates the gaps because every tag is read as optional, so a null field
    * is left out of the stream rather than written as empty.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.lId, 0);
      if(this.sName != null) {
         stream.write(this.sName, 1);
      }

      if(this.mNameLang != null) {
         stream.write(this.mNameLang, 2);
      }

      if(this.sImg != null) {
         stream.write(this.sImg, 3);
      }

      if(this.sUrl != null) {
         stream.write(this.sUrl, 4);
      }

      if(this.sSubscript != null) {
         stream.write(this.sSubscript, 5);
      }

      if(this.mSubscriptLang != null) {
         stream.write(this.mSubscriptLang, 6);
      }

      stream.write(this.iWeight, 7);
      if(this.vCountryCode != null) {
         stream.write(this.vCountryCode, 8);
      }

   }

   /**
    * flags is not consulted. The whole struct goes into the parcel as one byte array, so the
    * receiver must decode it with CREATOR.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}

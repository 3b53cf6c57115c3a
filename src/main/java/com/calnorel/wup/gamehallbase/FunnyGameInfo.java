/*
 * Holds one game entry's id, icon and picture links, URL, name with a map of name variants, weight
 * and description as a JCE struct that can be sent over a tagged stream or through an Android
 * Parcel. writeTo and readFrom share tags 0 to 8 in the same order as the fields here, and they
 * must change together. writeToParcel and CREATOR wrap those two methods, so the parcel carries
 * only the encoded bytes. FunnyGameNotice nests this struct at its tag 3, so changing these tags
 * also changes what notices carry.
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
import java.util.HashMap;
import java.util.Map;

public class FunnyGameInfo extends JceStruct implements Cloneable, Parcelable {
   /**
    * Static prototype shared by all instances and created on the first readFrom. Its single
    * empty-string entry lets the stream's generic read know it must decode a String-to-String map.
    */
   static Map<String, String> cache_mNameMultiLang;
   public int iActId = 0;
   public String sIcon = "";
   public String sPic = "";
   public String sSmallPic = "";
   public String sUrl = "";
   public String sName = "";
   public Map<String, String> mNameMultiLang = null;
   public int iWeight = 0;
   public String sDesc = "";
   /**
    * Decodes the byte array that writeToParcel stored, using a fresh instance's readFrom, so any
    * field missing from the bytes keeps its constructor default or whatever the optional read
    * returns.
    */
   public static final Creator<FunnyGameInfo> CREATOR = new Creator<FunnyGameInfo>() {
      public FunnyGameInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         FunnyGameInfo info = new FunnyGameInfo();
         info.readFrom(stream);
         return info;
      }

      public FunnyGameInfo[] newArray(int size) {
         return new FunnyGameInfo[size];
      }
   };

   /**
    * Routes each initializer value through its setter, leaving iActId and iWeight at 0, the six
    * strings empty and mNameMultiLang null.
    */
   public FunnyGameInfo() {
      this.setIActId(this.iActId);
      this.setSIcon(this.sIcon);
      this.setSPic(this.sPic);
      this.setSSmallPic(this.sSmallPic);
      this.setSUrl(this.sUrl);
      this.setSName(this.sName);
      this.setMNameMultiLang(this.mNameMultiLang);
      this.setIWeight(this.iWeight);
      this.setSDesc(this.sDesc);
   }

   public FunnyGameInfo(int iActId, String sIcon, String sPic, String sSmallPic, String sUrl, String sName, Map<String, String> mNameMultiLang, int iWeight, String sDesc) {
      this.setIActId(iActId);
      this.setSIcon(sIcon);
      this.setSPic(sPic);
      this.setSSmallPic(sSmallPic);
      this.setSUrl(sUrl);
      this.setSName(sName);
      this.setMNameMultiLang(mNameMultiLang);
      this.setIWeight(iWeight);
      this.setSDesc(sDesc);
   }

   public String className() {
      return "Nimo.FunnyGameInfo";
   }

   /**
    * Shallow copy: mNameMultiLang is the same map object in the copy and the original. Returns
    * null if cloning is refused.
    */
   public Object clone() {
      Object none = null;

      Object copy;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         return (FunnyGameInfo)none;
      }

      return (FunnyGameInfo)copy;
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iActId, "iActId");
      displayer.display(this.sIcon, "sIcon");
      displayer.display(this.sPic, "sPic");
      displayer.display(this.sSmallPic, "sSmallPic");
      displayer.display(this.sUrl, "sUrl");
      displayer.display(this.sName, "sName");
      displayer.display(this.mNameMultiLang, "mNameMultiLang");
      displayer.display(this.iWeight, "iWeight");
      displayer.display(this.sDesc, "sDesc");
   }

   /**
    * Two infos are equal only when they have the same runtime class and all nine fields match
    * under JceUtil.equals. These are the same fields hashCode uses.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null || this.getClass() != o.getClass()) {
            return false;
         }

         FunnyGameInfo other = (FunnyGameInfo)o;
         if(!JceUtil.equals(this.iActId, other.iActId) || !JceUtil.equals(this.sIcon, other.sIcon) || !JceUtil.equals(this.sPic, other.sPic) || !JceUtil.equals(this.sSmallPic, other.sSmallPic) || !JceUtil.equals(this.sUrl, other.sUrl) || !JceUtil.equals(this.sName, other.sName) || !JceUtil.equals(this.mNameMultiLang, other.mNameMultiLang) || !JceUtil.equals(this.iWeight, other.iWeight) || !JceUtil.equals(this.sDesc, other.sDesc)) {
            return false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.gamehallbase.FunnyGameInfo";
   }

   public int getIActId() {
      return this.iActId;
   }

   public int getIWeight() {
      return this.iWeight;
   }

   public Map<String, String> getMNameMultiLang() {
      return this.mNameMultiLang;
   }

   public String getSDesc() {
      return this.sDesc;
   }

   public String getSIcon() {
      return this.sIcon;
   }

   public String getSName() {
      return this.sName;
   }

   public String getSPic() {
      return this.sPic;
   }

   public String getSSmallPic() {
      return this.sSmallPic;
   }

   public String getSUrl() {
      return this.sUrl;
   }

   /**
    * Combines the per-field hashes in tag order through Arrays.hashCode. With h starting at 1,
    * each step computes h = 31 * h + next, so swapping two entries, such as sPic and sSmallPic,
    * generally changes the result.
    */
   public int hashCode() {
      int[] hashes = new int[9];
      hashes[0] = JceUtil.hashCode(this.iActId);
      hashes[1] = JceUtil.hashCode(this.sIcon);
      hashes[2] = JceUtil.hashCode(this.sPic);
      hashes[3] = JceUtil.hashCode(this.sSmallPic);
      hashes[4] = JceUtil.hashCode(this.sUrl);
      hashes[5] = JceUtil.hashCode(this.sName);
      hashes[6] = JceUtil.hashCode(this.mNameMultiLang);
      hashes[7] = JceUtil.hashCode(this.iWeight);
      hashes[8] = JceUtil.hashCode(this.sDesc);
      return Arrays.hashCode(hashes);
   }

   /**
    * Reads tags 0 to 8 in order, each as optional, so older or partial streams still decode. The
    * numeric reads get the current field value as their fallback.
    */
   public void readFrom(JceInputStream stream) {
      this.setIActId(stream.read(this.iActId, 0, false));
      this.setSIcon(stream.readString(1, false));
      this.setSPic(stream.readString(2, false));
      this.setSSmallPic(stream.readString(3, false));
      this.setSUrl(stream.readString(4, false));
      this.setSName(stream.readString(5, false));
      // Built once and then reused, because only the map's element types matter to the stream, not
      // its contents.
      if(cache_mNameMultiLang == null) {
         cache_mNameMultiLang = new HashMap();
         cache_mNameMultiLang.put("", "");
      }

      this.setMNameMultiLang((Map)stream.read(cache_mNameMultiLang, 6, false));
      this.setIWeight(stream.read(this.iWeight, 7, false));
      this.setSDesc(stream.readString(8, false));
   }

   public void setIActId(int iActId) {
      this.iActId = iActId;
   }

   public void setIWeight(int iWeight) {
      this.iWeight = iWeight;
   }

   public void setMNameMultiLang(Map<String, String> mNameMultiLang) {
      this.mNameMultiLang = mNameMultiLang;
   }

   public void setSDesc(String sDesc) {
      this.sDesc = sDesc;
   }

   public void setSIcon(String sIcon) {
      this.sIcon = sIcon;
   }

   public void setSName(String sName) {
      this.sName = sName;
   }

   public void setSPic(String sPic) {
      this.sPic = sPic;
   }

   public void setSSmallPic(String sSmallPic) {
      this.sSmallPic = sSmallPic;
   }

   public void setSUrl(String sUrl) {
      this.sUrl = sUrl;
   }

   /**
    * iActId and iWeight are always written, and every reference field is written only when
    * non-null. Reading each tag as optional in readFrom is what lets these skipped tags decode.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iActId, 0);
      if(this.sIcon != null) {
         stream.write(this.sIcon, 1);
      }

      if(this.sPic != null) {
         stream.write(this.sPic, 2);
      }

      if(this.sSmallPic != null) {
         stream.write(this.sSmallPic, 3);
      }

      if(this.sUrl != null) {
         stream.write(this.sUrl, 4);
      }

      if(this.sName != null) {
         stream.write(this.sName, 5);
      }

      if(this.mNameMultiLang != null) {
         stream.write(this.mNameMultiLang, 6);
      }

      stream.write(this.iWeight, 7);
      if(this.sDesc != null) {
         stream.write(this.sDesc, 8);
      }

   }

   /**
    * Encodes the whole struct with writeTo and stores it as one byte array. flags is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}

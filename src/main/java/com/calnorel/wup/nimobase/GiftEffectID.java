/*
 * Carries two optional lists of string IDs and encodes them in the JCE tagged format, the first
 * under tag 0 and the second under tag 1. writeTo skips null lists, and readFrom decodes both tags
 * using static sample lists shared by all instances. The Parcelable methods pass the encoded bytes
 * through a Parcel as one byte array, so writeToParcel and CREATOR must stay paired.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftEffectID extends JceStruct implements Cloneable, Parcelable {
   /**
    * These are sample lists for readFrom. Each is built once with a single String element so the
    * stream decodes its tag as a list of strings.
    */
   static ArrayList<String> cache_vBigAnimEffectIDs;
   static ArrayList<String> cache_vWorldBannerEffectIDs;
   public ArrayList<String> vBigAnimEffectIDs = null;
   public ArrayList<String> vWorldBannerEffectIDs = null;

   /**
    * Both lists stay null afterwards, so the instance encodes to nothing until lists are set or
    * read.
    */
   public GiftEffectID() {
      this.setVBigAnimEffectIDs(this.vBigAnimEffectIDs);
      this.setVWorldBannerEffectIDs(this.vWorldBannerEffectIDs);
   }

   public GiftEffectID(ArrayList<String> bigAnimEffectIDs, ArrayList<String> worldBannerEffectIDs) {
      this.setVBigAnimEffectIDs(bigAnimEffectIDs);
      this.setVWorldBannerEffectIDs(worldBannerEffectIDs);
   }

   public String className() {
      return "Nimo.GiftEffectID";
   }

   /**
    * Returns null instead of throwing when the superclass refuses to clone.
    */
   public Object clone() {
      Object result = null;

      try {
         Object copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return result;
      }
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.vBigAnimEffectIDs, "vBigAnimEffectIDs");
      displayer.display(this.vWorldBannerEffectIDs, "vWorldBannerEffectIDs");
   }

   /**
    * Equal only when both objects have the same runtime class and both lists match under
    * JceUtil.equals.
    */
   public boolean equals(Object o) {
      boolean equal = true;
      if(this != o) {
         if(o != null && this.getClass() == o.getClass()) {
            GiftEffectID other = (GiftEffectID)o;
            if(!JceUtil.equals(this.vBigAnimEffectIDs, other.vBigAnimEffectIDs) || !JceUtil.equals(this.vWorldBannerEffectIDs, other.vWorldBannerEffectIDs)) {
               equal = false;
            }

            return equal;
         } else {
            equal = false;
            return equal;
         }
      } else {
         equal = true;
         return equal;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.GiftEffectID";
   }

   public ArrayList<String> getVBigAnimEffectIDs() {
      return this.vBigAnimEffectIDs;
   }

   public ArrayList<String> getVWorldBannerEffectIDs() {
      return this.vWorldBannerEffectIDs;
   }

   /**
    * Folds the two JceUtil hashes with Arrays.hashCode in tag order.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.vBigAnimEffectIDs), JceUtil.hashCode(this.vWorldBannerEffectIDs)};
      return Arrays.hashCode(hashes);
   }

   // Each cache list holds one prototype element that tells the stream which element type to read.
   public void readFrom(JceInputStream stream) {
      // Builds each cache on first use, then decodes its tag as optional and replaces the field
      // with the result.
      if(cache_vBigAnimEffectIDs == null) {
         cache_vBigAnimEffectIDs = new ArrayList();
         cache_vBigAnimEffectIDs.add("");
      }

      this.setVBigAnimEffectIDs((ArrayList)stream.read(cache_vBigAnimEffectIDs, 0, false));
      if(cache_vWorldBannerEffectIDs == null) {
         cache_vWorldBannerEffectIDs = new ArrayList();
         cache_vWorldBannerEffectIDs.add("");
      }

      this.setVWorldBannerEffectIDs((ArrayList)stream.read(cache_vWorldBannerEffectIDs, 1, false));
   }

   public void setVBigAnimEffectIDs(ArrayList<String> vBigAnimEffectIDs) {
      this.vBigAnimEffectIDs = vBigAnimEffectIDs;
   }

   public void setVWorldBannerEffectIDs(ArrayList<String> vWorldBannerEffectIDs) {
      this.vWorldBannerEffectIDs = vWorldBannerEffectIDs;
   }

   /**
    * Null lists are left out, while an empty list is still written under its tag.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.vBigAnimEffectIDs != null) {
         stream.write(this.vBigAnimEffectIDs, 0);
      }

      if(this.vWorldBannerEffectIDs != null) {
         stream.write(this.vWorldBannerEffectIDs, 1);
      }

   }

   public static final Creator<GiftEffectID> CREATOR = new Creator<GiftEffectID>() {
      // Decodes the byte array stored by writeToParcel into a new default instance through
      // readFrom.
      public GiftEffectID createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         GiftEffectID id = new GiftEffectID();
         id.readFrom(stream);
         return id;
      }

      public GiftEffectID[] newArray(int size) {
         return new GiftEffectID[size];
      }
   };

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes through writeTo and stores the bytes as one array, ignoring the flags.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}

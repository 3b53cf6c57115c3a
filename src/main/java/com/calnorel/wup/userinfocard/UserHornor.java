/*
 * Groups two optional lists, UserTitleData records under tag 0 and SocialPrivilege entries under
 * tag 1, and encodes them in JCE tagged form, with each element encoded by its own struct class.
 * readFrom uses lazily built static one-element lists as templates for the stream, then stores the
 * returned lists through the setters. writeToParcel and CREATOR carry the same JCE bytes through
 * an Android Parcel. Both lists start null, so a default instance writes no tags at all.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UserHornor extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<UserHornor> CREATOR = new Creator<UserHornor>() {
      public UserHornor createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         UserHornor hornor = new UserHornor();
         hornor.readFrom(stream);
         return hornor;
      }

      public UserHornor[] newArray(int size) {
         return new UserHornor[size];
      }
   };
   /**
    * Static templates shared across all instances; each holds one default element that describes
    * the list's element type to the stream, and each is created on the first readFrom.
    */
   static ArrayList<SocialPrivilege> cache_vSocialPrivilege;
   static ArrayList<UserTitleData> cache_vUserTitleRecord;
   public ArrayList<SocialPrivilege> vSocialPrivilege = null;
   public ArrayList<UserTitleData> vUserTitleRecord = null;

   public String className() {
      return "Nimo.UserHornor";
   }

   /**
    * Shallow copy: the clone references the same list objects, so adding or removing elements
    * through either object shows in both; null is returned if Object.clone throws.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.vUserTitleRecord, "vUserTitleRecord");
      displayer.display(this.vSocialPrivilege, "vSocialPrivilege");
   }

   public boolean equals(Object o) {
      boolean result = true;
      if(this == o) {
         result = true;
      } else if(o != null && this.getClass() == o.getClass()) {
         UserHornor other = (UserHornor)o;
         // Both lists are compared with JceUtil.equals, and an object of any other class,
         // subclasses included, yields false.
         if(!JceUtil.equals(this.vUserTitleRecord, other.vUserTitleRecord) || !JceUtil.equals(this.vSocialPrivilege, other.vSocialPrivilege)) {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.userinfocard.UserHornor";
   }

   public ArrayList<SocialPrivilege> getVSocialPrivilege() {
      return this.vSocialPrivilege;
   }

   public ArrayList<UserTitleData> getVUserTitleRecord() {
      return this.vUserTitleRecord;
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.vUserTitleRecord), JceUtil.hashCode(this.vSocialPrivilege)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      if(cache_vUserTitleRecord == null) {
         cache_vUserTitleRecord = new ArrayList();
         UserTitleData data = new UserTitleData();
         cache_vUserTitleRecord.add(data);
      }

      // Title records are read before privileges, matching the tag 0 and tag 1 order used by
      // writeTo; the template is created only once, on the first call.
      this.setVUserTitleRecord((ArrayList)stream.read(cache_vUserTitleRecord, 0, false));
      if(cache_vSocialPrivilege == null) {
         cache_vSocialPrivilege = new ArrayList();
         SocialPrivilege privilege = new SocialPrivilege();
         cache_vSocialPrivilege.add(privilege);
      }

      this.setVSocialPrivilege((ArrayList)stream.read(cache_vSocialPrivilege, 1, false));
   }

   public void setVSocialPrivilege(ArrayList<SocialPrivilege> vSocialPrivilege) {
      this.vSocialPrivilege = vSocialPrivilege;
   }

   public void setVUserTitleRecord(ArrayList<UserTitleData> vUserTitleRecord) {
      this.vUserTitleRecord = vUserTitleRecord;
   }

   /**
    * Each list is written only when non-null, so an empty list is still written under its tag
    * while a null one is left out.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.vUserTitleRecord != null) {
         stream.write(this.vUserTitleRecord, 0);
      }

      if(this.vSocialPrivilege != null) {
         stream.write(this.vSocialPrivilege, 1);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public int describeContents() {
      return 0;
   }

   /**
    * The title list is explicitly set to null and the privilege list keeps its null default, so
    * both start absent.
    */
   public UserHornor() {
      this.setVUserTitleRecord((ArrayList)null);
      this.setVSocialPrivilege(this.vSocialPrivilege);
   }

   public UserHornor(ArrayList<UserTitleData> vUserTitleRecord, ArrayList<SocialPrivilege> vSocialPrivilege) {
      this.setVUserTitleRecord(vUserTitleRecord);
      this.setVSocialPrivilege(vSocialPrivilege);
   }
}

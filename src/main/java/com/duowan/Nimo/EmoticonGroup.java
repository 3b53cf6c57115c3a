/*
 * Holds one emoticon group (type, owner id, group id, its list of EmoticonInfo entries, a name, a
 * usable flag and a user level) and moves it through a JCE stream and an Android Parcel. writeTo
 * and readFrom pair each field with a fixed tag from 0 to 6. writeToParcel and CREATOR wrap those
 * same two methods, so a parcel carries the group as one byte array. equals, hashCode and display
 * cover the same seven fields in the same order.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class EmoticonGroup extends JceStruct implements Parcelable, Cloneable {

   /**
    * Shared by all instances: a one-element list holding a blank EmoticonInfo, built on the first
    * readFrom and passed with tag 3 on that read and every later one.
    */
   static ArrayList<EmoticonInfo> cache_vEmoticonInfo;
   public int iType = 0;
   public long lOwnerId = 0L;
   public int iGroupId = 0;
   public ArrayList<EmoticonInfo> vEmoticonInfo = null;
   public String sGroupName = "";
   public boolean bCanUse = false;
   public int iUserLevel = 0;
   public static final Creator<EmoticonGroup> CREATOR = new Creator() {
      public Object createFromParcel(Parcel parcel) {
         return decodeFromParcel(parcel);
      }

      public Object[] newArray(int size) {
         return createArray(size);
      }

      // Reads back the single byte array that writeToParcel wrote and decodes it through readFrom
      // into a fresh instance, so the two sides must keep the same tags.
      public EmoticonGroup decodeFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream input = new JceInputStream();
         input.a(bytes);
         EmoticonGroup ret = new EmoticonGroup();
         ret.readFrom(input);
         return ret;
      }

      public EmoticonGroup[] createArray(int size) {
         return new EmoticonGroup[size];
      }
   };

   /**
    * Each setter only assigns, so the field defaults stay in place: zeros, false, an empty name
    * and a null list.
    */
   public EmoticonGroup() {
      this.setIType(this.iType);
      this.setLOwnerId(this.lOwnerId);
      this.setIGroupId(this.iGroupId);
      this.setVEmoticonInfo(this.vEmoticonInfo);
      this.setSGroupName(this.sGroupName);
      this.setBCanUse(this.bCanUse);
      this.setIUserLevel(this.iUserLevel);
   }

   /**
    * The list is stored as passed, not copied, so later changes the caller makes to it show
    * through this object.
    */
   public EmoticonGroup(int iType, long lOwnerId, int iGroupId, ArrayList<EmoticonInfo> vEmoticonInfo, String sGroupName, boolean bCanUse, int iUserLevel) {
      this.setIType(iType);
      this.setLOwnerId(lOwnerId);
      this.setIGroupId(iGroupId);
      this.setVEmoticonInfo(vEmoticonInfo);
      this.setSGroupName(sGroupName);
      this.setBCanUse(bCanUse);
      this.setIUserLevel(iUserLevel);
   }

   public int getIType() {
      return this.iType;
   }

   public void setIType(int iType) {
      this.iType = iType;
   }

   public long getLOwnerId() {
      return this.lOwnerId;
   }

   public void setLOwnerId(long lOwnerId) {
      this.lOwnerId = lOwnerId;
   }

   public int getIGroupId() {
      return this.iGroupId;
   }

   public void setIGroupId(int iGroupId) {
      this.iGroupId = iGroupId;
   }

   public ArrayList<EmoticonInfo> getVEmoticonInfo() {
      return this.vEmoticonInfo;
   }

   public void setVEmoticonInfo(ArrayList<EmoticonInfo> vEmoticonInfo) {
      this.vEmoticonInfo = vEmoticonInfo;
   }

   public String getSGroupName() {
      return this.sGroupName;
   }

   public void setSGroupName(String sGroupName) {
      this.sGroupName = sGroupName;
   }

   public boolean getBCanUse() {
      return this.bCanUse;
   }

   public void setBCanUse(boolean bCanUse) {
      this.bCanUse = bCanUse;
   }

   public int getIUserLevel() {
      return this.iUserLevel;
   }

   public void setIUserLevel(int iUserLevel) {
      this.iUserLevel = iUserLevel;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         // Because the classes must match exactly, a subclass instance never equals an
         // EmoticonGroup, even with the same fields.
         EmoticonGroup that = (EmoticonGroup) o;
         // Fields are checked in tag order; the first JceUtil.a call that returns false makes the
         // result false, and only when all seven return true is the result true.
         return !JceUtil.a(this.iType, that.iType)?false:(!JceUtil.a(this.lOwnerId, that.lOwnerId)?false:(!JceUtil.a(this.iGroupId, that.iGroupId)?false:(!JceUtil.a((Object) this.vEmoticonInfo, (Object) that.vEmoticonInfo)?false:(!JceUtil.a((Object) this.sGroupName, (Object) that.sGroupName)?false:(!JceUtil.a(this.bCanUse, that.bCanUse)?false:JceUtil.a(this.iUserLevel, that.iUserLevel))))));
      } else {
         return false;
      }
   }

   public int hashCode() {
      // One hash per field, combined by Arrays.hashCode, so the result depends on the order of the
      // fields as well as on their values.
      int[] hashes = new int[]{JceUtil.a(this.iType), JceUtil.a(this.lOwnerId), JceUtil.a(this.iGroupId), JceUtil.a(this.vEmoticonInfo), JceUtil.a(this.sGroupName), JceUtil.a(this.bCanUse), JceUtil.a(this.iUserLevel)};
      return Arrays.hashCode(hashes);
   }

   public Object clone() {
      Object o = null;

      try {
         // If super.clone throws CloneNotSupportedException, the method returns null.
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void writeTo(JceOutputStream stream) {
      stream.a(this.iType, 0);
      stream.a(this.lOwnerId, 1);
      stream.a(this.iGroupId, 2);
      // A null list or a null name is left out, so tags 3 and 4 may be absent while the other five
      // tags are always written.
      if (this.vEmoticonInfo != null) {
         stream.a(this.vEmoticonInfo, 3);
      }

      if (this.sGroupName != null) {
         stream.c(this.sGroupName, 4);
      }

      stream.a(this.bCanUse, 5);
      stream.a(this.iUserLevel, 6);
   }

   public void readFrom(JceInputStream stream) {
      this.setIType(stream.a(this.iType, 0, false));
      this.setLOwnerId(stream.a(this.lOwnerId, 1, false));
      this.setIGroupId(stream.a(this.iGroupId, 2, false));
      if (cache_vEmoticonInfo == null) {
         cache_vEmoticonInfo = new ArrayList();
         EmoticonInfo info = new EmoticonInfo();
         cache_vEmoticonInfo.add(info);
      }

      this.setVEmoticonInfo((ArrayList) stream.a((Object) cache_vEmoticonInfo, 3, false));
      this.setSGroupName(stream.a(4, false));
      this.setBCanUse(stream.a(this.bCanUse, 5, false));
      this.setIUserLevel(stream.a(this.iUserLevel, 6, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.iType, "iType");
      displayer.a(this.lOwnerId, "lOwnerId");
      displayer.a(this.iGroupId, "iGroupId");
      displayer.a(this.vEmoticonInfo, "vEmoticonInfo");
      displayer.a(this.sGroupName, "sGroupName");
      displayer.a(this.bCanUse, "bCanUse");
      displayer.a(this.iUserLevel, "iUserLevel");
   }

   /**
    * The flag is not used; the whole struct goes into the parcel as the byte array produced by
    * writeTo.
    */
   public void writeToParcel(Parcel parcel, int flag) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.b());
   }

   public int describeContents() {
      return 0;
   }

   public String fullClassName() {
      return "com.duowan.Nimo.EmoticonGroup";
   }

   public String className() {
      return "Nimo.EmoticonGroup";
   }
}

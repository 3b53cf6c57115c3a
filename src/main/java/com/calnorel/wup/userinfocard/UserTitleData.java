/*
 * Describes one title record made of three longs (tags 0, 6 and 7) and seven strings (tags 1 to 5,
 * 8 and 9), encoded in JCE tagged form. writeTo and readFrom walk the fields in the same tag
 * order, and equals, hashCode and display follow that order too, so adding a field means updating
 * all of them with a new, unused tag. The Parcelable side wraps the JCE encoding: writeToParcel
 * writes its bytes, and CREATOR decodes them into a new instance. Instances are also the elements
 * of UserHornor's vUserTitleRecord list.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserTitleData extends JceStruct implements Cloneable, Parcelable {
   /**
    * Decodes the single byte array written by writeToParcel, which is how an object handed over in
    * a Parcel regains all ten fields.
    */
   public static final Creator<UserTitleData> CREATOR = new Creator<UserTitleData>() {
      public UserTitleData createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         UserTitleData data = new UserTitleData();
         data.readFrom(stream);
         return data;
      }

      public UserTitleData[] newArray(int size) {
         return new UserTitleData[size];
      }
   };
   /**
    * Held and encoded as a String (tag 1), like iTextColor at tag 2, and read back with
    * readString.
    */
   public String iBgColor = "";
   public String iTextColor = "";
   /**
    * The long fields can never be null, so writeTo always encodes them, the time values under tags
    * 6 and 7.
    */
   public long lEndTime = 0L;
   public long lStartTime = 0L;
   public long lUid = 0L;
   public String sBusinessCardIcon = "";
   public String sContent = "";
   public String sIcon = "";
   public String sName = "";
   public String sTitleDesc = "";

   public String className() {
      return "Nimo.UserTitleData";
   }

   /**
    * Shallow copy through Object.clone; because every field is a primitive or an immutable String,
    * the copy is fully independent of the original. Returns null if cloning throws.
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
      displayer.display(this.lUid, "lUid");
      displayer.display(this.iBgColor, "iBgColor");
      displayer.display(this.iTextColor, "iTextColor");
      displayer.display(this.sIcon, "sIcon");
      displayer.display(this.sTitleDesc, "sTitleDesc");
      displayer.display(this.sBusinessCardIcon, "sBusinessCardIcon");
      displayer.display(this.lStartTime, "lStartTime");
      displayer.display(this.lEndTime, "lEndTime");
      displayer.display(this.sName, "sName");
      displayer.display(this.sContent, "sContent");
   }

   /**
    * All ten fields take part, compared through JceUtil.equals in tag order, and objects of
    * another class, subclasses included, are never equal.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this == o) {
         result = true;
      } else if(o != null && this.getClass() == o.getClass()) {
         UserTitleData other = (UserTitleData)o;
         if(JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iBgColor, other.iBgColor) && JceUtil.equals(this.iTextColor, other.iTextColor) && JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.sTitleDesc, other.sTitleDesc) && JceUtil.equals(this.sBusinessCardIcon, other.sBusinessCardIcon) && JceUtil.equals(this.lStartTime, other.lStartTime) && JceUtil.equals(this.lEndTime, other.lEndTime) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.sContent, other.sContent)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.userinfocard.UserTitleData";
   }

   public String getIBgColor() {
      return this.iBgColor;
   }

   public String getITextColor() {
      return this.iTextColor;
   }

   public long getLEndTime() {
      return this.lEndTime;
   }

   public long getLStartTime() {
      return this.lStartTime;
   }

   public long getLUid() {
      return this.lUid;
   }

   public String getSBusinessCardIcon() {
      return this.sBusinessCardIcon;
   }

   public String getSContent() {
      return this.sContent;
   }

   public String getSIcon() {
      return this.sIcon;
   }

   public String getSName() {
      return this.sName;
   }

   public String getSTitleDesc() {
      return this.sTitleDesc;
   }

   /**
    * Arrays.hashCode starts at 1, and for each field hash it multiplies by 31 and adds that hash,
    * so the result is 31^10 plus h0 times 31^9 down to the sContent hash times 1, with int
    * overflow wrapping.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iBgColor), JceUtil.hashCode(this.iTextColor), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sTitleDesc), JceUtil.hashCode(this.sBusinessCardIcon), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sContent)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Reads tags 0 to 9 in order, each as optional, and the long reads receive the current field
    * value along with the tag. Renumbering a tag here without matching writeTo would fill fields
    * from the wrong tags.
    */
   public void readFrom(JceInputStream stream) {
      this.setLUid(stream.read(this.lUid, 0, false));
      this.setIBgColor(stream.readString(1, false));
      this.setITextColor(stream.readString(2, false));
      this.setSIcon(stream.readString(3, false));
      this.setSTitleDesc(stream.readString(4, false));
      this.setSBusinessCardIcon(stream.readString(5, false));
      this.setLStartTime(stream.read(this.lStartTime, 6, false));
      this.setLEndTime(stream.read(this.lEndTime, 7, false));
      this.setSName(stream.readString(8, false));
      this.setSContent(stream.readString(9, false));
   }

   public void setIBgColor(String iBgColor) {
      this.iBgColor = iBgColor;
   }

   public void setITextColor(String iTextColor) {
      this.iTextColor = iTextColor;
   }

   public void setLEndTime(long lEndTime) {
      this.lEndTime = lEndTime;
   }

   public void setLStartTime(long lStartTime) {
      this.lStartTime = lStartTime;
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   public void setSBusinessCardIcon(String sBusinessCardIcon) {
      this.sBusinessCardIcon = sBusinessCardIcon;
   }

   public void setSContent(String sContent) {
      this.sContent = sContent;
   }

   public void setSIcon(String sIcon) {
      this.sIcon = sIcon;
   }

   public void setSName(String sName) {
      this.sName = sName;
   }

   public void setSTitleDesc(String sTitleDesc) {
      this.sTitleDesc = sTitleDesc;
   }

   public void writeTo(JceOutputStream stream) {
      // lUid, lStartTime and lEndTime are written unconditionally, and each string is written only
      // when non-null. A default instance therefore emits all ten tags, because its strings are
      // empty rather than null.
      stream.write(this.lUid, 0);
      if(this.iBgColor != null) {
         stream.write(this.iBgColor, 1);
      }

      if(this.iTextColor != null) {
         stream.write(this.iTextColor, 2);
      }

      if(this.sIcon != null) {
         stream.write(this.sIcon, 3);
      }

      if(this.sTitleDesc != null) {
         stream.write(this.sTitleDesc, 4);
      }

      if(this.sBusinessCardIcon != null) {
         stream.write(this.sBusinessCardIcon, 5);
      }

      stream.write(this.lStartTime, 6);
      stream.write(this.lEndTime, 7);
      if(this.sName != null) {
         stream.write(this.sName, 8);
      }

      if(this.sContent != null) {
         stream.write(this.sContent, 9);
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
    * Passes each field's initial value back through its setter, so a new instance holds zeros and
    * empty strings.
    */
   public UserTitleData() {
      this.setLUid(this.lUid);
      this.setIBgColor(this.iBgColor);
      this.setITextColor(this.iTextColor);
      this.setSIcon(this.sIcon);
      this.setSTitleDesc(this.sTitleDesc);
      this.setSBusinessCardIcon(this.sBusinessCardIcon);
      this.setLStartTime(this.lStartTime);
      this.setLEndTime(this.lEndTime);
      this.setSName(this.sName);
      this.setSContent(this.sContent);
   }

   /**
    * Arguments are given in tag order; any string passed as null will be left out by writeTo.
    */
   public UserTitleData(long lUid, String iBgColor, String iTextColor, String sIcon, String sTitleDesc, String sBusinessCardIcon, long lStartTime, long lEndTime, String sName, String sContent) {
      this.setLUid(lUid);
      this.setIBgColor(iBgColor);
      this.setITextColor(iTextColor);
      this.setSIcon(sIcon);
      this.setSTitleDesc(sTitleDesc);
      this.setSBusinessCardIcon(sBusinessCardIcon);
      this.setLStartTime(lStartTime);
      this.setLEndTime(lEndTime);
      this.setSName(sName);
      this.setSContent(sContent);
   }
}

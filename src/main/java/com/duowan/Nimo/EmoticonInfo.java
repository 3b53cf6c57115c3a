/*
 * Describes one emoticon by its name, URL, position, usable flag, level and status, and serializes
 * those six fields under tags 0 to 5 through writeTo and readFrom. It is the element type of the
 * list held by EmoticonGroup, but unlike that class it is not Parcelable.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EmoticonInfo extends JceStruct implements Cloneable {

   public String sName = "";
   public String sUrl = "";
   public int iPosition = 0;
   /**
    * Defaults to true, unlike EmoticonGroup.bCanUse, which defaults to false.
    */
   public boolean bCanUse = true;
   public int iLevel = 0;
   public int iStatus = 0;
   public int type = 4;

   /**
    * The setters only assign, so the defaults remain: empty strings, zeros and bCanUse set to
    * true.
    */
   public EmoticonInfo() {
      this.setSName(this.sName);
      this.setSUrl(this.sUrl);
      this.setIPosition(this.iPosition);
      this.setBCanUse(this.bCanUse);
      this.setILevel(this.iLevel);
      this.setIStatus(this.iStatus);
   }

   public EmoticonInfo(String sName, String sUrl, int iPosition, boolean bCanUse, int iLevel, int iStatus) {
      this.setSName(sName);
      this.setSUrl(sUrl);
      this.setIPosition(iPosition);
      this.setBCanUse(bCanUse);
      this.setILevel(iLevel);
      this.setIStatus(iStatus);
   }

   public String getSName() {
      return this.sName;
   }

   public void setSName(String sName) {
      this.sName = sName;
   }

   public String getSUrl() {
      return this.sUrl;
   }

   public void setSUrl(String sUrl) {
      this.sUrl = sUrl;
   }

   public int getIPosition() {
      return this.iPosition;
   }

   public void setIPosition(int iPosition) {
      this.iPosition = iPosition;
   }

   public boolean getBCanUse() {
      return this.bCanUse;
   }

   public void setBCanUse(boolean bCanUse) {
      this.bCanUse = bCanUse;
   }

   public int getILevel() {
      return this.iLevel;
   }

   public void setILevel(int iLevel) {
      this.iLevel = iLevel;
   }

   public int getIStatus() {
      return this.iStatus;
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         EmoticonInfo that = (EmoticonInfo) o;
         // Covers the same six fields as writeTo, checked in tag order; the first JceUtil.a call
         // that returns false decides the result.
         return !JceUtil.a((Object) this.sName, (Object) that.sName)?false:(!JceUtil.a((Object) this.sUrl, (Object) that.sUrl)?false:(!JceUtil.a(this.iPosition, that.iPosition)?false:(!JceUtil.a(this.bCanUse, that.bCanUse)?false:(!JceUtil.a(this.iLevel, that.iLevel)?false:JceUtil.a(this.iStatus, that.iStatus)))));
      } else {
         return false;
      }
   }

   /**
    * Always returns 0, after printing the stack trace of an exception it throws and catches right
    * here, so every instance has the same hash code.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void writeTo(JceOutputStream stream) {
      // Null strings are omitted, so tags 0 and 1 may be missing, while tags 2 to 5 are always
      // written.
      if (this.sName != null) {
         stream.c(this.sName, 0);
      }

      if (this.sUrl != null) {
         stream.c(this.sUrl, 1);
      }

      stream.a(this.iPosition, 2);
      stream.a(this.bCanUse, 3);
      stream.a(this.iLevel, 4);
      stream.a(this.iStatus, 5);
   }

   public void readFrom(JceInputStream stream) {
      // The two strings are read without passing a current value, unlike the four int and boolean
      // fields that follow.
      this.setSName(stream.a(0, false));
      this.setSUrl(stream.a(1, false));
      this.setIPosition(stream.a(this.iPosition, 2, false));
      this.setBCanUse(stream.a(this.bCanUse, 3, false));
      this.setILevel(stream.a(this.iLevel, 4, false));
      this.setIStatus(stream.a(this.iStatus, 5, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.sName, "sName");
      displayer.a(this.sUrl, "sUrl");
      displayer.a(this.iPosition, "iPosition");
      displayer.a(this.bCanUse, "bCanUse");
      displayer.a(this.iLevel, "iLevel");
      displayer.a(this.iStatus, "iStatus");
   }

   public String fullClassName() {
      return "com.duowan.Nimo.EmoticonInfo";
   }

   public String className() {
      return "Nimo.EmoticonInfo";
   }
}

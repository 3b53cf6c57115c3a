/*
 * Holds a response record of one boolean, six ints and two lists of RcrtAwardUserInfo, and moves
 * it to and from JCE streams. readFrom and writeTo walk the fields in the same order under tags 0
 * to 8, and display prints them in that order too. A field added to one of these methods must be
 * added to the others with the same tag. The two static cache lists are shared by every instance
 * and built lazily on the first readFrom. equals compares all nine fields one by one.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserRcrtActInfoRsp extends JceStruct implements Cloneable {
   /**
    * Static and shared across all instances; it stays null until the first readFrom fills it with
    * one RcrtAwardUserInfo.
    */
   static ArrayList<RcrtAwardUserInfo> cache_vCumulAward;
   static ArrayList<RcrtAwardUserInfo> cache_vDailyAward;
   /**
    * Defaults to true, unlike every other field, which starts at zero or null.
    */
   public boolean bAnchor = true;
   public int iEndTime = 0;
   public int iMaxRoomNum = 0;
   public int iOnlineDay = 0;
   public int iOnlineTime = 0;
   public int iStartTime = 0;
   public int iTdOnlineTime = 0;
   public ArrayList<RcrtAwardUserInfo> vCumulAward = null;
   public ArrayList<RcrtAwardUserInfo> vDailyAward = null;

   /**
    * Passes each field's own initial value back through its setter, so a fresh object holds true,
    * zeros and two null lists.
    */
   public GetUserRcrtActInfoRsp() {
      this.setBAnchor(this.bAnchor);
      this.setITdOnlineTime(this.iTdOnlineTime);
      this.setIOnlineTime(this.iOnlineTime);
      this.setIOnlineDay(this.iOnlineDay);
      this.setIMaxRoomNum(this.iMaxRoomNum);
      this.setVDailyAward(this.vDailyAward);
      this.setVCumulAward(this.vCumulAward);
      this.setIStartTime(this.iStartTime);
      this.setIEndTime(this.iEndTime);
   }

   /**
    * The argument order matches the tag order of readFrom and writeTo (0 to 8), not the order in
    * which the fields are declared.
    */
   public GetUserRcrtActInfoRsp(boolean bAnchor, int iTdOnlineTime, int iOnlineTime, int iOnlineDay, int iMaxRoomNum, ArrayList<RcrtAwardUserInfo> vDailyAward, ArrayList<RcrtAwardUserInfo> vCumulAward, int iStartTime, int iEndTime) {
      this.setBAnchor(bAnchor);
      this.setITdOnlineTime(iTdOnlineTime);
      this.setIOnlineTime(iOnlineTime);
      this.setIOnlineDay(iOnlineDay);
      this.setIMaxRoomNum(iMaxRoomNum);
      this.setVDailyAward(vDailyAward);
      this.setVCumulAward(vCumulAward);
      this.setIStartTime(iStartTime);
      this.setIEndTime(iEndTime);
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         GetUserRcrtActInfoRsp other = (GetUserRcrtActInfoRsp)o;
         // Short-circuits in tag order: the first field pair for which JceUtil.a returns false
         // makes the whole result false, and only when the first eight pass does the last
         // comparison decide.
         return !JceUtil.a(this.bAnchor, other.bAnchor)?false:(!JceUtil.a(this.iTdOnlineTime, other.iTdOnlineTime)?false:(!JceUtil.a(this.iOnlineTime, other.iOnlineTime)?false:(!JceUtil.a(this.iOnlineDay, other.iOnlineDay)?false:(!JceUtil.a(this.iMaxRoomNum, other.iMaxRoomNum)?false:(!JceUtil.a(this.vDailyAward, other.vDailyAward)?false:(!JceUtil.a(this.vCumulAward, other.vCumulAward)?false:(!JceUtil.a(this.iStartTime, other.iStartTime)?false:JceUtil.a(this.iEndTime, other.iEndTime))))))));
      } else {
         return false;
      }
   }

   /**
    * Each stream call receives the field's current value alongside its tag, and the result is
    * stored back through the setter; the tag numbers here must match those in writeTo.
    */
   public void readFrom(JceInputStream stream) {
      this.setBAnchor(stream.a(this.bAnchor, 0, false));
      this.setITdOnlineTime(stream.a(this.iTdOnlineTime, 1, false));
      this.setIOnlineTime(stream.a(this.iOnlineTime, 2, false));
      this.setIOnlineDay(stream.a(this.iOnlineDay, 3, false));
      this.setIMaxRoomNum(stream.a(this.iMaxRoomNum, 4, false));
      // template list whose single element tells the stream the element type
      if(cache_vDailyAward == null) {
         cache_vDailyAward = new ArrayList();
         RcrtAwardUserInfo dailyInfo = new RcrtAwardUserInfo();
         cache_vDailyAward.add(dailyInfo);
      }

      // The cached template list, not the field, is handed to the stream; the returned object is
      // cast to a raw ArrayList and replaces vDailyAward.
      this.setVDailyAward((ArrayList)stream.a((Object)cache_vDailyAward, 5, false));
      if(cache_vCumulAward == null) {
         cache_vCumulAward = new ArrayList();
         RcrtAwardUserInfo cumulInfo = new RcrtAwardUserInfo();
         cache_vCumulAward.add(cumulInfo);
      }

      this.setVCumulAward((ArrayList)stream.a((Object)cache_vCumulAward, 6, false));
      this.setIStartTime(stream.a(this.iStartTime, 7, false));
      this.setIEndTime(stream.a(this.iEndTime, 8, false));
   }

   public String className() {
      return "Nimo.GetUserRcrtActInfoRsp";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.GetUserRcrtActInfoRsp";
   }

   public boolean getBAnchor() {
      return this.bAnchor;
   }

   public int getIEndTime() {
      return this.iEndTime;
   }

   public int getIMaxRoomNum() {
      return this.iMaxRoomNum;
   }

   public int getIOnlineDay() {
      return this.iOnlineDay;
   }

   public int getIOnlineTime() {
      return this.iOnlineTime;
   }

   public int getIStartTime() {
      return this.iStartTime;
   }

   public int getITdOnlineTime() {
      return this.iTdOnlineTime;
   }

   public ArrayList<RcrtAwardUserInfo> getVCumulAward() {
      return this.vCumulAward;
   }

   public ArrayList<RcrtAwardUserInfo> getVDailyAward() {
      return this.vDailyAward;
   }

   /**
    * Every instance gets hash 0, and each call prints the stack trace of an exception it throws
    * and catches itself.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Returns whatever super.clone() gives; if that throws CloneNotSupportedException, the
    * exception is dropped and null is returned.
    */
   public Object clone() {
      Object copy = null;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
      }
      return copy;
   }

   public void setBAnchor(boolean bAnchor) {
      this.bAnchor = bAnchor;
   }

   public void setIEndTime(int iEndTime) {
      this.iEndTime = iEndTime;
   }

   public void setIMaxRoomNum(int iMaxRoomNum) {
      this.iMaxRoomNum = iMaxRoomNum;
   }

   public void setIOnlineDay(int iOnlineDay) {
      this.iOnlineDay = iOnlineDay;
   }

   public void setIOnlineTime(int iOnlineTime) {
      this.iOnlineTime = iOnlineTime;
   }

   public void setIStartTime(int iStartTime) {
      this.iStartTime = iStartTime;
   }

   public void setITdOnlineTime(int iTdOnlineTime) {
      this.iTdOnlineTime = iTdOnlineTime;
   }

   public void setVCumulAward(ArrayList<RcrtAwardUserInfo> vCumulAward) {
      this.vCumulAward = vCumulAward;
   }

   public void setVDailyAward(ArrayList<RcrtAwardUserInfo> vDailyAward) {
      this.vDailyAward = vDailyAward;
   }

   /**
    * Writes each field under its own name into the builder, in tag order, through one JceDisplayer
    * set to the given indent.
    */
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.a(this.bAnchor, "bAnchor");
      displayer.a(this.iTdOnlineTime, "iTdOnlineTime");
      displayer.a(this.iOnlineTime, "iOnlineTime");
      displayer.a(this.iOnlineDay, "iOnlineDay");
      displayer.a(this.iMaxRoomNum, "iMaxRoomNum");
      displayer.a(this.vDailyAward, "vDailyAward");
      displayer.a(this.vCumulAward, "vCumulAward");
      displayer.a(this.iStartTime, "iStartTime");
      displayer.a(this.iEndTime, "iEndTime");
   }

   public void writeTo(JceOutputStream stream) {
      stream.a(this.bAnchor, 0);
      stream.a(this.iTdOnlineTime, 1);
      stream.a(this.iOnlineTime, 2);
      stream.a(this.iOnlineDay, 3);
      stream.a(this.iMaxRoomNum, 4);
      // A null list is not passed to the stream, so tag 5 is left out; the primitive fields before
      // it have no such check.
      if(this.vDailyAward != null) {
         stream.a(this.vDailyAward, 5);
      }

      if(this.vCumulAward != null) {
         stream.a(this.vCumulAward, 6);
      }

      // Tags 7 and 8 come after the lists even though iStartTime and iEndTime are declared
      // earlier; the order on the stream follows the tags, not the declarations.
      stream.a(this.iStartTime, 7);
      stream.a(this.iEndTime, 8);
   }
}

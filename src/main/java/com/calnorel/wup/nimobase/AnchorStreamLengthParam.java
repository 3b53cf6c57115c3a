/*
 * Groups a BaseParam with an anchor id, a year, a month and a room type into a JCE struct for
 * serialisation. writeTo emits the fields at tags 0 to 4 in declaration order and readFrom reads
 * them back from the same tags, so both lists must change together. Unlike the parcelable structs
 * beside it, it has only the JCE path and no Android Parcel support. A static cache_baseParam is
 * shared by every instance as the template for decoding tag 0.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class AnchorStreamLengthParam extends JceStruct implements Cloneable {
   public BaseParam baseParam = null;
   /**
    * A 64-bit id, written and read through the long overloads at tag 1.
    */
   public long anchorId = 0L;
   /**
    * year, month and roomType are plain ints with no range check; a month of 13 would be written
    * and read back unchanged.
    */
   public int year = 0;
   public int month = 0;
   public int roomType = 0;

   public AnchorStreamLengthParam() {
      this.setBaseParam(this.baseParam);
      this.setAnchorId(this.anchorId);
      this.setYear(this.year);
      this.setMonth(this.month);
      this.setRoomType(this.roomType);
   }

   public AnchorStreamLengthParam(BaseParam baseParam, long anchorId, int year, int month, int roomType) {
      this.setBaseParam(baseParam);
      this.setAnchorId(anchorId);
      this.setYear(year);
      this.setMonth(month);
      this.setRoomType(roomType);
   }

   public String className() {
      return "NimoBuss.AnchorStreamLengthParam";
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException ex) {
         return copy;
      }
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.baseParam, "baseParam");
      displayer.display(this.anchorId, "anchorId");
      displayer.display(this.year, "year");
      displayer.display(this.month, "month");
      displayer.display(this.roomType, "roomType");
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         AnchorStreamLengthParam other = (AnchorStreamLengthParam)o;
         // Any one of the five fields differing makes the result false; the checks run in tag
         // order and stop at the first mismatch.
         return !JceUtil.equals(this.baseParam, other.baseParam)?false:(!JceUtil.equals(this.anchorId, other.anchorId)?false:(!JceUtil.equals(this.year, other.year)?false:(!JceUtil.equals(this.month, other.month)?false:JceUtil.equals(this.roomType, other.roomType))));
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "AnchorStreamLengthParam";
   }

   public long getAnchorId() {
      return this.anchorId;
   }

   public BaseParam getBaseParam() {
      return this.baseParam;
   }

   public int getMonth() {
      return this.month;
   }

   public int getRoomType() {
      return this.roomType;
   }

   public int getYear() {
      return this.year;
   }

   @Override
   public int hashCode() {
      // Uses the same five fields as equals, so equal params share a hash.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.year), JceUtil.hashCode(this.month), JceUtil.hashCode(this.roomType)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Created on the first decode by any instance, then reused.
      if(cache_baseParam == null) {
         cache_baseParam = new BaseParam();
      }

      this.setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
      // Each numeric read is optional and passes the current field value as its fallback, so a
      // stream carrying only tag 0 leaves anchorId, year, month and roomType as this instance
      // already held them.
      this.setAnchorId(stream.read(this.anchorId, 1, false));
      this.setYear(stream.read(this.year, 2, false));
      this.setMonth(stream.read(this.month, 3, false));
      this.setRoomType(stream.read(this.roomType, 4, false));
   }

   public void setAnchorId(long anchorId) {
      this.anchorId = anchorId;
   }

   public void setBaseParam(BaseParam baseParam) {
      this.baseParam = baseParam;
   }

   public void setMonth(int month) {
      this.month = month;
   }

   public void setRoomType(int roomType) {
      this.roomType = roomType;
   }

   public void setYear(int year) {
      this.year = year;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Only baseParam can be skipped; the four numbers are always written, even when 0.
      if(this.baseParam != null) {
         stream.write(this.baseParam, 0);
      }

      stream.write(this.anchorId, 1);
      stream.write(this.year, 2);
      stream.write(this.month, 3);
      stream.write(this.roomType, 4);
   }

   static BaseParam cache_baseParam;

}

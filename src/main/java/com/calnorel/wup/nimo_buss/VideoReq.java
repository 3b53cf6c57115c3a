/*
 * Holds a paged video query: base parameters, an anchor id, a list of integer dot types, page size
 * and number, an order column, region, language and country codes, a game id, an author id and a
 * room sort value. writeTo encodes these under tags 0 to 11 in declaration order, and readFrom
 * decodes the same tags in the same order, so each field's tag must stay identical in both. Parcel
 * transport reuses this encoding: writeToParcel stores the bytes as one byte array, and CREATOR
 * decodes them with readFrom on a fresh instance. equals and hashCode both span all twelve fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VideoReq extends JceStruct implements Cloneable, Parcelable {
   public BaseParam baseParam = null;
   public long anchorId = 0L;
   /**
    * Integer list sent under tag 2; it may be null, in which case writeTo leaves the tag out.
    */
   public ArrayList<Integer> dotTypeList = null;
   public int pageSize = 0;
   public int pageNum = 0;
   public String orderColumn = "";
   public String regionCode = "";
   public String language = "";
   public String countryCode = "";
   public long gameId = 0L;
   public long authorId = 0L;
   public int roomSort = 0;
   /**
    * Static templates shared by every instance and built on the first readFrom; they only tell the
    * stream which struct or element type to decode for tags 0 and 2.
    */
   static BaseParam cache_baseParam;
   static ArrayList<Integer> cache_dotTypeList;
   public static final Parcelable.Creator<VideoReq> CREATOR = new Parcelable.Creator() {
      public VideoReq createFromParcel(Parcel p) {
         byte[] byteArray = p.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(byteArray);
         // A fresh instance holds the declared defaults, which readFrom then overwrites tag by
         // tag.
         VideoReq req = new VideoReq();
         req.readFrom(is);
         return req;
      }

      public VideoReq[] newArray(int size) {
         return new VideoReq[size];
      }
   };

   public VideoReq() {
      // Each setter gets the field's own initializer, so the defaults stay: null for baseParam and
      // dotTypeList, empty strings, and zeros for the numbers.
      this.setBaseParam(this.baseParam);
      this.setAnchorId(this.anchorId);
      this.setDotTypeList(this.dotTypeList);
      this.setPageSize(this.pageSize);
      this.setPageNum(this.pageNum);
      this.setOrderColumn(this.orderColumn);
      this.setRegionCode(this.regionCode);
      this.setLanguage(this.language);
      this.setCountryCode(this.countryCode);
      this.setGameId(this.gameId);
      this.setAuthorId(this.authorId);
      this.setRoomSort(this.roomSort);
   }

   public VideoReq(BaseParam baseParam, long anchorId, ArrayList<Integer> dotTypeList, int pageSize, int pageNum, String orderColumn, String regionCode, String language, String countryCode, long gameId, long authorId, int roomSort) {
      this.setBaseParam(baseParam);
      this.setAnchorId(anchorId);
      // Stores the given list reference without copying, so later changes to the caller's list
      // show up in this request.
      this.setDotTypeList(dotTypeList);
      this.setPageSize(pageSize);
      this.setPageNum(pageNum);
      this.setOrderColumn(orderColumn);
      this.setRegionCode(regionCode);
      this.setLanguage(language);
      this.setCountryCode(countryCode);
      this.setGameId(gameId);
      this.setAuthorId(authorId);
      this.setRoomSort(roomSort);
   }

   public String className() {
      return "NimoBuss.VideoReq";
   }

   public Object clone() {
      Object o = null;

      try {
         // Shallow copy, so the clone shares baseParam and dotTypeList with the original, and a
         // change to the list through one is visible in the other.
         o = super.clone();
      } catch (CloneNotSupportedException ex) {
         ;
      }

      return o;
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder sb, int l) {
      JceDisplayer displayer = new JceDisplayer(sb, l);
      displayer.display(this.baseParam, "baseParam");
      displayer.display(this.anchorId, "anchorId");
      displayer.display(this.dotTypeList, "dotTypeList");
      displayer.display(this.pageSize, "pageSize");
      displayer.display(this.pageNum, "pageNum");
      displayer.display(this.orderColumn, "orderColumn");
      displayer.display(this.regionCode, "regionCode");
      displayer.display(this.language, "language");
      displayer.display(this.countryCode, "countryCode");
      displayer.display(this.gameId, "gameId");
      displayer.display(this.authorId, "authorId");
      displayer.display(this.roomSort, "roomSort");
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         VideoReq other = (VideoReq)o;
         // The chained checks compare all twelve fields in declaration order and return false at
         // the first mismatch.
         return !JceUtil.equals(this.baseParam, other.baseParam)?false:(!JceUtil.equals(this.anchorId, other.anchorId)?false:(!JceUtil.equals(this.dotTypeList, other.dotTypeList)?false:(!JceUtil.equals(this.pageSize, other.pageSize)?false:(!JceUtil.equals(this.pageNum, other.pageNum)?false:(!JceUtil.equals(this.orderColumn, other.orderColumn)?false:(!JceUtil.equals(this.regionCode, other.regionCode)?false:(!JceUtil.equals(this.language, other.language)?false:(!JceUtil.equals(this.countryCode, other.countryCode)?false:(!JceUtil.equals(this.gameId, other.gameId)?false:(!JceUtil.equals(this.authorId, other.authorId)?false:JceUtil.equals(this.roomSort, other.roomSort)))))))))));
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.VideoReq";
   }

   public long getAnchorId() {
      return this.anchorId;
   }

   public long getAuthorId() {
      return this.authorId;
   }

   public BaseParam getBaseParam() {
      return this.baseParam;
   }

   public String getCountryCode() {
      return this.countryCode;
   }

   /**
    * Returns the stored list itself, so edits made through it change this request.
    */
   public ArrayList<Integer> getDotTypeList() {
      return this.dotTypeList;
   }

   public long getGameId() {
      return this.gameId;
   }

   public String getLanguage() {
      return this.language;
   }

   public String getOrderColumn() {
      return this.orderColumn;
   }

   public int getPageNum() {
      return this.pageNum;
   }

   public int getPageSize() {
      return this.pageSize;
   }

   public String getRegionCode() {
      return this.regionCode;
   }

   public int getRoomSort() {
      return this.roomSort;
   }

   public int hashCode() {
      // Combines per-field hashes of the same twelve fields in a fixed order, matching equals.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.dotTypeList), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.pageNum), JceUtil.hashCode(this.orderColumn), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.language), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.authorId), JceUtil.hashCode(this.roomSort)});
   }

   public void readFrom(JceInputStream stream) {
      if(cache_baseParam == null) {
         cache_baseParam = new BaseParam();
      }
      // Tag 0 is optional, as is every tag read here, so bytes that left out a null baseParam
      // still decode.
      BaseParam tmp1 = (BaseParam)stream.read(cache_baseParam, 0, false);
      this.setBaseParam(tmp1);
      // The long fields pass their current value as the stream's fallback for a missing tag; on a
      // fresh instance from CREATOR that value is 0.
      long tmp2 = stream.read(this.anchorId, 1, false);
      this.setAnchorId(tmp2);
      // the sample element tells the stream which element type to decode
      if(cache_dotTypeList == null) {
         cache_dotTypeList = new ArrayList();
         // Integer.valueOf widens the byte to int, so the template element is an Integer holding
         // 0.
         byte sampleValue = 0;
         cache_dotTypeList.add(Integer.valueOf(sampleValue));
      }
      // Reads tag 2 after tag 1 and before tag 3, which keeps the reads in ascending tag order,
      // the same order writeTo uses.
      ArrayList<Integer> tmp3 = (ArrayList)stream.read(cache_dotTypeList, 2, false);
      this.setDotTypeList(tmp3);
      int tmp4 = stream.read(this.pageSize, 3, false);
      this.setPageSize(tmp4);
      tmp4 = stream.read(this.pageNum, 4, false);
      this.setPageNum(tmp4);
      // The four strings use tags 5 to 8 in the order orderColumn, regionCode, language,
      // countryCode. Because they share one type, swapping two of these reads would put one string
      // into another's field without any error.
      String tmp5 = stream.readString(5, false);
      this.setOrderColumn(tmp5);
      tmp5 = stream.readString(6, false);
      this.setRegionCode(tmp5);
      tmp5 = stream.readString(7, false);
      this.setLanguage(tmp5);
      tmp5 = stream.readString(8, false);
      this.setCountryCode(tmp5);
      // gameId and authorId are both longs on tags 9 and 10, so only the tag numbers keep them
      // from being swapped.
      tmp2 = stream.read(this.gameId, 9, false);
      this.setGameId(tmp2);
      tmp2 = stream.read(this.authorId, 10, false);
      this.setAuthorId(tmp2);
      tmp4 = stream.read(this.roomSort, 11, false);
      this.setRoomSort(tmp4);
   }

   public void setAnchorId(long anchorId) {
      this.anchorId = anchorId;
   }

   public void setAuthorId(long authorId) {
      this.authorId = authorId;
   }

   public void setBaseParam(BaseParam baseParam) {
      this.baseParam = baseParam;
   }

   public void setCountryCode(String countryCode) {
      this.countryCode = countryCode;
   }

   public void setDotTypeList(ArrayList<Integer> dotTypeList) {
      this.dotTypeList = dotTypeList;
   }

   public void setGameId(long gameId) {
      this.gameId = gameId;
   }

   public void setLanguage(String language) {
      this.language = language;
   }

   public void setOrderColumn(String orderColumn) {
      this.orderColumn = orderColumn;
   }

   public void setPageNum(int pageNum) {
      this.pageNum = pageNum;
   }

   public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
   }

   public void setRegionCode(String regionCode) {
      this.regionCode = regionCode;
   }

   public void setRoomSort(int roomSort) {
      this.roomSort = roomSort;
   }

   public void writeTo(JceOutputStream stream) {
      // Object fields (baseParam, dotTypeList and the four strings) are written only when not
      // null; otherwise their tags are absent from the bytes.
      if(this.baseParam != null) {
         stream.write(this.baseParam, 0);
      }

      // anchorId is always written, even at 0, as are the other numeric fields.
      stream.write(this.anchorId, 1);
      if(this.dotTypeList != null) {
         stream.write(this.dotTypeList, 2);
      }

      stream.write(this.pageSize, 3);
      stream.write(this.pageNum, 4);
      if(this.orderColumn != null) {
         stream.write(this.orderColumn, 5);
      }

      if(this.regionCode != null) {
         stream.write(this.regionCode, 6);
      }

      if(this.language != null) {
         stream.write(this.language, 7);
      }

      if(this.countryCode != null) {
         stream.write(this.countryCode, 8);
      }

      stream.write(this.gameId, 9);
      stream.write(this.authorId, 10);
      // roomSort on tag 11 is the last field written, matching the final read in readFrom.
      stream.write(this.roomSort, 11);
   }

   public void writeToParcel(Parcel out, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      // flags is ignored; the parcel carries only the JCE bytes from writeTo.
      out.writeByteArray(os.toByteArray());
   }
}

/*
 * Holds a video report request (base parameters, room type name, video id, reason code, detail
 * text and client type) and converts it to and from JCE bytes and Android Parcels. Each field has
 * a fixed tag from 0 to 5, and writeTo and readFrom must use the same tag for each field.
 * writeToParcel stores the writeTo output as one byte array, and CREATOR turns that array back
 * into an object through readFrom. Object fields are written only when not null, while the two
 * ints are always written. equals and hashCode cover the same six fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoReportReq extends JceStruct implements Cloneable, Parcelable {
   public BaseParam baseParam = null;
   public String roomTypeName = "";
   public String videoId = "";
   /**
    * Plain int sent under tag 3; a value of 0 is still written, because primitives have no null
    * state to skip.
    */
   public int reason = 0;
   public String detail = "";
   public int clientType = 0;
   /**
    * Template BaseParam shared by all instances, created once on the first readFrom and passed to
    * the stream so it knows which struct type to decode for tag 0.
    */
   static BaseParam cache_baseParam;
   public static final Parcelable.Creator<VideoReportReq> CREATOR = new Parcelable.Creator() {
      public VideoReportReq createFromParcel(Parcel p) {
         byte[] byteArray = p.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(byteArray);
         VideoReportReq req = new VideoReportReq();
         req.readFrom(is);
         return req;
      }

      public VideoReportReq[] newArray(int size) {
         return new VideoReportReq[size];
      }
   };

   public VideoReportReq() {
      // Each setter receives the field's own initializer, so the object starts with a null
      // baseParam, empty strings and zeros.
      this.setBaseParam(this.baseParam);
      this.setRoomTypeName(this.roomTypeName);
      this.setVideoId(this.videoId);
      this.setReason(this.reason);
      this.setDetail(this.detail);
      this.setClientType(this.clientType);
   }

   public VideoReportReq(BaseParam baseParam, String roomTypeName, String videoId, int reason, String detail, int clientType) {
      this.setBaseParam(baseParam);
      this.setRoomTypeName(roomTypeName);
      this.setVideoId(videoId);
      this.setReason(reason);
      this.setDetail(detail);
      this.setClientType(clientType);
   }

   public String className() {
      return "NimoBuss.VideoReportReq";
   }

   public Object clone() {
      Object o = null;

      try {
         // Shallow copy, so the clone shares the same BaseParam instance with the original.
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
      displayer.display(this.roomTypeName, "roomTypeName");
      displayer.display(this.videoId, "videoId");
      displayer.display(this.reason, "reason");
      displayer.display(this.detail, "detail");
      displayer.display(this.clientType, "clientType");
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         VideoReportReq other = (VideoReportReq)o;
         // Compares the fields in declaration order and returns false at the first mismatch; all
         // six fields, the two ints included, must match.
         return !JceUtil.equals(this.baseParam, other.baseParam)?false:(!JceUtil.equals(this.roomTypeName, other.roomTypeName)?false:(!JceUtil.equals(this.videoId, other.videoId)?false:(!JceUtil.equals(this.reason, other.reason)?false:(!JceUtil.equals(this.detail, other.detail)?false:JceUtil.equals(this.clientType, other.clientType)))));
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.VideoReportReq";
   }

   public BaseParam getBaseParam() {
      return this.baseParam;
   }

   public int getClientType() {
      return this.clientType;
   }

   public String getDetail() {
      return this.detail;
   }

   public int getReason() {
      return this.reason;
   }

   public String getRoomTypeName() {
      return this.roomTypeName;
   }

   public String getVideoId() {
      return this.videoId;
   }

   public int hashCode() {
      // Hashes the same six fields that equals compares, so equal requests produce equal hashes.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.roomTypeName), JceUtil.hashCode(this.videoId), JceUtil.hashCode(this.reason), JceUtil.hashCode(this.detail), JceUtil.hashCode(this.clientType)});
   }

   public void readFrom(JceInputStream stream) {
      // Built lazily on first use and never replaced afterwards.
      if(cache_baseParam == null) {
         cache_baseParam = new BaseParam();
      }
      // Every tag here is read as optional, so bytes that were written with null object fields
      // still decode without an error.
      BaseParam tmp1 = (BaseParam)stream.read(cache_baseParam, 0, false);
      this.setBaseParam(tmp1);
      String tmp2 = stream.readString(1, false);
      this.setRoomTypeName(tmp2);
      tmp2 = stream.readString(2, false);
      this.setVideoId(tmp2);
      // The current reason is passed as the value the stream falls back to when tag 3 is missing;
      // on an instance from CREATOR that value is 0.
      int tmp3 = stream.read(this.reason, 3, false);
      this.setReason(tmp3);
      tmp2 = stream.readString(4, false);
      this.setDetail(tmp2);
      tmp3 = stream.read(this.clientType, 5, false);
      this.setClientType(tmp3);
   }

   public void setBaseParam(BaseParam baseParam) {
      this.baseParam = baseParam;
   }

   public void setClientType(int clientType) {
      this.clientType = clientType;
   }

   public void setDetail(String detail) {
      this.detail = detail;
   }

   public void setReason(int reason) {
      this.reason = reason;
   }

   public void setRoomTypeName(String roomTypeName) {
      this.roomTypeName = roomTypeName;
   }

   public void setVideoId(String videoId) {
      this.videoId = videoId;
   }

   public void writeTo(JceOutputStream stream) {
      // Null object fields are skipped rather than written, so their tags are simply absent from
      // the output.
      if(this.baseParam != null) {
         stream.write(this.baseParam, 0);
      }

      if(this.roomTypeName != null) {
         stream.write(this.roomTypeName, 1);
      }

      if(this.videoId != null) {
         stream.write(this.videoId, 2);
      }

      // The primitive fields are written unconditionally, even when they are 0.
      stream.write(this.reason, 3);
      if(this.detail != null) {
         stream.write(this.detail, 4);
      }

      stream.write(this.clientType, 5);
   }

   public void writeToParcel(Parcel out, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      // Serializes through writeTo and stores the resulting bytes as a single byte array; flags is
      // not used.
      out.writeByteArray(os.toByteArray());
   }
}

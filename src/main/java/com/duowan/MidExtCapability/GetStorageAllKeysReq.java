/*
 * Holds a request of five fields (a UserId, two strings, a long and an ExtCommonRequest) and
 * converts it between object form, a JCE stream and an Android Parcel. writeTo and readFrom use
 * the same indices, 0 to 4 in declaration order. The Parcel code wraps that encoding in one byte
 * array. Two static templates, cache_tId and cache_request, are shared by every instance and are
 * created lazily inside readFrom.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetStorageAllKeysReq extends JceStruct implements Parcelable, Cloneable {

   /**
    * Shared template passed to the stream when reading index 0. It is built on the first readFrom
    * and reused after that.
    */
   static UserId cache_tId;
   public UserId tId = null;
   public String appId = "";
   public String extUuid = "";
   public long pid = 0L;
   /**
    * Plays the same role as cache_tId, but for index 4.
    */
   static ExtCommonRequest cache_request;
   public ExtCommonRequest request = null;


   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public String getAppId() {
      return this.appId;
   }

   public void setAppId(String appId) {
      this.appId = appId;
   }

   public String getExtUuid() {
      return this.extUuid;
   }

   public void setExtUuid(String extUuid) {
      this.extUuid = extUuid;
   }

   public long getPid() {
      return this.pid;
   }

   public void setPid(long pid) {
      this.pid = pid;
   }

   public ExtCommonRequest getRequest() {
      return this.request;
   }

   public void setRequest(ExtCommonRequest request) {
      this.request = request;
   }

   /**
    * The setters receive each field's initializer, leaving tId and request null, both strings
    * empty and pid 0. readFromParcel builds on this state.
    */
   public GetStorageAllKeysReq() {
      this.setTId(this.tId);
      this.setAppId(this.appId);
      this.setExtUuid(this.extUuid);
      this.setPid(this.pid);
      this.setRequest(this.request);
   }

   public GetStorageAllKeysReq(UserId tId, String appId, String extUuid, long pid, ExtCommonRequest request) {
      this.setTId(tId);
      this.setAppId(appId);
      this.setExtUuid(extUuid);
      this.setPid(pid);
      this.setRequest(request);
   }

   /**
    * Only an object of exactly this class can match. The chained conditionals stop at the first of
    * tId, appId, extUuid, pid and request that JceUtil.a rejects.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         GetStorageAllKeysReq req = (GetStorageAllKeysReq)other;
         return !JceUtil.a(this.tId, req.tId)?false:(!JceUtil.a((Object)this.appId, (Object)req.appId)?false:(!JceUtil.a((Object)this.extUuid, (Object)req.extUuid)?false:(!JceUtil.a(this.pid, req.pid)?false:JceUtil.a(this.request, req.request))));
      } else {
         return false;
      }
   }

   /**
    * Arrays.hashCode folds the five ints in order as 31*h+e, starting from 1, so swapping the
    * values of two fields generally changes the result.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.appId), JceUtil.a(this.extUuid),
            JceUtil.a(this.pid), JceUtil.a(this.request)});
   }

   /**
    * Gives back super.clone's result, or null if CloneNotSupportedException is caught.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   /**
    * A null tId, appId, extUuid or request is skipped, so its index is absent from the stream. pid
    * is a primitive and is always written at index 3.
    */
   public void writeTo(JceOutputStream stream) {
      if(null != this.tId) {
         stream.a(this.tId, 0);
      }

      if(null != this.appId) {
         stream.c(this.appId, 1);
      }

      if(null != this.extUuid) {
         stream.c(this.extUuid, 2);
      }

      stream.a(this.pid, 3);
      if(null != this.request) {
         stream.a(this.request, 4);
      }

   }

   /**
    * Reads in the same index order as writeTo. Each template is created just before the read that
    * needs it, so cache_request is built only after index 3 has been read.
    */
   public void readFrom(JceInputStream stream) {
      if(null == cache_tId) {
         cache_tId = new UserId();
      }

      this.setTId((UserId)stream.b(cache_tId, 0, false));
      this.setAppId(stream.a(1, false));
      this.setExtUuid(stream.a(2, false));
      // Passes the current pid along with index 3; on a default-constructed instance that value is
      // 0.
      this.setPid(stream.a(this.pid, 3, false));
      if(null == cache_request) {
         cache_request = new ExtCommonRequest();
      }

      this.setRequest((ExtCommonRequest)stream.b(cache_request, 4, false));
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.a(this.tId, "tId");
      displayer.a(this.appId, "appId");
      displayer.a(this.extUuid, "extUuid");
      displayer.a(this.pid, "pid");
      displayer.a(this.request, "request");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is ignored. The whole struct becomes one byte array via writeTo, which readFromParcel
    * later reads back with createByteArray.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.b());
   }

   public String fullClassName() {
      return "com.duowan.MidExtCapability.GetStorageAllKeysReq";
   }

   /**
    * Returns the same name as fullClassName without the com.duowan. prefix.
    */
   public String className() {
      return "MidExtCapability.GetStorageAllKeysReq";
   }

   /**
    * The raw Creator's methods delegate to readFromParcel and allocArray, which fix the element
    * type to GetStorageAllKeysReq.
    */
   public static final Creator<GetStorageAllKeysReq> CREATOR = new Creator() {
      public Object createFromParcel(Parcel parcel) {
         return this.readFromParcel(parcel);
      }

      public Object[] newArray(int size) {
         return this.allocArray(size);
      }

      // Fills a fresh JceInputStream with the parcel's bytes and runs readFrom on a
      // default-constructed request, so fields keep their constructor values until readFrom sets
      // them.
      public GetStorageAllKeysReq readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.a(bytes);
         GetStorageAllKeysReq req = new GetStorageAllKeysReq();
         req.readFrom(stream);
         return req;
      }

      public GetStorageAllKeysReq[] allocArray(int size) {
         return new GetStorageAllKeysReq[size];
      }
   };
}

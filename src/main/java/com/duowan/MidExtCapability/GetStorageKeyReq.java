/*
 * Holds a request of six fields (a UserId, three strings, a long and an ExtCommonRequest) and
 * converts it between object form, a JCE stream and an Android Parcel. writeTo and readFrom pair
 * each field with the same index, 0 to 5 in declaration order, so adding or moving a field means
 * changing both together. The Parcel code stores the writeTo encoding as one byte array and
 * rebuilds through readFrom. The static templates cache_tId and cache_request are shared by all
 * instances and created lazily during readFrom.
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

public class GetStorageKeyReq extends JceStruct implements Parcelable, Cloneable {

   /**
    * Shared template for the index 0 read. It is created on the first readFrom and reused by every
    * instance afterwards.
    */
   static UserId cache_tId;
   public UserId tId = null;
   public String appId = "";
   public String extUuid = "";
   public long pid = 0L;
   public String dataKey = "";
   /**
    * Shared template for the index 5 read, created lazily just before that read.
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

   public String getDataKey() {
      return this.dataKey;
   }

   public void setDataKey(String dataKey) {
      this.dataKey = dataKey;
   }

   public ExtCommonRequest getRequest() {
      return this.request;
   }

   public void setRequest(ExtCommonRequest request) {
      this.request = request;
   }

   /**
    * The setters receive each field's initializer, leaving tId and request null, the three strings
    * empty and pid 0.
    */
   public GetStorageKeyReq() {
      this.setTId(this.tId);
      this.setAppId(this.appId);
      this.setExtUuid(this.extUuid);
      this.setPid(this.pid);
      this.setDataKey(this.dataKey);
      this.setRequest(this.request);
   }

   public GetStorageKeyReq(UserId tId, String appId, String extUuid, long pid, String dataKey, ExtCommonRequest request) {
      this.setTId(tId);
      this.setAppId(appId);
      this.setExtUuid(extUuid);
      this.setPid(pid);
      this.setDataKey(dataKey);
      this.setRequest(request);
   }

   /**
    * Only an object of exactly this class matches. The chained conditionals return false at the
    * first of tId, appId, extUuid, pid, dataKey and request that JceUtil.a rejects.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         GetStorageKeyReq req = (GetStorageKeyReq)other;
         return !JceUtil.a(this.tId, req.tId)?false:(!JceUtil.a((Object)this.appId, (Object)req.appId)?false:(!JceUtil.a((Object)this.extUuid, (Object)req.extUuid)?false:(!JceUtil.a(this.pid, req.pid)?false:(!JceUtil.a((Object)this.dataKey, (Object)req.dataKey)?false:JceUtil.a(this.request, req.request)))));
      } else {
         return false;
      }
   }

   /**
    * Arrays.hashCode folds the six ints as 31*h+e, starting from 1 and in declaration order, so
    * the same values in a different order give a different hash in general.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.appId), JceUtil.a(this.extUuid),
            JceUtil.a(this.pid), JceUtil.a(this.dataKey), JceUtil.a(this.request)});
   }

   /**
    * Returns super.clone's result, or null if CloneNotSupportedException is caught.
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
    * Null references are not written, so their index is simply absent. The indices used here must
    * mirror those in readFrom.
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

      // pid is a primitive, so it is written at index 3 without a null check.
      stream.a(this.pid, 3);
      if(null != this.dataKey) {
         stream.c(this.dataKey, 4);
      }

      if(null != this.request) {
         stream.a(this.request, 5);
      }

   }

   /**
    * Reads indices 0 to 5 in the order writeTo emits them, and each value replaces its field
    * through the setter.
    */
   public void readFrom(JceInputStream stream) {
      if(null == cache_tId) {
         cache_tId = new UserId();
      }

      this.setTId((UserId)stream.b(cache_tId, 0, false));
      this.setAppId(stream.a(1, false));
      this.setExtUuid(stream.a(2, false));
      // Passes the current pid along with index 3; a default-constructed instance supplies 0 here.
      this.setPid(stream.a(this.pid, 3, false));
      this.setDataKey(stream.a(4, false));
      // Creates the request template only once the preceding indices have been read, and keeps it
      // for every later call.
      if(null == cache_request) {
         cache_request = new ExtCommonRequest();
      }

      this.setRequest((ExtCommonRequest)stream.b(cache_request, 5, false));
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.a(this.tId, "tId");
      displayer.a(this.appId, "appId");
      displayer.a(this.extUuid, "extUuid");
      displayer.a(this.pid, "pid");
      displayer.a(this.dataKey, "dataKey");
      displayer.a(this.request, "request");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is ignored. The struct is encoded once through writeTo, and its bytes become a single
    * parcel byte array that readFromParcel reads back with createByteArray.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.b());
   }

   public String fullClassName() {
      return "com.duowan.MidExtCapability.GetStorageKeyReq";
   }

   /**
    * Returns the same name as fullClassName without the com.duowan. prefix.
    */
   public String className() {
      return "MidExtCapability.GetStorageKeyReq";
   }

   /**
    * The raw Creator delegates to readFromParcel and allocArray, which fix the element type to
    * GetStorageKeyReq.
    */
   public static final Creator<GetStorageKeyReq> CREATOR = new Creator() {
      public Object createFromParcel(Parcel parcel) {
         return this.readFromParcel(parcel);
      }

      public Object[] newArray(int size) {
         return this.allocArray(size);
      }

      // Copies the parcel's bytes into a new JceInputStream and runs readFrom on a
      // default-constructed request, so fields start from the no-argument constructor's values.
      public GetStorageKeyReq readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.a(bytes);
         GetStorageKeyReq req = new GetStorageKeyReq();
         req.readFrom(stream);
         return req;
      }

      public GetStorageKeyReq[] allocArray(int size) {
         return new GetStorageKeyReq[size];
      }
   };
}

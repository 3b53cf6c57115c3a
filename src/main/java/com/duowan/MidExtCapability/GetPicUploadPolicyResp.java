/*
 * Holds a reply of eight fields (a nested ExtCommonResponse, six strings and one long) and
 * converts it between object form, a JCE stream and an Android Parcel. writeTo and readFrom pair
 * each field with the same index, 0 to 7 in declaration order. writeToParcel and CREATOR wrap
 * those two around a single byte array, so a parcel round trip is writeTo followed by readFrom on
 * a fresh instance. equals, hashCode and display visit the fields in that same order. The static
 * cache_response is shared by every instance and is created on the first readFrom.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPicUploadPolicyResp extends JceStruct implements Parcelable, Cloneable {

   /**
    * Template object handed to the stream when reading index 0. It is static, so one object serves
    * every readFrom call of this class, and it is only built lazily inside readFrom.
    */
   static ExtCommonResponse cache_response;
   public ExtCommonResponse response = null;
   public String accessId = "";
   public String uploadHost = "";
   public String policy = "";
   public String signature = "";
   /**
    * A primitive, so unlike the other fields it can never be null, and writeTo always emits it.
    */
   public long expireTime = 0L;
   public String callback = "";
   public String uploadDir = "";


   public ExtCommonResponse getResponse() {
      return this.response;
   }

   public void setResponse(ExtCommonResponse response) {
      this.response = response;
   }

   public String getAccessId() {
      return this.accessId;
   }

   public void setAccessId(String accessId) {
      this.accessId = accessId;
   }

   public String getUploadHost() {
      return this.uploadHost;
   }

   public void setUploadHost(String uploadHost) {
      this.uploadHost = uploadHost;
   }

   public String getPolicy() {
      return this.policy;
   }

   public void setPolicy(String policy) {
      this.policy = policy;
   }

   public String getSignature() {
      return this.signature;
   }

   public void setSignature(String signature) {
      this.signature = signature;
   }

   public long getExpireTime() {
      return this.expireTime;
   }

   public void setExpireTime(long expireTime) {
      this.expireTime = expireTime;
   }

   public String getCallback() {
      return this.callback;
   }

   public void setCallback(String callback) {
      this.callback = callback;
   }

   public String getUploadDir() {
      return this.uploadDir;
   }

   public void setUploadDir(String uploadDir) {
      this.uploadDir = uploadDir;
   }

   /**
    * Each setter receives the field's own initializer value, so a new instance has response null,
    * every string empty and expireTime 0. readFromParcel starts from this state before calling
    * readFrom.
    */
   public GetPicUploadPolicyResp() {
      this.setResponse(this.response);
      this.setAccessId(this.accessId);
      this.setUploadHost(this.uploadHost);
      this.setPolicy(this.policy);
      this.setSignature(this.signature);
      this.setExpireTime(this.expireTime);
      this.setCallback(this.callback);
      this.setUploadDir(this.uploadDir);
   }

   public GetPicUploadPolicyResp(ExtCommonResponse response, String accessId, String uploadHost, String policy, String signature, long expireTime, String callback, String uploadDir) {
      this.setResponse(response);
      this.setAccessId(accessId);
      this.setUploadHost(uploadHost);
      this.setPolicy(policy);
      this.setSignature(signature);
      this.setExpireTime(expireTime);
      this.setCallback(callback);
      this.setUploadDir(uploadDir);
   }

   /**
    * Only an object of exactly this class can match, so a subclass instance never equals a base
    * one. The chained conditionals check the eight fields in declaration order and return false at
    * the first pair that JceUtil.a rejects.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         GetPicUploadPolicyResp resp = (GetPicUploadPolicyResp)other;
         return !JceUtil.a(this.response, resp.response)?false:(!JceUtil.a((Object)this.accessId, (Object)resp.accessId)?false:(!JceUtil.a((Object)this.uploadHost, (Object)resp.uploadHost)?false:(!JceUtil.a((Object)this.policy, (Object)resp.policy)?false:(!JceUtil.a((Object)this.signature, (Object)resp.signature)?false:(!JceUtil.a(this.expireTime, resp.expireTime)?false:(!JceUtil.a((Object)this.callback, (Object)resp.callback)?false:JceUtil.a((Object)this.uploadDir, (Object)resp.uploadDir)))))));
      } else {
         return false;
      }
   }

   /**
    * Arrays.hashCode folds the per-field ints as 31*h+e, starting from 1, so field order matters.
    * For two values x and y the result would be 961 + 31*x + y; here eight values are folded in
    * declaration order.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.accessId), JceUtil.a(this.uploadHost),
            JceUtil.a(this.policy), JceUtil.a(this.signature), JceUtil.a(this.expireTime), JceUtil.a(this.callback),
            JceUtil.a(this.uploadDir)});
   }

   /**
    * Returns whatever super.clone yields, or null when CloneNotSupportedException is caught.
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
    * Null references are skipped rather than written, so a field set to null leaves its index
    * absent from the output. The indices used here must stay identical to those read in readFrom.
    */
   public void writeTo(JceOutputStream stream) {
      if(null != this.response) {
         stream.a(this.response, 0);
      }

      if(null != this.accessId) {
         stream.c(this.accessId, 1);
      }

      if(null != this.uploadHost) {
         stream.c(this.uploadHost, 2);
      }

      if(null != this.policy) {
         stream.c(this.policy, 3);
      }

      if(null != this.signature) {
         stream.c(this.signature, 4);
      }

      // Goes out unconditionally at index 5 because a long has no null state.
      stream.a(this.expireTime, 5);
      if(null != this.callback) {
         stream.c(this.callback, 6);
      }

      if(null != this.uploadDir) {
         stream.c(this.uploadDir, 7);
      }

   }

   /**
    * Reads the indices in the same order writeTo wrote them, and each result replaces its field
    * through the setter.
    */
   public void readFrom(JceInputStream stream) {
      // Creates the shared template lazily so it exists before the index 0 read needs it.
      if(null == cache_response) {
         cache_response = new ExtCommonResponse();
      }

      this.setResponse((ExtCommonResponse)stream.b(cache_response, 0, false));
      this.setAccessId(stream.a(1, false));
      this.setUploadHost(stream.a(2, false));
      this.setPolicy(stream.a(3, false));
      this.setSignature(stream.a(4, false));
      // Passes the current expireTime along with index 5; on an instance built by the no-argument
      // constructor that value is 0.
      this.setExpireTime(stream.a(this.expireTime, 5, false));
      this.setCallback(stream.a(6, false));
      this.setUploadDir(stream.a(7, false));
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.a(this.response, "response");
      displayer.a(this.accessId, "accessId");
      displayer.a(this.uploadHost, "uploadHost");
      displayer.a(this.policy, "policy");
      displayer.a(this.signature, "signature");
      displayer.a(this.expireTime, "expireTime");
      displayer.a(this.callback, "callback");
      displayer.a(this.uploadDir, "uploadDir");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is ignored. The struct is first encoded through writeTo into a new JceOutputStream, and
    * the resulting bytes are stored as one byte array, which readFromParcel reads back with
    * createByteArray.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.b());
   }

   public String fullClassName() {
      return "com.duowan.MidExtCapability.GetPicUploadPolicyResp";
   }

   /**
    * Returns the same name as fullClassName without the leading com.duowan. segment.
    */
   public String className() {
      return "MidExtCapability.GetPicUploadPolicyResp";
   }

   /**
    * Parcelable factory. createFromParcel and newArray delegate to the typed helpers below, so the
    * raw Creator still yields GetPicUploadPolicyResp objects and arrays.
    */
   public static final Creator<GetPicUploadPolicyResp> CREATOR = new Creator() {
      public Object createFromParcel(Parcel parcel) {
         return this.readFromParcel(parcel);
      }

      public Object[] newArray(int size) {
         return this.allocArray(size);
      }

      // Rebuilds an instance by loading the parcel's byte array into a new JceInputStream and
      // running readFrom on a default-constructed object. The parcel must be positioned where
      // writeToParcel wrote its array.
      public GetPicUploadPolicyResp readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.a(bytes);
         GetPicUploadPolicyResp resp = new GetPicUploadPolicyResp();
         resp.readFrom(stream);
         return resp;
      }

      public GetPicUploadPolicyResp[] allocArray(int size) {
         return new GetPicUploadPolicyResp[size];
      }
   };
}

/*
 * Holds a reply of two fields, a nested ExtCommonResponse and a list of strings, and converts it
 * between object form, a JCE stream and an Android Parcel. writeTo and readFrom pair response with
 * index 0 and dataKeys with index 1, and the Parcel code stores that encoding as one byte array.
 * The static templates cache_response and cache_dataKeys are shared across instances and filled
 * lazily in readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetStorageAllKeysResp extends JceStruct implements Parcelable, Cloneable {

   static ExtCommonResponse cache_response;
   public ExtCommonResponse response = null;
   /**
    * Template list for the index 1 read. readFrom creates it with exactly one String element and
    * reuses it on later reads.
    */
   static ArrayList<String> cache_dataKeys;
   /**
    * Starts as null rather than an empty list, so callers of getDataKeys must handle null on a
    * default instance.
    */
   public ArrayList<String> dataKeys = null;


   public ExtCommonResponse getResponse() {
      return this.response;
   }

   public void setResponse(ExtCommonResponse response) {
      this.response = response;
   }

   public ArrayList<String> getDataKeys() {
      return this.dataKeys;
   }

   public void setDataKeys(ArrayList<String> dataKeys) {
      this.dataKeys = dataKeys;
   }

   /**
    * The setters receive the initializers, so both fields start out null.
    */
   public GetStorageAllKeysResp() {
      this.setResponse(this.response);
      this.setDataKeys(this.dataKeys);
   }

   public GetStorageAllKeysResp(ExtCommonResponse response, ArrayList<String> dataKeys) {
      this.setResponse(response);
      this.setDataKeys(dataKeys);
   }

   /**
    * Requires an exact class match. dataKeys is compared only after response passes JceUtil.a.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         GetStorageAllKeysResp resp = (GetStorageAllKeysResp)other;
         return !JceUtil.a(this.response, resp.response)?false:JceUtil.a((Object)this.dataKeys, (Object)resp.dataKeys);
      } else {
         return false;
      }
   }

   /**
    * The two ints fold as 31*(31+a)+b, which is 961 + 31*a + b, where a is the value for response
    * and b the value for dataKeys.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.dataKeys)});
   }

   /**
    * Returns super.clone's result, or null when CloneNotSupportedException is caught.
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
    * A null field is left out of the stream entirely rather than written as empty, so a reader
    * sees no index 0 or 1 for it.
    */
   public void writeTo(JceOutputStream stream) {
      if(null != this.response) {
         stream.a(this.response, 0);
      }

      if(null != this.dataKeys) {
         stream.a(this.dataKeys, 1);
      }

   }

   public void readFrom(JceInputStream stream) {
      if(null == cache_response) {
         cache_response = new ExtCommonResponse();
      }

      this.setResponse((ExtCommonResponse)stream.b(cache_response, 0, false));
      // The template gets one String element before being passed to the index 1 read. Because it
      // is static, that element stays in place for every later read.
      if(null == cache_dataKeys) {
         cache_dataKeys = new ArrayList();
         cache_dataKeys.add("");
      }

      this.setDataKeys((ArrayList)stream.a((Object)cache_dataKeys, 1, false));
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.a(this.response, "response");
      displayer.a(this.dataKeys, "dataKeys");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is ignored. The writeTo encoding goes into the parcel as one byte array, matched by
    * createByteArray in readFromParcel.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.b());
   }

   public String fullClassName() {
      return "com.duowan.MidExtCapability.GetStorageAllKeysResp";
   }

   /**
    * Returns the same name as fullClassName without the com.duowan. prefix.
    */
   public String className() {
      return "MidExtCapability.GetStorageAllKeysResp";
   }

   /**
    * createFromParcel and newArray delegate to the typed helpers below, so the raw Creator yields
    * GetStorageAllKeysResp objects and arrays.
    */
   public static final Creator<GetStorageAllKeysResp> CREATOR = new Creator() {
      public Object createFromParcel(Parcel parcel) {
         return this.readFromParcel(parcel);
      }

      public Object[] newArray(int size) {
         return this.allocArray(size);
      }

      // Loads the parcel's byte array into a new JceInputStream and runs readFrom on a
      // default-constructed instance.
      public GetStorageAllKeysResp readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.a(bytes);
         GetStorageAllKeysResp resp = new GetStorageAllKeysResp();
         resp.readFrom(stream);
         return resp;
      }

      public GetStorageAllKeysResp[] allocArray(int size) {
         return new GetStorageAllKeysResp[size];
      }
   };
}

/*
 * Wraps a single BaseParam as a request and serializes it with Jce: writeTo sends it out as tag 0
 * and readFrom takes tag 0 back in. Parceling goes through the same path: writeToParcel encodes to
 * a byte array, and CREATOR decodes that array into a new instance via readFrom. All instances
 * share one static BaseParam for reading.
 */
package com.calnorel.wup.nimoactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class ActivityPopWindowReq
        extends JceStruct
        implements Cloneable, Parcelable {
   public BaseParam baseParam = null;

   /**
    * Left null until the first readFrom builds it. Later reads from any instance reuse it as the
    * object passed to the stream for tag 0.
    */
   static BaseParam cachedBaseParam;

   public ActivityPopWindowReq() {
      // The no-argument form leaves baseParam null, which writeTo then omits.
      setBaseParam(null);
   }

   public String className() {
      return "NimoAnalysis.ActivityPopWindowReq";
   }

   public Object clone() {
      Object o = null;
      try {
         // Shallow copy: the clone and the original share one BaseParam object.
         o = super.clone();
      } catch (CloneNotSupportedException ex) {
      }
      return o;
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder paramStringBuilder, int paramInt) {
      JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
      localJceDisplayer.display(this.baseParam, "baseParam");
   }

   public boolean equals(Object paramObject) {
      if (this == paramObject) {
         return true;
      }
      if ((paramObject == null) || (getClass() != paramObject.getClass())) {
         return false;
      }
      ActivityPopWindowReq localActivityPopWindowReq = (ActivityPopWindowReq) paramObject;
      return JceUtil.equals(this.baseParam, localActivityPopWindowReq.baseParam);
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimoactivity.ActivityPopWindowReq";
   }

   public BaseParam getBaseParam() {
      return this.baseParam;
   }

   public int hashCode() {
      int[] arrayOfInt = new int[1];
      arrayOfInt[0] = JceUtil.hashCode(this.baseParam);
      // With one element this is 31 + JceUtil.hashCode(baseParam).
      return Arrays.hashCode(arrayOfInt);
   }

   public void readFrom(JceInputStream paramJceInputStream) {
      if (cachedBaseParam == null) {
         cachedBaseParam = new BaseParam();
      }
      setBaseParam((BaseParam) paramJceInputStream.read(cachedBaseParam, 0, false));
   }

   public void setBaseParam(BaseParam paramBaseParam) {
      this.baseParam = paramBaseParam;
   }

   public void writeTo(JceOutputStream paramJceOutputStream) {
      // Skipping a null baseParam means the output carries no tag 0, so a reader sees that tag as
      // absent.
      if (this.baseParam != null) {
         paramJceOutputStream.write(this.baseParam, 0);
      }
   }

   public void writeToParcel(Parcel paramParcel, int paramInt) {
      JceOutputStream localJceOutputStream = new JceOutputStream();
      writeTo(localJceOutputStream);
      paramParcel.writeByteArray(localJceOutputStream.toByteArray());
   }

   public static final Parcelable.Creator<ActivityPopWindowReq> CREATOR = new Parcelable.Creator<ActivityPopWindowReq>() {
      public ActivityPopWindowReq createFromParcel(Parcel paramAnonymousParcel) {
         byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
         JceInputStream localJceInputStream = new JceInputStream();
         // The bytes are wrapped into a fresh stream and read into a new default instance, so the
         // result depends only on the parceled bytes.
         localJceInputStream.warp(arrayOfByte);
         ActivityPopWindowReq localActivityPopWindowReq = new ActivityPopWindowReq();
         localActivityPopWindowReq.readFrom(localJceInputStream);
         return localActivityPopWindowReq;
      }

      public ActivityPopWindowReq[] newArray(int paramAnonymousInt) {
         return new ActivityPopWindowReq[paramAnonymousInt];
      }
   };

   /**
    * The given BaseParam is stored by reference, not copied.
    */
   public ActivityPopWindowReq(BaseParam paramBaseParam) {
      setBaseParam(paramBaseParam);
   }
}

/*
 * Holds a reply made of one int popStatus, encodes it with Jce as tag 0 and reads it back the same
 * way. writeToParcel and CREATOR pass that encoding through an Android Parcel as one byte array,
 * so the Parcel and Jce forms carry the same value.
 */
package com.calnorel.wup.nimoactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityPopWindowRsp
        extends JceStruct
        implements Cloneable, Parcelable {
   public int popStatus = 0;

   public ActivityPopWindowRsp() {
      // A new reply starts with popStatus 0, the same as the field initializer.
      setPopStatus(0);
   }

   public String className() {
      return "NimoAnalysis.ActivityPopWindowRsp";
   }

   public Object clone() {
      Object o = null;
      try {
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
      localJceDisplayer.display(this.popStatus, "popStatus");
   }

   public boolean equals(Object paramObject) {
      if (this == paramObject) {
         return true;
      }
      if ((paramObject == null) || (getClass() != paramObject.getClass())) {
         return false;
      }
      ActivityPopWindowRsp localActivityPopWindowRsp = (ActivityPopWindowRsp) paramObject;
      // Only popStatus is compared, and the getClass check above excludes subclasses.
      return JceUtil.equals(this.popStatus, localActivityPopWindowRsp.popStatus);
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimoactivity.ActivityPopWindowRsp";
   }

   public int getPopStatus() {
      return this.popStatus;
   }

   public int hashCode() {
      int[] arrayOfInt = new int[1];
      arrayOfInt[0] = JceUtil.hashCode(this.popStatus);
      // Arrays.hashCode over one element yields 31 + the element hash; for example, an element
      // hash of 1 gives 32.
      return Arrays.hashCode(arrayOfInt);
   }

   public void readFrom(JceInputStream paramJceInputStream) {
      // popStatus is passed in as the default, so a stream without tag 0 leaves the current value,
      // which is 0 on a freshly created instance.
      setPopStatus(paramJceInputStream.read(this.popStatus, 0, false));
   }

   public void setPopStatus(int paramInt) {
      this.popStatus = paramInt;
   }

   public void writeTo(JceOutputStream paramJceOutputStream) {
      // Written unconditionally, since an int field has no null case.
      paramJceOutputStream.write(this.popStatus, 0);
   }

   public void writeToParcel(Parcel paramParcel, int paramInt) {
      JceOutputStream localJceOutputStream = new JceOutputStream();
      writeTo(localJceOutputStream);
      // flags is not used; the whole struct goes out as one byte array.
      paramParcel.writeByteArray(localJceOutputStream.toByteArray());
   }

   public static final Parcelable.Creator<ActivityPopWindowRsp> CREATOR = new Parcelable.Creator<ActivityPopWindowRsp>() {
      public ActivityPopWindowRsp createFromParcel(Parcel paramAnonymousParcel) {
         byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
         JceInputStream localJceInputStream = new JceInputStream();
         localJceInputStream.warp(arrayOfByte);
         ActivityPopWindowRsp localActivityPopWindowRsp = new ActivityPopWindowRsp();
         localActivityPopWindowRsp.readFrom(localJceInputStream);
         return localActivityPopWindowRsp;
      }

      public ActivityPopWindowRsp[] newArray(int paramAnonymousInt) {
         return new ActivityPopWindowRsp[paramAnonymousInt];
      }
   };

   /**
    * Any int is accepted and stored unchanged.
    */
   public ActivityPopWindowRsp(int paramInt) {
      setPopStatus(paramInt);
   }
}

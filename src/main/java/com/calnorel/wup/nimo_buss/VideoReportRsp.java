/*
 * Holds a single message string returned for a video report and converts it to and from JCE bytes
 * under tag 0, and to and from Android Parcels. writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR decodes that array back through readFrom on a fresh instance. equals and
 * hashCode depend on the message alone.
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

public class VideoReportRsp extends JceStruct implements Cloneable, Parcelable {
   public String msg = "";
   public static final Parcelable.Creator<VideoReportRsp> CREATOR = new Parcelable.Creator() {
      public VideoReportRsp createFromParcel(Parcel p) {
         byte[] byteArray = p.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(byteArray);
         VideoReportRsp rsp = new VideoReportRsp();
         rsp.readFrom(is);
         return rsp;
      }

      public VideoReportRsp[] newArray(int size) {
         return new VideoReportRsp[size];
      }
   };

   public VideoReportRsp() {
      // Keeps the empty-string initializer as the starting message.
      this.setMsg(this.msg);
   }

   public VideoReportRsp(String msg) {
      this.setMsg(msg);
   }

   public String className() {
      return "NimoBuss.VideoReportRsp";
   }

   public Object clone() {
      Object o = null;

      try {
         // Shallow copy; the clone refers to the same String, which is immutable, so no state is
         // shared in a way that can change.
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
      displayer.display(this.msg, "msg");
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         VideoReportRsp other = (VideoReportRsp)o;
         return JceUtil.equals(this.msg, other.msg);
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.VideoReportRsp";
   }

   public String getMsg() {
      return this.msg;
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msg)});
   }

   public void readFrom(JceInputStream stream) {
      // Tag 0 is optional, so a stream without it does not throw, and the message is set to
      // whatever the stream returns for a missing tag.
      String tmp = stream.readString(0, false);
      this.setMsg(tmp);
   }

   public void setMsg(String msg) {
      this.msg = msg;
   }

   public void writeTo(JceOutputStream stream) {
      // A null message is omitted, which leaves tag 0 absent from the bytes.
      if(this.msg != null) {
         stream.write(this.msg, 0);
      }

   }

   public void writeToParcel(Parcel out, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      // flags is unused; only the JCE bytes from writeTo go into the parcel.
      out.writeByteArray(os.toByteArray());
   }
}

/*
 * Carries a list of VideoReportReason entries and moves it between JCE bytes and Android Parcels.
 * writeTo puts the list under tag 0 and readFrom reads tag 0 back, so both methods must keep the
 * same tag. writeToParcel wraps the JCE bytes in a Parcel byte array, and CREATOR reverses this by
 * decoding those bytes through readFrom. equals and hashCode both depend on the list alone.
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

public class VideoReportReasonView extends JceStruct implements Cloneable, Parcelable {
   public ArrayList<VideoReportReason> reportReasonList = null;
   /**
    * Template list shared by every instance and built once, on the first readFrom; it is only
    * handed to the stream as a type description.
    */
   static ArrayList<VideoReportReason> cache_reportReasonList;
   public static final Parcelable.Creator<VideoReportReasonView> CREATOR = new Parcelable.Creator() {
      public VideoReportReasonView createFromParcel(Parcel p) {
         // The parcel holds the byte array that writeToParcel stored, so decoding starts from a
         // fresh instance with a null list and fills it from tag 0.
         byte[] byteArray = p.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(byteArray);
         VideoReportReasonView view = new VideoReportReasonView();
         view.readFrom(is);
         return view;
      }

      public VideoReportReasonView[] newArray(int size) {
         return new VideoReportReasonView[size];
      }
   };

   public VideoReportReasonView() {
      // Passes the field's own initial value, so a view built this way keeps a null list until
      // readFrom or the setter runs.
      this.setReportReasonList(this.reportReasonList);
   }

   public VideoReportReasonView(ArrayList<VideoReportReason> reportReasonList) {
      this.setReportReasonList(reportReasonList);
   }

   public String className() {
      return "NimoBuss.VideoReportReasonView";
   }

   public Object clone() {
      Object o = null;

      try {
         // Shallow copy from Object.clone, so the clone and the original share one list object;
         // the catch leaves null as the result only if cloning is refused.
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
      displayer.display(this.reportReasonList, "reportReasonList");
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         VideoReportReasonView other = (VideoReportReasonView)o;
         return JceUtil.equals(this.reportReasonList, other.reportReasonList);
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.VideoReportReasonView";
   }

   public ArrayList<VideoReportReason> getReportReasonList() {
      return this.reportReasonList;
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reportReasonList)});
   }

   public void readFrom(JceInputStream stream) {
      // the sample element tells the stream which element type to decode
      if(cache_reportReasonList == null) {
         cache_reportReasonList = new ArrayList();
         VideoReportReason reason = new VideoReportReason();
         cache_reportReasonList.add(reason);
      }
      // Tag 0 is read as optional (false), so a stream without it does not throw; the list is
      // replaced by whatever the stream returns.
      ArrayList<VideoReportReason> tmp = (ArrayList)stream.read(cache_reportReasonList, 0, false);
      this.setReportReasonList(tmp);
   }

   public void setReportReasonList(ArrayList<VideoReportReason> reportReasonList) {
      this.reportReasonList = reportReasonList;
   }

   public void writeTo(JceOutputStream stream) {
      // A null list is left out of the stream entirely, and reading such bytes back goes through
      // the optional tag 0 read in readFrom.
      if(this.reportReasonList != null) {
         stream.write(this.reportReasonList, 0);
      }

   }

   public void writeToParcel(Parcel out, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      // flags is ignored; the parcel carries only the length-prefixed JCE bytes, which CREATOR
      // decodes back.
      out.writeByteArray(os.toByteArray());
   }
}

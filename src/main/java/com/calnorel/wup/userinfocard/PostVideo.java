/*
 * Holds three strings and converts them to and from the JCE tagged binary format, which also
 * carries the object across Android Parcels. writeTo emits each non-null field under its numeric
 * tag (0 resource id, 1 cover URL, 2 video URL), and readFrom reads the same tags back in the same
 * order, so those tag numbers are the contract between both ends. writeToParcel stores the whole
 * JCE byte array as one parcel entry, and CREATOR rebuilds a fresh instance from it with readFrom.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PostVideo extends JceStruct implements Cloneable, Parcelable {
   /**
    * Reverses writeToParcel: the parcel holds a single byte array, which is wrapped in a
    * JceInputStream and decoded into a new default instance.
    */
   public static final Creator<PostVideo> CREATOR = new Creator<PostVideo>() {
      public PostVideo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         PostVideo video = new PostVideo();
         video.readFrom(stream);
         return video;
      }

      public PostVideo[] newArray(int size) {
         return new PostVideo[size];
      }
   };
   public String sCoverUrl = "";
   public String sResourceId = "";
   public String sVideoUrl = "";

   public String className() {
      return "Nimo.PostVideo";
   }

   /**
    * Shallow copy through Object.clone; if that throws, the method returns null instead of
    * propagating the exception.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.sResourceId, "sResourceId");
      displayer.display(this.sCoverUrl, "sCoverUrl");
      displayer.display(this.sVideoUrl, "sVideoUrl");
   }

   /**
    * Two instances match only when their classes are identical, so a subclass never equals its
    * base, and all three strings match through JceUtil.equals.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this == o) {
         result = true;
      } else if(o != null && this.getClass() == o.getClass()) {
         PostVideo other = (PostVideo)o;
         if(!JceUtil.equals(this.sResourceId, other.sResourceId) || !JceUtil.equals(this.sCoverUrl, other.sCoverUrl) || !JceUtil.equals(this.sVideoUrl, other.sVideoUrl)) {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.userinfocard.PostVideo";
   }

   public String getSCoverUrl() {
      return this.sCoverUrl;
   }

   public String getSResourceId() {
      return this.sResourceId;
   }

   public String getSVideoUrl() {
      return this.sVideoUrl;
   }

   /**
    * Arrays.hashCode folds the per-field hashes h0, h1, h2 (resource id, cover, video) into 29791
    * + 961*h0 + 31*h1 + h2, with int overflow wrapping.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.sResourceId), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.sVideoUrl)};
      return Arrays.hashCode(hashes);
   }

   /**
    * The tags are read as optional, so a stream that lacks one does not fail; the tag numbers here
    * must stay identical to those in writeTo.
    */
   public void readFrom(JceInputStream stream) {
      this.setSResourceId(stream.readString(0, false));
      this.setSCoverUrl(stream.readString(1, false));
      this.setSVideoUrl(stream.readString(2, false));
   }

   public void setSCoverUrl(String sCoverUrl) {
      this.sCoverUrl = sCoverUrl;
   }

   public void setSResourceId(String sResourceId) {
      this.sResourceId = sResourceId;
   }

   public void setSVideoUrl(String sVideoUrl) {
      this.sVideoUrl = sVideoUrl;
   }

   /**
    * A null field is skipped rather than written, so it is simply absent on the wire; the strings
    * start as empty strings, so a default instance writes all three tags.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.sResourceId != null) {
         stream.write(this.sResourceId, 0);
      }

      if(this.sCoverUrl != null) {
         stream.write(this.sCoverUrl, 1);
      }

      if(this.sVideoUrl != null) {
         stream.write(this.sVideoUrl, 2);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public int describeContents() {
      return 0;
   }

   public PostVideo() {
      this.setSResourceId(this.sResourceId);
      this.setSCoverUrl(this.sCoverUrl);
      this.setSVideoUrl(this.sVideoUrl);
   }

   public PostVideo(String sResourceId, String sCoverUrl, String sVideoUrl) {
      this.setSResourceId(sResourceId);
      this.setSCoverUrl(sCoverUrl);
      this.setSVideoUrl(sVideoUrl);
   }
}

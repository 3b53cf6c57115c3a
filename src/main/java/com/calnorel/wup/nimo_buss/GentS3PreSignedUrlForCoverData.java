/*
 * Holds three values sent together (an object key string, a pre-signed URL string and an int ban
 * time) and encodes them as a JCE struct under tags 0, 1 and 2. writeTo and readFrom define the
 * wire form, and the Parcelable path reuses it: writeToParcel encodes the struct to a byte array,
 * and CREATOR decodes that array into a fresh instance. equals, hashCode and display walk the same
 * three fields in tag order.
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

public class GentS3PreSignedUrlForCoverData extends JceStruct implements Cloneable, Parcelable {
  /**
   * CREATOR reverses writeToParcel by reading exactly one byte array from the parcel, so the two
   * must stay in step if either ever writes or reads more.
   */
  public static final Parcelable.Creator<GentS3PreSignedUrlForCoverData> CREATOR = new Parcelable.Creator<GentS3PreSignedUrlForCoverData>() {
          @Override
          public GentS3PreSignedUrlForCoverData createFromParcel(Parcel in) {
          byte[] data = in.createByteArray();
          JceInputStream jceInputStream = new JceInputStream();
          jceInputStream.warp(data);
          GentS3PreSignedUrlForCoverData jce = new GentS3PreSignedUrlForCoverData();
          jce.readFrom(jceInputStream);
          return jce;
          }
          @Override
          public GentS3PreSignedUrlForCoverData[] newArray(int size) {
          return new GentS3PreSignedUrlForCoverData[size];
          }
          };

          public String objectKey = "";
          public String preSignUrl = "";
          public int banTime = 0;
  /**
   * The defaults are empty strings and zero, so a fresh instance encodes both strings and the ban
   * time.
   */
  public GentS3PreSignedUrlForCoverData() {
          this.setObjectKey(this.objectKey);
          this.setPreSignUrl(this.preSignUrl);
          this.setBanTime(this.banTime);
          
          }
  /**
   * Stores the arguments as given, including null strings, which writeTo then leaves out of the
   * encoding.
   */
  public GentS3PreSignedUrlForCoverData(String objectKey, String preSignUrl, int banTime) {
          this.setObjectKey(objectKey);
          this.setPreSignUrl(preSignUrl);
          this.setBanTime(banTime);
          
          }
  /**
   * Returns the JCE-side struct name, which differs from the Java name returned by fullClassName.
   */
  public String className() {
          return "NimoBuss.GentS3PreSignedUrlForCoverData";
          }
  public String fullClassName() {
          return "com.calnorel.wup.nimo_buss.GentS3PreSignedUrlForCoverData";
          }
  public void setObjectKey(String objectKey) {
          this.objectKey = objectKey;
          }public String getObjectKey() {
          return this.objectKey;
          }public void setPreSignUrl(String preSignUrl) {
          this.preSignUrl = preSignUrl;
          }public String getPreSignUrl() {
          return this.preSignUrl;
          }public void setBanTime(int banTime) {
          this.banTime = banTime;
          }public int getBanTime() {
          return this.banTime;
          }
  /**
   * The flags argument is not used, and the whole struct goes into the parcel as one JCE byte
   * array built by writeTo.
   */
  @Override public void writeToParcel(Parcel out, int arg1) {
          JceOutputStream jceOutputStream = new JceOutputStream();
          this.writeTo(jceOutputStream);
          byte[] data = jceOutputStream.toByteArray();
          out.writeByteArray(data);
          }
  @Override public Object clone() {
          Object o = null;
                                              try {
            o = (GentS3PreSignedUrlForCoverData)super.clone();
            
          } catch (CloneNotSupportedException ex) {
          }
          return o;
          }
  @Override public void display(StringBuilder sb, int level) {
          JceDisplayer jd = new JceDisplayer(sb, level);
          jd.display(this.objectKey, "objectKey");
          jd.display(this.preSignUrl, "preSignUrl");
          jd.display(this.banTime, "banTime");
          }
  /**
   * Two instances are equal only when they have the same runtime class and all three fields match
   * through JceUtil, so a subclass instance never equals a base instance.
   */
  @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (o == null) return false;
          if (getClass() != o.getClass()) return false;
          GentS3PreSignedUrlForCoverData t = (GentS3PreSignedUrlForCoverData) o;
          return (
          JceUtil.equals(this.objectKey, t.objectKey) &&
          JceUtil.equals(this.preSignUrl, t.preSignUrl) &&
          JceUtil.equals(this.banTime, t.banTime) &&
          true);
          }
  /**
   * Arrays.hashCode combines the per-field hashes in tag order. For hashes a, b and c it yields
   * ((31 + a) * 31 + b) * 31 + c, so swapping the two strings' values changes the result.
   */
  @Override public int hashCode() {
          return Arrays.hashCode(new int[]{
          JceUtil.hashCode(this.objectKey),
          JceUtil.hashCode(this.preSignUrl),
          JceUtil.hashCode(this.banTime)
        });
          }
  /**
   * Null strings are skipped, so their tags are absent from the output. banTime is a primitive and
   * is always written under tag 2, even when it is zero.
   */
  @Override public void writeTo(JceOutputStream os) {
          if (null != this.objectKey) {
          os.write(this.objectKey, 0);
      }
          if (null != this.preSignUrl) {
          os.write(this.preSignUrl, 1);
      }
          os.write(this.banTime, 2);
          }
  /**
   * Every field is read with required set to false, so a missing tag does not fail the read. For
   * banTime the current value is passed in as the fallback.
   */
  @Override public void readFrom(JceInputStream is) {
          this.setObjectKey(is.readString(0, false));
          this.setPreSignUrl(is.readString(1, false));
          this.setBanTime(is.read(this.banTime, 2, false));
          return;
          }
  @Override public int describeContents() {
          return 0;
          }
  }

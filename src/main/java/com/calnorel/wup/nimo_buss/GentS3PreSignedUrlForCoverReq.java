/*
 * Request struct carrying a nested BaseParam, an image type string and a long game type, encoded
 * under JCE tags 0, 1 and 2. writeTo and readFrom set the wire form, and writeToParcel and CREATOR
 * pass the struct across a Parcel as one JCE byte array built by those two methods. The nested
 * BaseParam is decoded through a shared static template, cache_baseParam, which readFrom creates
 * on first use. equals, hashCode and display follow the same field order.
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

public class GentS3PreSignedUrlForCoverReq extends JceStruct implements Cloneable, Parcelable {
  /**
   * Rebuilds the request by wrapping the single byte array from the parcel in a JceInputStream and
   * running readFrom on a new instance.
   */
  public static final Parcelable.Creator<GentS3PreSignedUrlForCoverReq> CREATOR = new Parcelable.Creator<GentS3PreSignedUrlForCoverReq>() {
          @Override
          public GentS3PreSignedUrlForCoverReq createFromParcel(Parcel in) {
          byte[] data = in.createByteArray();
          JceInputStream jceInputStream = new JceInputStream();
          jceInputStream.warp(data);
          GentS3PreSignedUrlForCoverReq jce = new GentS3PreSignedUrlForCoverReq();
          jce.readFrom(jceInputStream);
          return jce;
          }
          @Override
          public GentS3PreSignedUrlForCoverReq[] newArray(int size) {
          return new GentS3PreSignedUrlForCoverReq[size];
          }
          };

          /**
           * Starts null, so unless a caller sets it, writeTo leaves tag 0 out.
           */
          public BaseParam baseParam = null;
          public String imageType = "";
          public long gameType = 0;
  public GentS3PreSignedUrlForCoverReq() {
          this.setBaseParam(this.baseParam);
          this.setImageType(this.imageType);
          this.setGameType(this.gameType);
          
          }
  /**
   * Values are stored as given; a null baseParam or imageType is accepted and later skipped by
   * writeTo.
   */
  public GentS3PreSignedUrlForCoverReq(BaseParam baseParam, String imageType, long gameType) {
          this.setBaseParam(baseParam);
          this.setImageType(imageType);
          this.setGameType(gameType);
          
          }
  public String className() {
          return "NimoBuss.GentS3PreSignedUrlForCoverReq";
          }
  public String fullClassName() {
          return "com.calnorel.wup.nimo_buss.GentS3PreSignedUrlForCoverReq";
          }
  public void setBaseParam(BaseParam baseParam) {
          this.baseParam = baseParam;
          }public BaseParam getBaseParam() {
          return this.baseParam;
          }public void setImageType(String imageType) {
          this.imageType = imageType;
          }public String getImageType() {
          return this.imageType;
          }public void setGameType(long gameType) {
          this.gameType = gameType;
          }public long getGameType() {
          return this.gameType;
          }
  /**
   * The flags argument is ignored; the parcel receives only the encoded JCE bytes.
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
            o = (GentS3PreSignedUrlForCoverReq)super.clone();
            
          } catch (CloneNotSupportedException ex) {
          }
          return o;
          }
  @Override public void display(StringBuilder sb, int level) {
          JceDisplayer jd = new JceDisplayer(sb, level);
          jd.display(this.baseParam, "baseParam");
          jd.display(this.imageType, "imageType");
          jd.display(this.gameType, "gameType");
          }
  @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (o == null) return false;
          if (getClass() != o.getClass()) return false;
          GentS3PreSignedUrlForCoverReq t = (GentS3PreSignedUrlForCoverReq) o;
          return (
          JceUtil.equals(this.baseParam, t.baseParam) &&
          JceUtil.equals(this.imageType, t.imageType) &&
          JceUtil.equals(this.gameType, t.gameType) &&
          true);
          }
  /**
   * The long gameType is reduced to an int hash through JceUtil before Arrays.hashCode merges all
   * three hashes in tag order.
   */
  @Override public int hashCode() {
          return Arrays.hashCode(new int[]{
          JceUtil.hashCode(this.baseParam),
          JceUtil.hashCode(this.imageType),
          JceUtil.hashCode(this.gameType)
        });
          }
  /**
   * The tag numbers here must match those in readFrom. gameType is a primitive, so it is written
   * even when it is zero.
   */
  @Override public void writeTo(JceOutputStream os) {
          if (null != this.baseParam) {
          os.write(this.baseParam, 0);
      }
          if (null != this.imageType) {
          os.write(this.imageType, 1);
      }
          os.write(this.gameType, 2);
          }
  /**
   * The static template is created once and then shared by every instance for all later reads. It
   * is passed to the stream to name the struct type to decode for tag 0.
   */
  @Override public void readFrom(JceInputStream is) {
          if (null == cache_baseParam) {
          cache_baseParam = new BaseParam();
      }
          this.setBaseParam((BaseParam) is.read(cache_baseParam, 0, false));
          this.setImageType(is.readString(1, false));
          this.setGameType(is.read(this.gameType, 2, false));
          return;
          }
  @Override public int describeContents() {
          return 0;
          }
          /**
           * Class-wide rather than per instance, and left null until the first readFrom.
           */
          static BaseParam cache_baseParam;
  }

/*
 * Response struct pairing an int code and a message with an optional
 * GentS3PreSignedUrlForCoverData payload, under JCE tags 0, 1 and 2. It nests the data struct
 * defined alongside it: writeTo hands the payload's encoding to that struct, and readFrom decodes
 * it through a shared static template, cache_data. Parceling reuses the same encoding, with
 * writeToParcel storing one JCE byte array and CREATOR reading it back. equals and hashCode take
 * in the nested payload as well, through JceUtil.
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

public class GentS3PreSignedUrlForCoverRsp extends JceStruct implements Cloneable, Parcelable {
  /**
   * Reads back the one byte array written by writeToParcel, so the two methods must stay in step.
   */
  public static final Parcelable.Creator<GentS3PreSignedUrlForCoverRsp> CREATOR = new Parcelable.Creator<GentS3PreSignedUrlForCoverRsp>() {
          @Override
          public GentS3PreSignedUrlForCoverRsp createFromParcel(Parcel in) {
          byte[] data = in.createByteArray();
          JceInputStream jceInputStream = new JceInputStream();
          jceInputStream.warp(data);
          GentS3PreSignedUrlForCoverRsp jce = new GentS3PreSignedUrlForCoverRsp();
          jce.readFrom(jceInputStream);
          return jce;
          }
          @Override
          public GentS3PreSignedUrlForCoverRsp[] newArray(int size) {
          return new GentS3PreSignedUrlForCoverRsp[size];
          }
          };

                                    /** 
                                     * 错误码
                                     */
          public int code = 0;
                                    /** 
                                     * 信息
                                     */
          public String message = "";
          /**
           * Null by default, and in that case writeTo omits tag 2 entirely.
           */
          public GentS3PreSignedUrlForCoverData data = null;
  public GentS3PreSignedUrlForCoverRsp() {
          this.setCode(this.code);
          this.setMessage(this.message);
          this.setData(this.data);
          
          }
  /**
   * Keeps the given payload reference as is; nothing here copies it.
   */
  public GentS3PreSignedUrlForCoverRsp(int code, String message, GentS3PreSignedUrlForCoverData data) {
          this.setCode(code);
          this.setMessage(message);
          this.setData(data);
          
          }
  public String className() {
          return "NimoBuss.GentS3PreSignedUrlForCoverRsp";
          }
  public String fullClassName() {
          return "com.calnorel.wup.nimo_buss.GentS3PreSignedUrlForCoverRsp";
          }
  public void setCode(int code) {
          this.code = code;
          }public int getCode() {
          return this.code;
          }public void setMessage(String message) {
          this.message = message;
          }public String getMessage() {
          return this.message;
          }public void setData(GentS3PreSignedUrlForCoverData data) {
          this.data = data;
          }public GentS3PreSignedUrlForCoverData getData() {
          return this.data;
          }
  /**
   * The local named data holds the encoded bytes and shadows the payload field only inside this
   * method.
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
            o = (GentS3PreSignedUrlForCoverRsp)super.clone();
            
          } catch (CloneNotSupportedException ex) {
          }
          return o;
          }
  @Override public void display(StringBuilder sb, int level) {
          JceDisplayer jd = new JceDisplayer(sb, level);
          jd.display(this.code, "code");
          jd.display(this.message, "message");
          jd.display(this.data, "data");
          }
  /**
   * A null argument or an object of another class gives false before any field is compared. The
   * payload is then compared like the other fields, through JceUtil.
   */
  @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (o == null) return false;
          if (getClass() != o.getClass()) return false;
          GentS3PreSignedUrlForCoverRsp t = (GentS3PreSignedUrlForCoverRsp) o;
          return (
          JceUtil.equals(this.code, t.code) &&
          JceUtil.equals(this.message, t.message) &&
          JceUtil.equals(this.data, t.data) &&
          true);
          }
  /**
   * Merges the three field hashes in tag order, giving ((31 + code hash) * 31 + message hash) * 31
   * + payload hash.
   */
  @Override public int hashCode() {
          return Arrays.hashCode(new int[]{
          JceUtil.hashCode(this.code),
          JceUtil.hashCode(this.message),
          JceUtil.hashCode(this.data)
        });
          }
  /**
   * code is written first and always, even when it is zero; message and payload are written only
   * when set.
   */
  @Override public void writeTo(JceOutputStream os) {
          os.write(this.code, 0);
          if (null != this.message) {
          os.write(this.message, 1);
      }
          if (null != this.data) {
          os.write(this.data, 2);
      }
          }
  /**
   * Reads in tag order with no field required, so a response that carries only a code still
   * decodes. The static template for tag 2 is made on the first call and reused by all instances
   * afterwards.
   */
  @Override public void readFrom(JceInputStream is) {
          this.setCode(is.read(this.code, 0, false));
          this.setMessage(is.readString(1, false));
          if (null == cache_data) {
          cache_data = new GentS3PreSignedUrlForCoverData();
      }
          this.setData((GentS3PreSignedUrlForCoverData) is.read(cache_data, 2, false));
          return;
          }
  @Override public int describeContents() {
          return 0;
          }
          /**
           * Shared by every instance, it tells the stream which struct to build for tag 2.
           */
          static GentS3PreSignedUrlForCoverData cache_data;
  }

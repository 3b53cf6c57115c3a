/*
 * Request struct for paging through a list: a BaseParam, a long offset, a string naming what kind
 * of offset it is, and an int count, under JCE tags 0 to 3. writeTo and readFrom fix the wire form
 * and tag numbers, and the Parcelable methods send those same JCE bytes through a Parcel. The
 * nested BaseParam is decoded via a shared static template, cache_baseParam, created on the first
 * read. equals, hashCode and display cover all four fields in tag order.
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

public class GetAnchorFanListReq extends JceStruct implements Cloneable, Parcelable {
  /**
   * Rebuilds a request from the single byte array that writeToParcel stored, decoding it with
   * readFrom.
   */
  public static final Parcelable.Creator<GetAnchorFanListReq> CREATOR = new Parcelable.Creator<GetAnchorFanListReq>() {
          @Override
          public GetAnchorFanListReq createFromParcel(Parcel in) {
          byte[] data = in.createByteArray();
          JceInputStream jceInputStream = new JceInputStream();
          jceInputStream.warp(data);
          GetAnchorFanListReq jce = new GetAnchorFanListReq();
          jce.readFrom(jceInputStream);
          return jce;
          }
          @Override
          public GetAnchorFanListReq[] newArray(int size) {
          return new GetAnchorFanListReq[size];
          }
          };

                                    /** 
                                     * 基础参数
                                     */
          public BaseParam baseParam = null;
                                    /** 
                                     * 当前偏移值
                                     */
          public long pos = 0;
                                    /** 
                                     * 描述当前偏移值的类型
                                     */
          public String posType = "";
                                    /** 
                                     * 当前需要查询的条数
                                     */
          public int size = 0;
  /**
   * The defaults are null, 0, an empty string and 0, so a fresh request writes only tags 1, 2 and
   * 3.
   */
  public GetAnchorFanListReq() {
          this.setBaseParam(this.baseParam);
          this.setPos(this.pos);
          this.setPosType(this.posType);
          this.setSize(this.size);
          
          }
  /**
   * Values are stored without checks, so a negative pos or size is kept as given and sent as is.
   */
  public GetAnchorFanListReq(BaseParam baseParam, long pos, String posType, int size) {
          this.setBaseParam(baseParam);
          this.setPos(pos);
          this.setPosType(posType);
          this.setSize(size);
          
          }
  public String className() {
          return "NimoBuss.GetAnchorFanListReq";
          }
  public String fullClassName() {
          return "com.calnorel.wup.nimo_buss.GetAnchorFanListReq";
          }
  public void setBaseParam(BaseParam baseParam) {
          this.baseParam = baseParam;
          }public BaseParam getBaseParam() {
          return this.baseParam;
          }public void setPos(long pos) {
          this.pos = pos;
          }public long getPos() {
          return this.pos;
          }public void setPosType(String posType) {
          this.posType = posType;
          }public String getPosType() {
          return this.posType;
          }public void setSize(int size) {
          this.size = size;
          }public int getSize() {
          return this.size;
          }
  /**
   * The flags argument is unused; the request travels as one JCE byte array.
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
            o = (GetAnchorFanListReq)super.clone();
            
          } catch (CloneNotSupportedException ex) {
          }
          return o;
          }
  @Override public void display(StringBuilder sb, int level) {
          JceDisplayer jd = new JceDisplayer(sb, level);
          jd.display(this.baseParam, "baseParam");
          jd.display(this.pos, "pos");
          jd.display(this.posType, "posType");
          jd.display(this.size, "size");
          }
  /**
   * Equality needs the same runtime class and all four fields equal through JceUtil, compared in
   * tag order.
   */
  @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (o == null) return false;
          if (getClass() != o.getClass()) return false;
          GetAnchorFanListReq t = (GetAnchorFanListReq) o;
          return (
          JceUtil.equals(this.baseParam, t.baseParam) &&
          JceUtil.equals(this.pos, t.pos) &&
          JceUtil.equals(this.posType, t.posType) &&
          JceUtil.equals(this.size, t.size) &&
          true);
          }
  /**
   * Four field hashes are merged by Arrays.hashCode. For hashes a, b, c and d the result is (((31
   * + a) * 31 + b) * 31 + c) * 31 + d, wrapping on int overflow.
   */
  @Override public int hashCode() {
          return Arrays.hashCode(new int[]{
          JceUtil.hashCode(this.baseParam),
          JceUtil.hashCode(this.pos),
          JceUtil.hashCode(this.posType),
          JceUtil.hashCode(this.size)
        });
          }
  /**
   * pos and size are primitives and are always written. baseParam and posType are written only
   * when non-null, so tags 0 and 2 may be absent.
   */
  @Override public void writeTo(JceOutputStream os) {
          if (null != this.baseParam) {
          os.write(this.baseParam, 0);
      }
          os.write(this.pos, 1);
          if (null != this.posType) {
          os.write(this.posType, 2);
      }
          os.write(this.size, 3);
          }
  /**
   * Fields are read in tag order 0 to 3, none of them required. For pos and size the current
   * values serve as the fallback when a tag is missing.
   */
  @Override public void readFrom(JceInputStream is) {
          if (null == cache_baseParam) {
          cache_baseParam = new BaseParam();
      }
          this.setBaseParam((BaseParam) is.read(cache_baseParam, 0, false));
          this.setPos(is.read(this.pos, 1, false));
          this.setPosType(is.readString(2, false));
          this.setSize(is.read(this.size, 3, false));
          return;
          }
  @Override public int describeContents() {
          return 0;
          }
          /**
           * A single template shared class-wide, made on the first readFrom and reused afterwards.
           */
          static BaseParam cache_baseParam;
  }

/*
 * Carries a subscriber-list page request, a BaseParam plus pageNo and pageSize, encoded as JCE
 * tags 0, 1 and 2. writeTo emits the tags, and readFrom decodes them back into the fields through
 * the setters; both must use the same tag numbers as the peer. Parceling wraps that encoding:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR feeds them to readFrom.
 * equals, hashCode and display cover the same three fields.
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

public class GetSubscriberListReq extends JceStruct implements Cloneable, Parcelable {
  /**
   * BaseParam template for decoding tag 0, built on the first readFrom call and shared by all
   * instances.
   */
  static BaseParam cacheBaseParam;
  public static final Creator<GetSubscriberListReq> CREATOR = new Creator<GetSubscriberListReq>() {
    // Expects the byte array written by writeToParcel. The array is only wrapped here, and
    // readFrom does the decoding.
    public GetSubscriberListReq createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetSubscriberListReq req = new GetSubscriberListReq();
      req.readFrom(stream);
      return req;
    }

    public GetSubscriberListReq[] newArray(int size) {
      return new GetSubscriberListReq[size];
    }
  };
  public BaseParam baseParam = null;
  public int pageNo = 0;
  public int pageSize = 0;

  /**
   * Routes the defaults null, 0 and 0 through the setters, matching the path of the three-argument
   * constructor.
   */
  public GetSubscriberListReq() {
    this.setBaseParam(this.baseParam);
    this.setPageNo(this.pageNo);
    this.setPageSize(this.pageSize);
  }

  public GetSubscriberListReq(BaseParam baseParam, int pageNo, int pageSize) {
    this.setBaseParam(baseParam);
    this.setPageNo(pageNo);
    this.setPageSize(pageSize);
  }

  public int describeContents() {
    return 0;
  }

  public String className() {
    return "NimoBuss.GetSubscriberListReq";
  }

  /**
   * Yields null when super.clone throws CloneNotSupportedException.
   */
  public Object clone() {
    GetSubscriberListReq copy = null;

    try {
      copy = (GetSubscriberListReq)super.clone();
    } catch (CloneNotSupportedException e) {
      ;
    }

    return copy;
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseParam, "baseParam");
    displayer.display(this.pageNo, "pageNo");
    displayer.display(this.pageSize, "pageSize");
  }

  /**
   * Comparing getClass means a subclass instance never compares equal. baseParam is checked first,
   * then pageNo, then pageSize.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(o != null && this.getClass() == o.getClass()) {
      GetSubscriberListReq other = (GetSubscriberListReq)o;
      return !JceUtil.equals(this.baseParam, other.baseParam)?false:(!JceUtil.equals(this.pageNo, other.pageNo)?false:JceUtil.equals(this.pageSize, other.pageSize));
    } else {
      return false;
    }
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.GetSubscriberListReq";
  }

  public BaseParam getBaseParam() {
    return this.baseParam;
  }

  public int getPageNo() {
    return this.pageNo;
  }

  public int getPageSize() {
    return this.pageSize;
  }

  /**
   * Uses the same fields as equals, so equal requests hash alike. Arrays.hashCode combines the
   * three hashes in tag order.
   */
  public int hashCode() {
    int[] hashes = new int[]{JceUtil.hashCode((Object)this.baseParam), JceUtil.hashCode(this.pageNo), JceUtil.hashCode(this.pageSize)};
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    if(cacheBaseParam == null) {
      cacheBaseParam = new BaseParam();
    }

    this.setBaseParam((BaseParam)stream.read(cacheBaseParam, 0, false));
    // The current values, 0 on a fresh object, are passed as fallbacks for tags 1 and 2 when those
    // tags are absent.
    this.setPageNo(stream.read(this.pageNo, 1, false));
    this.setPageSize(stream.read(this.pageSize, 2, false));
  }

  public void setBaseParam(BaseParam baseParam) {
    this.baseParam = baseParam;
  }

  public void setPageNo(int pageNo) {
    this.pageNo = pageNo;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void writeTo(JceOutputStream stream) {
    // Only baseParam may be skipped. pageNo and pageSize are written even when zero, so a request
    // for page 0 with size 0 still carries tags 1 and 2.
    if(this.baseParam != null) {
      stream.write(this.baseParam, 0);
    }

    stream.write(this.pageNo, 1);
    stream.write(this.pageSize, 2);
  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

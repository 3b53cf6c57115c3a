/*
 * Carries the second form of the ad response with the same fields and tags as AdRsp: an int code
 * at tag 0, a message at tag 1 and a SlotAd list at tag 2. writeTo and readFrom define the JCE
 * encoding. writeToParcel and CREATOR reuse them, so the parcel contents are exactly the JCE
 * bytes. Decoding the list relies on a static one-element template that every instance shares and
 * the first readFrom call creates.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 请求广告，服务端响应数据
 */

public class AdRspV2 extends JceStruct implements Cloneable,android.os.Parcelable {

  /**
   * 错误码
   */
  public int code = 0;
  /**
   * 错误提示
   */
  public String message = "";
  /**
   * 返回广告列表
   */
  public java.util.ArrayList<SlotAd> data = null;

  public AdRspV2() {
    // Because field initializers run before this body, these setters just restore the defaults:
    // code 0, message "" and data null.
    setCode(0);
    setMessage(message);
    setData(data);
  }

  public AdRspV2(int code, String message, java.util.ArrayList<SlotAd> data) {
    setCode(code);
    setMessage(message);
    setData(data);
  }

  public String className() {
    return "AdxServer.AdRspV2";
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {

    }
    return o;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.code, "code");
    _ds.display(this.message, "message");
    _ds.display(this.data, "data");
  }

  @Override
  public boolean equals(Object _o) {
    if (this == _o)
      return true;
    if (_o == null || getClass() != _o.getClass())
      return false;
    AdRspV2 other = (AdRspV2) _o;
    // Two responses match only when they are the same class and code, message and list all compare
    // equal through JceUtil.equals.
    return (JceUtil.equals(this.code, other.code))
            && (JceUtil.equals(this.message, other.message))
            && (JceUtil.equals(this.data, other.data));
  }

  @Override
  public int hashCode() {
    // Combines per-field hashes in the order equals checks them, keeping hashCode consistent with
    // equals.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.code), JceUtil.hashCode(this.message),
            JceUtil.hashCode(this.data), });
  }

  public String fullClassName() {
    return "com.calnorel.wup.adxserver.AdRspV2";
  }

  public int getCode() {
    return this.code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getMessage() {
    return this.message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public java.util.ArrayList<SlotAd> getData() {
    return this.data;
  }

  public void setData(java.util.ArrayList<SlotAd> data) {
    this.data = data;
  }

  static java.util.ArrayList<SlotAd> cache_data;

  @Override
  public void writeTo(JceOutputStream _os) {
    // Tag 0 is written every time; tags 1 and 2 appear only for a non-null message or list, so an
    // empty default-built response still writes code and message.
    _os.write(this.code, 0);
    if (null != this.message) {
      _os.write(this.message, 1);
    }
    if (null != this.data) {
      _os.write(this.data, 2);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Reads tags in the order writeTo emits them, with the current code serving as the fallback if
    // tag 0 is absent.
    setCode(_is.read(this.code, 0, false));
    setMessage(_is.readString(1, false));
    // the template list tells the stream which element type to decode
    if (cache_data == null) {
      cache_data = new java.util.ArrayList<SlotAd>();
      SlotAd _tmp_elem = new SlotAd();
      cache_data.add(_tmp_elem);
    }
    // The decoded result is cast back to a SlotAd list to match the field type; the element type
    // comes from the template built above.
    setData((java.util.ArrayList<SlotAd>) _is.read(cache_data, 2, false));
  }

  // android parcel 对象队列化

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream _os = new JceOutputStream();
    this.writeTo(_os);
    // Serializes through writeTo first, so any tag change there changes the parcel bytes too.
    dest.writeByteArray(_os.toByteArray());
  }

  public static final Parcelable.Creator<AdRspV2> CREATOR = new Creator<AdRspV2>() {

    @Override
    public AdRspV2[] newArray(int size) {
      return new AdRspV2[size];
    }

    @Override
    public AdRspV2 createFromParcel(Parcel source) {
      // Expects exactly one byte array in the parcel, the one writeToParcel wrote, and decodes it
      // with readFrom into a new instance.
      byte[] bytes = source.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.warp(bytes);
      AdRspV2 rst = new AdRspV2();
      rst.readFrom(_is);
      return rst;
    }
  };
}

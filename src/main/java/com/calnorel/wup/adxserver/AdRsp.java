/*
 * Holds one ad response (a numeric code, a message and a list of SlotAd entries) and moves it
 * through JCE tagged encoding, both for the wire and inside Android parcels. writeTo and readFrom
 * agree on tags 0, 1 and 2 for code, message and data. The Parcelable side wraps those same two
 * calls, so a parcel carries one JCE byte array rather than separate fields. A static template
 * list, built on the first read and shared by all instances, lets the stream decode the SlotAd
 * elements.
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

public class AdRsp extends JceStruct implements Cloneable,android.os.Parcelable {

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
  public ArrayList<SlotAd> data = null;

  public AdRsp() {
    // Field initializers have already run, so these calls reset code to 0 and leave message at ""
    // and data at null.
    setCode(0);
    setMessage(message);
    setData(data);
  }

  public AdRsp(int code, String message, ArrayList<SlotAd> data) {
    setCode(code);
    setMessage(message);
    setData(data);
  }

  public String className() {
    // Short struct name used on the JCE side, unlike fullClassName, which returns the Java package
    // path.
    return "AdxServer.AdRsp";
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
    AdRsp other = (AdRsp) _o;
    return (JceUtil.equals(this.code, other.code))
            && (JceUtil.equals(this.message, other.message))
            && (JceUtil.equals(this.data, other.data));
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, in the same order, so responses that are
    // equal also hash alike.
    return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.code),
            JceUtil.hashCode(this.message),
            JceUtil.hashCode(this.data),
    });
  }

  public String fullClassName() {
    return "com.calnorel.wup.adxserver.AdRsp";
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

  public ArrayList<SlotAd> getData() {
    return this.data;
  }

  public void setData(ArrayList<SlotAd> data) {
    this.data = data;
  }

  static ArrayList<SlotAd> cache_data;

  @Override
  public void writeTo(JceOutputStream _os) {
    // The int is written unconditionally, while message and data are skipped when null; a response
    // with null data encodes only tags 0 and 1.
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
    // The current code is passed as the fallback value for an absent tag 0, and the false flag
    // marks each tag as optional on read.
    setCode(_is.read(this.code, 0, false));
    setMessage(_is.readString(1, false));
    // the template list tells the stream which element type to decode
    if (cache_data == null) {
      cache_data = new ArrayList<SlotAd>();
      SlotAd _tmp_elem = new SlotAd();
      cache_data.add(_tmp_elem);
    }
    setData((ArrayList<SlotAd>) _is.read(cache_data, 2, false));
  }

  // android parcel 对象队列化
  
  @Override
  public int describeContents() { return 0;  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
  	JceOutputStream _os = new JceOutputStream();
    this.writeTo(_os);
    // The whole JCE encoding goes into the parcel as a single byte array; flags are not consulted.
    dest.writeByteArray(_os.toByteArray());
  }

  public static final Parcelable.Creator<AdRsp> CREATOR = new Creator<AdRsp>() {
		
		@Override
		public AdRsp[] newArray(int size) {
			return new AdRsp[size];
		}
		
		@Override
		public AdRsp createFromParcel(Parcel source) {
			// Reads back the one byte array that writeToParcel wrote, then decodes it into a fresh
			// default instance, so the JCE tag layout must match on both sides.
			byte[] bytes = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			AdRsp rst  = new AdRsp();
			rst.readFrom(_is);
			return rst;
		}
	};
}

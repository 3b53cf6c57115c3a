/*
 * Describes the calling app in an ad request as two strings, version and channel, encoded as JCE
 * tags 0 and 1. writeTo and readFrom fix that layout. The parcel path serializes through writeTo
 * into a byte array and restores it through readFrom, so both transports share one encoding.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 广告请求中app相关数据
 */

public class App extends JceStruct implements Cloneable,android.os.Parcelable {

  /**
   * 版本号
   */
  public String version = "";
  /**
   * 渠道号
   */
  public String channel = "";

  public App() {
    // Both fields already hold "" from their initializers, so these setters only reassign the same
    // empty strings.
    setVersion("");
    setChannel(channel);
  }

  public App(String version, String channel) {
    setVersion(version);
    setChannel(channel);
  }

  public String className() {
    return "AdxServer.App";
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
    _ds.display(this.version, "version");
    _ds.display(this.channel, "channel");
  }

  @Override
  public boolean equals(Object _o) {
    if (this == _o)
      return true;
    if (_o == null || getClass() != _o.getClass())
      return false;
    App other = (App) _o;
    // Equality rests on both strings alone, compared through JceUtil.equals after the class check.
    return (JceUtil.equals(this.version, other.version))
            && (JceUtil.equals(this.channel, other.channel));
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.version),
            JceUtil.hashCode(this.channel),
    });
  }

  public String fullClassName() {
    return "com.calnorel.wup.adxserver.App";
  }

  public String getVersion() {
    return this.version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public String getChannel() {
    return this.channel;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Null strings are left out of the encoding entirely; an App whose two fields are both null
    // writes no tags at all.
    if (null != this.version) {
      _os.write(this.version, 0);
    }
    if (null != this.channel) {
      _os.write(this.channel, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Tags are read in the order writeTo emits them, each marked optional by the false flag.
    setVersion(_is.readString(0, false));
    setChannel(_is.readString(1, false));
  }

  // android parcel 对象队列化
  
  @Override
  public int describeContents() { return 0;  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
  	JceOutputStream _os = new JceOutputStream();
    this.writeTo(_os);
    // The parcel receives the full JCE encoding as one byte array, and the flags argument plays no
    // part.
    dest.writeByteArray(_os.toByteArray());
  }

  public static final Parcelable.Creator<App> CREATOR = new Creator<App>() {
		
		@Override
		public App[] newArray(int size) {
			return new App[size];
		}
		
		@Override
		public App createFromParcel(Parcel source) {
			// Pulls back the byte array written by writeToParcel and decodes it into a new App
			// through readFrom.
			byte[] bytes = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			App rst  = new App();
			rst.readFrom(_is);
			return rst;
		}
	};
	
}

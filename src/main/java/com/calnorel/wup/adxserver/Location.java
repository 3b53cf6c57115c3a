/*
 * Holds location data for an ad request: country, region and city strings at JCE tags 0, 1 and 2,
 * plus an int type at tag 3. writeTo and readFrom fix the tag layout. The parcel path stores those
 * JCE bytes as one byte array and rebuilds from them. equals and hashCode both cover all four
 * fields in the same order.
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
 * 地理位置相关信息
 */

public class Location extends JceStruct implements Cloneable,android.os.Parcelable {

  /**
   * 国家编码
   */
  public String country = "";
  /**
   * 省份名
   */
  public String region = "";
  /**
   * 城市名
   */
  public String city = "";
  /**
   * 地址定位类型
   */
  public int type = 0;

  public Location() {
    // Initializers have already run, so the three strings stay "" and type stays 0.
    setCountry("");
    setRegion(region);
    setCity(city);
    setType(type);
  }

  public Location(String country, String region, String city, int type) {
    setCountry(country);
    setRegion(region);
    setCity(city);
    setType(type);
  }

  public String className() {
    return "AdxServer.Location";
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
    _ds.display(this.country, "country");
    _ds.display(this.region, "region");
    _ds.display(this.city, "city");
    _ds.display(this.type, "type");
  }

  @Override
  public boolean equals(Object _o) {
    if (this == _o)
      return true;
    if (_o == null || getClass() != _o.getClass())
      return false;
    Location other = (Location) _o;
    // Two locations are equal only when all three strings and the type match through
    // JceUtil.equals.
    return (JceUtil.equals(this.country, other.country))
            && (JceUtil.equals(this.region, other.region))
            && (JceUtil.equals(this.city, other.city))
            && (JceUtil.equals(this.type, other.type));
  }

  @Override
  public int hashCode() {
    // Hashes the four fields in the order equals compares them, so equal locations give the same
    // hash.
    return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.country),
            JceUtil.hashCode(this.region),
            JceUtil.hashCode(this.city),
            JceUtil.hashCode(this.type),
    });
  }

  public String fullClassName() {
    return "com.calnorel.wup.adxserver.Location";
  }

  public String getCountry() {
    return this.country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getRegion() {
    return this.region;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public String getCity() {
    return this.city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public int getType() {
    return this.type;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Null strings are omitted, but type at tag 3 is written unconditionally; a Location with all
    // strings null still encodes tag 3.
    if (null != this.country) {
      _os.write(this.country, 0);
    }
    if (null != this.region) {
      _os.write(this.region, 1);
    }
    if (null != this.city) {
      _os.write(this.city, 2);
    }
    _os.write(this.type, 3);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Reads the string tags in written order, each optional through the false flag.
    setCountry(_is.readString(0, false));
    setRegion(_is.readString(1, false));
    setCity(_is.readString(2, false));
    // The current type is the fallback for a missing tag 3, which is 0 on an instance built by the
    // default constructor.
    setType(_is.read(this.type, 3, false));
  }

  // android parcel 对象队列化
  
  @Override
  public int describeContents() { return 0;  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
  	JceOutputStream _os = new JceOutputStream();
    this.writeTo(_os);
    // The parcel receives the JCE bytes from writeTo as a single array, and flags are not used.
    dest.writeByteArray(_os.toByteArray());
  }

  public static final Parcelable.Creator<Location> CREATOR = new Creator<Location>() {
		
		@Override
		public Location[] newArray(int size) {
			return new Location[size];
		}
		
		@Override
		public Location createFromParcel(Parcel source) {
			// Reads back the one byte array that writeToParcel stored and fills a new default
			// Location from it through readFrom.
			byte[] bytes = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			Location rst  = new Location();
			rst.readFrom(_is);
			return rst;
		}
	};
}

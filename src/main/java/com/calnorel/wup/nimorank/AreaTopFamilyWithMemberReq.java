/*
 * Carries a request with two optional string fields, a country code at tag 0 and a time at tag 1.
 * The fields move between a Jce byte stream and an Android Parcel. writeTo and readFrom hold the
 * only encoding; writeToParcel wraps writeTo's bytes in one byte array, and CREATOR unwraps that
 * array and hands it to readFrom. The two methods must therefore keep the same tags and types, and
 * equals, hashCode and display all cover these same two fields.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AreaTopFamilyWithMemberReq extends JceStruct implements Cloneable, Parcelable {
  /**
   * Rebuilds an instance from the single byte array that writeToParcel wrote. The bytes are
   * wrapped in a Jce stream and decoded by readFrom, so the Parcel form and the Jce form stay
   * identical.
   */
  public static final Parcelable.Creator<AreaTopFamilyWithMemberReq> CREATOR = new Parcelable.Creator()
  {
    public AreaTopFamilyWithMemberReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AreaTopFamilyWithMemberReq req = new AreaTopFamilyWithMemberReq();
      req.readFrom(stream);
      return req;
    }
    
    public AreaTopFamilyWithMemberReq[] newArray(int size)
    {
      return new AreaTopFamilyWithMemberReq[size];
    }
  };
  public String countryCode = "";
  public String time = "";
  
  public AreaTopFamilyWithMemberReq() {
    setCountryCode("");
    setTime(time);
  }
  
  public AreaTopFamilyWithMemberReq(String countryCode, String time) {
    setCountryCode(countryCode);
    setTime(time);
  }
  
  public int describeContents() {
    return 0;
  }
  
  public String className() {
    return "NimoRank.AreaTopFamilyWithMemberReq";
  }
  
  /**
   * The copy comes from super.clone(). If that throws CloneNotSupportedException, the catch leaves
   * the result null, so callers must be ready for a null return.
   */
  public Object clone() {
    Object copy = null;
    try {
      Object cloned = super.clone();
      copy = cloned;
    } catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(countryCode, "countryCode");
    displayer.display(time, "time");
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    AreaTopFamilyWithMemberReq other = (AreaTopFamilyWithMemberReq)obj;
    return JceUtil.equals(countryCode, other.countryCode) && JceUtil.equals(time, other.time);
  }
  
  public String fullClassName() {
    return "com.calnorel.wup.nimorank.AreaTopFamilyWithMemberReq";
  }
  
  public String getCountryCode() {
    return countryCode;
  }
  
  public String getTime() {
    return time;
  }
  
  /**
   * Arrays.hashCode over the two field hashes a and b gives 31*(31+a)+b. These are the same fields
   * equals compares, so equal requests hash alike.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(countryCode), JceUtil.hashCode(time) });
  }
  
  /**
   * Both tags are read as not required. The setters store whatever readString returns, so the
   * constructor's empty strings do not survive a read.
   */
  public void readFrom(JceInputStream stream) {
    setCountryCode(stream.readString(0, false));
    setTime(stream.readString(1, false));
  }
  
  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }
  
  public void setTime(String time) {
    this.time = time;
  }
  
  /**
   * Null strings are skipped rather than written, so a null field is absent from the bytes and
   * readFrom sees that tag as missing.
   */
  public void writeTo(JceOutputStream stream) {
    if (countryCode != null) {
      stream.write(countryCode, 0);
    }
    if (time != null) {
      stream.write(time, 1);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

/*
 * Carries a request for the entertainment top tabs, a BaseParam plus region and language strings,
 * as JCE tags 0, 1 and 2. writeTo emits each non-null field under its tag and readFrom decodes
 * them back, so both must match the peer's numbering. Parcelable support wraps the same encoding:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR decodes that array with
 * readFrom. equals, hashCode and display cover the three fields in tag order.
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

public class GetTopTapForEntertainmentReq extends JceStruct implements Cloneable, Parcelable {
  /**
   * BaseParam template for tag 0, created by the first readFrom call and shared by every instance.
   */
  static BaseParam cacheBaseParam;
  public static final Creator<GetTopTapForEntertainmentReq> CREATOR = new Creator<GetTopTapForEntertainmentReq>() {
    // Reads the single byte array that writeToParcel wrote and rebuilds the request through
    // readFrom.
    public GetTopTapForEntertainmentReq createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetTopTapForEntertainmentReq req = new GetTopTapForEntertainmentReq();
      req.readFrom(stream);
      return req;
    }

    public GetTopTapForEntertainmentReq[] newArray(int size) {
      return new GetTopTapForEntertainmentReq[size];
    }
  };
  public BaseParam baseParam = null;
  /**
   * Both strings start out non-null, so a freshly built request writes tags 1 and 2, while
   * baseParam, still null, is left out.
   */
  public String language = "";
  public String region = "";

  /**
   * Runs the defaults through the setters, matching the three-argument constructor, whose
   * parameters follow tag order.
   */
  public GetTopTapForEntertainmentReq() {
    this.setBaseParam(this.baseParam);
    this.setRegion(this.region);
    this.setLanguage(this.language);
  }

  public GetTopTapForEntertainmentReq(BaseParam baseParam, String region, String language) {
    this.setBaseParam(baseParam);
    this.setRegion(region);
    this.setLanguage(language);
  }

  public int describeContents() {
    return 0;
  }

  public String className() {
    return "NimoBuss.GetTopTapForEntertainmentReq";
  }

  /**
   * Returns null if super.clone throws CloneNotSupportedException.
   */
  public Object clone() {
    GetTopTapForEntertainmentReq copy = null;

    try {
      copy = (GetTopTapForEntertainmentReq)super.clone();
    } catch (CloneNotSupportedException e) {
      ;
    }

    return copy;
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseParam, "baseParam");
    displayer.display(this.region, "region");
    displayer.display(this.language, "language");
  }

  /**
   * Matches only the exact class, then compares baseParam, region and language in that order.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(o != null && this.getClass() == o.getClass()) {
      GetTopTapForEntertainmentReq other = (GetTopTapForEntertainmentReq)o;
      return !JceUtil.equals(this.baseParam, other.baseParam)?false:(!JceUtil.equals(this.region, other.region)?false:JceUtil.equals(this.language, other.language));
    } else {
      return false;
    }
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.GetTopTapForEntertainmentReq";
  }

  public BaseParam getBaseParam() {
    return this.baseParam;
  }

  public String getLanguage() {
    return this.language;
  }

  public String getRegion() {
    return this.region;
  }

  /**
   * Uses the same fields as equals, so equal requests hash alike.
   */
  public int hashCode() {
    int[] hashes = new int[]{JceUtil.hashCode((Object)this.baseParam), JceUtil.hashCode(this.region), JceUtil.hashCode(this.language)};
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    if(cacheBaseParam == null) {
      cacheBaseParam = new BaseParam();
    }

    // The cast to JceStruct selects the struct overload of read. Tag 0 is optional.
    this.setBaseParam((BaseParam)stream.read((JceStruct)cacheBaseParam, 0, false));
    // Strings need no template: readString decodes tags 1 and 2, and both are optional.
    this.setRegion(stream.readString(1, false));
    this.setLanguage(stream.readString(2, false));
  }

  public void setBaseParam(BaseParam baseParam) {
    this.baseParam = baseParam;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  /**
   * Each field is written only when it is non-null, so passing null to setRegion or setLanguage
   * drops that tag from the output.
   */
  public void writeTo(JceOutputStream stream) {
    if(this.baseParam != null) {
      stream.write((JceStruct)this.baseParam, 0);
    }

    if(this.region != null) {
      stream.write(this.region, 1);
    }

    if(this.language != null) {
      stream.write(this.language, 2);
    }

  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

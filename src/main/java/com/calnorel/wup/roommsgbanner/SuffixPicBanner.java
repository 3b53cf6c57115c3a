/*
 * Carries one optional string at JCE tag 0, serializable both as a JCE struct and, through those
 * same JCE bytes, as an Android Parcel. CREATOR and writeToParcel wrap readFrom and writeTo, so
 * changing the tag in one of those two methods breaks round trips along both paths.
 */
package com.calnorel.wup.roommsgbanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SuffixPicBanner extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<SuffixPicBanner> CREATOR = new Parcelable.Creator() {
    public SuffixPicBanner createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      SuffixPicBanner banner = new SuffixPicBanner();
      banner.readFrom(stream);
      return banner;
    }

    public SuffixPicBanner[] newArray(int size) {
      return new SuffixPicBanner[size];
    }
  };
  public String sSuffixPic = "";

  public SuffixPicBanner()
  {
    // The default constructor thus keeps the empty-string initializer rather than leaving the
    // field null.
    setSSuffixPic(this.sSuffixPic);
  }

  public SuffixPicBanner(String sSuffixPic)
  {
    setSSuffixPic(sSuffixPic);
  }

  public String className()
  {
    return "Nimo.SuffixPicBanner";
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public int describeContents() {
    return 0; } 
  public void display(StringBuilder builder, int level) {
    new JceDisplayer(builder, level).display(this.sSuffixPic, "sSuffixPic");
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    // Because getClass is compared, a subclass instance never equals a SuffixPicBanner.
    if ((other == null) || (getClass() != other.getClass())) return false;
    SuffixPicBanner banner = (SuffixPicBanner)other;
    return JceUtil.equals(this.sSuffixPic, banner.sSuffixPic);
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.roommsgbanner.SuffixPicBanner";
  }

  public String getSSuffixPic()
  {
    return this.sSuffixPic;
  }

  public int hashCode() {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.sSuffixPic);
    // With one element, Arrays.hashCode returns 31 + h, where h is JceUtil.hashCode(sSuffixPic).
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    // No fallback is passed here, so the field takes readString's result for tag 0 even when the
    // tag is missing.
    setSSuffixPic(stream.readString(0, false));
  }

  public void setSSuffixPic(String sSuffixPic)
  {
    this.sSuffixPic = sSuffixPic;
  }

  public void writeTo(JceOutputStream stream) {
    // Skipped for null, so such a banner writes no bytes at all.
    if (this.sSuffixPic != null)
      stream.write(this.sSuffixPic, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

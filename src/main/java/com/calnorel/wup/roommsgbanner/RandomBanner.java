/*
 * Holds one optional string at JCE tag 0 and moves it between Android processes as JCE bytes
 * inside a Parcel. writeToParcel encodes through writeTo and CREATOR decodes through readFrom, so
 * both must use the same tag.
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

public class RandomBanner extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<RandomBanner> CREATOR = new Parcelable.Creator() {
    public RandomBanner createFromParcel(Parcel parcel) {
      // Reads back the single byte array that writeToParcel stored.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      RandomBanner banner = new RandomBanner();
      banner.readFrom(stream);
      return banner;
    }

    public RandomBanner[] newArray(int size) {
      return new RandomBanner[size];
    }
  };
  public String sRandomPic = "";

  public RandomBanner()
  {
    // Runs the field initializer's value through the setter, so a default-built banner starts with
    // an empty string, not null.
    setSRandomPic(this.sRandomPic);
  }

  public RandomBanner(String sRandomPic)
  {
    setSRandomPic(sRandomPic);
  }

  public String className()
  {
    return "Nimo.RandomBanner";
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
    new JceDisplayer(builder, level).display(this.sRandomPic, "sRandomPic");
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if ((other == null) || (getClass() != other.getClass())) return false;
    RandomBanner banner = (RandomBanner)other;
    return JceUtil.equals(this.sRandomPic, banner.sRandomPic);
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.roommsgbanner.RandomBanner";
  }

  public String getSRandomPic()
  {
    return this.sRandomPic;
  }

  public int hashCode() {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.sRandomPic);
    // Arrays.hashCode over a single element gives 31 + h, where h is JceUtil's hash of sRandomPic.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    // readString takes no fallback value, so the field is replaced by whatever the stream yields
    // for tag 0, including when the tag is absent.
    setSRandomPic(stream.readString(0, false));
  }

  public void setSRandomPic(String sRandomPic)
  {
    this.sRandomPic = sRandomPic;
  }

  public void writeTo(JceOutputStream stream) {
    // A null string writes nothing, which leaves tag 0 absent, so the reading side's readString
    // decides the value.
    if (this.sRandomPic != null)
      stream.write(this.sRandomPic, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

/*
 * Holds one int at JCE tag 0 and moves it between Android processes by placing its JCE encoding in
 * a Parcel. writeTo always emits the int, and readFrom hands the current value to the stream as
 * the fallback for an absent tag, so CREATOR's fresh instance decodes to 0 when tag 0 is missing.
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

public class WeekStarBanner extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<WeekStarBanner> CREATOR = new Parcelable.Creator() {
    public WeekStarBanner createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      WeekStarBanner banner = new WeekStarBanner();
      banner.readFrom(stream);
      return banner;
    }

    public WeekStarBanner[] newArray(int size) {
      return new WeekStarBanner[size];
    }
  };
  public int iActionType = 0;

  public WeekStarBanner()
  {
    // Re-applies the 0 initializer through the setter, so a default-built banner writes 0 at tag
    // 0.
    setIActionType(this.iActionType);
  }

  public WeekStarBanner(int iActionType)
  {
    setIActionType(iActionType);
  }

  public String className()
  {
    return "Nimo.WeekStarBanner";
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
    new JceDisplayer(builder, level).display(this.iActionType, "iActionType");
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if ((other == null) || (getClass() != other.getClass())) return false;
    WeekStarBanner banner = (WeekStarBanner)other;
    return JceUtil.equals(this.iActionType, banner.iActionType);
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.roommsgbanner.WeekStarBanner";
  }

  public int getIActionType()
  {
    return this.iActionType;
  }

  public int hashCode() {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.iActionType);
    // Arrays.hashCode on one element gives 31 + h; if JceUtil.hashCode yields 5, for instance, the
    // result is 36.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    // Because the present value is the fallback, reading into an instance that already holds 3
    // keeps 3 when tag 0 is absent.
    setIActionType(stream.read(this.iActionType, 0, false));
  }

  public void setIActionType(int iActionType)
  {
    this.iActionType = iActionType;
  }

  public void writeTo(JceOutputStream stream) {
    // Nothing is skipped: even 0 is encoded, so this output always contains tag 0.
    stream.write(this.iActionType, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

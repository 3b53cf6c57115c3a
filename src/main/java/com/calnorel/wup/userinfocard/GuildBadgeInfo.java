/*
 * Carries a badge's app id, colour string, icon URL, sort value and a string-to-string extra map,
 * and encodes them as JCE tags 0 to 4 in that order. readFrom decodes the map against a static
 * one-entry template that is built on first use and shared across instances, while writeTo omits
 * any string or map that is null. The Parcelable path stores exactly the bytes that writeTo
 * produces, as one byte array. equals and hashCode both use all five fields, which keeps them
 * consistent.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GuildBadgeInfo extends JceStruct
  implements Cloneable, Parcelable
{
  static Map<String, String> cache_mExtraData;
  public int iAppId = 0;
  public String sColor = "";
  public String sIconUrl = "";
  public int iSort = 0;
  public Map<String, String> mExtraData = null;

  /**
   * The strings start empty and the map starts null; routing them through the setters leaves those
   * values unchanged.
   */
  public GuildBadgeInfo()
  {
    setIAppId(this.iAppId);
    setSColor(this.sColor);
    setSIconUrl(this.sIconUrl);
    setISort(this.iSort);
    setMExtraData(this.mExtraData);
  }

  /**
   * The map is stored by reference, so later changes the caller makes to it show through
   * getMExtraData and in what writeTo emits.
   */
  public GuildBadgeInfo(int iAppId, String sColor, String sIconUrl, int iSort, Map<String, String> mExtraData)
  {
    setIAppId(iAppId);
    setSColor(sColor);
    setSIconUrl(sIconUrl);
    setISort(iSort);
    setMExtraData(mExtraData);
  }

  public String className()
  {
    return "Nimo.GuildBadgeInfo";
  }

  /**
   * This is a shallow copy: the clone and the original share the same mExtraData map.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iAppId, "iAppId");
    displayer.display(this.sColor, "sColor");
    displayer.display(this.sIconUrl, "sIconUrl");
    displayer.display(this.iSort, "iSort");
    displayer.display(this.mExtraData, "mExtraData");
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * The runtime class must match exactly; the fields are then compared in tag order, and the first
   * mismatch returns false.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other != null) && (getClass() == other.getClass()))
    {
      GuildBadgeInfo info = (GuildBadgeInfo)other;
      return (JceUtil.equals(this.iAppId, info.iAppId)) && (JceUtil.equals(this.sColor, info.sColor)) && (JceUtil.equals(this.sIconUrl, info.sIconUrl)) && (JceUtil.equals(this.iSort, info.iSort)) && (JceUtil.equals(this.mExtraData, info.mExtraData));
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.userinfocard.GuildBadgeInfo";
  }

  public int getIAppId()
  {
    return this.iAppId;
  }

  public int getISort()
  {
    return this.iSort;
  }

  public Map<String, String> getMExtraData()
  {
    return this.mExtraData;
  }

  public String getSColor()
  {
    return this.sColor;
  }

  public String getSIconUrl()
  {
    return this.sIconUrl;
  }

  /**
   * It uses the same five fields that equals compares, so two equal badges produce the same hash.
   */
  public int hashCode()
  {
    int[] hashes = new int[5];
    hashes[0] = JceUtil.hashCode(this.iAppId);
    hashes[1] = JceUtil.hashCode(this.sColor);
    hashes[2] = JceUtil.hashCode(this.sIconUrl);
    hashes[3] = JceUtil.hashCode(this.iSort);
    hashes[4] = JceUtil.hashCode(this.mExtraData);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    setIAppId(stream.read(this.iAppId, 0, false));
    // The strings are read with required set to false, so a badge whose bytes lack tag 1 or tag 2
    // still decodes without error.
    setSColor(stream.readString(1, false));
    setSIconUrl(stream.readString(2, false));
    setISort(stream.read(this.iSort, 3, false));
    // the cached map with one sample entry serves as the type template for reading
    if (cache_mExtraData == null)
    {
      cache_mExtraData = new HashMap<>();
      cache_mExtraData.put("", "");
    }
    // The key and value types come from the template's sample entry, and both are String.
    setMExtraData((Map)stream.read(cache_mExtraData, 4, false));
  }

  public void setIAppId(int iAppId)
  {
    this.iAppId = iAppId;
  }

  public void setISort(int iSort)
  {
    this.iSort = iSort;
  }

  public void setMExtraData(Map<String, String> mExtraData)
  {
    this.mExtraData = mExtraData;
  }

  public void setSColor(String sColor)
  {
    this.sColor = sColor;
  }

  public void setSIconUrl(String sIconUrl)
  {
    this.sIconUrl = sIconUrl;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iAppId, 0);
    // Null strings and a null map are skipped, so their tags are absent; the two int fields are
    // written on every call, including when they are zero.
    if (this.sColor != null)
      stream.write(this.sColor, 1);
    if (this.sIconUrl != null)
      stream.write(this.sIconUrl, 2);
    stream.write(this.iSort, 3);
    if (this.mExtraData != null)
      stream.write(this.mExtraData, 4);
  }

  /**
   * Parcel flags are ignored; the parcel carries the bytes from writeTo as one byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<GuildBadgeInfo> CREATOR = new Parcelable.Creator<GuildBadgeInfo>()
  {
    // Mirrors writeToParcel: it reads the byte array, wraps it in a JceInputStream and runs
    // readFrom on a new badge.
    public GuildBadgeInfo createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GuildBadgeInfo info = new GuildBadgeInfo();
      info.readFrom(stream);
      return info;
    }

    public GuildBadgeInfo[] newArray(int size)
    {
      return new GuildBadgeInfo[size];
    }
  };
}

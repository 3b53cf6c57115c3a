/*
 * Carries a gift award made of an int id, an icon string and a long value named intimate, and
 * converts it to and from the tagged JCE binary form. writeTo and readFrom agree on tags 0, 1 and
 * 2. The Parcelable support wraps that same encoding in a single byte array, so a parcel round
 * trip is also a JCE round trip. equals, hashCode and display all cover the same three fields.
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

public class FansUpgradeAwardGift extends JceStruct implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<FansUpgradeAwardGift> CREATOR = new Parcelable.Creator<FansUpgradeAwardGift>()
  {
    // Reads the byte array that writeToParcel stored, points a JCE input stream at it and fills a
    // default-constructed instance through readFrom.
    public FansUpgradeAwardGift createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      FansUpgradeAwardGift gift = new FansUpgradeAwardGift();
      gift.readFrom(stream);
      return gift;
    }
    
    public FansUpgradeAwardGift[] newArray(int size)
    {
      return new FansUpgradeAwardGift[size];
    }
  };
  public int giftId = 0;
  public String icon = "";
  public long intimate = 0L;

  public String className()
  {
    return "NimoBuss.FansUpgradeAwardGift";
  }
  
  /**
   * The setters receive the field initializers' own values, so a new instance holds giftId 0, an
   * empty icon and intimate 0.
   */
  public FansUpgradeAwardGift()
  {
    setGiftId(this.giftId);
    setIcon(this.icon);
    setIntimate(this.intimate);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public FansUpgradeAwardGift(int giftId, String icon, long intimate)
  {
    setGiftId(giftId);
    setIcon(icon);
    setIntimate(intimate);
  }
  
  /**
   * Makes a shallow copy through super.clone(); if that throws CloneNotSupportedException, the
   * exception is swallowed and null is returned.
   */
  public Object clone()
  {
    Object object = null;
    try
    {
      object = super.clone();
    }
    catch (CloneNotSupportedException exception) {}
    return object;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.giftId, "giftId");
    displayer.display(this.icon, "icon");
    displayer.display(this.intimate, "intimate");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other != null) && (getClass() == other.getClass()))
    {
      FansUpgradeAwardGift gift = (FansUpgradeAwardGift)other;
      return (JceUtil.equals(this.giftId, gift.giftId)) && (JceUtil.equals(this.icon, gift.icon)) && (JceUtil.equals(this.intimate, gift.intimate));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FansUpgradeAwardGift";
  }
  
  public int getGiftId()
  {
    return this.giftId;
  }
  
  public String getIcon()
  {
    return this.icon;
  }
  
  public long getIntimate()
  {
    return this.intimate;
  }
  
  /**
   * Hashes each field with JceUtil and folds the three results with Arrays.hashCode, using the
   * same fields as equals so that equal objects hash alike.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.giftId), JceUtil.hashCode(this.icon), JceUtil.hashCode(this.intimate) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each numeric read passes the current field value along with the tag, and required is false,
    // so an absent tag does not throw.
    setGiftId(stream.read(this.giftId, 0, false));
    setIcon(stream.readString(1, false));
    setIntimate(stream.read(this.intimate, 2, false));
  }
  
  public void setGiftId(int giftId)
  {
    this.giftId = giftId;
  }
  
  public void setIcon(String icon)
  {
    this.icon = icon;
  }
  
  public void setIntimate(long intimate)
  {
    this.intimate = intimate;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.giftId, 0);
    // A null icon is left out of the stream rather than written, so a reader finds tag 1 absent.
    if (this.icon != null) {
      stream.write(this.icon, 1);
    }
    stream.write(this.intimate, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

/*
 * Holds one bonus level's configuration as three strings, a level name and two amounts, under JCE
 * tags 0, 1 and 2. The amounts stay as text; nothing in this class parses or checks them. writeTo
 * omits any null string, readFrom reads each tag with readString, and the Parcelable pair moves
 * the same JCE encoding through a byte array. equals, hashCode and display cover all three strings
 * in tag order.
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

public class BounsConfigInfo
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<BounsConfigInfo> CREATOR = new Parcelable.Creator<BounsConfigInfo>()
  {
    public BounsConfigInfo createFromParcel(Parcel parcel)
    {
      // Pairs with writeByteArray in writeToParcel, which stores the JCE encoding as one array.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      BounsConfigInfo info = new BounsConfigInfo();
      info.readFrom(stream);
      return info;
    }
    
    public BounsConfigInfo[] newArray(int size)
    {
      return new BounsConfigInfo[size];
    }
  };
  public String levelName = "";
  public String awardAmount = "";
  public String requireAmount = "";
  
  /**
   * All three fields start as empty strings, so a default instance still writes all three tags,
   * each with an empty value.
   */
  public BounsConfigInfo()
  {
    setLevelName(this.levelName);
    setAwardAmount(this.awardAmount);
    setRequireAmount(this.requireAmount);
  }
  
  public BounsConfigInfo(String levelName, String awardAmount, String requireAmount)
  {
    setLevelName(levelName);
    setAwardAmount(awardAmount);
    setRequireAmount(requireAmount);
  }
  
  public String className()
  {
    return "NimoBuss.BounsConfigInfo";
  }
  
  public Object clone()
  {
    // Returns null rather than throwing if super.clone reports CloneNotSupportedException.
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.levelName, "levelName");
    displayer.display(this.awardAmount, "awardAmount");
    displayer.display(this.requireAmount, "requireAmount");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BounsConfigInfo info = (BounsConfigInfo)other;
    return (JceUtil.equals(this.levelName, info.levelName)) && (JceUtil.equals(this.awardAmount, info.awardAmount)) && (JceUtil.equals(this.requireAmount, info.requireAmount));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.BounsConfigInfo";
  }
  
  public String getAwardAmount()
  {
    return this.awardAmount;
  }
  
  public String getLevelName()
  {
    return this.levelName;
  }
  
  public int hashCode()
  {
    // For string hashes h0, h1, h2, the result is 31*(31*(31+h0)+h1)+h2, consistent with the
    // three-field equals above.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.levelName), JceUtil.hashCode(this.awardAmount), JceUtil.hashCode(this.requireAmount) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Every read is optional (false), so an encoding that lacks a tag is accepted rather than
    // rejected.
    setLevelName(stream.readString(0, false));
    setAwardAmount(stream.readString(1, false));
    setRequireAmount(stream.readString(2, false));
  }
  
  public void setAwardAmount(String awardAmount)
  {
    this.awardAmount = awardAmount;
  }
  
  public void setLevelName(String levelName)
  {
    this.levelName = levelName;
  }
  
  public void setRequireAmount(String requireAmount)
  {
    this.requireAmount = requireAmount;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Each string is checked on its own, so a null value drops only its own tag and leaves the
    // others in place.
    if (this.levelName != null) {
      stream.write(this.levelName, 0);
    }
    if (this.awardAmount != null) {
      stream.write(this.awardAmount, 1);
    }
    if (this.requireAmount != null) {
      stream.write(this.requireAmount, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

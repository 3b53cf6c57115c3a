/*
 * Holds four decoration values, two ints (iAppId, iViewType) and two strings (iconUrl, sName), and
 * serializes them as Jce tagged binary under tags 0 to 3. writeToParcel and CREATOR carry that
 * same Jce byte array through an Android Parcel, so both formats depend on the tag layout in
 * writeTo and readFrom. equals, hashCode and display walk the four fields in tag order.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DecorationVo
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<DecorationVo> CREATOR = new Parcelable.Creator<DecorationVo>()
  {
    public DecorationVo createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      DecorationVo vo = new DecorationVo();
      vo.readFrom(stream);
      return vo;
    }
    
    public DecorationVo[] newArray(int size)
    {
      return new DecorationVo[size];
    }
  };
  public int iAppId = 0;
  public String iconUrl = "";
  public String sName = "";
  public int iViewType = 0;
  
  /**
   * The initializers run before this body, so the setters only store the same defaults again: two
   * zeros and two empty strings.
   */
  public DecorationVo()
  {
    setIAppId(this.iAppId);
    setIViewType(this.iViewType);
    setIconUrl(this.iconUrl);
    setSName(this.sName);
  }
  
  /**
   * Arguments are taken in tag order: iAppId for tag 0, iViewType for tag 1, iconUrl for tag 2 and
   * sName for tag 3.
   */
  public DecorationVo(int iAppId, int iViewType, String iconUrl, String sName)
  {
    setIAppId(iAppId);
    setIViewType(iViewType);
    setIconUrl(iconUrl);
    setSName(sName);
  }
  
  public String className()
  {
    return "NimoAnalysis.DecorationVo";
  }
  
  /**
   * Swallows CloneNotSupportedException and returns null in that case.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iAppId, "iAppId");
    displayer.display(this.iViewType, "iViewType");
    displayer.display(this.iconUrl, "iconUrl");
    displayer.display(this.sName, "sName");
  }
  
  /**
   * Instances are equal only when they have the same runtime class and all four fields match. A
   * subclass instance is never equal to a DecorationVo.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o != null) && (getClass() == o.getClass()))
    {
      DecorationVo other = (DecorationVo)o;
      return (JceUtil.equals(this.iAppId, other.iAppId)) && (JceUtil.equals(this.iViewType, other.iViewType)) && (JceUtil.equals(this.iconUrl, other.iconUrl)) && (JceUtil.equals(this.sName, other.sName));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.tafsearchuimodel.DecorationVo";
  }
  
  public int getIAppId()
  {
    return this.iAppId;
  }
  
  public int getIViewType()
  {
    return this.iViewType;
  }
  
  public String getIconUrl()
  {
    return this.iconUrl;
  }
  
  public String getSName()
  {
    return this.sName;
  }
  
  public int hashCode()
  {
    // Arrays.hashCode folds the four per-field hashes in tag order, computing result = 31 * result
    // + h from a starting value of 1, so h0 is multiplied by 31 cubed in the final value.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.iViewType), JceUtil.hashCode(this.iconUrl), JceUtil.hashCode(this.sName) });
  }
  
  /**
   * All four tags are optional. Each int read passes in the field's current value, so a missing
   * tag leaves that int unchanged.
   */
  public void readFrom(JceInputStream stream)
  {
    setIAppId(stream.read(this.iAppId, 0, false));
    setIViewType(stream.read(this.iViewType, 1, false));
    setIconUrl(stream.readString(2, false));
    setSName(stream.readString(3, false));
  }
  
  public void setIAppId(int iAppId)
  {
    this.iAppId = iAppId;
  }
  
  public void setIViewType(int iViewType)
  {
    this.iViewType = iViewType;
  }
  
  public void setIconUrl(String iconUrl)
  {
    this.iconUrl = iconUrl;
  }
  
  public void setSName(String sName)
  {
    this.sName = sName;
  }
  
  /**
   * If both strings are null, only tags 0 and 1 are written. readFrom accepts that, because it
   * reads tags 2 and 3 as optional.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iAppId, 0);
    stream.write(this.iViewType, 1);
    if (this.iconUrl != null) {
      stream.write(this.iconUrl, 2);
    }
    if (this.sName != null) {
      stream.write(this.sName, 3);
    }
  }
  
  /**
   * Writes the Jce bytes from writeTo as one byte array, which is the exact format CREATOR
   * expects.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

/*
 * Stores a platform entry as an int type code and three strings (a name, a user nick and a home
 * page URL), and moves it through the JCE tagged format as tags 0 to 3. It keeps no static read
 * template, because every field is either an int or a String. Parcel transfer wraps the output of
 * writeTo as one byte array, and CREATOR rebuilds the entry through readFrom. equals and hashCode
 * both cover all four fields.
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

public class PlatformInfo extends JceStruct
  implements Cloneable, Parcelable
{
  public int iPlatformType = 0;
  public String sPlatformName = "";
  public String sPlatformUserNick = "";
  public String sHomePageUrl = "";

  /**
   * iPlatformType starts at 0 and the three strings start empty; the setter calls reassign those
   * same values.
   */
  public PlatformInfo()
  {
    setIPlatformType(this.iPlatformType);
    setSPlatformName(this.sPlatformName);
    setSPlatformUserNick(this.sPlatformUserNick);
    setSHomePageUrl(this.sHomePageUrl);
  }

  /**
   * Null strings are accepted here; writeTo then leaves their tags out of the encoding.
   */
  public PlatformInfo(int iPlatformType, String sPlatformName, String sPlatformUserNick, String sHomePageUrl)
  {
    setIPlatformType(iPlatformType);
    setSPlatformName(sPlatformName);
    setSPlatformUserNick(sPlatformUserNick);
    setSHomePageUrl(sHomePageUrl);
  }

  public String className()
  {
    return "Nimo.PlatformInfo";
  }

  /**
   * Every field is an int or an immutable String, so the shallow copy from Object.clone cannot be
   * altered through the original.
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
    displayer.display(this.iPlatformType, "iPlatformType");
    displayer.display(this.sPlatformName, "sPlatformName");
    displayer.display(this.sPlatformUserNick, "sPlatformUserNick");
    displayer.display(this.sHomePageUrl, "sHomePageUrl");
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * The runtime class must match exactly; the type code and the three strings are then compared in
   * tag order.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other != null) && (getClass() == other.getClass()))
    {
      PlatformInfo info = (PlatformInfo)other;
      return (JceUtil.equals(this.iPlatformType, info.iPlatformType)) && (JceUtil.equals(this.sPlatformName, info.sPlatformName)) && (JceUtil.equals(this.sPlatformUserNick, info.sPlatformUserNick)) && (JceUtil.equals(this.sHomePageUrl, info.sHomePageUrl));
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.userinfocard.PlatformInfo";
  }

  public int getIPlatformType()
  {
    return this.iPlatformType;
  }

  public String getSHomePageUrl()
  {
    return this.sHomePageUrl;
  }

  public String getSPlatformName()
  {
    return this.sPlatformName;
  }

  public String getSPlatformUserNick()
  {
    return this.sPlatformUserNick;
  }

  /**
   * For these four entries, Arrays.hashCode gives (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3,
   * where h0 to h3 are the per-field hashes.
   */
  public int hashCode()
  {
    int[] hashes = new int[4];
    hashes[0] = JceUtil.hashCode(this.iPlatformType);
    hashes[1] = JceUtil.hashCode(this.sPlatformName);
    hashes[2] = JceUtil.hashCode(this.sPlatformUserNick);
    hashes[3] = JceUtil.hashCode(this.sHomePageUrl);
    return Arrays.hashCode(hashes);
  }

  /**
   * Tags are read in ascending order, matching writeTo. None of them is required, so a stream that
   * holds only tag 0 still decodes.
   */
  public void readFrom(JceInputStream stream)
  {
    setIPlatformType(stream.read(this.iPlatformType, 0, false));
    setSPlatformName(stream.readString(1, false));
    setSPlatformUserNick(stream.readString(2, false));
    setSHomePageUrl(stream.readString(3, false));
  }

  public void setIPlatformType(int iPlatformType)
  {
    this.iPlatformType = iPlatformType;
  }

  public void setSHomePageUrl(String sHomePageUrl)
  {
    this.sHomePageUrl = sHomePageUrl;
  }

  public void setSPlatformName(String sPlatformName)
  {
    this.sPlatformName = sPlatformName;
  }

  public void setSPlatformUserNick(String sPlatformUserNick)
  {
    this.sPlatformUserNick = sPlatformUserNick;
  }

  public void writeTo(JceOutputStream stream)
  {
    // The type code is always written; each string is written only when it is non-null.
    stream.write(this.iPlatformType, 0);
    if (this.sPlatformName != null)
      stream.write(this.sPlatformName, 1);
    if (this.sPlatformUserNick != null)
      stream.write(this.sPlatformUserNick, 2);
    if (this.sHomePageUrl != null)
      stream.write(this.sHomePageUrl, 3);
  }

  /**
   * flags plays no part; the output is the JCE encoding stored as a single byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<PlatformInfo> CREATOR = new Parcelable.Creator<PlatformInfo>()
  {
    // Reads the byte array that writeToParcel wrote and decodes it into a new PlatformInfo through
    // readFrom.
    public PlatformInfo createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      PlatformInfo info = new PlatformInfo();
      info.readFrom(stream);
      return info;
    }

    public PlatformInfo[] newArray(int size)
    {
      return new PlatformInfo[size];
    }
  };
}

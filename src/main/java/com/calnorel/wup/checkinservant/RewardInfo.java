/*
 * Describes one reward as four numbers, two strings and two string-to-string maps, stored under
 * JCE tags 0 to 7. writeTo emits the tags in order, readFrom reads them back by the same numbers,
 * and the Parcel methods carry the encoded bytes, so a Parcel holds the same form as the wire.
 * display, equals and hashCode all walk the eight fields in tag order.
 */
package com.calnorel.wup.checkinservant;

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

public class RewardInfo
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Reads the byte array produced by writeToParcel and decodes it with readFrom into a new
   * RewardInfo.
   */
  public static final Parcelable.Creator<RewardInfo> CREATOR = new Parcelable.Creator<RewardInfo>()
  {
    public RewardInfo createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      RewardInfo info = new RewardInfo();
      info.readFrom(stream);
      return info;
    }
    
    public RewardInfo[] newArray(int size)
    {
      return new RewardInfo[size];
    }
  };
  /**
   * Both caches are shared template maps, built on the first readFrom, whose single
   * String-to-String entry tells the reader the key and value types at tags 7 and 6.
   */
  static Map<String, String> cache_mExtAttr;
  static Map<String, String> cache_mNameLang;
  public int iAmount = 0;
  public int iType = 0;
  public long lExpiredSecond = 0L;
  public long lId = 0L;
  public Map<String, String> mExtAttr = null;
  public Map<String, String> mNameLang = null;
  /**
   * String fields start empty instead of null, so a default reward writes tags 4 and 5.
   */
  public String sIconUrl = "";
  public String sName = "";
  
  /**
   * Only iType is set from a literal; the other setters re-store the field initializer values,
   * leaving both maps null.
   */
  public RewardInfo()
  {
    setIType(0);
    setIAmount(this.iAmount);
    setLId(this.lId);
    setLExpiredSecond(this.lExpiredSecond);
    setSIconUrl(this.sIconUrl);
    setSName(this.sName);
    setMNameLang(this.mNameLang);
    setMExtAttr(this.mExtAttr);
  }
  
  /**
   * Maps and strings are stored as given, without copying, so later changes to a caller's map show
   * up in this reward.
   */
  public RewardInfo(int iType, int iAmount, long lId, long lExpiredSecond, String sIconUrl, String sName, Map<String, String> mNameLang, Map<String, String> mExtAttr)
  {
    setIType(iType);
    setIAmount(iAmount);
    setLId(lId);
    setLExpiredSecond(lExpiredSecond);
    setSIconUrl(sIconUrl);
    setSName(sName);
    setMNameLang(mNameLang);
    setMExtAttr(mExtAttr);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String className()
  {
    return "Nimo.RewardInfo";
  }
  
  /**
   * Shallow copy: both maps are shared between the original and the clone.
   */
  public Object clone()
  {
    Object result = null;
    try
    {
      Object copy = super.clone();
      result = copy;
    }
    catch (CloneNotSupportedException e) {}
    return result;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iType, "iType");
    displayer.display(this.iAmount, "iAmount");
    displayer.display(this.lId, "lId");
    displayer.display(this.lExpiredSecond, "lExpiredSecond");
    displayer.display(this.sIconUrl, "sIconUrl");
    displayer.display(this.sName, "sName");
    displayer.display(this.mNameLang, "mNameLang");
    displayer.display(this.mExtAttr, "mExtAttr");
  }
  
  /**
   * Fields are compared in tag order and evaluation stops at the first mismatch; the maps are
   * compared through JceUtil.equals.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    RewardInfo info = (RewardInfo)other;
    return (JceUtil.equals(this.iType, info.iType)) && (JceUtil.equals(this.iAmount, info.iAmount)) && (JceUtil.equals(this.lId, info.lId)) && (JceUtil.equals(this.lExpiredSecond, info.lExpiredSecond)) && (JceUtil.equals(this.sIconUrl, info.sIconUrl)) && (JceUtil.equals(this.sName, info.sName)) && (JceUtil.equals(this.mNameLang, info.mNameLang)) && (JceUtil.equals(this.mExtAttr, info.mExtAttr));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.checkinservant.RewardInfo";
  }
  
  public int getIAmount()
  {
    return this.iAmount;
  }
  
  public int getIType()
  {
    return this.iType;
  }
  
  public long getLExpiredSecond()
  {
    return this.lExpiredSecond;
  }
  
  public long getLId()
  {
    return this.lId;
  }
  
  public Map<String, String> getMExtAttr()
  {
    return this.mExtAttr;
  }
  
  public Map<String, String> getMNameLang()
  {
    return this.mNameLang;
  }
  
  public String getSIconUrl()
  {
    return this.sIconUrl;
  }
  
  public String getSName()
  {
    return this.sName;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iAmount), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lExpiredSecond), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.mNameLang), JceUtil.hashCode(this.mExtAttr) });
  }
  
  /**
   * Numeric tags 0 to 3 keep the current value when absent, so a stream holding only tag 1 with 3
   * sets iAmount to 3 and leaves iType, lId and lExpiredSecond at their prior values.
   */
  public void readFrom(JceInputStream stream)
  {
    setIType(stream.read(this.iType, 0, false));
    setIAmount(stream.read(this.iAmount, 1, false));
    setLId(stream.read(this.lId, 2, false));
    setLExpiredSecond(stream.read(this.lExpiredSecond, 3, false));
    setSIconUrl(stream.readString(4, false));
    setSName(stream.readString(5, false));
    // The template is filled only once; later calls reuse the same map for tag 6.
    if (cache_mNameLang == null)
    {
      cache_mNameLang = new HashMap();
      cache_mNameLang.put("", "");
    }
    setMNameLang((Map)stream.read(cache_mNameLang, 6, false));
    if (cache_mExtAttr == null)
    {
      cache_mExtAttr = new HashMap();
      cache_mExtAttr.put("", "");
    }
    setMExtAttr((Map)stream.read(cache_mExtAttr, 7, false));
  }
  
  public void setIAmount(int iAmount)
  {
    this.iAmount = iAmount;
  }
  
  public void setIType(int iType)
  {
    this.iType = iType;
  }
  
  public void setLExpiredSecond(long lExpiredSecond)
  {
    this.lExpiredSecond = lExpiredSecond;
  }
  
  public void setLId(long lId)
  {
    this.lId = lId;
  }
  
  public void setMExtAttr(Map<String, String> mExtAttr)
  {
    this.mExtAttr = mExtAttr;
  }
  
  public void setMNameLang(Map<String, String> mNameLang)
  {
    this.mNameLang = mNameLang;
  }
  
  public void setSIconUrl(String sIconUrl)
  {
    this.sIconUrl = sIconUrl;
  }
  
  public void setSName(String sName)
  {
    this.sName = sName;
  }
  
  /**
   * Numbers at tags 0 to 3 are always written; each string or map is written only when not null,
   * so a reward with both maps null encodes tags 0 to 5 only.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iType, 0);
    stream.write(this.iAmount, 1);
    stream.write(this.lId, 2);
    stream.write(this.lExpiredSecond, 3);
    if (this.sIconUrl != null) {
      stream.write(this.sIconUrl, 4);
    }
    if (this.sName != null) {
      stream.write(this.sName, 5);
    }
    if (this.mNameLang != null) {
      stream.write(this.mNameLang, 6);
    }
    if (this.mExtAttr != null) {
      stream.write(this.mExtAttr, 7);
    }
  }
  
  /**
   * Encodes the whole reward to JCE bytes first and stores them as one byte array, which
   * createFromParcel reads back.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

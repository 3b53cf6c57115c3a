/*
 * Describes a first-charge activation request made of a nested BaseParam, a charge group string,
 * an anchor id, a pay channel, a long lcid and a boolean active flag. writeTo and readFrom map
 * these to JCE tags 0 to 5 in declaration order, with the nested struct first at tag 0. The struct
 * is decoded through a static BaseParam that is created on the first readFrom and shared by all
 * instances. writeTo skips the struct and the string when either is null. Parcelable support wraps
 * the encoded bytes in one array.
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

public class FirstChargeActiveReq extends JceStruct implements Cloneable, Parcelable
{
  /**
   * This static is only the template passed to the stream for tag 0; it is not an instance's own
   * baseParam.
   */
  static BaseParam cache_baseParam;
  public static final Parcelable.Creator<FirstChargeActiveReq> CREATOR = new Parcelable.Creator<FirstChargeActiveReq>()
  {
    // Takes the byte array from writeToParcel, wraps it in a JCE input stream and decodes it into
    // a new default instance.
    public FirstChargeActiveReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      FirstChargeActiveReq req = new FirstChargeActiveReq();
      req.readFrom(stream);
      return req;
    }
    
    public FirstChargeActiveReq[] newArray(int size)
    {
      return new FirstChargeActiveReq[size];
    }
  };
  public BaseParam baseParam = null;
  public String chargeGroup = "";
  public long anchorId = 0L;
  public int payChannel = 0;
  public long lcid = 0L;
  /**
   * Defaults to true, unlike the other fields, so a default instance writes true at tag 5.
   */
  public boolean active = true;

  public String className()
  {
    return "NimoBuss.FirstChargeActiveReq";
  }
  
  /**
   * baseParam is set to null explicitly while the other setters reapply their initializers, so a
   * default request has active true, an empty charge group and zeros elsewhere.
   */
  public FirstChargeActiveReq()
  {
    setBaseParam((BaseParam)null);
    setChargeGroup(this.chargeGroup);
    setAnchorId(this.anchorId);
    setPayChannel(this.payChannel);
    setLcid(this.lcid);
    setActive(this.active);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public FirstChargeActiveReq(BaseParam baseParam, String chargeGroup, long anchorId, int payChannel, long lcid, boolean active)
  {
    setBaseParam(baseParam);
    setChargeGroup(chargeGroup);
    setAnchorId(anchorId);
    setPayChannel(payChannel);
    setLcid(lcid);
    setActive(active);
  }
  
  /**
   * Makes a shallow copy, so the clone shares the original's BaseParam object; returns null if
   * super.clone() throws.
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
    displayer.display(this.baseParam, "baseParam");
    displayer.display(this.chargeGroup, "chargeGroup");
    displayer.display(this.anchorId, "anchorId");
    displayer.display(this.payChannel, "payChannel");
    displayer.display(this.lcid, "lcid");
    displayer.display(this.active, "active");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other != null) && (getClass() == other.getClass()))
    {
      FirstChargeActiveReq req = (FirstChargeActiveReq)other;
      // Compares all six fields in tag order, and the nested BaseParam is compared through
      // JceUtil.equals as well.
      return (JceUtil.equals(this.baseParam, req.baseParam)) && (JceUtil.equals(this.chargeGroup, req.chargeGroup)) && (JceUtil.equals(this.anchorId, req.anchorId)) && (JceUtil.equals(this.payChannel, req.payChannel)) && (JceUtil.equals(this.lcid, req.lcid)) && (JceUtil.equals(this.active, req.active));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FirstChargeActiveReq";
  }
  
  public boolean getActive()
  {
    return this.active;
  }
  
  public long getAnchorId()
  {
    return this.anchorId;
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public String getChargeGroup()
  {
    return this.chargeGroup;
  }
  
  public long getLcid()
  {
    return this.lcid;
  }
  
  public int getPayChannel()
  {
    return this.payChannel;
  }
  
  public int hashCode()
  {
    // Uses the same six fields as equals, so two requests that compare equal produce the same
    // hash.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.chargeGroup), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.payChannel), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.active) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Ensures the template exists before the first struct read; after the first call on any
    // instance, this check finds it already set.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    // The struct is read first because it has tag 0; readFrom then follows writeTo's tag order up
    // to 5.
    setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
    setChargeGroup(stream.readString(1, false));
    setAnchorId(stream.read(this.anchorId, 2, false));
    setPayChannel(stream.read(this.payChannel, 3, false));
    setLcid(stream.read(this.lcid, 4, false));
    // The current active value serves as the fallback, so on a default instance a stream without
    // tag 5 leaves active as true.
    setActive(stream.read(this.active, 5, false));
  }
  
  public void setActive(boolean active)
  {
    this.active = active;
  }
  
  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setChargeGroup(String chargeGroup)
  {
    this.chargeGroup = chargeGroup;
  }
  
  public void setLcid(long lcid)
  {
    this.lcid = lcid;
  }
  
  public void setPayChannel(int payChannel)
  {
    this.payChannel = payChannel;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // When baseParam or chargeGroup is null, its tag is not written at all; the four primitive
    // fields at tags 2 to 5 are written on every call.
    if (this.baseParam != null) {
      stream.write(this.baseParam, 0);
    }
    if (this.chargeGroup != null) {
      stream.write(this.chargeGroup, 1);
    }
    stream.write(this.anchorId, 2);
    stream.write(this.payChannel, 3);
    stream.write(this.lcid, 4);
    stream.write(this.active, 5);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

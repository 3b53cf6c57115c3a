/*
 * Carries a BaseParam and an int hash tag id as a JCE struct and converts it to and from an
 * Android Parcel. The tag numbers must line up across methods: writeTo emits baseParam at tag 0
 * and hashTagId at tag 1, and readFrom reads the same tags back in that order. writeToParcel and
 * CREATOR both go through those two methods, packing the encoded bytes into the Parcel as one byte
 * array. A shared static BaseParam template is created on the first decode and reused by every
 * later decode.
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

public class UnfollowHashTagReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Static template handed to the stream in readFrom to name the expected struct type; it is built
   * lazily once and then shared by every instance.
   */
  static BaseParam cache_baseParam;
  public BaseParam baseParam = null;
  public int hashTagId = 0;

  public UnfollowHashTagReq()
  {
    setBaseParam(this.baseParam);
    setHashTagId(this.hashTagId);
  }

  public UnfollowHashTagReq(BaseParam baseParam, int hashTagId)
  {
    setBaseParam(baseParam);
    setHashTagId(hashTagId);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "NimoBuss.UnfollowHashTagReq";
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseParam, "baseParam");
    displayer.display(this.hashTagId, "hashTagId");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    UnfollowHashTagReq req = (UnfollowHashTagReq)other;
    return (JceUtil.equals(this.baseParam, req.baseParam)) && (JceUtil.equals(this.hashTagId, req.hashTagId));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UnfollowHashTagReq";
  }

  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }

  public int getHashTagId()
  {
    return this.hashTagId;
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.hashTagId) });
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_baseParam == null)
      cache_baseParam = new BaseParam();
    setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
    // The current hashTagId, 0 on a fresh instance, is handed in as the value to fall back on when
    // tag 1 is missing, since the field is not required.
    setHashTagId(stream.read(this.hashTagId, 1, false));
  }

  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }

  public void setHashTagId(int hashTagId)
  {
    this.hashTagId = hashTagId;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null baseParam is simply left out of the encoding, while hashTagId is a primitive and is
    // written every time.
    if (this.baseParam != null)
      stream.write(this.baseParam, 0);
    stream.write(this.hashTagId, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<UnfollowHashTagReq> CREATOR = new Parcelable.Creator()
  {
    public UnfollowHashTagReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      UnfollowHashTagReq req = new UnfollowHashTagReq();
      req.readFrom(stream);
      return req;
    }

    public UnfollowHashTagReq[] newArray(int size)
    {
      return new UnfollowHashTagReq[size];
    }
  };
}

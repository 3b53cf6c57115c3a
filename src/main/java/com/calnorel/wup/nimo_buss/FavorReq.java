/*
 * Builds a request that pairs a user id and a target room id with a nested BaseParam, and
 * serializes it with JCE tags 0, 1 and 2. The nested struct is decoded through a static BaseParam
 * that all FavorReq instances share and that is created on the first readFrom call. writeTo omits
 * the struct when it is null. The parcel path stores the whole JCE encoding as one byte array.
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

public class FavorReq extends JceStruct implements Cloneable, Parcelable
{
  /**
   * This static is the template handed to the stream when decoding the struct at tag 2; it is not
   * any instance's own baseParam.
   */
  static BaseParam cache_baseParam;
  public static final Parcelable.Creator<FavorReq> CREATOR = new Parcelable.Creator<FavorReq>()
  {
    // Decodes the byte array written by writeToParcel into a new default instance via readFrom.
    public FavorReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      FavorReq req = new FavorReq();
      req.readFrom(stream);
      return req;
    }
    
    public FavorReq[] newArray(int size)
    {
      return new FavorReq[size];
    }
  };
  public long udbUserId = 0L;
  public long toRoomId = 0L;
  public BaseParam baseParam = null;

  public String className()
  {
    return "NimoBuss.FavorReq";
  }
  
  /**
   * baseParam starts out null, so a default-constructed request writes only tags 0 and 1.
   */
  public FavorReq()
  {
    setUdbUserId(this.udbUserId);
    setToRoomId(this.toRoomId);
    setBaseParam(this.baseParam);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public FavorReq(long udbUserId, long toRoomId, BaseParam baseParam)
  {
    setUdbUserId(udbUserId);
    setToRoomId(toRoomId);
    setBaseParam(baseParam);
  }
  
  /**
   * Makes a shallow copy, so the clone and the original refer to the same BaseParam object and a
   * change made through one is seen by the other; returns null if super.clone() throws.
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
    displayer.display(this.udbUserId, "udbUserId");
    displayer.display(this.toRoomId, "toRoomId");
    displayer.display(this.baseParam, "baseParam");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other != null) && (getClass() == other.getClass()))
    {
      FavorReq req = (FavorReq)other;
      return (JceUtil.equals(this.udbUserId, req.udbUserId)) && (JceUtil.equals(this.toRoomId, req.toRoomId)) && (JceUtil.equals(this.baseParam, req.baseParam));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FavorReq";
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public long getToRoomId()
  {
    return this.toRoomId;
  }
  
  public long getUdbUserId()
  {
    return this.udbUserId;
  }
  
  public int hashCode()
  {
    // The nested BaseParam's hash is included, matching equals, which also compares baseParam.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.toRoomId), JceUtil.hashCode(this.baseParam) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    setUdbUserId(stream.read(this.udbUserId, 0, false));
    setToRoomId(stream.read(this.toRoomId, 1, false));
    // The template is created only once, on the first read by any FavorReq, and is reused after
    // that.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    // The object the stream returns is cast back to BaseParam and stored. The two ids are read
    // first, following tag order.
    setBaseParam((BaseParam)stream.read(cache_baseParam, 2, false));
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setToRoomId(long toRoomId)
  {
    this.toRoomId = toRoomId;
  }
  
  public void setUdbUserId(long udbUserId)
  {
    this.udbUserId = udbUserId;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.udbUserId, 0);
    stream.write(this.toRoomId, 1);
    // A null baseParam is skipped, so tag 2 is absent from the output; readFrom accepts that
    // because it reads the struct with required set to false.
    if (this.baseParam != null) {
      stream.write(this.baseParam, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

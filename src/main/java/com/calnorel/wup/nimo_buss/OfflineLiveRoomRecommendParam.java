/*
 * Bundles a nested BaseParam with a room id and a room type and serialises them as JCE tags 0, 1
 * and 2. writeTo skips a null baseParam but always writes the two numbers. readFrom reads the
 * nested struct through a static prototype, and reads the numbers with their current values as
 * defaults. Parcel transport wraps that encoding in one byte array, written by writeToParcel and
 * decoded by CREATOR.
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

public class OfflineLiveRoomRecommendParam
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Turns the single byte array from writeToParcel back into an object by running readFrom on a
   * new default instance.
   */
  public static final Parcelable.Creator<OfflineLiveRoomRecommendParam> CREATOR = new Parcelable.Creator()
  {
    public OfflineLiveRoomRecommendParam createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream inputStream = new JceInputStream();
      inputStream.warp(bytes);
      OfflineLiveRoomRecommendParam param = new OfflineLiveRoomRecommendParam();
      param.readFrom(inputStream);
      return param;
    }
    
    public OfflineLiveRoomRecommendParam[] newArray(int size)
    {
      return new OfflineLiveRoomRecommendParam[size];
    }
  };
  /**
   * Class-wide prototype shared across instances. It is created on the first readFrom and passed
   * to read for tag 0 instead of the instance's baseParam.
   */
  static BaseParam cache_baseParam;
  public BaseParam baseParam = null;
  public long roomId = 0L;
  public int roomType = 0;
  
  /**
   * Initializers have already set null, 0L and 0, so each setter call leaves the field as it was.
   */
  public OfflineLiveRoomRecommendParam()
  {
    setBaseParam(this.baseParam);
    setRoomId(this.roomId);
    setRoomType(this.roomType);
  }
  
  public OfflineLiveRoomRecommendParam(BaseParam baseParam, long roomId, int roomType)
  {
    setBaseParam(baseParam);
    setRoomId(roomId);
    setRoomType(roomType);
  }
  
  public String className()
  {
    return "NimoBuss.OfflineLiveRoomRecommendParam";
  }
  
  public Object clone()
  {
    try
    {
      Object cloned = super.clone();
      return (OfflineLiveRoomRecommendParam)cloned;
    }
    catch (CloneNotSupportedException e)
    {
      // A failed super.clone yields null rather than an exception, so the result needs a null
      // check.
      return null;
    }
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseParam, "baseParam");
    displayer.display(this.roomId, "roomId");
    displayer.display(this.roomType, "roomType");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      // The exact-class test rejects subclasses even when baseParam, roomId and roomType all
      // match.
      return false;
    }
    other = (OfflineLiveRoomRecommendParam)other;
    return (JceUtil.equals(this.baseParam, ((OfflineLiveRoomRecommendParam)other).baseParam)) && (JceUtil.equals(this.roomId, ((OfflineLiveRoomRecommendParam)other).roomId)) && (JceUtil.equals(this.roomType, ((OfflineLiveRoomRecommendParam)other).roomType));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.OfflineLiveRoomRecommendParam";
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public long getRoomId()
  {
    return this.roomId;
  }
  
  public int getRoomType()
  {
    return this.roomType;
  }
  
  public int hashCode()
  {
    // Uses the same three fields as equals, baseParam first, so equal objects produce equal
    // hashes.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.roomType) });
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    // Only the first readFrom on any instance allocates this prototype; every later read, on any
    // instance, reuses the same static BaseParam.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)inputStream.read(cache_baseParam, 0, false));
    // roomId and roomType pass their current values as defaults, so on a fresh instance a stream
    // lacking tag 1 or tag 2 leaves 0L or 0.
    setRoomId(inputStream.read(this.roomId, 1, false));
    setRoomType(inputStream.read(this.roomType, 2, false));
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setRoomId(long roomId)
  {
    this.roomId = roomId;
  }
  
  public void setRoomType(int roomType)
  {
    this.roomType = roomType;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    // A null baseParam writes no tag 0, while roomId and roomType are written even when zero. For
    // example, the default instance encodes just tags 1 and 2.
    if (this.baseParam != null) {
      outputStream.write(this.baseParam, 0);
    }
    outputStream.write(this.roomId, 1);
    outputStream.write(this.roomType, 2);
  }
  
  /**
   * Ignores flags and stores the whole JCE encoding as one byte array, which is the only thing
   * CREATOR reads back.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream outputStream = new JceOutputStream();
    writeTo(outputStream);
    parcel.writeByteArray(outputStream.toByteArray());
  }
}

/*
 * Encodes a BaseParam, a long anchor id and an int barrage type as a JCE struct and carries it
 * through an Android Parcel. The three fields use tags 0, 1 and 2, in the same order in writeTo,
 * readFrom, display, equals and hashCode. writeToParcel turns the writeTo output into a byte
 * array, and CREATOR rebuilds an instance by wrapping that array and calling readFrom on a default
 * object. A static BaseParam template, created on the first decode, is shared by all instances.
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

public class UpdateFanBarrageReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Lazily created template that tells the stream which struct type sits at tag 0; one copy serves
   * every instance.
   */
  static BaseParam cache_baseParam;
  public BaseParam baseParam = null;
  public long anchorId = 0L;
  public int barrageType = 0;

  public UpdateFanBarrageReq()
  {
    setBaseParam(this.baseParam);
    setAnchorId(this.anchorId);
    setBarrageType(this.barrageType);
  }

  public UpdateFanBarrageReq(BaseParam baseParam, long anchorId, int barrageType)
  {
    setBaseParam(baseParam);
    setAnchorId(anchorId);
    setBarrageType(barrageType);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "NimoBuss.UpdateFanBarrageReq";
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
    displayer.display(this.anchorId, "anchorId");
    displayer.display(this.barrageType, "barrageType");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    UpdateFanBarrageReq req = (UpdateFanBarrageReq)other;
    return (JceUtil.equals(this.baseParam, req.baseParam)) && (JceUtil.equals(this.anchorId, req.anchorId)) && (JceUtil.equals(this.barrageType, req.barrageType));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UpdateFanBarrageReq";
  }

  public long getAnchorId()
  {
    return this.anchorId;
  }

  public int getBarrageType()
  {
    return this.barrageType;
  }

  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }

  public int hashCode()
  {
    // The long anchorId is reduced to an int hash by JceUtil before mixing; with field hashes a, b
    // and c the result is 31 * (31 * (31 + a) + b) + c.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.barrageType) });
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_baseParam == null)
      cache_baseParam = new BaseParam();
    setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
    // Each primitive read passes the field's current value, 0L or 0 on a fresh instance, as its
    // fallback for a missing, non-required tag.
    setAnchorId(stream.read(this.anchorId, 1, false));
    setBarrageType(stream.read(this.barrageType, 2, false));
  }

  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }

  public void setBarrageType(int barrageType)
  {
    this.barrageType = barrageType;
  }

  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }

  public void writeTo(JceOutputStream stream)
  {
    // Only baseParam can be null here, so only it is guarded; tags 1 and 2 are written every time.
    if (this.baseParam != null)
      stream.write(this.baseParam, 0);
    stream.write(this.anchorId, 1);
    stream.write(this.barrageType, 2);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<UpdateFanBarrageReq> CREATOR = new Parcelable.Creator()
  {
    public UpdateFanBarrageReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      UpdateFanBarrageReq req = new UpdateFanBarrageReq();
      req.readFrom(stream);
      return req;
    }

    public UpdateFanBarrageReq[] newArray(int size)
    {
      return new UpdateFanBarrageReq[size];
    }
  };
}

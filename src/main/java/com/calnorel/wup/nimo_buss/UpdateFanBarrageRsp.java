/*
 * Wraps one int barrage type as a JCE struct under tag 0 and moves it through an Android Parcel.
 * writeTo and readFrom both use tag 0, and the Parcel methods reuse them by writing and reading
 * one encoded byte array. equals and hashCode look only at barrageType.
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

public class UpdateFanBarrageRsp extends JceStruct
  implements Cloneable, Parcelable
{
  public int barrageType = 0;

  public UpdateFanBarrageRsp()
  {
    // Routes the initial 0 through the setter, so a fresh instance reports barrage type 0.
    setBarrageType(this.barrageType);
  }

  public UpdateFanBarrageRsp(int barrageType)
  {
    setBarrageType(barrageType);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "NimoBuss.UpdateFanBarrageRsp";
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
    new JceDisplayer(builder, level).display(this.barrageType, "barrageType");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    UpdateFanBarrageRsp rsp = (UpdateFanBarrageRsp)other;
    return JceUtil.equals(this.barrageType, rsp.barrageType);
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UpdateFanBarrageRsp";
  }

  public int getBarrageType()
  {
    return this.barrageType;
  }

  public int hashCode()
  {
    // For a single field hash h this yields 31 + h; for example h = 2 gives 33.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.barrageType) });
  }

  public void readFrom(JceInputStream stream)
  {
    // The current barrageType is the fallback for a missing tag 0, so a new instance decoded from
    // bytes lacking that tag keeps 0.
    setBarrageType(stream.read(this.barrageType, 0, false));
  }

  public void setBarrageType(int barrageType)
  {
    this.barrageType = barrageType;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A primitive field needs no null check, unlike the object fields guarded in the other request
    // types, so tag 0 is written every time.
    stream.write(this.barrageType, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    // writeTo fills the stream first; toByteArray then takes the whole encoding, which
    // createFromParcel expects to find as one array.
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<UpdateFanBarrageRsp> CREATOR = new Parcelable.Creator()
  {
    public UpdateFanBarrageRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      UpdateFanBarrageRsp rsp = new UpdateFanBarrageRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public UpdateFanBarrageRsp[] newArray(int size)
    {
      return new UpdateFanBarrageRsp[size];
    }
  };
}

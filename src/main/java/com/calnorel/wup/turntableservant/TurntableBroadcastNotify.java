/*
 * Wraps a single TurntableDetailInfo for a broadcast and moves it through Jce tag 0, either
 * directly via writeTo and readFrom or inside an Android Parcel as the same byte array. Equality
 * and hashing depend on that one nested object only.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TurntableBroadcastNotify
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Shared prototype, created on the first readFrom and handed to the stream as the template for
   * the struct at tag 0.
   */
  static TurntableDetailInfo cache_tDetailInfo;
  public TurntableDetailInfo tDetailInfo = null;
  
  public static final Parcelable.Creator<TurntableBroadcastNotify> CREATOR = new Parcelable.Creator<TurntableBroadcastNotify>()
  {
    // Reverses writeToParcel: the byte array is wrapped in a new input stream and decoded into a
    // new object.
    public TurntableBroadcastNotify createFromParcel(Parcel parcel)
    {
      byte[] byte_array = parcel.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(byte_array);
      TurntableBroadcastNotify model = new TurntableBroadcastNotify();
      model.readFrom(jis);
      return model;
    }
    
    public TurntableBroadcastNotify[] newArray(int size)
    {
      return new TurntableBroadcastNotify[size];
    }
  };
  
  public TurntableBroadcastNotify()
  {
    setTDetailInfo(this.tDetailInfo);
  }
  
  public TurntableBroadcastNotify(TurntableDetailInfo tDetailInfo)
  {
    setTDetailInfo(tDetailInfo);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String className()
  {
    return "Nimo.TurntableBroadcastNotify";
  }
  
  public Object clone()
  {
      Object copy = null;
    try
    {
        copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }
  
  public boolean equals(Object other)
  {
      boolean bool=true;
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    TurntableBroadcastNotify notify = (TurntableBroadcastNotify)other;
    bool &= JceUtil.equals(this.tDetailInfo, notify.tDetailInfo);
    return bool;
  }
  
  public int hashCode()
  {
    // With a single slot, Arrays.hashCode returns 31 * 1 + h, that is 31 + h, where h is the
    // nested object's hash.
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.tDetailInfo);
    return Arrays.hashCode(hashes);
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tDetailInfo, "tDetailInfo");
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.turntableservant.TurntableBroadcastNotify";
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_tDetailInfo == null) {
      cache_tDetailInfo = new TurntableDetailInfo();
    }
    // The tag is read as optional, so a broadcast that lacks the detail struct still decodes
    // instead of failing.
    setTDetailInfo((TurntableDetailInfo)stream.read(cache_tDetailInfo, 0, false));
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public void setTDetailInfo(TurntableDetailInfo tDetailInfo)
  {
    this.tDetailInfo = tDetailInfo;
  }
  
  public TurntableDetailInfo getTDetailInfo()
  {
    return this.tDetailInfo;
  }
  
  public void writeTo(JceOutputStream stream)
  {
      // A null detail writes nothing, so the encoded bytes are empty and tag 0 is absent for the
      // reader.
      if (this.tDetailInfo != null) {
        stream.write(this.tDetailInfo, 0);
      }
  }
}

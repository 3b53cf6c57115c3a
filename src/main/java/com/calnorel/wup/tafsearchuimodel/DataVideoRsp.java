/*
 * Holds a ResultVideoRsp under tag 0 and an int keyType under tag 1, with the same Jce read and
 * write logic and Parcel bridge as the other response structs here. writeToParcel turns the struct
 * into Jce bytes through writeTo, and CREATOR feeds those bytes back through readFrom. Decoding
 * tag 0 needs the static cache_result template, which is created lazily by the first readFrom and
 * reused by every later read.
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

public class DataVideoRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<DataVideoRsp> CREATOR = new Parcelable.Creator<DataVideoRsp>()
  {
    public DataVideoRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      DataVideoRsp rsp = new DataVideoRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public DataVideoRsp[] newArray(int size)
    {
      return new DataVideoRsp[size];
    }
  };
  /**
   * Shared static template that tells stream.read to decode tag 0 as a ResultVideoRsp. It stays
   * null until the first readFrom call.
   */
  static ResultVideoRsp cache_result;
  public int keyType = 0;
  public ResultVideoRsp result = null;
  
  /**
   * Both setters store the defaults again: result stays null and keyType stays 0.
   */
  public DataVideoRsp()
  {
    setResult(this.result);
    setKeyType(this.keyType);
  }
  
  public DataVideoRsp(ResultVideoRsp result, int keyType)
  {
    setResult(result);
    setKeyType(keyType);
  }
  
  public String className()
  {
    return "NimoAnalysis.DataVideoRsp";
  }
  
  /**
   * If super.clone throws CloneNotSupportedException, this method swallows it and returns null.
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
    displayer.display(this.result, "result");
    displayer.display(this.keyType, "keyType");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o != null) && (getClass() == o.getClass()))
    {
      DataVideoRsp other = (DataVideoRsp)o;
      return (JceUtil.equals(this.result, other.result)) && (JceUtil.equals(this.keyType, other.keyType));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.tafsearchuimodel.DataVideoRsp";
  }
  
  public int getKeyType()
  {
    return this.keyType;
  }
  
  public ResultVideoRsp getResult()
  {
    return this.result;
  }
  
  public int hashCode()
  {
    // Combines two per-field hashes, giving (31 + h0) * 31 + h1 where h0 is for result and h1 is
    // for keyType, so objects that equals accepts hash alike.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.keyType) });
  }
  
  /**
   * The template is created before the read, because stream.read needs an instance to learn the
   * struct type. The cast back to ResultVideoRsp depends on that template.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_result == null) {
      cache_result = new ResultVideoRsp();
    }
    setResult((ResultVideoRsp)stream.read(cache_result, 0, false));
    setKeyType(stream.read(this.keyType, 1, false));
  }
  
  public void setKeyType(int keyType)
  {
    this.keyType = keyType;
  }
  
  public void setResult(ResultVideoRsp result)
  {
    this.result = result;
  }
  
  /**
   * A null result is skipped, so tag 0 is absent from the output. Tag 1 is written every time.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.result != null) {
      stream.write(this.result, 0);
    }
    stream.write(this.keyType, 1);
  }
  
  /**
   * Turns the Jce encoding into a single byte array in the parcel, which CREATOR later reads back
   * in one piece.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

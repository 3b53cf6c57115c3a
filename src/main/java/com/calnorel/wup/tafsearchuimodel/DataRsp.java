/*
 * Pairs one ResultRsp under tag 0 with an int keyType under tag 1, and converts the pair to and
 * from Jce tagged binary with writeTo and readFrom. Parcel transport reuses that encoding: the Jce
 * bytes are written as one byte array and decoded in CREATOR, so the two formats always change
 * together. readFrom depends on the static cache_result template, which is created on the first
 * read and then shared by every DataRsp.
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
import com.duowan.NimoAnalysis.ResultRsp;

public class DataRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<DataRsp> CREATOR = new Parcelable.Creator<DataRsp>()
  {
    public DataRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      DataRsp rsp = new DataRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public DataRsp[] newArray(int size)
    {
      return new DataRsp[size];
    }
  };
  /**
   * Template instance passed to stream.read so the decoder knows which struct type tag 0 holds.
   * Because the field is static, all instances share this one object.
   */
  static ResultRsp cache_result;
  public int keyType = 0;
  public ResultRsp result = null;
  
  /**
   * result starts as null, so a default instance writes no tag 0 until a result is set.
   */
  public DataRsp()
  {
    setResult(this.result);
    setKeyType(this.keyType);
  }
  
  public DataRsp(ResultRsp result, int keyType)
  {
    setResult(result);
    setKeyType(keyType);
  }
  
  public String className()
  {
    return "NimoAnalysis.DataRsp";
  }
  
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
      DataRsp other = (DataRsp)o;
      return (JceUtil.equals(this.result, other.result)) && (JceUtil.equals(this.keyType, other.keyType));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.tafsearchuimodel.DataRsp";
  }
  
  public int getKeyType()
  {
    return this.keyType;
  }
  
  public ResultRsp getResult()
  {
    return this.result;
  }
  
  /**
   * With per-field hashes h0 for result and h1 for keyType, Arrays.hashCode yields (31 + h0) * 31
   * + h1, which covers the same two fields that equals compares.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.keyType) });
  }
  
  /**
   * The template has to exist before the read call, which is why it is created lazily here. The
   * cast relies on the decoded struct having the template's type.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_result == null) {
      cache_result = new ResultRsp();
    }
    setResult((ResultRsp)stream.read(cache_result, 0, false));
    setKeyType(stream.read(this.keyType, 1, false));
  }
  
  public void setKeyType(int keyType)
  {
    this.keyType = keyType;
  }
  
  public void setResult(ResultRsp result)
  {
    this.result = result;
  }
  
  /**
   * A null result writes no tag 0, while keyType is always written under tag 1. readFrom treats
   * both tags as optional, so both shapes decode.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.result != null) {
      stream.write(this.result, 0);
    }
    stream.write(this.keyType, 1);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

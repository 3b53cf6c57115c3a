/*
 * Holds a response made of two int fields, code and result, plus a long room id, and encodes them
 * as JCE tags 0, 1 and 2. Every field is a primitive, so writeTo emits all three tags on every
 * call, and readFrom takes them back in the same order. Parcel support stores the JCE bytes as a
 * single array.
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

public class FavorRsp extends JceStruct implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<FavorRsp> CREATOR = new Parcelable.Creator<FavorRsp>()
  {
    // Reverses writeToParcel by decoding the stored byte array with readFrom into a fresh
    // instance.
    public FavorRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      FavorRsp rsp = new FavorRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public FavorRsp[] newArray(int size)
    {
      return new FavorRsp[size];
    }
  };
  public int code = 0;
  public int result = 0;
  public long roomId = 0L;

  public String className()
  {
    return "NimoBuss.FavorRsp";
  }
  
  /**
   * The setters get the initializers' own values, so a new response has code, result and roomId
   * all at 0.
   */
  public FavorRsp()
  {
    setCode(this.code);
    setResult(this.result);
    setRoomId(this.roomId);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public FavorRsp(int code, int result, long roomId)
  {
    setCode(code);
    setResult(result);
    setRoomId(roomId);
  }
  
  /**
   * The three fields declared here are primitives, so the copy from super.clone() shares none of
   * them with the original; returns null if super.clone() throws.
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
    displayer.display(this.code, "code");
    displayer.display(this.result, "result");
    displayer.display(this.roomId, "roomId");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other != null) && (getClass() == other.getClass()))
    {
      FavorRsp rsp = (FavorRsp)other;
      return (JceUtil.equals(this.code, rsp.code)) && (JceUtil.equals(this.result, rsp.result)) && (JceUtil.equals(this.roomId, rsp.roomId));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FavorRsp";
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  public int getResult()
  {
    return this.result;
  }
  
  public long getRoomId()
  {
    return this.roomId;
  }
  
  public int hashCode()
  {
    // Combines the hashes of code, result and roomId through Arrays.hashCode; these are the same
    // three fields that equals compares.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.code), JceUtil.hashCode(this.result), JceUtil.hashCode(this.roomId) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each read supplies the current value as the fallback with required false, so a stream that
    // lacks a tag leaves that field unchanged.
    setCode(stream.read(this.code, 0, false));
    setResult(stream.read(this.result, 1, false));
    setRoomId(stream.read(this.roomId, 2, false));
  }
  
  public void setCode(int code)
  {
    this.code = code;
  }
  
  public void setResult(int result)
  {
    this.result = result;
  }
  
  public void setRoomId(long roomId)
  {
    this.roomId = roomId;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // No null checks are needed here, unlike for string or struct fields, because all three values
    // are primitives.
    stream.write(this.code, 0);
    stream.write(this.result, 1);
    stream.write(this.roomId, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

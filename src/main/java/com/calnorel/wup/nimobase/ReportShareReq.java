/*
 * Holds a UserId struct, a room id and two int codes, serialized as JCE tags 0 to 3, and is
 * Android Parcelable through that same encoding. writeToParcel runs writeTo into a fresh
 * JceOutputStream and stores the bytes as one byte array; CREATOR wraps that array in a
 * JceInputStream and calls readFrom on a new object. A parcel round trip therefore keeps exactly
 * what the JCE tags carry. Unlike the other structs here, equals and hashCode both use all four
 * fields, and the class is not final.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportShareReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Shared by every instance and created on the first readFrom; it is passed to the stream as the
   * object for tag 0.
   */
  static UserId cache_user;
  static int cache_iOriginId;
  public static final Parcelable.Creator<ReportShareReq> CREATOR = new Parcelable.Creator<ReportShareReq>()
  {
    // Expects the parcel to hold the single byte array written by writeToParcel; the new object
    // starts from defaults, so any numeric tag missing from those bytes keeps its default.
    public ReportShareReq createFromParcel(Parcel parcel)
    {
      JceInputStream stream = new JceInputStream();
      stream.warp(parcel.createByteArray());
      ReportShareReq req = new ReportShareReq();
      req.readFrom(stream);
      return req;
    }

    // Android uses this to size arrays of the type; the entries start null.
    public ReportShareReq[] newArray(int size)
    {
      return new ReportShareReq[size];
    }
  };
  public UserId user = null;
  public long lRoomId = 0L;
  public int iChannelType = 0;
  public int iOriginId = 0;

  public ReportShareReq()
  {
    setUser(this.user);
    setLRoomId(this.lRoomId);
    setIChannelType(this.iChannelType);
    setIOriginId(this.iOriginId);
  }

  public ReportShareReq(UserId user, long lRoomId, int iChannelType, int iOriginId)
  {
    setUser(user);
    setLRoomId(lRoomId);
    setIChannelType(iChannelType);
    setIOriginId(iOriginId);
  }

  /**
   * Returns 0, meaning the parcel content holds no special objects such as file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Nimo.ReportShareReq";
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException exception)
    {
      // returns null if cloning is not supported
    }
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.user, "user");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.iChannelType, "iChannelType");
    displayer.display(this.iOriginId, "iOriginId");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    // getClass() is compared rather than the class literal, so a subclass instance can equal only
    // another instance of that same subclass.
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    ReportShareReq req = (ReportShareReq)other;
    if ((!JceUtil.equals(this.user, req.user)) || (!JceUtil.equals(this.lRoomId, req.lRoomId)) || (!JceUtil.equals(this.iChannelType, req.iChannelType)) || (!JceUtil.equals(this.iOriginId, req.iOriginId)))
      return false;
    return true;
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.ReportShareReq";
  }

  public int getIChannelType()
  {
    return this.iChannelType;
  }

  public int getIOriginId()
  {
    return this.iOriginId;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public UserId getUser()
  {
    return this.user;
  }

  public int hashCode()
  {
    int[] hashes = new int[4];
    hashes[0] = JceUtil.hashCode(this.user);
    hashes[1] = JceUtil.hashCode(this.lRoomId);
    hashes[2] = JceUtil.hashCode(this.iChannelType);
    hashes[3] = JceUtil.hashCode(this.iOriginId);
    // Arrays.hashCode folds the four values as ((((1*31+h0)*31+h1)*31+h2)*31+h3); if all four were
    // 0 the result would be 31^4 = 923521. It uses the same fields as equals, so equal objects
    // hash alike.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_user == null)
      cache_user = new UserId();
    setUser((UserId)stream.read(cache_user, 0, false));
    setLRoomId(stream.read(this.lRoomId, 1, false));
    setIChannelType(stream.read(this.iChannelType, 2, false));
    setIOriginId(stream.read(this.iOriginId, 3, false));
  }

  public void setIChannelType(int iChannelType)
  {
    this.iChannelType = iChannelType;
  }

  public void setIOriginId(int iOriginId)
  {
    this.iOriginId = iOriginId;
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setUser(UserId user)
  {
    this.user = user;
  }

  public void writeTo(JceOutputStream stream)
  {
    // user is written as tag 0 only when non-null, so a default object's bytes carry just tags 1
    // to 3.
    if (this.user != null)
      stream.write(this.user, 0);
    stream.write(this.lRoomId, 1);
    stream.write(this.iChannelType, 2);
    stream.write(this.iOriginId, 3);
  }

  /**
   * flags is not used; the bytes written here are exactly what createFromParcel reads back.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

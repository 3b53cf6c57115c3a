/*
 * Packs a room id and an optional UserId into a JCE struct that can also pass between Android
 * processes as a Parcel. writeTo puts the user under tag 0 and the room id under tag 1, and
 * readFrom reads the same tags back, so the two methods must change together. writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR rebuilds an instance by passing that array to
 * readFrom. equals, hashCode and display cover the same two fields.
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

public class JoinFansLotteryReq extends JceStruct implements Cloneable, Parcelable
{
  /**
   * Prototype handed to stream.read so the reader knows which struct type tag 0 holds. It is
   * created on the first readFrom and then shared by every instance of the class.
   */
  static UserId cache_tUser;
  public long lRoomId = 0;
  public UserId tUser = null;
  public static final Parcelable.Creator<JoinFansLotteryReq> CREATOR = new Parcelable.Creator<JoinFansLotteryReq>()
  {
    // Reverses writeToParcel by wrapping the stored bytes and decoding them into a new default
    // instance, so any field whose tag is absent keeps its default.
    public JoinFansLotteryReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      JoinFansLotteryReq req = new JoinFansLotteryReq();
      req.readFrom(stream);
      return req;
    }

    public JoinFansLotteryReq[] newArray(int size)
    {
      return new JoinFansLotteryReq[size];
    }
  };

  public JoinFansLotteryReq()
  {
    // Both constructors go through the setters; this one leaves the user null and the room id at
    // its default of 0.
    setTUser(null);
    setLRoomId(this.lRoomId);
  }

  public JoinFansLotteryReq(UserId user, long roomId)
  {
    setTUser(user);
    setLRoomId(roomId);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Nimo.JoinFansLotteryReq";
  }

  public Object clone()
  {
    Object clone = null;
    try
    {
      clone = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // not thrown, the class is Cloneable
    }
    return clone;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tUser, "tUser");
    displayer.display(this.lRoomId, "lRoomId");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    // Requires the exact same runtime class, so a subclass instance never equals a plain
    // JoinFansLotteryReq.
    if ((other != null) && (getClass() == other.getClass()))
    {
      JoinFansLotteryReq req = (JoinFansLotteryReq)other;
      return (JceUtil.equals(this.tUser, req.tUser)) && (JceUtil.equals(this.lRoomId, req.lRoomId));
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.JoinFansLotteryReq";
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public UserId getTUser()
  {
    return this.tUser;
  }

  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.tUser);
    hashes[1] = JceUtil.hashCode(this.lRoomId);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null)
      cache_tUser = new UserId();
    setTUser((UserId)stream.read(cache_tUser, 0, false));
    // Tags are read as optional, and the current value is passed as the fallback, so a stream
    // without tag 1 leaves lRoomId unchanged.
    setLRoomId(stream.read(this.lRoomId, 1, false));
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null user is left out, so the encoding then has no tag 0 at all.
    if (this.tUser != null)
      stream.write(this.tUser, 0);
    stream.write(this.lRoomId, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The Parcel holds only the JCE encoding, so the parcel format follows the tag layout in
    // writeTo and readFrom.
    parcel.writeByteArray(stream.toByteArray());
  }
}

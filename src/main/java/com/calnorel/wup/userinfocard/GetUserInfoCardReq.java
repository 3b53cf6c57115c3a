/*
 * Holds six request values (a UserId, a clicked uid, a version, a room id, a source and a
 * mystery-man flag) and converts them to and from the JCE tagged binary format as tags 0 through
 * 5, in field order. writeTo and readFrom must keep the same tag numbers. readFrom decodes tUser
 * against a static template that is created on first use and shared by every instance. Parcel
 * transfer reuses the same encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR decodes them into a fresh instance through readFrom.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetUserInfoCardReq extends JceStruct
  implements Cloneable, Parcelable
{
  static UserId cache_tUser = null;
  public long lClickedUid = 0L;
  public int iVersion = 0;
  public long lRoomId = 0L;
  public int iSource = 0;
  public int iIsMysteryMan = 0;
  public UserId tUser = null;

  /**
   * Passes each field's initializer value back through its setter, so a new request starts with a
   * null tUser and all numbers at zero; CREATOR builds this form first and then fills it with
   * readFrom.
   */
  public GetUserInfoCardReq()
  {
    setTUser(this.tUser);
    setLClickedUid(this.lClickedUid);
    setIVersion(this.iVersion);
    setLRoomId(this.lRoomId);
    setISource(this.iSource);
    setIIsMysteryMan(this.iIsMysteryMan);
  }

  /**
   * Stores every argument as given; tUser is kept by reference and may be null, in which case
   * writeTo leaves tag 0 out.
   */
  public GetUserInfoCardReq(UserId tUser, long lClickedUid, int iVersion, long lRoomId, int iSource, int iIsMysteryMan)
  {
    setTUser(tUser);
    setLClickedUid(lClickedUid);
    setIVersion(iVersion);
    setLRoomId(lRoomId);
    setISource(iSource);
    setIIsMysteryMan(iIsMysteryMan);
  }

  /**
   * This is the JCE-side struct name, which differs from the Java name returned by fullClassName.
   */
  public String className()
  {
    return "Nimo.GetUserInfoCardReq";
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same UserId instance as the
   * original; the null return is reached only if cloning is refused.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tUser, "tUser");
    displayer.display(this.lClickedUid, "lClickedUid");
    displayer.display(this.iVersion, "iVersion");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.iSource, "iSource");
    displayer.display(this.iIsMysteryMan, "iIsMysteryMan");
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * The runtime class must match exactly, so a subclass instance never equals a base instance;
   * after that, all six fields are compared in tag order and the first mismatch ends the check.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other != null) && (getClass() == other.getClass()))
    {
      GetUserInfoCardReq req = (GetUserInfoCardReq)other;
      return (JceUtil.equals(this.tUser, req.tUser)) && (JceUtil.equals(this.lClickedUid, req.lClickedUid)) && (JceUtil.equals(this.iVersion, req.iVersion)) && (JceUtil.equals(this.lRoomId, req.lRoomId)) && (JceUtil.equals(this.iSource, req.iSource)) && (JceUtil.equals(this.iIsMysteryMan, req.iIsMysteryMan));
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.userinfocard.GetUserInfoCardReq";
  }

  public int getIIsMysteryMan()
  {
    return this.iIsMysteryMan;
  }

  public int getISource()
  {
    return this.iSource;
  }

  public int getIVersion()
  {
    return this.iVersion;
  }

  public long getLClickedUid()
  {
    return this.lClickedUid;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public UserId getTUser()
  {
    return this.tUser;
  }

  /**
   * Arrays.hashCode starts at 1 and, for each entry, multiplies by 31 and adds the entry; for two
   * entries a and b it yields (31 + a) * 31 + b. It uses the same six fields as equals, so equal
   * requests hash equally.
   */
  public int hashCode()
  {
    int[] hashes = new int[6];
    hashes[0] = JceUtil.hashCode(this.tUser);
    hashes[1] = JceUtil.hashCode(this.lClickedUid);
    hashes[2] = JceUtil.hashCode(this.iVersion);
    hashes[3] = JceUtil.hashCode(this.lRoomId);
    hashes[4] = JceUtil.hashCode(this.iSource);
    hashes[5] = JceUtil.hashCode(this.iIsMysteryMan);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // the cached instance serves as the type template for reading the struct
    if (cache_tUser == null)
      cache_tUser = new UserId();
    // Every field is read with required set to false, so a stream that lacks a tag still decodes.
    // For each primitive read, the current field value is passed as the value to use when the tag
    // is absent.
    setTUser((UserId)stream.read(cache_tUser, 0, false));
    setLClickedUid(stream.read(this.lClickedUid, 1, false));
    setIVersion(stream.read(this.iVersion, 2, false));
    setLRoomId(stream.read(this.lRoomId, 3, false));
    setISource(stream.read(this.iSource, 4, false));
    setIIsMysteryMan(stream.read(this.iIsMysteryMan, 5, false));
  }

  public void setIIsMysteryMan(int iIsMysteryMan)
  {
    this.iIsMysteryMan = iIsMysteryMan;
  }

  public void setISource(int iSource)
  {
    this.iSource = iSource;
  }

  public void setIVersion(int iVersion)
  {
    this.iVersion = iVersion;
  }

  public void setLClickedUid(long lClickedUid)
  {
    this.lClickedUid = lClickedUid;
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
    // A null tUser is skipped rather than written, which leaves tag 0 absent; the five numeric
    // fields are written on every call, including when they are zero.
    if (this.tUser != null)
      stream.write(this.tUser, 0);
    stream.write(this.lClickedUid, 1);
    stream.write(this.iVersion, 2);
    stream.write(this.lRoomId, 3);
    stream.write(this.iSource, 4);
    stream.write(this.iIsMysteryMan, 5);
  }

  /**
   * flags is not consulted; the whole struct travels as a single length-prefixed byte array
   * holding the output of writeTo.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<GetUserInfoCardReq> CREATOR = new Parcelable.Creator<GetUserInfoCardReq>()
  {
    public GetUserInfoCardReq createFromParcel(Parcel parcel)
    {
      // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded into a
      // default-constructed request.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetUserInfoCardReq req = new GetUserInfoCardReq();
      req.readFrom(stream);
      return req;
    }

    public GetUserInfoCardReq[] newArray(int size)
    {
      return new GetUserInfoCardReq[size];
    }
  };
}

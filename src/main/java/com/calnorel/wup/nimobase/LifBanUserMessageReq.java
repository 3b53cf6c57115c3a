/*
 * Bundles an optional UserId with three long ids, lForbidUid, lRoomId and lAnchorUid, as a JCE
 * struct that can also be sent as an Android Parcel. The tags run in declaration order: user 0,
 * lForbidUid 1, lRoomId 2 and lAnchorUid 3. writeTo and readFrom must keep that numbering in step.
 * writeToParcel stores the JCE bytes as a single byte array, and CREATOR decodes it through
 * readFrom into a fresh instance. cache_user is a static prototype shared by all instances, so the
 * first readFrom call creates it. equals, hashCode and display walk the four fields in the same
 * order.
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

public class LifBanUserMessageReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Prototype passed to stream.read so tag 0 decodes as a UserId. It is built lazily and then
   * reused.
   */
  static UserId cache_user;
  public long lAnchorUid = 0L;
  public long lForbidUid = 0L;
  public long lRoomId = 0L;
  public UserId user = null;
  public static final Parcelable.Creator<LifBanUserMessageReq> CREATOR = new Parcelable.Creator<LifBanUserMessageReq>()
  {
    // Decodes into a new default instance, so ids whose tags are missing stay at 0 and the user
    // follows what stream.read returns for tag 0.
    public LifBanUserMessageReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      LifBanUserMessageReq req = new LifBanUserMessageReq();
      req.readFrom(stream);
      return req;
    }

    public LifBanUserMessageReq[] newArray(int size)
    {
      return new LifBanUserMessageReq[size];
    }
  };

  /**
   * Leaves the user null and all three ids at 0.
   */
  public LifBanUserMessageReq()
  {
    setUser(null);
    setLForbidUid(this.lForbidUid);
    setLRoomId(this.lRoomId);
    setLAnchorUid(this.lAnchorUid);
  }

  public LifBanUserMessageReq(UserId user, long forbidUid, long roomId, long anchorUid)
  {
    setUser(user);
    setLForbidUid(forbidUid);
    setLRoomId(roomId);
    setLAnchorUid(anchorUid);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Nimo.LifBanUserMessageReq";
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
    displayer.display(this.user, "user");
    displayer.display(this.lForbidUid, "lForbidUid");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lAnchorUid, "lAnchorUid");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    // Requires the exact same runtime class; a subclass instance is never equal to this one.
    if ((other != null) && (getClass() == other.getClass()))
    {
      LifBanUserMessageReq req = (LifBanUserMessageReq)other;
      return (JceUtil.equals(this.user, req.user)) && (JceUtil.equals(this.lForbidUid, req.lForbidUid)) && (JceUtil.equals(this.lRoomId, req.lRoomId)) && (JceUtil.equals(this.lAnchorUid, req.lAnchorUid));
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.LifBanUserMessageReq";
  }

  public long getLAnchorUid()
  {
    return this.lAnchorUid;
  }

  public long getLForbidUid()
  {
    return this.lForbidUid;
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
    hashes[1] = JceUtil.hashCode(this.lForbidUid);
    hashes[2] = JceUtil.hashCode(this.lRoomId);
    hashes[3] = JceUtil.hashCode(this.lAnchorUid);
    // Arrays.hashCode folds the four hashes as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3). With
    // every h at 1, this gives 954305.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_user == null)
      cache_user = new UserId();
    // Every tag is optional. Each long read gets the field's current value as its fallback, so a
    // missing tag keeps what the field already held.
    setUser((UserId)stream.read(cache_user, 0, false));
    setLForbidUid(stream.read(this.lForbidUid, 1, false));
    setLRoomId(stream.read(this.lRoomId, 2, false));
    setLAnchorUid(stream.read(this.lAnchorUid, 3, false));
  }

  public void setLAnchorUid(long lAnchorUid)
  {
    this.lAnchorUid = lAnchorUid;
  }

  public void setLForbidUid(long lForbidUid)
  {
    this.lForbidUid = lForbidUid;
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
    // Only the user may be skipped; the three ids are written unconditionally, so tags 1 to 3
    // appear in every encoding.
    if (this.user != null)
      stream.write(this.user, 0);
    stream.write(this.lForbidUid, 1);
    stream.write(this.lRoomId, 2);
    stream.write(this.lAnchorUid, 3);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // Parcel data is just the JCE encoding, so changing a tag breaks reading of any parcel written
    // before the change.
    parcel.writeByteArray(stream.toByteArray());
  }
}

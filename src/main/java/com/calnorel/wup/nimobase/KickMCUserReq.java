/*
 * Groups a UserId, a room id and a uid into a JCE struct for the wire. The user goes under tag 0,
 * the room id under tag 1 and the uid under tag 2. writeTo and readFrom must agree on that order,
 * and cache_sUser tells the reader which struct type tag 0 holds. The class has no Parcel support,
 * and equals compares all three fields for instances of exactly this class.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KickMCUserReq extends JceStruct
  implements Cloneable
{
  /**
   * Prototype handed to stream.read for tag 0. It is built on the first readFrom and then shared
   * by all instances.
   */
  static UserId cache_sUser;
  public long lRoomId = 0L;
  public long lUId = 0L;
  public UserId sUser = null;

  /**
   * Starts with no user and both ids at 0.
   */
  public KickMCUserReq()
  {
    setSUser(null);
    setLRoomId(this.lRoomId);
    setLUId(this.lUId);
  }

  public KickMCUserReq(UserId user, long roomId, long uid)
  {
    setSUser(user);
    setLRoomId(roomId);
    setLUId(uid);
  }

  public String className()
  {
    return "Nimo.KickMCUserReq";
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
    displayer.display(this.sUser, "sUser");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lUId, "lUId");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other != null)
    {
      Class otherClass = other.getClass();
      // The class is final, so comparing against the class literal works the same as a getClass()
      // check.
      if (KickMCUserReq.class == otherClass)
      {
        KickMCUserReq req = (KickMCUserReq)other;
        return (JceUtil.equals(this.sUser, req.sUser)) && (JceUtil.equals(this.lRoomId, req.lRoomId)) && (JceUtil.equals(this.lUId, req.lUId));
      }
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.KickMCUserReq";
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public long getLUId()
  {
    return this.lUId;
  }

  public UserId getSUser()
  {
    return this.sUser;
  }

  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_sUser == null)
      cache_sUser = new UserId();
    // All three tags are optional. For the two long tags, the current field values act as
    // fallbacks when a tag is missing.
    setSUser((UserId)stream.read(cache_sUser, 0, false));
    setLRoomId(stream.read(this.lRoomId, 1, false));
    setLUId(stream.read(this.lUId, 2, false));
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setLUId(long lUId)
  {
    this.lUId = lUId;
  }

  public void setSUser(UserId sUser)
  {
    this.sUser = sUser;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null user is omitted, so tag 0 is absent. The two ids are written in every case.
    if (this.sUser != null)
      stream.write(this.sUser, 0);
    stream.write(this.lRoomId, 1);
    stream.write(this.lUId, 2);
  }
}

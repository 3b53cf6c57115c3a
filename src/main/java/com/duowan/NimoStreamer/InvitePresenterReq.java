/*
 * Describes a request holding a UserId and two long ids. Unlike its neighbours it implements no
 * Parcelable, so it moves only through JceStruct streams. readFrom and writeTo number the fields
 * tUser 0, lRoomIdA 1, lPresenterIdB 2. The UserId is read through a static template created on
 * first use and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class InvitePresenterReq extends JceStruct
  implements Cloneable
{
  /**
   * Created lazily inside readFrom and then reused for every later read of number 0.
   */
  static UserId cache_tUser;
  public UserId tUser = null;
  public long lRoomIdA = 0L;
  public long lPresenterIdB = 0L;

  public InvitePresenterReq()
  {
    setTUser(this.tUser);
    setLRoomIdA(this.lRoomIdA);
    setLPresenterIdB(this.lPresenterIdB);
  }

  public InvitePresenterReq(UserId tUser, long lRoomIdA, long lPresenterIdB)
  {
    setTUser(tUser);
    setLRoomIdA(lRoomIdA);
    setLPresenterIdB(lPresenterIdB);
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    // Instances of different classes, subclasses included, are never equal.
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    InvitePresenterReq req = (InvitePresenterReq)o;
    return (JceUtil.a(this.tUser, req.tUser)) && (JceUtil.a(this.lRoomIdA, req.lRoomIdA)) && (JceUtil.a(this.lPresenterIdB, req.lPresenterIdB));
  }

  public String className()
  {
    return "Nimo.InvitePresenterReq";
  }

  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer display = new JceDisplayer(builder, level);
    display.a(this.tUser, "tUser");
    display.a(this.lRoomIdA, "lRoomIdA");
    display.a(this.lPresenterIdB, "lPresenterIdB");
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.InvitePresenterReq";
  }

  public long getLPresenterIdB()
  {
    return this.lPresenterIdB;
  }

  public long getLRoomIdA()
  {
    return this.lRoomIdA;
  }

  public UserId getTUser()
  {
    return this.tUser;
  }

  /**
   * Each call builds and catches an exception, prints its stack trace and returns 0. All instances
   * therefore share one hash value, and hash-based collections fall back on equals alone.
   */
  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return 0;
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null)
      cache_tUser = new UserId();

    // The template is passed to stream.b and the result is cast to UserId before being stored.
    setTUser(((UserId)stream.b(cache_tUser, 0, false)));
    setLRoomIdA(stream.a(this.lRoomIdA, 1, false));
    setLPresenterIdB(stream.a(this.lPresenterIdB, 2, false));
  }

  public void setLPresenterIdB(long lPresenterIdB)
  {
    this.lPresenterIdB = lPresenterIdB;
  }

  public void setLRoomIdA(long lRoomIdA)
  {
    this.lRoomIdA = lRoomIdA;
  }

  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }

  /**
   * Only tUser is optional: when it is null nothing is passed at number 0. Both longs are passed
   * unconditionally.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tUser != null)
      stream.a(this.tUser, 0);
    stream.a(this.lRoomIdA, 1);
    stream.a(this.lPresenterIdB, 2);
  }
}

/*
 * Pairs a UserId struct with two long values and serializes them as JCE tags 0 to 2. Decoding tag
 * 0 goes through a static UserId shared by all instances and created on the first readFrom call.
 * writeTo skips tag 0 while tUser is null, so a default object produces only tags 1 and 2.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportPresenterLinkSuccess extends JceStruct
  implements Cloneable
{
  /**
   * Static and filled lazily in readFrom, so every instance of this class uses the same object; it
   * is not reset between reads.
   */
  static UserId cache_tUser;
  /**
   * Null by default, unlike the primitive fields; writeTo leaves out tag 0 while it stays null.
   */
  public UserId tUser = null;
  public long lRoomId = 0L;
  public long sStreamKeyX = 0L;

  public ReportPresenterLinkSuccess()
  {
    setTUser(this.tUser);
    setLRoomId(this.lRoomId);
    setSStreamKeyX(this.sStreamKeyX);
  }

  public ReportPresenterLinkSuccess(UserId tUser, long lRoomId, long sStreamKeyX)
  {
    setTUser(tUser);
    setLRoomId(lRoomId);
    setSStreamKeyX(sStreamKeyX);
  }

  public String className()
  {
    return "Nimo.ReportPresenterLinkSuccess";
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
    displayer.display(this.tUser, "tUser");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.sStreamKeyX, "sStreamKeyX");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (ReportPresenterLinkSuccess.class != other.getClass())
      return false;
    ReportPresenterLinkSuccess success = (ReportPresenterLinkSuccess)other;
    if ((!JceUtil.equals(this.tUser, success.tUser)) || (!JceUtil.equals(this.lRoomId, success.lRoomId)) || (!JceUtil.equals(this.sStreamKeyX, success.sStreamKeyX)))
      return false;
    return true;
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.ReportPresenterLinkSuccess";
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public long getSStreamKeyX()
  {
    return this.sStreamKeyX;
  }

  public UserId getTUser()
  {
    return this.tUser;
  }

  public int hashCode()
  {
    int result = 0;
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return result;
  }

  public void readFrom(JceInputStream stream)
  {
    // The read needs a UserId object to pass for tag 0, so one is created once here and reused by
    // every later call.
    if (cache_tUser == null)
      cache_tUser = new UserId();
    // The object returned by the read is cast to UserId before it is stored in tUser.
    setTUser((UserId)stream.read(cache_tUser, 0, false));
    setLRoomId(stream.read(this.lRoomId, 1, false));
    setSStreamKeyX(stream.read(this.sStreamKeyX, 2, false));
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setSStreamKeyX(long sStreamKeyX)
  {
    this.sStreamKeyX = sStreamKeyX;
  }

  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }

  public void writeTo(JceOutputStream stream)
  {
    // Tag 0 is written only for a non-null tUser.
    if (this.tUser != null)
      stream.write(this.tUser, 0);
    stream.write(this.lRoomId, 1);
    stream.write(this.sStreamKeyX, 2);
  }
}

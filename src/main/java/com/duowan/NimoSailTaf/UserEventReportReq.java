/*
 * Request struct describing a user event: an event type, a UserId and four long fields, tagged 0
 * through 5 for JCE encoding. Its constructors and readFrom assign fields directly rather than
 * through setters, and it has no getters or setters. writeTo writes every tag on each call except
 * userId, which is skipped when null.
 */
package com.duowan.NimoSailTaf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class UserEventReportReq extends JceStruct
  implements Cloneable
{
  static int cache_eType;
  /**
   * Template UserId created on the first readFrom and shared by every instance when decoding tag
   * 1.
   */
  static UserId cache_userId;
  public long ayyUid = 0L;
  public long eCount = 0L;
  public int eType = 0;
  public long gameid = 0L;
  public long st = 0L;
  public UserId userId = null;

  /**
   * Leaves every numeric field at 0 and userId null.
   */
  public UserEventReportReq()
  {
  }

  public UserEventReportReq(int eType, UserId userId, long ayyUid, long st, long eCount, long gameid)
  {
    this.eType = eType;
    this.userId = userId;
    this.ayyUid = ayyUid;
    this.st = st;
    this.eCount = eCount;
    this.gameid = gameid;
  }

  public String className()
  {
    return "NimoSailTaf.UserEventReportReq";
  }

  /**
   * Shallow copy that shares the userId object; null is returned if Object.clone throws.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.eType, "eType");
    displayer.a(this.userId, "userId");
    displayer.a(this.ayyUid, "ayyUid");
    displayer.a(this.st, "st");
    displayer.a(this.eCount, "eCount");
    displayer.a(this.gameid, "gameid");
  }

  public boolean equals(Object o)
  {
    boolean result = true;
    if (this == o)
      return result;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    UserEventReportReq other = (UserEventReportReq)o;
    if ((!JceUtil.a(this.eType, other.eType)) || (!JceUtil.a(this.userId, other.userId)) || (!JceUtil.a(this.ayyUid, other.ayyUid)) || (!JceUtil.a(this.st, other.st)) || (!JceUtil.a(this.eCount, other.eCount)) || (!JceUtil.a(this.gameid, other.gameid)))
      result = false;
    return result;
  }

  public String fullClassName()
  {
    return "com.duowan.NimoSailTaf.UserEventReportReq";
  }

  /**
   * Hashes the same six fields equals compares, in the same order.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.eType), JceUtil.a(this.userId), JceUtil.a(this.ayyUid), JceUtil.a(this.st), JceUtil.a(this.eCount), JceUtil.a(this.gameid) });
  }

  /**
   * Each numeric read passes the field's current value along with its tag, and tags run 0 to 5 in
   * the same order writeTo uses.
   */
  public void readFrom(JceInputStream stream)
  {
    this.eType = stream.a(this.eType, 0, false);
    if (cache_userId == null)
      cache_userId = new UserId();
    this.userId = ((UserId)stream.b(cache_userId, 1, false));
    this.ayyUid = stream.a(this.ayyUid, 2, false);
    this.st = stream.a(this.st, 3, false);
    this.eCount = stream.a(this.eCount, 4, false);
    this.gameid = stream.a(this.gameid, 5, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.eType, 0);
    if (this.userId != null)
      stream.a(this.userId, 1);
    stream.a(this.ayyUid, 2);
    stream.a(this.st, 3);
    stream.a(this.eCount, 4);
    stream.a(this.gameid, 5);
  }
}

/*
 * Carries two longs and a string, written and read as JCE tags 0, 1 and 2. The two long tags
 * always appear in writeTo output, while tag 2 is dropped when sGuid is null; readFrom reads the
 * longs back with their current values as fallbacks.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserLeavedReq extends JceStruct
  implements Cloneable
{
  public long lRoomId = 0L;
  public long lUid = 0L;
  /**
   * Defaults to empty, so tag 2 is written unless a caller sets it to null.
   */
  public String sGuid = "";

  /**
   * The setters receive the initializers, so the defaults stay at 0, 0 and an empty string.
   */
  public ReportUserLeavedReq()
  {
    setLRoomId(this.lRoomId);
    setLUid(this.lUid);
    setSGuid(this.sGuid);
  }

  public ReportUserLeavedReq(long lRoomId, long lUid, String sGuid)
  {
    setLRoomId(lRoomId);
    setLUid(lUid);
    setSGuid(sGuid);
  }

  public String className()
  {
    return "Nimo.ReportUserLeavedReq";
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
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lUid, "lUid");
    displayer.display(this.sGuid, "sGuid");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    // Exact class check before the cast, so the cast below cannot fail.
    if (ReportUserLeavedReq.class != other.getClass())
      return false;
    ReportUserLeavedReq req = (ReportUserLeavedReq)other;
    if ((!JceUtil.equals(this.lRoomId, req.lRoomId)) || (!JceUtil.equals(this.lUid, req.lUid)) || (!JceUtil.equals(this.sGuid, req.sGuid)))
      return false;
    return true;
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.ReportUserLeavedReq";
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public long getLUid()
  {
    return this.lUid;
  }

  public String getSGuid()
  {
    return this.sGuid;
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
    // Missing tags 0 and 1 leave lRoomId and lUid at their current values; sGuid is replaced by
    // whatever readString returns for tag 2.
    setLRoomId(stream.read(this.lRoomId, 0, false));
    setLUid(stream.read(this.lUid, 1, false));
    setSGuid(stream.readString(2, false));
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }

  public void setSGuid(String sGuid)
  {
    this.sGuid = sGuid;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lRoomId, 0);
    stream.write(this.lUid, 1);
    // A null sGuid produces no tag 2 in the output.
    if (this.sGuid != null)
      stream.write(this.sGuid, 2);
  }
}

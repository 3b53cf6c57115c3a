/*
 * Carries two longs, an int and a message string, encoded as JCE tags 0 to 3 in that order.
 * readFrom uses the current field values as fallbacks for the three numeric tags, and writeTo
 * leaves out tag 3 when sMessage is null; the tag numbers in the two methods must stay matched.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserEventReq extends JceStruct
  implements Cloneable
{
  public long lRoomId = 0L;
  public long lUid = 0L;
  public int iType = 0;
  /**
   * The only nullable field; it starts empty, so a default object still writes tag 3.
   */
  public String sMessage = "";

  /**
   * Re-applies the initializer values through the setters, leaving zeros and an empty message.
   */
  public ReportUserEventReq()
  {
    setLRoomId(this.lRoomId);
    setLUid(this.lUid);
    setIType(this.iType);
    setSMessage(this.sMessage);
  }

  /**
   * sMessage may be null here; nothing checks it.
   */
  public ReportUserEventReq(long lRoomId, long lUid, int iType, String sMessage)
  {
    setLRoomId(lRoomId);
    setLUid(lUid);
    setIType(iType);
    setSMessage(sMessage);
  }

  public String className()
  {
    return "Nimo.ReportUserEventReq";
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
    displayer.display(this.iType, "iType");
    displayer.display(this.sMessage, "sMessage");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (ReportUserEventReq.class != other.getClass())
      return false;
    ReportUserEventReq req = (ReportUserEventReq)other;
    // All four fields must match, with sMessage compared through JceUtil.equals like the numbers.
    if ((!JceUtil.equals(this.lRoomId, req.lRoomId)) || (!JceUtil.equals(this.lUid, req.lUid)) || (!JceUtil.equals(this.iType, req.iType)) || (!JceUtil.equals(this.sMessage, req.sMessage)))
      return false;
    return true;
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.ReportUserEventReq";
  }

  public int getIType()
  {
    return this.iType;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public long getLUid()
  {
    return this.lUid;
  }

  public String getSMessage()
  {
    return this.sMessage;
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
    // Absent numeric tags fall back to the value passed in, which is the field's current value;
    // the string read at tag 3 gets no such fallback argument.
    setLRoomId(stream.read(this.lRoomId, 0, false));
    setLUid(stream.read(this.lUid, 1, false));
    setIType(stream.read(this.iType, 2, false));
    setSMessage(stream.readString(3, false));
  }

  public void setIType(int iType)
  {
    this.iType = iType;
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }

  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lRoomId, 0);
    stream.write(this.lUid, 1);
    stream.write(this.iType, 2);
    // Skipping null keeps tag 3 off the wire instead of writing anything for it.
    if (this.sMessage != null)
      stream.write(this.sMessage, 3);
  }
}

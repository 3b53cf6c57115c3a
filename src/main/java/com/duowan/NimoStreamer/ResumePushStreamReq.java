/*
 * Packs a room ID, a stream code and a stream key into tags 0, 1 and 2 for the tagged stream, and
 * readFrom reads them back in the order writeTo writes them. Unlike its neighbours, the class is
 * final and not Parcelable, and every instance hashes to 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ResumePushStreamReq
  extends JceStruct
  implements Cloneable
{
  public long lRoomId = 0L;
  public String sStreamCode = "";
  public String sStreamKey = "";
  
  /**
   * A fresh instance holds room ID 0 and two empty strings, set through the setters.
   */
  public ResumePushStreamReq()
  {
    setLRoomId(this.lRoomId);
    setSStreamCode(this.sStreamCode);
    setSStreamKey(this.sStreamKey);
  }
  
  public ResumePushStreamReq(long roomId, String streamCode, String streamKey)
  {
    setLRoomId(roomId);
    setSStreamCode(streamCode);
    setSStreamKey(streamKey);
  }
  
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException ignored) {}
    return copy;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.lRoomId, "lRoomId");
    displayer.a(this.sStreamCode, "sStreamCode");
    displayer.a(this.sStreamKey, "sStreamKey");
  }
  
  /**
   * Equality covers all three fields, while hashCode ignores them; returning 0 for all instances
   * still keeps equal objects on equal hashes.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    ResumePushStreamReq that = (ResumePushStreamReq)other;
    return (JceUtil.a(this.lRoomId, that.lRoomId)) && (JceUtil.a((Object)this.sStreamCode, (Object)that.sStreamCode)) && (JceUtil.a((Object)this.sStreamKey, (Object)that.sStreamKey));
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public String getSStreamCode()
  {
    return this.sStreamCode;
  }
  
  public String getSStreamKey()
  {
    return this.sStreamKey;
  }
  
  public int hashCode()
  {
    // The exception is thrown and caught here only so that its stack trace is printed on each call
    // before 0 is returned.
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
  
  public void readFrom(JceInputStream inputStream)
  {
    // The room ID's current value is passed along with tag 0; the string tags take no such value.
    setLRoomId(inputStream.a(this.lRoomId, 0, false));
    setSStreamCode(inputStream.a(1, false));
    setSStreamKey(inputStream.a(2, false));
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }
  
  public void setSStreamCode(String sStreamCode)
  {
    this.sStreamCode = sStreamCode;
  }
  
  public void setSStreamKey(String sStreamKey)
  {
    this.sStreamKey = sStreamKey;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.a(this.lRoomId, 0);
    // Null strings are left out of the stream; the room ID at tag 0 is always written.
    if (this.sStreamCode != null) {
      outputStream.c(this.sStreamCode, 1);
    }
    if (this.sStreamKey != null) {
      outputStream.c(this.sStreamKey, 2);
    }
  }
  
  public String className()
  {
    return "Nimo.ResumePushStreamReq";
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.ResumePushStreamReq";
  }
}

/*
 * Holds a set of live-stream metric values and a client address string, and converts them to and
 * from the tagged JCE binary format. writeTo and readFrom give each field a fixed tag from 0 to 9
 * in declaration order, so both methods must keep the same tag for a field or a reader will miss
 * it. Fields are public and the setters only assign, so no value is checked or clamped anywhere.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportLiveMetricReq extends JceStruct
  implements Cloneable
{
  /**
   * Tag 0 on the wire; the fields below take tags 1 through 9 in declaration order, ending with
   * clientIp at tag 9.
   */
  public int iCdn = 0;
  public long lRoomId = 0L;
  public long lUid = 0L;
  public int fps = 0;
  public int ofps = 0;
  public int bps = 0;
  public int obps = 0;
  public int delay = 0;
  public float lfps = 0.0F;
  /**
   * The only field that can be null; writeTo omits tag 9 when it is, and the empty-string default
   * keeps the tag present otherwise.
   */
  public String clientIp = "";

  /**
   * Each setter receives the field's own initializer value, so a new object keeps the defaults
   * above: zeros, 0.0F and an empty clientIp.
   */
  public ReportLiveMetricReq()
  {
    setICdn(this.iCdn);
    setLRoomId(this.lRoomId);
    setLUid(this.lUid);
    setFps(this.fps);
    setOfps(this.ofps);
    setBps(this.bps);
    setObps(this.obps);
    setDelay(this.delay);
    setLfps(this.lfps);
    setClientIp(this.clientIp);
  }

  /**
   * Stores the arguments unchecked; a null clientIp is accepted and later makes writeTo skip tag
   * 9.
   */
  public ReportLiveMetricReq(int iCdn, long lRoomId, long lUid, int fps, int ofps, int bps, int obps, int delay, float lfps, String clientIp)
  {
    setICdn(iCdn);
    setLRoomId(lRoomId);
    setLUid(lUid);
    setFps(fps);
    setOfps(ofps);
    setBps(bps);
    setObps(obps);
    setDelay(delay);
    setLfps(lfps);
    setClientIp(clientIp);
  }

  /**
   * Fixed strings, not derived from the Java class, so renaming or moving the class leaves them
   * unchanged.
   */
  public String className()
  {
    return "Nimo.ReportLiveMetricReq";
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

  /**
   * Emits the ten fields in tag order under their field names, at the nesting level given by
   * level.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iCdn, "iCdn");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lUid, "lUid");
    displayer.display(this.fps, "fps");
    displayer.display(this.ofps, "ofps");
    displayer.display(this.bps, "bps");
    displayer.display(this.obps, "obps");
    displayer.display(this.delay, "delay");
    displayer.display(this.lfps, "lfps");
    displayer.display(this.clientIp, "clientIp");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    // Exact class match, so an object of any other class is unequal even with the same field
    // values.
    if (ReportLiveMetricReq.class != other.getClass())
      return false;
    ReportLiveMetricReq req = (ReportLiveMetricReq)other;
    // Each field is compared through JceUtil.equals; a single mismatch among the ten makes the
    // objects unequal.
    if ((!JceUtil.equals(this.iCdn, req.iCdn)) || (!JceUtil.equals(this.lRoomId, req.lRoomId)) || (!JceUtil.equals(this.lUid, req.lUid)) || (!JceUtil.equals(this.fps, req.fps)) || (!JceUtil.equals(this.ofps, req.ofps)) || (!JceUtil.equals(this.bps, req.bps)) || (!JceUtil.equals(this.obps, req.obps)) || (!JceUtil.equals(this.delay, req.delay)) || (!JceUtil.equals(this.lfps, req.lfps)) || (!JceUtil.equals(this.clientIp, req.clientIp)))
      return false;
    return true;
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.ReportLiveMetricReq";
  }

  public int getBps()
  {
    return this.bps;
  }

  public String getClientIp()
  {
    return this.clientIp;
  }

  public int getDelay()
  {
    return this.delay;
  }

  public int getFps()
  {
    return this.fps;
  }

  public int getICdn()
  {
    return this.iCdn;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public long getLUid()
  {
    return this.lUid;
  }

  public float getLfps()
  {
    return this.lfps;
  }

  public int getObps()
  {
    return this.obps;
  }

  public int getOfps()
  {
    return this.ofps;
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
    // The false argument marks each tag optional, and the current field value is passed as the
    // fallback, so a tag missing from the stream leaves that field as it was.
    setICdn(stream.read(this.iCdn, 0, false));
    setLRoomId(stream.read(this.lRoomId, 1, false));
    setLUid(stream.read(this.lUid, 2, false));
    setFps(stream.read(this.fps, 3, false));
    setOfps(stream.read(this.ofps, 4, false));
    setBps(stream.read(this.bps, 5, false));
    setObps(stream.read(this.obps, 6, false));
    setDelay(stream.read(this.delay, 7, false));
    setLfps(stream.read(this.lfps, 8, false));
    // Unlike the numeric reads, no current value is passed here, so what clientIp becomes when tag
    // 9 is absent depends on readString alone.
    setClientIp(stream.readString(9, false));
  }

  public void setBps(int bps)
  {
    this.bps = bps;
  }

  public void setClientIp(String clientIp)
  {
    this.clientIp = clientIp;
  }

  public void setDelay(int delay)
  {
    this.delay = delay;
  }

  public void setFps(int fps)
  {
    this.fps = fps;
  }

  public void setICdn(int iCdn)
  {
    this.iCdn = iCdn;
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }

  public void setLfps(float lfps)
  {
    this.lfps = lfps;
  }

  public void setObps(int obps)
  {
    this.obps = obps;
  }

  public void setOfps(int ofps)
  {
    this.ofps = ofps;
  }

  public void writeTo(JceOutputStream stream)
  {
    // Tags here must equal those in readFrom; if delay moved off tag 7, a reader still expecting 7
    // would leave delay at its prior value.
    stream.write(this.iCdn, 0);
    stream.write(this.lRoomId, 1);
    stream.write(this.lUid, 2);
    stream.write(this.fps, 3);
    stream.write(this.ofps, 4);
    stream.write(this.bps, 5);
    stream.write(this.obps, 6);
    stream.write(this.delay, 7);
    stream.write(this.lfps, 8);
    // A null clientIp is left out of the output entirely rather than written as an empty value.
    if (this.clientIp != null)
      stream.write(this.clientIp, 9);
  }
}

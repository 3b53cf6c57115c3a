/*
 * Pairs one BoxTaskConfInfo with two long values and carries the three through Jce streams as
 * fields 0 to 2. readFrom uses a static BoxTaskConfInfo, created on first use and shared by every
 * instance, as the template for field 0. writeTo leaves field 0 out when tBox is null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BoxTaskInfoDetail
  extends JceStruct
  implements Cloneable
{
  /**
   * This field is static and created lazily, so a single object serves every BoxTaskInfoDetail
   * that reads from a stream.
   */
  static BoxTaskConfInfo cache_tBox;
  public long lFinishTimeS = 0L;
  public long lGetPrizeTimeS = 0L;
  public BoxTaskConfInfo tBox = null;
  
  /**
   * tBox stays null and both longs stay 0 until a setter or readFrom changes them.
   */
  public BoxTaskInfoDetail()
  {
    setTBox(this.tBox);
    setLFinishTimeS(this.lFinishTimeS);
    setLGetPrizeTimeS(this.lGetPrizeTimeS);
  }
  
  public BoxTaskInfoDetail(BoxTaskConfInfo box, long finishTimeS, long getPrizeTimeS)
  {
    setTBox(box);
    setLFinishTimeS(finishTimeS);
    setLGetPrizeTimeS(getPrizeTimeS);
  }
  
  public long getLFinishTimeS()
  {
    return this.lFinishTimeS;
  }
  
  public long getLGetPrizeTimeS()
  {
    return this.lGetPrizeTimeS;
  }
  
  public BoxTaskConfInfo getTBox()
  {
    return this.tBox;
  }
  
  public void setLFinishTimeS(long lFinishTimeS)
  {
    this.lFinishTimeS = lFinishTimeS;
  }
  
  public void setLGetPrizeTimeS(long lGetPrizeTimeS)
  {
    this.lGetPrizeTimeS = lGetPrizeTimeS;
  }
  
  public void setTBox(BoxTaskConfInfo tBox)
  {
    this.tBox = tBox;
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BoxTaskInfoDetail detail = (BoxTaskInfoDetail)other;
    // tBox is compared first, then lFinishTimeS, then lGetPrizeTimeS. The chain stops at the first
    // pair that fails.
    return (JceUtil.a(this.tBox, detail.tBox)) && (JceUtil.a(this.lFinishTimeS, detail.lFinishTimeS)) && (JceUtil.a(this.lGetPrizeTimeS, detail.lGetPrizeTimeS));
  }
  
  // No key fields are defined, so every instance hashes to 0.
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
    // This check must run before the read, because cache_tBox is handed to stream.b with number 0
    // and false. The cast then expects the returned object to be a BoxTaskConfInfo.
    if (cache_tBox == null) {
      cache_tBox = new BoxTaskConfInfo();
    }
    setTBox((BoxTaskConfInfo)stream.b(cache_tBox, 0, false));
    setLFinishTimeS(stream.a(this.lFinishTimeS, 1, false));
    setLGetPrizeTimeS(stream.a(this.lGetPrizeTimeS, 2, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // When tBox is null, field 0 is skipped and the stream carries only fields 1 and 2. The two
    // longs are always written.
    if (this.tBox != null) {
      stream.a(this.tBox, 0);
    }
    stream.a(this.lFinishTimeS, 1);
    stream.a(this.lGetPrizeTimeS, 2);
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.tBox, "tBox");
    displayer.a(this.lFinishTimeS, "lFinishTimeS");
    displayer.a(this.lGetPrizeTimeS, "lGetPrizeTimeS");
  }
  
  public String className()
  {
    return "Nimo.BoxTaskInfoDetail";
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.BoxTaskInfoDetail";
  }
  
  public Object clone()
  {
    // A CloneNotSupportedException from super.clone is swallowed and null is returned.
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
}

/*
 * Holds nine int values for one box task and carries them through Jce streams as fields numbered 0
 * to 8, in the order iBoxId, iStat, iItemType, iItemCount, iRandMin, iRandMax, iCountdownTimeS,
 * iPos, iType. readFrom and writeTo must give each field the same number, and the full
 * constructor, equals and display all follow that same order. BoxTaskInfoDetail embeds one
 * instance of this class as its field 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BoxTaskConfInfo
  extends JceStruct
  implements Cloneable
{
  /**
   * The fields are declared alphabetically. The numbers they carry in a stream are set in readFrom
   * and writeTo, not by this order.
   */
  public int iBoxId = 0;
  public int iCountdownTimeS = 0;
  public int iItemCount = 0;
  public int iItemType = 0;
  public int iPos = 0;
  public int iRandMax = 0;
  public int iRandMin = 0;
  public int iStat = 0;
  public int iType = 0;
  
  /**
   * Each setter gets the field's own initial value back, so all nine fields stay 0 and the object
   * is ready for readFrom to fill.
   */
  public BoxTaskConfInfo()
  {
    setIBoxId(this.iBoxId);
    setIStat(this.iStat);
    setIItemType(this.iItemType);
    setIItemCount(this.iItemCount);
    setIRandMin(this.iRandMin);
    setIRandMax(this.iRandMax);
    setICountdownTimeS(this.iCountdownTimeS);
    setIPos(this.iPos);
    setIType(this.iType);
  }
  
  /**
   * The arguments follow field numbers 0 to 8, not declaration order, and are stored without range
   * checks. For example, new BoxTaskConfInfo(5, 1, 2, 3, 10, 20, 60, 4, 0) sets iRandMin to 10,
   * iRandMax to 20 and iCountdownTimeS to 60.
   */
  public BoxTaskConfInfo(int boxId, int stat, int itemType, int itemCount, int randMin, int randMax, int countdownTimeS, int pos, int type)
  {
    setIBoxId(boxId);
    setIStat(stat);
    setIItemType(itemType);
    setIItemCount(itemCount);
    setIRandMin(randMin);
    setIRandMax(randMax);
    setICountdownTimeS(countdownTimeS);
    setIPos(pos);
    setIType(type);
  }
  
  public int getIBoxId()
  {
    return this.iBoxId;
  }
  
  public int getICountdownTimeS()
  {
    return this.iCountdownTimeS;
  }
  
  public int getIItemCount()
  {
    return this.iItemCount;
  }
  
  public int getIItemType()
  {
    return this.iItemType;
  }
  
  public int getIPos()
  {
    return this.iPos;
  }
  
  public int getIRandMax()
  {
    return this.iRandMax;
  }
  
  public int getIRandMin()
  {
    return this.iRandMin;
  }
  
  public int getIStat()
  {
    return this.iStat;
  }
  
  public int getIType()
  {
    return this.iType;
  }
  
  public void setIBoxId(int iBoxId)
  {
    this.iBoxId = iBoxId;
  }
  
  public void setICountdownTimeS(int iCountdownTimeS)
  {
    this.iCountdownTimeS = iCountdownTimeS;
  }
  
  public void setIItemCount(int iItemCount)
  {
    this.iItemCount = iItemCount;
  }
  
  public void setIItemType(int iItemType)
  {
    this.iItemType = iItemType;
  }
  
  public void setIPos(int iPos)
  {
    this.iPos = iPos;
  }
  
  public void setIRandMax(int iRandMax)
  {
    this.iRandMax = iRandMax;
  }
  
  public void setIRandMin(int iRandMin)
  {
    this.iRandMin = iRandMin;
  }
  
  public void setIStat(int iStat)
  {
    this.iStat = iStat;
  }
  
  public void setIType(int iType)
  {
    this.iType = iType;
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BoxTaskConfInfo info = (BoxTaskConfInfo)other;
    // The result is true only when all nine field pairs pass JceUtil.a, checked in field-number
    // order. The && chain stops at the first pair that fails.
    return (JceUtil.a(this.iBoxId, info.iBoxId)) && (JceUtil.a(this.iStat, info.iStat)) && (JceUtil.a(this.iItemType, info.iItemType)) && (JceUtil.a(this.iItemCount, info.iItemCount)) && (JceUtil.a(this.iRandMin, info.iRandMin)) && (JceUtil.a(this.iRandMax, info.iRandMax)) && (JceUtil.a(this.iCountdownTimeS, info.iCountdownTimeS)) && (JceUtil.a(this.iPos, info.iPos)) && (JceUtil.a(this.iType, info.iType));
  }
  
  // No key fields are defined, so every instance hashes to 0.
  public int hashCode()
  {
    try
    {
      // Each call builds and throws an exception only to print its stack trace, then returns 0.
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }
  
  /**
   * Each read is handed the field's present value, its number and false, and the result is stored
   * through the setter. Renumbering a field here without the matching change in writeTo breaks
   * every round trip.
   */
  public void readFrom(JceInputStream stream)
  {
    setIBoxId(stream.a(this.iBoxId, 0, false));
    setIStat(stream.a(this.iStat, 1, false));
    setIItemType(stream.a(this.iItemType, 2, false));
    setIItemCount(stream.a(this.iItemCount, 3, false));
    setIRandMin(stream.a(this.iRandMin, 4, false));
    setIRandMax(stream.a(this.iRandMax, 5, false));
    setICountdownTimeS(stream.a(this.iCountdownTimeS, 6, false));
    setIPos(stream.a(this.iPos, 7, false));
    setIType(stream.a(this.iType, 8, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iBoxId, 0);
    stream.a(this.iStat, 1);
    stream.a(this.iItemType, 2);
    stream.a(this.iItemCount, 3);
    stream.a(this.iRandMin, 4);
    stream.a(this.iRandMax, 5);
    stream.a(this.iCountdownTimeS, 6);
    stream.a(this.iPos, 7);
    stream.a(this.iType, 8);
  }
  
  /**
   * One JceDisplayer is made per call over the caller's builder and level. The nine fields go to
   * it with their names, in field-number order.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iBoxId, "iBoxId");
    displayer.a(this.iStat, "iStat");
    displayer.a(this.iItemType, "iItemType");
    displayer.a(this.iItemCount, "iItemCount");
    displayer.a(this.iRandMin, "iRandMin");
    displayer.a(this.iRandMax, "iRandMax");
    displayer.a(this.iCountdownTimeS, "iCountdownTimeS");
    displayer.a(this.iPos, "iPos");
    displayer.a(this.iType, "iType");
  }
  
  public String className()
  {
    return "Nimo.BoxTaskConfInfo";
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.BoxTaskConfInfo";
  }
  
  /**
   * A CloneNotSupportedException from super.clone is swallowed and null is returned, so callers
   * must handle a null copy.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
}

/*
 * Carries fourteen values for one box task through Jce streams: seven ints, three strings, a gift
 * id, two nested bonus objects and a prize type, numbered 0 to 13 in readFrom and writeTo. The
 * constructors and the setters cover only fields 0 to 9. iBackpackGiftId, tBonus, tADBonus and
 * iPrizeType are set only by readFrom or by writing the public fields directly. equals compares
 * all fourteen fields, while display shows only fields 0 to 11.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.BoxTaskADBonusInfo;
import com.calnorel.wup.nimobase.BoxTaskBonusUserInfo;

/**
 * Twelve fields numbered 0 to 11: seven ints, then sItemCode, sIcon and sName as 7, 8 and 9,
 * then iBackpackGiftId and tBonus as 10 and 11. This
 * class has no rand fields, so the numbers for shared names differ from BoxTaskConfInfo.
 * iCountdownTimeS is 4 here but 6 there, iPos is 5 not 7, and iType is 6 not 8.
 */
public final class BoxTaskUserInfo
  extends JceStruct
  implements Cloneable
{
  /**
   * The ints start at 0 and the strings start empty. tBonus and tADBonus start null until readFrom
   * or a direct assignment fills them.
   */
  public int iBoxId = 0;
  public int iCountdownTimeS = 0;
  public int iItemCount = 0;
  public int iItemType = 0;
  public int iPos = 0;
  public int iStat = 0;
  public int iType = 0;
  public String sIcon = "";
  public String sItemCode = "";
  public String sName = "";
  public int iBackpackGiftId = 0;
  public BoxTaskBonusUserInfo tBonus = null;
  /**
   * These static templates are shared by every instance, and each is created the first time
   * readFrom needs it.
   */
  static BoxTaskBonusUserInfo cache_tBonus;
  public BoxTaskADBonusInfo tADBonus = null;
  static BoxTaskADBonusInfo cache_tADBonus;
  public int iPrizeType = 0;
  
  /**
   * This passes the defaults of the first ten fields back through their setters. iBackpackGiftId,
   * tBonus, tADBonus and iPrizeType keep their initialisers.
   */
  public BoxTaskUserInfo()
  {
    setIBoxId(this.iBoxId);
    setIStat(this.iStat);
    setIItemType(this.iItemType);
    setIItemCount(this.iItemCount);
    setICountdownTimeS(this.iCountdownTimeS);
    setIPos(this.iPos);
    setIType(this.iType);
    setSItemCode(this.sItemCode);
    setSIcon(this.sIcon);
    setSName(this.sName);
  }
  
  /**
   * The arguments follow field numbers 0 to 9. For example, new BoxTaskUserInfo(3, 1, 2, 5, 30, 0,
   * 1, "code", "icon", "name") sets iCountdownTimeS to 30 and iPos to 0. The strings are stored as
   * given, so passing null makes writeTo leave that field out.
   */
  public BoxTaskUserInfo(int boxId, int stat, int itemType, int itemCount, int countdownTimeS, int pos, int type, String itemCode, String icon, String name)
  {
    setIBoxId(boxId);
    setIStat(stat);
    setIItemType(itemType);
    setIItemCount(itemCount);
    setICountdownTimeS(countdownTimeS);
    setIPos(pos);
    setIType(type);
    setSItemCode(itemCode);
    setSIcon(icon);
    setSName(name);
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
  
  public int getIStat()
  {
    return this.iStat;
  }
  
  public int getIType()
  {
    return this.iType;
  }
  
  public String getSIcon()
  {
    return this.sIcon;
  }
  
  public String getSItemCode()
  {
    return this.sItemCode;
  }
  
  public String getSName()
  {
    return this.sName;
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
  
  public void setIStat(int iStat)
  {
    this.iStat = iStat;
  }
  
  public void setIType(int iType)
  {
    this.iType = iType;
  }
  
  public void setSIcon(String sIcon)
  {
    this.sIcon = sIcon;
  }
  
  public void setSItemCode(String sItemCode)
  {
    this.sItemCode = sItemCode;
  }
  
  public void setSName(String sName)
  {
    this.sName = sName;
  }
  
  /**
   * This accessor has no matching setter. The value comes from field 10 in readFrom or from a
   * direct write to the public field.
   */
  public int getIBackpackGiftId() {
      return this.iBackpackGiftId;
  }

  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BoxTaskUserInfo info = (BoxTaskUserInfo)other;
    // All fourteen fields take part, including tADBonus and iPrizeType, so two objects whose
    // display output is identical can still be unequal.
    return (JceUtil.a(this.iBoxId, info.iBoxId)) && (JceUtil.a(this.iStat, info.iStat)) && (JceUtil.a(this.iItemType, info.iItemType)) && (JceUtil.a(this.iItemCount, info.iItemCount)) && (JceUtil.a(this.iCountdownTimeS, info.iCountdownTimeS)) && (JceUtil.a(this.iPos, info.iPos)) && (JceUtil.a(this.iType, info.iType)) && (JceUtil.a(this.sItemCode, info.sItemCode)) && (JceUtil.a(this.sIcon, info.sIcon)) && (JceUtil.a(this.sName, info.sName) && JceUtil.a(this.iBackpackGiftId, info.iBackpackGiftId) && JceUtil.a(this.tBonus, info.tBonus) && JceUtil.a(this.tADBonus, info.tADBonus) && JceUtil.a(this.iPrizeType, info.iPrizeType));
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
    // Fields 0 to 9 go through setters. Fields 10 to 13 are assigned directly because no setters
    // exist for them. Each static template is created just before the read that hands it to
    // stream.b.
    setIBoxId(stream.a(this.iBoxId, 0, false));
    setIStat(stream.a(this.iStat, 1, false));
    setIItemType(stream.a(this.iItemType, 2, false));
    setIItemCount(stream.a(this.iItemCount, 3, false));
    setICountdownTimeS(stream.a(this.iCountdownTimeS, 4, false));
    setIPos(stream.a(this.iPos, 5, false));
    setIType(stream.a(this.iType, 6, false));
    // The string reads get only the number and false, with no present value, and the result
    // replaces the field through its setter.
    setSItemCode(stream.a(7, false));
    setSIcon(stream.a(8, false));
    setSName(stream.a(9, false));
    this.iBackpackGiftId = stream.a(this.iBackpackGiftId, 10, false);
    if (cache_tBonus == null) {
        cache_tBonus = new BoxTaskBonusUserInfo();
    }
    this.tBonus = (BoxTaskBonusUserInfo) stream.b(cache_tBonus, 11, false);
    if (cache_tADBonus == null) {
        cache_tADBonus = new BoxTaskADBonusInfo();
    }
    this.tADBonus = (BoxTaskADBonusInfo) stream.b(cache_tADBonus, 12, false);
    this.iPrizeType = stream.a(this.iPrizeType, 13, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // The ints, including iBackpackGiftId and iPrizeType, are always written. The strings and the
    // two bonus objects are written only when non-null, so a null tBonus or tADBonus leaves out
    // field 11 or field 12.
    stream.a(this.iBoxId, 0);
    stream.a(this.iStat, 1);
    stream.a(this.iItemType, 2);
    stream.a(this.iItemCount, 3);
    stream.a(this.iCountdownTimeS, 4);
    stream.a(this.iPos, 5);
    stream.a(this.iType, 6);
    // A null string is left out entirely, so the stream then carries fewer than twelve fields.
    if (this.sItemCode != null) {
      stream.c(this.sItemCode, 7);
    }
    if (this.sIcon != null) {
      stream.c(this.sIcon, 8);
    }
    if (this.sName != null) {
      stream.c(this.sName, 9);
    }
    stream.a(this.iBackpackGiftId, 10);
    if (this.tBonus != null) {
        stream.a(this.tBonus, 11);
    }
    if (this.tADBonus != null) {
        stream.a(this.tADBonus, 12);
    }
    stream.a(this.iPrizeType, 13);
  }
  
  public void display(StringBuilder builder, int level)
  {
    // Fields 0 to 11 are shown by name. tADBonus and iPrizeType are not passed to the displayer.
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iBoxId, "iBoxId");
    displayer.a(this.iStat, "iStat");
    displayer.a(this.iItemType, "iItemType");
    displayer.a(this.iItemCount, "iItemCount");
    displayer.a(this.iCountdownTimeS, "iCountdownTimeS");
    displayer.a(this.iPos, "iPos");
    displayer.a(this.iType, "iType");
    displayer.a(this.sItemCode, "sItemCode");
    displayer.a(this.sIcon, "sIcon");
    displayer.a(this.sName, "sName");
    displayer.a(this.iBackpackGiftId, "iBackpackGiftId");
    displayer.a(this.tBonus, "tBonus");
  }
  
  public String className()
  {
    return "Nimo.BoxTaskUserInfo";
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.BoxTaskUserInfo";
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

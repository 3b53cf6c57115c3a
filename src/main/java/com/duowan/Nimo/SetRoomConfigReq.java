/*
 * A request carrying a user, a room id, a type code, an int value and a string value, encoded and
 * decoded field by field through the Jce stream classes. writeTo and readFrom use the numbers 0 to
 * 4 for the fields in the same order, so the two must change together. readFrom keeps one shared
 * static UserId, cache_sUser, which it passes into the stream call for the user. equals compares
 * all five fields, while hashCode returns 0 for every instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class SetRoomConfigReq extends JceStruct
  implements Cloneable
{
  /**
   * Created by the first readFrom call in any instance and then reused by every later call.
   */
  static UserId cache_sUser;
  public int bValue = 0;
  public int iType = 0;
  public long lRoomId = 0L;
  public String sValue = "";
  /**
   * Starts null, unlike the other fields, so writeTo leaves the user out until one is set.
   */
  public UserId sUser = null;

  /**
   * Each setter receives the field's own default, so the instance stays at null user, zeros and an
   * empty string until readFrom or the setters change it.
   */
  public SetRoomConfigReq()
  {
    setSUser(this.sUser);
    setLRoomId(this.lRoomId);
    setIType(this.iType);
    setBValue(this.bValue);
    setSValue(this.sValue);
  }

  /**
   * Argument order is user, room id, type, then the int bValue and the string sValue.
   */
  public SetRoomConfigReq(UserId paramUserId, long paramLong, int paramInt1, int paramInt2, String paramString)
  {
    setSUser(paramUserId);
    setLRoomId(paramLong);
    setIType(paramInt1);
    setBValue(paramInt2);
    setSValue(paramString);
  }

  public String className()
  {
    return "Nimo.SetRoomConfigReq";
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    SetRoomConfigReq localSetRoomConfigReq = (SetRoomConfigReq)paramObject;
    return (JceUtil.a(this.sUser, localSetRoomConfigReq.sUser)) && (JceUtil.a(this.lRoomId, localSetRoomConfigReq.lRoomId)) && (JceUtil.a(this.iType, localSetRoomConfigReq.iType)) && (JceUtil.a(this.bValue, localSetRoomConfigReq.bValue)) && (JceUtil.a((Object)this.sValue, (Object)localSetRoomConfigReq.sValue));
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.SetRoomConfigReq";
  }

  public int getBValue()
  {
    return this.bValue;
  }

  public int getIType()
  {
    return this.iType;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public String getSValue()
  {
    return this.sValue;
  }

  public UserId getSUser()
  {
    return this.sUser;
  }

  /**
   * Prints a stack trace and returns 0 on every call, so hash-based collections fall back on
   * equals for every lookup.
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

  /**
   * The null check must come before the first read because cache_sUser is passed into the stream
   * call for number 0. The numeric reads also pass their current field values.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    if (cache_sUser == null)
      cache_sUser = new UserId();
    setSUser((UserId)paramJceInputStream.b(cache_sUser, 0, false));
    setLRoomId(paramJceInputStream.a(this.lRoomId, 1, false));
    setIType(paramJceInputStream.a(this.iType, 2, false));
    setBValue(paramJceInputStream.a(this.bValue, 3, false));
    setSValue(paramJceInputStream.a(4, false));
  }

  public void setBValue(int paramInt)
  {
    this.bValue = paramInt;
  }

  public void setIType(int paramInt)
  {
    this.iType = paramInt;
  }

  public void setLRoomId(long paramLong)
  {
    this.lRoomId = paramLong;
  }

  public void setSValue(String paramString)
  {
    this.sValue = paramString;
  }

  public void setSUser(UserId paramUserId)
  {
    this.sUser = paramUserId;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(this.sUser, "sUser");
    localJceDisplayer.a(this.lRoomId, "lRoomId");
    localJceDisplayer.a(this.iType, "iType");
    localJceDisplayer.a(this.bValue, "bValue");
    localJceDisplayer.a(this.sValue, "sValue");
  }

  /**
   * sUser and sValue are skipped when null, whereas lRoomId, iType and bValue are always written
   * under 1, 2 and 3.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.sUser != null)
      paramJceOutputStream.a(this.sUser, 0);
    paramJceOutputStream.a(this.lRoomId, 1);
    paramJceOutputStream.a(this.iType, 2);
    paramJceOutputStream.a(this.bValue, 3);
    if (this.sValue != null)
      paramJceOutputStream.c(this.sValue, 4);
  }
}

/*
 * A response holding a room id and a boolean flag iRet that starts as true. writeTo writes both
 * fields on every call under 0 and 1, and readFrom reads them back with the same numbers, passing
 * each current value along. equals compares both fields, while hashCode returns 0 for any
 * instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetRoomConfigRsp extends JceStruct
  implements Cloneable
{
  /**
   * A boolean defaulting to true, so a newly built response holds true until readFrom or setIRet
   * changes it.
   */
  public boolean iRet = true;
  public long lRoomId = 0L;

  /**
   * Each setter receives the field's own default, leaving room id 0 and iRet true.
   */
  public SetRoomConfigRsp()
  {
    setLRoomId(this.lRoomId);
    setIRet(this.iRet);
  }

  public SetRoomConfigRsp(long paramLong, boolean paramBoolean)
  {
    setLRoomId(paramLong);
    setIRet(paramBoolean);
  }

  public String className()
  {
    return "Nimo.SetRoomConfigRsp";
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    SetRoomConfigRsp localSetRoomConfigRsp = (SetRoomConfigRsp)paramObject;
    return (JceUtil.a(this.lRoomId, localSetRoomConfigRsp.lRoomId)) && (JceUtil.a(this.iRet, localSetRoomConfigRsp.iRet));
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.SetRoomConfigRsp";
  }

  public boolean getIRet()
  {
    return this.iRet;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  /**
   * Prints a stack trace and returns 0 for every instance, so hash-based collections must rely on
   * equals.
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
   * Reads with numbers matching writeTo, room id first, and passes the current value into each
   * call.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    setLRoomId(paramJceInputStream.a(this.lRoomId, 0, false));
    setIRet(paramJceInputStream.a(this.iRet, 1, false));
  }

  public void setIRet(boolean paramBoolean)
  {
    this.iRet = paramBoolean;
  }

  public void setLRoomId(long paramLong)
  {
    this.lRoomId = paramLong;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(this.lRoomId, "lRoomId");
    localJceDisplayer.a(this.iRet, "iRet");
  }

  /**
   * Both fields are primitives, so nothing is skipped here, unlike the null-checked fields in the
   * other structs.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.a(this.lRoomId, 0);
    paramJceOutputStream.a(this.iRet, 1);
  }
}

/*
 * Carries a result code and an error message as a JCE struct, with iRet at tag 0 and sErrMsg at
 * tag 1. readFrom and writeTo mirror that layout, and equals compares both fields for instances of
 * exactly this class.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KickMCUserRsp extends JceStruct
  implements Cloneable
{
  /**
   * Starts as the empty string rather than null, so a default response still writes tag 1.
   */
  public String sErrMsg = "";
  public int iRet = 0;

  public KickMCUserRsp()
  {
    setIRet(this.iRet);
    setSErrMsg(this.sErrMsg);
  }

  /**
   * errMsg is stored as given, and passing null makes writeTo skip tag 1.
   */
  public KickMCUserRsp(int ret, String errMsg)
  {
    setIRet(ret);
    setSErrMsg(errMsg);
  }

  public String className()
  {
    return "Nimo.KickMCUserRsp";
  }

  public Object clone()
  {
    Object clone = null;
    try
    {
      clone = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // not thrown, the class is Cloneable
    }
    return clone;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.iRet, "iRet");
    displayer.display(this.sErrMsg, "sErrMsg");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other != null)
    {
      Class otherClass = other.getClass();
      // The class is final, so this class-literal check accepts only real KickMCUserRsp instances.
      if (KickMCUserRsp.class == otherClass)
      {
        KickMCUserRsp rsp = (KickMCUserRsp)other;
        return (JceUtil.equals(this.iRet, rsp.iRet)) && (JceUtil.equals(this.sErrMsg, rsp.sErrMsg));
      }
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.KickMCUserRsp";
  }

  public int getIRet()
  {
    return this.iRet;
  }

  public String getSErrMsg()
  {
    return this.sErrMsg;
  }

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
    setIRet(stream.read(this.iRet, 0, false));
    // Unlike the int field, no current value is passed as a fallback here; the message becomes
    // whatever readString returns for tag 1.
    setSErrMsg(stream.readString(1, false));
  }

  public void setIRet(int iRet)
  {
    this.iRet = iRet;
  }

  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iRet, 0);
    // A null message is not written, so the encoding then holds only tag 0.
    if (this.sErrMsg != null)
      stream.write(this.sErrMsg, 1);
  }
}

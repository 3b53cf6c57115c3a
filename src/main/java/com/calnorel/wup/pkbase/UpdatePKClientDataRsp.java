/*
 * Response message with an int result code and a message string, encoded to and decoded from the
 * JCE tagged format under tags 0 and 1. It has no nested structs, so it needs no static decoding
 * templates. equals, hashCode and display cover both fields.
 */
package com.calnorel.wup.pkbase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdatePKClientDataRsp
  extends JceStruct
  implements Cloneable
{
  public int iCode;
  public String sMessage;
  
  public UpdatePKClientDataRsp()
  {
    this.iCode = 0;
    this.sMessage = "";
    setICode(this.iCode);
    setSMessage(this.sMessage);
  }
  
  /**
   * Values are stored as given, so passing null for sMessage replaces the empty default with null.
   */
  public UpdatePKClientDataRsp(int iCode, String sMessage)
  {
    this.iCode = 0;
    this.sMessage = "";
    setICode(iCode);
    setSMessage(sMessage);
  }
  
  public String className()
  {
    return "Nimo.UpdatePKClientDataRsp";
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
      // not thrown, the class implements Cloneable
    }
    return clone;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iCode, "iCode");
    displayer.display(this.sMessage, "sMessage");
  }
  
  /**
   * Only an object of exactly this class can be equal. iCode is compared first, then sMessage.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    boolean bool = false;
    if ((o != null) && (getClass() == o.getClass()))
    {
      o = (UpdatePKClientDataRsp)o;
      if (!JceUtil.equals(this.iCode, ((UpdatePKClientDataRsp)o).iCode)) {
        return false;
      }
      if (!JceUtil.equals(this.sMessage, ((UpdatePKClientDataRsp)o).sMessage)) {
        return false;
      }
      bool = true;
    }
    return bool;
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.UpdatePKClientDataRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public String getSMessage()
  {
    return this.sMessage;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage) });
  }
  
  /**
   * The iCode read passes its current value as the fallback, so a stream without tag 0 keeps it.
   * sMessage is read as an optional string at tag 1.
   */
  public void readFrom(JceInputStream stream)
  {
    setICode(stream.read(this.iCode, 0, false));
    setSMessage(stream.readString(1, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }
  
  /**
   * iCode is always written. A null sMessage leaves tag 1 out of the stream, which readFrom
   * accepts because that read is optional.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iCode, 0);
    if (this.sMessage != null) {
      stream.write(this.sMessage, 1);
    }
  }
}

/*
 * Response struct with an integer code at tag 0 and a message string at tag 1, read and written
 * through JCE streams. It has the same fields as NewUserInstallEventReportRsp but no Parcelable
 * support, and it assigns fields directly.
 */
package com.duowan.NimoSailTaf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserEventReportRsp extends JceStruct
  implements Cloneable
{
  public int iCode = 0;
  public String sMessage = "";

  /**
   * Keeps the field initializers: iCode 0 and sMessage empty.
   */
  public UserEventReportRsp()
  {
  }

  public UserEventReportRsp(int iCode, String sMessage)
  {
    this.iCode = iCode;
    this.sMessage = sMessage;
  }

  public String className()
  {
    return "NimoSailTaf.UserEventReportRsp";
  }

  /**
   * Returns a field-by-field copy, or null if Object.clone throws.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.sMessage, "sMessage");
  }

  public boolean equals(Object o)
  {
    boolean result = true;
    if (this == o)
      return result;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    UserEventReportRsp other = (UserEventReportRsp)o;
    if ((!JceUtil.a(this.iCode, other.iCode)) || (!JceUtil.a((Object)this.sMessage, (Object)other.sMessage)))
      result = false;
    return result;
  }

  public String fullClassName()
  {
    return "com.duowan.NimoSailTaf.UserEventReportRsp";
  }

  /**
   * Hashes the two fields equals compares.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sMessage) });
  }

  public void readFrom(JceInputStream stream)
  {
    this.iCode = stream.a(this.iCode, 0, false);
    this.sMessage = stream.a(1, false);
  }

  /**
   * iCode is written on each call; sMessage only when non-null.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCode, 0);
    if (this.sMessage != null)
      stream.c(this.sMessage, 1);
  }
}

/*
 * Carries two long identifiers and an int value, serialized as JCE tags 0, 1 and 2 in field order.
 * readFrom and writeTo must agree on those tags; all three fields are primitives, so writeTo emits
 * every tag every time.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportPresenterLinkNetworkQua extends JceStruct
  implements Cloneable
{
  public long lRoomIdX = 0L;
  public long lPresenterIdX = 0L;
  public int iQuaY = 0;

  /**
   * The setters receive the initializer values, so a new object starts with all three fields at
   * zero.
   */
  public ReportPresenterLinkNetworkQua()
  {
    setLRoomIdX(this.lRoomIdX);
    setLPresenterIdX(this.lPresenterIdX);
    setIQuaY(this.iQuaY);
  }

  public ReportPresenterLinkNetworkQua(long lRoomIdX, long lPresenterIdX, int iQuaY)
  {
    setLRoomIdX(lRoomIdX);
    setLPresenterIdX(lPresenterIdX);
    setIQuaY(iQuaY);
  }

  public String className()
  {
    return "Nimo.ReportPresenterLinkNetworkQua";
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

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lRoomIdX, "lRoomIdX");
    displayer.display(this.lPresenterIdX, "lPresenterIdX");
    displayer.display(this.iQuaY, "iQuaY");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    // Exact class match; no object of another class can compare equal.
    if (ReportPresenterLinkNetworkQua.class != other.getClass())
      return false;
    ReportPresenterLinkNetworkQua qua = (ReportPresenterLinkNetworkQua)other;
    // All three fields must match through JceUtil.equals for the objects to be equal.
    if ((!JceUtil.equals(this.lRoomIdX, qua.lRoomIdX)) || (!JceUtil.equals(this.lPresenterIdX, qua.lPresenterIdX)) || (!JceUtil.equals(this.iQuaY, qua.iQuaY)))
      return false;
    return true;
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.ReportPresenterLinkNetworkQua";
  }

  public int getIQuaY()
  {
    return this.iQuaY;
  }

  public long getLPresenterIdX()
  {
    return this.lPresenterIdX;
  }

  public long getLRoomIdX()
  {
    return this.lRoomIdX;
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
    // Each tag is optional and the field's current value is the fallback, so an absent tag leaves
    // that field unchanged; a stream holding only tag 2 updates iQuaY and keeps both ids.
    setLRoomIdX(stream.read(this.lRoomIdX, 0, false));
    setLPresenterIdX(stream.read(this.lPresenterIdX, 1, false));
    setIQuaY(stream.read(this.iQuaY, 2, false));
  }

  public void setIQuaY(int iQuaY)
  {
    this.iQuaY = iQuaY;
  }

  public void setLPresenterIdX(long lPresenterIdX)
  {
    this.lPresenterIdX = lPresenterIdX;
  }

  public void setLRoomIdX(long lRoomIdX)
  {
    this.lRoomIdX = lRoomIdX;
  }

  public void writeTo(JceOutputStream stream)
  {
    // Tag numbers and order here must mirror readFrom.
    stream.write(this.lRoomIdX, 0);
    stream.write(this.lPresenterIdX, 1);
    stream.write(this.iQuaY, 2);
  }
}

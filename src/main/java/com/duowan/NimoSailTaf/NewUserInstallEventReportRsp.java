/*
 * Holds a two-field response, an integer code and a message string, that travels as a JCE struct
 * under tags 0 and 1 and also across Android parcels. Parcel transport reuses the JCE encoding.
 * writeToParcel writes the struct into a JceOutputStream and stores the resulting bytes as one
 * byte array. CREATOR reads that array back, loads it into a JceInputStream and calls readFrom on
 * a fresh instance. The tags in readFrom and writeTo must stay in step for either path to
 * round-trip.
 */
package com.duowan.NimoSailTaf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NewUserInstallEventReportRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<NewUserInstallEventReportRsp> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newTypedArray(size);
    }

    // Reads the single byte array that writeToParcel stored, so the two must keep the same parcel
    // layout or readFrom gets unrelated bytes.
    public NewUserInstallEventReportRsp fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      NewUserInstallEventReportRsp rsp = new NewUserInstallEventReportRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public NewUserInstallEventReportRsp[] newTypedArray(int size)
    {
      return new NewUserInstallEventReportRsp[size];
    }
  };
  public int iCode = 0;
  public String sMessage = "";

  /**
   * Passing the fields' initial values through the setters leaves iCode at 0 and sMessage empty.
   */
  public NewUserInstallEventReportRsp()
  {
    setICode(this.iCode);
    setSMessage(this.sMessage);
  }

  public NewUserInstallEventReportRsp(int iCode, String sMessage)
  {
    setICode(iCode);
    setSMessage(sMessage);
  }

  public String className()
  {
    return "NimoSailActivity.NewUserInstallEventReportRsp";
  }

  /**
   * Object.clone gives a field-by-field copy; if it throws, the exception is dropped and null is
   * returned.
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

  /**
   * Zero, since the parcel holds only a byte array and no file descriptors.
   */
  public int describeContents()
  {
    return 0;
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
    NewUserInstallEventReportRsp other = (NewUserInstallEventReportRsp)o;
    if ((!JceUtil.a(this.iCode, other.iCode)) || (!JceUtil.a((Object)this.sMessage, (Object)other.sMessage)))
      result = false;
    return result;
  }

  public String fullClassName()
  {
    return "com.duowan.NimoSailActivity.NewUserInstallEventReportRsp";
  }

  public int getICode()
  {
    return this.iCode;
  }

  public String getSMessage()
  {
    return this.sMessage;
  }

  /**
   * Hashes the same two fields that equals compares, so equal objects share a hash.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sMessage) });
  }

  public void readFrom(JceInputStream stream)
  {
    setICode(stream.a(this.iCode, 0, false));
    setSMessage(stream.a(1, false));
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
   * A null sMessage is left out, so only tag 0 is written in that case.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCode, 0);
    if (this.sMessage != null)
      stream.c(this.sMessage, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}

/*
 * Holds a two-field reply (a code at number 0 and a message at number 1) and moves it between
 * JceStruct streams and Android Parcels. In a parcel it travels as one byte array produced by
 * writeTo, and CREATOR turns it back with readFrom. equals and hashCode both use exactly these two
 * fields.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InviteMeetingUpRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<InviteMeetingUpRsp> CREATOR = new Parcelable.Creator()
  {
    public InviteMeetingUpRsp createFromParcel(Parcel parcel)
    {
      byte[] arr = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.a(arr);
      InviteMeetingUpRsp rsp = new InviteMeetingUpRsp();
      rsp.readFrom(jceInputStream);
      return rsp;
    }

    public InviteMeetingUpRsp[] newArray(int size)
    {
      return new InviteMeetingUpRsp[size];
    }
  };
  public int iCode = 0;
  public String sMessage = "";

  /**
   * A default instance has code 0 and an empty, non-null message, so writeTo passes both fields
   * unless sMessage is later set to null.
   */
  public InviteMeetingUpRsp()
  {
    setICode(this.iCode);
    setSMessage(this.sMessage);
  }

  public InviteMeetingUpRsp(int iCode, String sMessage)
  {
    setICode(iCode);
    setSMessage(sMessage);
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    // The getClass check keeps subclass instances from ever comparing equal to this type.
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    InviteMeetingUpRsp rsp = (InviteMeetingUpRsp)o;
    return (JceUtil.a(this.iCode, rsp.iCode)) && (JceUtil.a((Object)this.sMessage, (Object)rsp.sMessage));
  }

  public String className()
  {
    return "Nimo.InviteMeetingUpRsp";
  }

  /**
   * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer display = new JceDisplayer(builder, level);
    display.a(this.iCode, "iCode");
    display.a(this.sMessage, "sMessage");
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.InviteMeetingUpRsp";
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
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sMessage) });
  }

  public void readFrom(JceInputStream stream)
  {
    setICode(stream.a(this.iCode, 0, false));
    // The message is read by its number alone, unlike the code, which also passes its current
    // value.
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

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCode, 0);
    // Only the message can be left out; a null sMessage is not passed to the stream.
    if (this.sMessage != null)
      stream.c(this.sMessage, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.b());
  }
}

/*
 * Holds a reply with a result code, a nested PresenterInfo, two blacklist-interception ints, a
 * timeout in seconds and an error message, and moves it between JceStruct streams and Android
 * Parcels. readFrom and writeTo both use the numbers 0 to 5 in declaration order. The
 * PresenterInfo at number 1 is read through a static template made once per class load.
 * writeToParcel stores the writeTo output as one byte array, and CREATOR loads that array into a
 * fresh JceInputStream and calls readFrom on a new instance.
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

public class InvitePresenterRsp extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Expects the parcel to hold the single byte array written by writeToParcel. Any other layout
   * will not line up with readFrom.
   */
  public static final Parcelable.Creator<InvitePresenterRsp> CREATOR = new Parcelable.Creator()
  {
    public InvitePresenterRsp createFromParcel(Parcel parcel)
    {
      byte[] arr = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(arr);
      InvitePresenterRsp rsp = new InvitePresenterRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public InvitePresenterRsp[] newArray(int size)
    {
      return new InvitePresenterRsp[size];
    }
  };
  /**
   * Shared by every instance and built on the first readFrom. It is passed to stream.b for number
   * 1.
   */
  static PresenterInfo cache_tInfoB;
  public int iResult = 0;
  public PresenterInfo tInfoB = null;
  public int iBlacklistInterceptType = 0;
  public int iBlacklistInterceptFinishTime = 0;
  public int iTimeoutSec = 0;
  public String sErrMsg = "";

  /**
   * Leaves tInfoB null and sErrMsg empty, so a fresh instance written by writeTo carries nothing
   * at number 1.
   */
  public InvitePresenterRsp()
  {
    setIResult(this.iResult);
    setTInfoB(this.tInfoB);
    setIBlacklistInterceptType(this.iBlacklistInterceptType);
    setIBlacklistInterceptFinishTime(this.iBlacklistInterceptFinishTime);
    setITimeoutSec(this.iTimeoutSec);
    setSErrMsg(this.sErrMsg);
  }

  public InvitePresenterRsp(int iResult, PresenterInfo tInfoB, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime, int iTimeoutSec, String sErrMsg)
  {
    setIResult(iResult);
    setTInfoB(tInfoB);
    setIBlacklistInterceptType(iBlacklistInterceptType);
    setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);
    setITimeoutSec(iTimeoutSec);
    setSErrMsg(sErrMsg);
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    // Uses getClass, so a subclass instance never equals this type.
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    InvitePresenterRsp rsp = (InvitePresenterRsp)o;
    // Compares all six fields, the same set hashCode combines.
    return (JceUtil.a(this.iResult, rsp.iResult)) && (JceUtil.a(this.tInfoB, rsp.tInfoB)) && (JceUtil.a(this.iBlacklistInterceptType, rsp.iBlacklistInterceptType)) && (JceUtil.a(this.iBlacklistInterceptFinishTime, rsp.iBlacklistInterceptFinishTime)) && (JceUtil.a(this.iTimeoutSec, rsp.iTimeoutSec)) && (JceUtil.a((Object)this.sErrMsg, (Object)rsp.sErrMsg));
  }

  public String className()
  {
    return "Nimo.InvitePresenterRsp";
  }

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
    display.a(this.iResult, "iResult");
    display.a(this.tInfoB, "tInfoB");
    display.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
    display.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
    display.a(this.iTimeoutSec, "iTimeoutSec");
    display.a(this.sErrMsg, "sErrMsg");
  }

  /**
   * Returns the bare class name, while className returns it with a "Nimo." prefix.
   */
  public String fullClassName()
  {
    return "InvitePresenterRsp";
  }

  public int getIBlacklistInterceptFinishTime()
  {
    return this.iBlacklistInterceptFinishTime;
  }

  public int getIBlacklistInterceptType()
  {
    return this.iBlacklistInterceptType;
  }

  public int getIResult()
  {
    return this.iResult;
  }

  public int getITimeoutSec()
  {
    return this.iTimeoutSec;
  }

  public String getSErrMsg()
  {
    return this.sErrMsg;
  }

  public PresenterInfo getTInfoB()
  {
    return this.tInfoB;
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.iResult), JceUtil.a(this.tInfoB), JceUtil.a(this.iBlacklistInterceptType), JceUtil.a(this.iBlacklistInterceptFinishTime), JceUtil.a(this.iTimeoutSec), JceUtil.a(this.sErrMsg) });
  }

  /**
   * Reads numbers 0 to 5 in the same order writeTo passes them. Changing a number here without
   * changing writeTo sends values into the wrong fields.
   */
  public void readFrom(JceInputStream stream)
  {
    setIResult(stream.a(this.iResult, 0, false));
    // The template must exist before the stream.b call for number 1, which is why it is created
    // between the reads of numbers 0 and 1.
    if (cache_tInfoB == null)
      cache_tInfoB = new PresenterInfo();

    setTInfoB(((PresenterInfo)stream.b(cache_tInfoB, 1, false)));
    setIBlacklistInterceptType(stream.a(this.iBlacklistInterceptType, 2, false));
    setIBlacklistInterceptFinishTime(stream.a(this.iBlacklistInterceptFinishTime, 3, false));
    setITimeoutSec(stream.a(this.iTimeoutSec, 4, false));
    setSErrMsg(stream.a(5, false));
  }

  public void setIBlacklistInterceptFinishTime(int iBlacklistInterceptFinishTime)
  {
    this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
  }

  public void setIBlacklistInterceptType(int iBlacklistInterceptType)
  {
    this.iBlacklistInterceptType = iBlacklistInterceptType;
  }

  public void setIResult(int iResult)
  {
    this.iResult = iResult;
  }

  public void setITimeoutSec(int iTimeoutSec)
  {
    this.iTimeoutSec = iTimeoutSec;
  }

  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }

  public void setTInfoB(PresenterInfo tInfoB)
  {
    this.tInfoB = tInfoB;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iResult, 0);
    // tInfoB and sErrMsg are the nullable fields and are not passed when null, leaving numbers 1
    // or 5 absent. The four ints are passed unconditionally.
    if (this.tInfoB != null)
      stream.a(this.tInfoB, 1);
    stream.a(this.iBlacklistInterceptType, 2);
    stream.a(this.iBlacklistInterceptFinishTime, 3);
    stream.a(this.iTimeoutSec, 4);
    if (this.sErrMsg != null)
      stream.c(this.sErrMsg, 5);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each call uses its own stream, and the parcel receives its contents as one byte array.
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.b());
  }
}

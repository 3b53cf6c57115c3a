/*
 * Holds a six-field reply (a result code, an error message, a user id, a stream key and two
 * blacklist-interception ints) and moves it between JceStruct streams and Android Parcels.
 * readFrom and writeTo handle the fields under the numbers 0 to 5, in declaration order.
 * writeToParcel wraps the writeTo output in one byte array. CREATOR rebuilds an instance by
 * loading that array into a new JceInputStream and calling readFrom. equals and hashCode cover the
 * same six fields.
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

public class InvitaUpMcRsp extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Reverses writeToParcel. The parcel must hold exactly the one byte array writeToParcel wrote,
   * which is loaded into a fresh stream before readFrom fills a default-constructed instance.
   */
  public static final Parcelable.Creator<InvitaUpMcRsp> CREATOR = new Parcelable.Creator()
  {
    public InvitaUpMcRsp createFromParcel(Parcel parcel)
    {
      byte[] arr = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(arr);
      InvitaUpMcRsp rsp = new InvitaUpMcRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public InvitaUpMcRsp[] newArray(int size)
    {
      return new InvitaUpMcRsp[size];
    }
  };

  public int iRet = 0;
  public String sErrMsg = "";
  public long lUId = 0L;
  public long sStreamKey = 0L;
  public int iBlacklistInterceptType = 0;
  public int iBlacklistInterceptFinishTime = 0;

  /**
   * Field initializers run before this body, so each setter stores the value its field already
   * holds. The calls only change anything if a setter is given more work.
   */
  public InvitaUpMcRsp()
  {
    setIRet(this.iRet);
    setSErrMsg(this.sErrMsg);
    setLUId(this.lUId);
    setSStreamKey(this.sStreamKey);
    setIBlacklistInterceptType(this.iBlacklistInterceptType);
    setIBlacklistInterceptFinishTime(this.iBlacklistInterceptFinishTime);
  }

  public InvitaUpMcRsp(int iRet, String sErrMsg, long lUId, long sStreamKey, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime)
  {
    setIRet(iRet);
    setSErrMsg(sErrMsg);
    setLUId(lUId);
    setSStreamKey(sStreamKey);
    setIBlacklistInterceptType(iBlacklistInterceptType);
    setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    // Comparing getClass rather than using instanceof means a subclass instance never equals an
    // InvitaUpMcRsp, even when every field matches.
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    InvitaUpMcRsp rsp = (InvitaUpMcRsp)o;
    return (JceUtil.a(this.iRet, rsp.iRet)) && (JceUtil.a((Object)this.sErrMsg, (Object)rsp.sErrMsg)) && (JceUtil.a(this.lUId, rsp.lUId)) && (JceUtil.a(this.sStreamKey, rsp.sStreamKey)) && (JceUtil.a(this.iBlacklistInterceptType, rsp.iBlacklistInterceptType)) && (JceUtil.a(this.iBlacklistInterceptFinishTime, rsp.iBlacklistInterceptFinishTime));
  }

  public String className()
  {
    return "Nimo.InvitaUpMcRsp";
  }

  /**
   * If super.clone throws CloneNotSupportedException, this returns null instead of throwing, so
   * callers must cast the result and handle null.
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

  /**
   * Zero tells Android the parcel holds no special objects such as file descriptors; only a byte
   * array is written.
   */
  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer display = new JceDisplayer(builder, level);
    display.a(this.iRet, "iRet");
    display.a(this.sErrMsg, "sErrMsg");
    display.a(this.lUId, "lUId");
    display.a(this.sStreamKey, "sStreamKey");
    display.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
    display.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.InvitaUpMcRsp";
  }

  public int getIBlacklistInterceptFinishTime()
  {
    return this.iBlacklistInterceptFinishTime;
  }

  public int getIBlacklistInterceptType()
  {
    return this.iBlacklistInterceptType;
  }

  public int getIRet()
  {
    return this.iRet;
  }

  public long getLUId()
  {
    return this.lUId;
  }

  public String getSErrMsg()
  {
    return this.sErrMsg;
  }

  public long getSStreamKey()
  {
    return this.sStreamKey;
  }

  /**
   * Hashes the same six fields that equals compares, so replies that are equal also hash alike.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.iRet), JceUtil.a(this.sErrMsg), JceUtil.a(this.lUId), JceUtil.a(this.sStreamKey), JceUtil.a(this.iBlacklistInterceptType), JceUtil.a(this.iBlacklistInterceptFinishTime) });
  }

  /**
   * The numbers 0 to 5 must match writeTo field for field. Renumbering one side alone makes a
   * round trip put values into the wrong fields. sErrMsg is the only field read without passing
   * its current value.
   */
  public void readFrom(JceInputStream stream)
  {
    setIRet(stream.a(this.iRet, 0, false));
    setSErrMsg(stream.a(1, false));
    setLUId(stream.a(this.lUId, 2, false));
    setSStreamKey(stream.a(this.sStreamKey, 3, false));
    setIBlacklistInterceptType(stream.a(this.iBlacklistInterceptType, 4, false));
    setIBlacklistInterceptFinishTime(stream.a(this.iBlacklistInterceptFinishTime, 5, false));
  }

  public void setIBlacklistInterceptFinishTime(int iBlacklistInterceptFinishTime)
  {
    this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
  }

  public void setIBlacklistInterceptType(int iBlacklistInterceptType)
  {
    this.iBlacklistInterceptType = iBlacklistInterceptType;
  }

  public void setIRet(int iRet)
  {
    this.iRet = iRet;
  }

  public void setLUId(long lUId)
  {
    this.lUId = lUId;
  }

  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }

  public void setSStreamKey(long sStreamKey)
  {
    this.sStreamKey = sStreamKey;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iRet, 0);
    // A null sErrMsg is not passed to the stream, so the output then carries nothing under number
    // 1.
    if (this.sErrMsg != null)
      stream.c(this.sErrMsg, 1);
    stream.a(this.lUId, 2);
    stream.a(this.sStreamKey, 3);
    stream.a(this.iBlacklistInterceptType, 4);
    stream.a(this.iBlacklistInterceptFinishTime, 5);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // A new output stream is made for each call so parcels stay independent. The parcel receives
    // the whole writeTo result as one byte array, the only form CREATOR reads back.
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.b());
  }
}

/*
 * Holds one int error code as a JCE struct that can also be sent as an Android Parcel. writeTo
 * stores the code under tag 0 and readFrom reads it from tag 0. writeToParcel wraps the JCE bytes
 * in a byte array, and CREATOR decodes that array back through readFrom. equals and hashCode
 * compare only this field.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class JoinFansLotteryRsp extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Defaults to 0 and stays at 0 after readFrom when the stream lacks tag 0.
   */
  public int iErrorCode = 0;
  public static final Parcelable.Creator<JoinFansLotteryRsp> CREATOR = new Parcelable.Creator<JoinFansLotteryRsp>()
  {
    // A new instance starts at 0, so decoding bytes that lack tag 0 gives an error code of 0.
    public JoinFansLotteryRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      JoinFansLotteryRsp rsp = new JoinFansLotteryRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public JoinFansLotteryRsp[] newArray(int size)
    {
      return new JoinFansLotteryRsp[size];
    }
  };

  public JoinFansLotteryRsp()
  {
    setIErrorCode(this.iErrorCode);
  }

  public JoinFansLotteryRsp(int errorCode)
  {
    setIErrorCode(errorCode);
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "Nimo.JoinFansLotteryRsp";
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
    new JceDisplayer(builder, indent).display(this.iErrorCode, "iErrorCode");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    // Requires the exact same runtime class, not just a compatible type.
    if ((other != null) && (getClass() == other.getClass()))
    {
      JoinFansLotteryRsp rsp = (JoinFansLotteryRsp)other;
      return JceUtil.equals(this.iErrorCode, rsp.iErrorCode);
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.JoinFansLotteryRsp";
  }

  public int getIErrorCode()
  {
    return this.iErrorCode;
  }

  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.iErrorCode);
    // Arrays.hashCode over a one-element array gives 31 + h, where h is the hash of iErrorCode;
    // for example, h = 5 gives 36.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // The current value is passed as the fallback for this optional tag.
    setIErrorCode(stream.read(this.iErrorCode, 0, false));
  }

  public void setIErrorCode(int iErrorCode)
  {
    this.iErrorCode = iErrorCode;
  }

  public void writeTo(JceOutputStream stream)
  {
    // Written unconditionally, so tag 0 is present in every encoding.
    stream.write(this.iErrorCode, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

/*
 * Holds the reply to a turntable start, made up of an error code, an error message and an
 * identifier string, and encodes it with Jce tags 0 to 2. readFrom and writeTo must keep the same
 * tag for each field, and the Parcelable methods carry exactly the bytes writeTo produces. The two
 * strings start out empty rather than null.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartTurntableRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public int iErrCode = 0;
  public String sErrMsg = "";
  public String sTurnId = "";
  public static final Parcelable.Creator<StartTurntableRsp> CREATOR = new Parcelable.Creator<StartTurntableRsp>()
  {
    public StartTurntableRsp createFromParcel(Parcel parcel)
    {
      // Decoding a parcel builds a fresh response and lets readFrom fill it from the wrapped
      // bytes, so any change to writeTo's tags changes what comes back here.
      byte[] byte_array = parcel.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(byte_array);
      StartTurntableRsp model = new StartTurntableRsp();
      model.readFrom(jis);
      return model;
    }
    
    public StartTurntableRsp[] newArray(int size)
    {
      return new StartTurntableRsp[size];
    }
  };
  
  public StartTurntableRsp()
  {
    setIErrCode(this.iErrCode);
    setSErrMsg(this.sErrMsg);
    setSTurnId(this.sTurnId);
  }
  
  public StartTurntableRsp(int iErrCode, String sErrMsg, String sTurnId)
  {
    setIErrCode(iErrCode);
    setSErrMsg(sErrMsg);
    setSTurnId(sTurnId);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String className()
  {
    return "Nimo.StartTurntableRsp";
  }
  
  /**
   * Object.clone makes a shallow copy; the String fields are shared, which cannot leak changes
   * because strings are immutable.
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
  
  public boolean equals(Object other)
  {
      boolean bool=true;
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }

    StartTurntableRsp rsp = (StartTurntableRsp)other;
    bool &= JceUtil.equals(this.iErrCode, rsp.iErrCode);
    bool &= JceUtil.equals(this.sErrMsg, rsp.sErrMsg);
    bool &= JceUtil.equals(this.sTurnId, rsp.sTurnId);
    return bool;
  }
  
  public int hashCode()
  {
    int[] hashes = new int[3];
    
    // Slot 0 is written directly and the counter starts at 1, so the two post-increments fill
    // slots 1 and 2 of the three-slot array.
    int i = 0 + 1;
    hashes[0] = JceUtil.hashCode(this.iErrCode);
    hashes[(i++)] = JceUtil.hashCode(this.sErrMsg);
    hashes[(i++)] = JceUtil.hashCode(this.sTurnId);
    int j = Arrays.hashCode(hashes);
    return j;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iErrCode, "iErrCode");
    displayer.display(this.sErrMsg, "sErrMsg");
    displayer.display(this.sTurnId, "sTurnId");
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.turntableservant.StartTurntableRsp";
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The current iErrCode, 0 on a new object, is passed as the fallback for an absent tag 0; the
    // strings are read by tag alone, with no default passed in.
    setIErrCode(stream.read(this.iErrCode, 0, false));
    setSErrMsg(stream.readString(1, false));
    setSTurnId(stream.readString(2, false));
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public void setIErrCode(int iErrCode)
  {
    this.iErrCode = iErrCode;
  }
  
  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }
  
  public void setSTurnId(String sTurnId)
  {
    this.sTurnId = sTurnId;
  }
  
  public int getIErrCode()
  {
    return this.iErrCode;
  }
  
  public String getSErrMsg()
  {
    return this.sErrMsg;
  }
  
  public String getSTurnId()
  {
    return this.sTurnId;
  }
  
  public void writeTo(JceOutputStream stream)
  {
      // The error code is always written; a string set to null through its setter is skipped, so a
      // reader finds that tag absent.
      stream.write(this.iErrCode, 0);
      if (this.sErrMsg != null) {
        stream.write(this.sErrMsg, 1);
      }
      if (this.sTurnId != null) {
        stream.write(this.sTurnId, 2);
      }
  }
}

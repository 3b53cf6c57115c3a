/*
 * Represents a reply that holds a result code, a message string and an optional nested
 * ADWatchTogetherStatus, encoded as JCE tags 0, 1 and 2. writeTo writes the code plus any non-null
 * message and status, and readFrom reads them back from the same tags. The nested status keeps its
 * own tag layout inside tag 2. Parcels carry the encoded bytes through writeToParcel and CREATOR.
 * A static ADWatchTogetherStatus instance, created on the first read, is shared by all reply
 * objects of this class.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ADWatchTogetherStatusRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<ADWatchTogetherStatusRsp> CREATOR = new Parcelable.Creator<ADWatchTogetherStatusRsp>()
  {
    public ADWatchTogetherStatusRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      ADWatchTogetherStatusRsp rsp = new ADWatchTogetherStatusRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public ADWatchTogetherStatusRsp[] newArray(int size)
    {
      return new ADWatchTogetherStatusRsp[size];
    }
  };
  /**
   * Allocated lazily in readFrom and handed to stream.read for tag 2; it is shared across every
   * instance of this class.
   */
  static ADWatchTogetherStatus cache_tStatus;
  public int iCode = 0;
  /**
   * Starts as an empty string, but the constructor and setSMessage both accept null.
   */
  public String sMessage = "";
  public ADWatchTogetherStatus tStatus = null;
  
  public ADWatchTogetherStatusRsp()
  {
    setICode(this.iCode);
    setSMessage(this.sMessage);
    setTStatus(this.tStatus);
  }
  
  /**
   * A null message or status is accepted here; writeTo then omits tag 1 or tag 2 respectively.
   */
  public ADWatchTogetherStatusRsp(int code, String message, ADWatchTogetherStatus status)
  {
    setICode(code);
    setSMessage(message);
    setTStatus(status);
  }
  
  public String className()
  {
    return "Nimo.ADWatchTogetherStatusRsp";
  }
  
  public Object clone()
  {
    Object cloned = null;
    try
    {
      cloned = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return cloned;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iCode, "iCode");
    displayer.display(this.sMessage, "sMessage");
    displayer.display(this.tStatus, "tStatus");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    ADWatchTogetherStatusRsp rsp = (ADWatchTogetherStatusRsp)other;
    // Equality requires the code, the message and the nested status to all match through
    // JceUtil.equals.
    return (JceUtil.equals(this.iCode, rsp.iCode)) && (JceUtil.equals(this.sMessage, rsp.sMessage)) && (JceUtil.equals(this.tStatus, rsp.tStatus));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.adwatchtogether.ADWatchTogetherStatusRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public String getSMessage()
  {
    return this.sMessage;
  }
  
  public ADWatchTogetherStatus getTStatus()
  {
    return this.tStatus;
  }
  
  public int hashCode()
  {
    // The message and status are hashed as objects, so hashCode follows the same three fields that
    // equals compares.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tStatus) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    setICode(stream.read(this.iCode, 0, false));
    // The message is read as a string from tag 1 and, like the other fields, is optional.
    setSMessage(stream.readString(1, false));
    // The null check allocates the shared status on the first read only.
    if (cache_tStatus == null) {
      cache_tStatus = new ADWatchTogetherStatus();
    }
    setTStatus((ADWatchTogetherStatus)stream.read(cache_tStatus, 2, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }
  
  public void setTStatus(ADWatchTogetherStatus tStatus)
  {
    this.tStatus = tStatus;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // iCode is written every time; because of the two null checks below, a reply with a null
    // message and status encodes only tag 0.
    stream.write(this.iCode, 0);
    if (this.sMessage != null) {
      stream.write(this.sMessage, 1);
    }
    if (this.tStatus != null) {
      stream.write(this.tStatus, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

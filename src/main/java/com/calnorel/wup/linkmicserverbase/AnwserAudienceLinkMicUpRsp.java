/*
 * Represents the reply to an audience link-mic-up answer: an integer code at tag 0 and a message
 * string at tag 1, converted to and from JCE bytes. The Parcelable support puts those bytes into a
 * parcel as one array and reads them back through readFrom.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnwserAudienceLinkMicUpRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds a response from the byte array written by writeToParcel by decoding it with readFrom.
   */
  public static final Parcelable.Creator<AnwserAudienceLinkMicUpRsp> CREATOR = new Parcelable.Creator() {
    public AnwserAudienceLinkMicUpRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AnwserAudienceLinkMicUpRsp rsp = new AnwserAudienceLinkMicUpRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public AnwserAudienceLinkMicUpRsp[] newArray(int size)
    {
      return new AnwserAudienceLinkMicUpRsp[size];
    }
  };
  public int iCode = 0;
  public String sMessage = "";
  
  /**
   * Applies the defaults, 0 and an empty message, through the setters.
   */
  public AnwserAudienceLinkMicUpRsp()
  {
    setICode(this.iCode);
    setSMessage(this.sMessage);
  }
  
  public AnwserAudienceLinkMicUpRsp(int code, String message)
  {
    setICode(code);
    setSMessage(message);
  }
  
  public String className()
  {
    return "Nimo.AnwserAudienceLinkMicUpRsp";
  }
  
  /**
   * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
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
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    AnwserAudienceLinkMicUpRsp other = (AnwserAudienceLinkMicUpRsp)o;
    // Compares exactly the fields hashed in hashCode, so equal responses hash alike.
    return (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.sMessage, other.sMessage));
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.AnwserAudienceLinkMicUpRsp";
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
   * Tag 0 passes the current iCode as its fallback. Both tags are read as optional.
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
   * iCode is written unconditionally; a null message leaves tag 1 out of the output.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iCode, 0);
    if (this.sMessage != null) {
      stream.write(this.sMessage, 1);
    }
  }
  
  /**
   * Places the full writeTo encoding in the parcel as one byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

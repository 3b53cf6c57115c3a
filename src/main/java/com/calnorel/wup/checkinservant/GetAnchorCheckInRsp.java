/*
 * Response carrying a result code, a message string and an AnchorCheckinInfo, encoded as JCE tags
 * 0 to 2 and passed through Android Parcels in that same byte form. readFrom and writeTo must
 * agree on those tag numbers; display prints the three fields by name, and equals and hashCode
 * both compare all three.
 */
package com.calnorel.wup.checkinservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAnchorCheckInRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Inverse of writeToParcel: the stored bytes are wrapped in a JceInputStream and decoded into a
   * new response.
   */
  public static final Parcelable.Creator<GetAnchorCheckInRsp> CREATOR = new Parcelable.Creator<GetAnchorCheckInRsp>()
  {
    public GetAnchorCheckInRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAnchorCheckInRsp rsp = new GetAnchorCheckInRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetAnchorCheckInRsp[] newArray(int size)
    {
      return new GetAnchorCheckInRsp[size];
    }
  };
  /**
   * Prototype used at tag 2 so the reader knows which struct to build; one instance, created on
   * the first readFrom, is shared by all reads.
   */
  static AnchorCheckinInfo cache_tAnchorCheckinInfo;
  public int iCode = 0;
  /**
   * Empty rather than null, so a default response still writes tag 1.
   */
  public String sErrMsg = "";
  public AnchorCheckinInfo tAnchorCheckinInfo = null;
  
  public GetAnchorCheckInRsp()
  {
    setICode(0);
    setSErrMsg(this.sErrMsg);
    setTAnchorCheckinInfo(this.tAnchorCheckinInfo);
  }
  
  public GetAnchorCheckInRsp(int iCode, String sErrMsg, AnchorCheckinInfo tAnchorCheckinInfo)
  {
    setICode(iCode);
    setSErrMsg(sErrMsg);
    setTAnchorCheckinInfo(tAnchorCheckinInfo);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String className()
  {
    return "Nimo.GetAnchorCheckInRsp";
  }
  
  /**
   * Shallow copy: tAnchorCheckinInfo stays shared with the source response.
   */
  public Object clone()
  {
    Object result = null;
    try
    {
      Object copy = super.clone();
      result = copy;
    }
    catch (CloneNotSupportedException e) {}
    return result;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iCode, "iCode");
    displayer.display(this.sErrMsg, "sErrMsg");
    displayer.display(this.tAnchorCheckinInfo, "tAnchorCheckinInfo");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    GetAnchorCheckInRsp rsp = (GetAnchorCheckInRsp)other;
    return (JceUtil.equals(this.iCode, rsp.iCode)) && (JceUtil.equals(this.sErrMsg, rsp.sErrMsg)) && (JceUtil.equals(this.tAnchorCheckinInfo, rsp.tAnchorCheckinInfo));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.checkinservant.GetAnchorCheckInRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public String getSErrMsg()
  {
    return this.sErrMsg;
  }
  
  public AnchorCheckinInfo getTAnchorCheckinInfo()
  {
    return this.tAnchorCheckinInfo;
  }
  
  /**
   * Uses the same three fields as equals, so equal responses hash alike.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.tAnchorCheckinInfo) });
  }
  
  /**
   * iCode keeps its current value when tag 0 is absent; the message and the nested struct take
   * whatever the stream's read calls return.
   */
  public void readFrom(JceInputStream stream)
  {
    setICode(stream.read(this.iCode, 0, false));
    setSErrMsg(stream.readString(1, false));
    if (cache_tAnchorCheckinInfo == null) {
      cache_tAnchorCheckinInfo = new AnchorCheckinInfo();
    }
    setTAnchorCheckinInfo((AnchorCheckinInfo)stream.read(cache_tAnchorCheckinInfo, 2, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }
  
  public void setTAnchorCheckinInfo(AnchorCheckinInfo tAnchorCheckinInfo)
  {
    this.tAnchorCheckinInfo = tAnchorCheckinInfo;
  }
  
  /**
   * iCode is always written, even as 0; a null message or null struct leaves its tag out, so a
   * response built with a null sErrMsg encodes only tags 0 and 2.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iCode, 0);
    if (this.sErrMsg != null) {
      stream.write(this.sErrMsg, 1);
    }
    if (this.tAnchorCheckinInfo != null) {
      stream.write(this.tAnchorCheckinInfo, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

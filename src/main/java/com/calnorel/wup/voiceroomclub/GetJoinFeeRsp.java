/*
 * Holds a reply carrying a result code, error text, a join fee with its minimum and maximum, and a
 * room owner reward. It moves that reply between JCE bytes and Android Parcels. writeTo emits each
 * field under a fixed numeric tag, and readFrom reads the fields back by the same tags, so the two
 * methods must stay in step. writeToParcel wraps the JCE bytes in a Parcel byte array and CREATOR
 * unwraps them, so Parcel transport reuses the JCE encoding instead of writing fields one by one.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取加入房间俱乐部所需分数
 */
public class GetJoinFeeRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance by taking one byte array from the parcel, wrapping it in a JceInputStream
   * and decoding it with readFrom. It expects exactly the array that writeToParcel wrote.
   */
  public static final Parcelable.Creator<GetJoinFeeRsp> CREATOR = new Parcelable.Creator<GetJoinFeeRsp>()
  {
    public GetJoinFeeRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetJoinFeeRsp rsp = new GetJoinFeeRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetJoinFeeRsp[] newArray(int size)
    {
      return new GetJoinFeeRsp[size];
    }
  };
  /**
   * Result code and error text travel at tags 0 and 1, and the remaining int fields follow at tags
   * 2 to 5 in constructor order.
   */
  public int iCode = 0;
  public int iJoinFee = 0;
  public int iMaxFee = 0;
  public int iMinFee = 0;
  public int iRoomOwnerReward = 0;
  public String sErrMsg = "";
  
  public GetJoinFeeRsp()
  {
    setICode(this.iCode);
    setSErrMsg(this.sErrMsg);
    setIJoinFee(this.iJoinFee);
    setIMinFee(this.iMinFee);
    setIMaxFee(this.iMaxFee);
    setIRoomOwnerReward(this.iRoomOwnerReward);
  }
  
  /**
   * Arguments follow tag order, not field declaration order: code 0, errMsg 1, joinFee 2, minFee
   * 3, maxFee 4, roomOwnerReward 5.
   */
  public GetJoinFeeRsp(int code, String errMsg, int joinFee, int minFee, int maxFee, int roomOwnerReward)
  {
    setICode(code);
    setSErrMsg(errMsg);
    setIJoinFee(joinFee);
    setIMinFee(minFee);
    setIMaxFee(maxFee);
    setIRoomOwnerReward(roomOwnerReward);
  }
  
  public String className()
  {
    // Struct name used by the JCE protocol, separate from the Java name returned by fullClassName.
    return "Nimo.GetJoinFeeRsp";
  }
  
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
    displayer.display(this.sErrMsg, "sErrMsg");
    displayer.display(this.iJoinFee, "iJoinFee");
    displayer.display(this.iMinFee, "iMinFee");
    displayer.display(this.iMaxFee, "iMaxFee");
    displayer.display(this.iRoomOwnerReward, "iRoomOwnerReward");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    GetJoinFeeRsp other = (GetJoinFeeRsp)o;
    // All six fields must match, and the same six feed hashCode, so equal objects produce equal
    // hashes.
    if ((JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.sErrMsg, other.sErrMsg)) && (JceUtil.equals(this.iJoinFee, other.iJoinFee)) && (JceUtil.equals(this.iMinFee, other.iMinFee)) && (JceUtil.equals(this.iMaxFee, other.iMaxFee)))
    {
      if (JceUtil.equals(this.iRoomOwnerReward, other.iRoomOwnerReward)) {
        return true;
      }
      return false;
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.voiceroomclub.GetJoinFeeRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public int getIJoinFee()
  {
    return this.iJoinFee;
  }
  
  public int getIMaxFee()
  {
    return this.iMaxFee;
  }
  
  public int getIMinFee()
  {
    return this.iMinFee;
  }
  
  public int getIRoomOwnerReward()
  {
    return this.iRoomOwnerReward;
  }
  
  public String getSErrMsg()
  {
    return this.sErrMsg;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iJoinFee), JceUtil.hashCode(this.iMinFee), JceUtil.hashCode(this.iMaxFee), JceUtil.hashCode(this.iRoomOwnerReward) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each int read passes the field's current value as the fallback for an absent optional tag,
    // so a fresh instance keeps zero for any missing int.
    setICode(stream.read(this.iCode, 0, false));
    setSErrMsg(stream.readString(1, false));
    setIJoinFee(stream.read(this.iJoinFee, 2, false));
    setIMinFee(stream.read(this.iMinFee, 3, false));
    setIMaxFee(stream.read(this.iMaxFee, 4, false));
    setIRoomOwnerReward(stream.read(this.iRoomOwnerReward, 5, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setIJoinFee(int iJoinFee)
  {
    this.iJoinFee = iJoinFee;
  }
  
  public void setIMaxFee(int iMaxFee)
  {
    this.iMaxFee = iMaxFee;
  }
  
  public void setIMinFee(int iMinFee)
  {
    this.iMinFee = iMinFee;
  }
  
  public void setIRoomOwnerReward(int iRoomOwnerReward)
  {
    this.iRoomOwnerReward = iRoomOwnerReward;
  }
  
  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iCode, 0);
    String errMsg = this.sErrMsg;
    // A null error text is left out of the stream entirely, so tag 1 is absent from the encoding.
    if (errMsg != null) {
      stream.write(errMsg, 1);
    }
    stream.write(this.iJoinFee, 2);
    stream.write(this.iMinFee, 3);
    stream.write(this.iMaxFee, 4);
    stream.write(this.iRoomOwnerReward, 5);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Parcel content is exactly the JCE encoding from writeTo, so any tag change here also changes
    // what CREATOR must decode.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

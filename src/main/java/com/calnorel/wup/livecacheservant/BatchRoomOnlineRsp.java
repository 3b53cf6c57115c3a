/*
 * Carries a reply made of a status code, an error message and a map from room id to an integer
 * status, encoded with JCE tags 0, 1 and 2. Android parcels carry it as one JCE byte array
 * produced by writeTo and read back by readFrom. A static map prototype, built lazily on the first
 * decode and shared by all instances, tells the stream the key and value types at tag 2.
 */
package com.calnorel.wup.livecacheservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BatchRoomOnlineRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<BatchRoomOnlineRsp> CREATOR = new Parcelable.Creator<BatchRoomOnlineRsp>()
  {
    // Reads the single byte array that writeToParcel stored and decodes it into a fresh instance,
    // so the Parcel layout is entirely the JCE encoding.
    public BatchRoomOnlineRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      BatchRoomOnlineRsp rsp = new BatchRoomOnlineRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public BatchRoomOnlineRsp[] newArray(int size)
    {
      return new BatchRoomOnlineRsp[size];
    }
  };
  /**
   * Shared by every instance and used only as a type hint for reading tag 2; it is created on the
   * first readFrom call.
   */
  static Map<Long, Integer> cache_mRoomsIsOnline = null;
  public int iCode = 0;
  public String sErrMsg = "";
  public Map<Long, Integer> mRoomsIsOnline = null;
  
  /**
   * Leaves iCode at 0, sErrMsg as the empty string and mRoomsIsOnline null, because each setter
   * gets the field's own default.
   */
  public BatchRoomOnlineRsp()
  {
    setICode(this.iCode);
    setSErrMsg(this.sErrMsg);
    setMRoomsIsOnline(this.mRoomsIsOnline);
  }
  
  public BatchRoomOnlineRsp(int code, String errMsg, Map<Long, Integer> roomsIsOnline)
  {
    setICode(code);
    setSErrMsg(errMsg);
    setMRoomsIsOnline(roomsIsOnline);
  }
  
  public String className()
  {
    return "Nimo.BatchRoomOnlineRsp";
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
    displayer.display(this.mRoomsIsOnline, "mRoomsIsOnline");
  }
  
  /**
   * Matches only objects of exactly this class with equal code, message and map, the same three
   * fields that hashCode combines.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj != null) && (getClass() == obj.getClass()))
    {
      BatchRoomOnlineRsp other = (BatchRoomOnlineRsp)obj;
      if ((JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.sErrMsg, other.sErrMsg)) && (JceUtil.equals(this.mRoomsIsOnline, other.mRoomsIsOnline))) {
        return true;
      }
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.livecacheservant.BatchRoomOnlineRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public Map<Long, Integer> getMRoomsIsOnline()
  {
    return this.mRoomsIsOnline;
  }
  
  public String getSErrMsg()
  {
    return this.sErrMsg;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.mRoomsIsOnline) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // All three tags are read as optional; iCode passes its current value, which is the fallback
    // when tag 0 is absent.
    setICode(stream.read(this.iCode, 0, false));
    setSErrMsg(stream.readString(1, false));
    // The single 0 to 0 entry fixes the key type as Long and the value type as Integer for
    // decoding; an empty map would give no types.
    if (cache_mRoomsIsOnline == null)
    {
      cache_mRoomsIsOnline = new HashMap<Long, Integer>();
      Long roomId = Long.valueOf(0L);
      Integer online = Integer.valueOf(0);
      cache_mRoomsIsOnline.put(roomId, online);
    }
    setMRoomsIsOnline((Map)stream.read(cache_mRoomsIsOnline, 2, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setMRoomsIsOnline(Map<Long, Integer> mRoomsIsOnline)
  {
    this.mRoomsIsOnline = mRoomsIsOnline;
  }
  
  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }
  
  /**
   * iCode is always written, while a null message or a null map is left out of the stream. A
   * default instance therefore writes tags 0 and 1 only, since sErrMsg starts as the empty string
   * and the map starts null.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iCode, 0);
    String errMsg = this.sErrMsg;
    if (errMsg != null) {
      stream.write(errMsg, 1);
    }
    Map<Long, Integer> roomsIsOnline = this.mRoomsIsOnline;
    if (roomsIsOnline != null) {
      stream.write(roomsIsOnline, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

/*
 * Carries a request made of a UserId and a list of room ids, encoded with JCE tags 1 and 2 and
 * passed through a Parcel as one JCE byte array. readFrom relies on two static prototype values,
 * built lazily on the first decode and shared by every instance, which tell the stream what type
 * to decode at each tag. writeTo omits any null field and readFrom treats both tags as optional,
 * so either field may be null when encoding and absent when decoding.
 */
package com.calnorel.wup.livecacheservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class BatchRoomOnlineReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<BatchRoomOnlineReq> CREATOR = new Parcelable.Creator<BatchRoomOnlineReq>()
  {
    // Reverses writeToParcel: reads back the one byte array and decodes it into a new instance
    // with readFrom.
    public BatchRoomOnlineReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      BatchRoomOnlineReq req = new BatchRoomOnlineReq();
      req.readFrom(stream);
      return req;
    }
    
    public BatchRoomOnlineReq[] newArray(int size)
    {
      return new BatchRoomOnlineReq[size];
    }
  };
  /**
   * Static prototypes used only as type hints for readFrom; they are created on its first call and
   * reused by every later decode in any instance.
   */
  static UserId cache_tUser = null;
  static ArrayList<Long> cache_vRoomId = null;
  public UserId tUser = null;
  public ArrayList<Long> vRoomId = null;
  
  public BatchRoomOnlineReq()
  {
    setTUser(this.tUser);
    setVRoomId(this.vRoomId);
  }
  
  public BatchRoomOnlineReq(UserId user, ArrayList<Long> roomIds)
  {
    setTUser(user);
    setVRoomId(roomIds);
  }
  
  public String className()
  {
    return "Nimo.BatchRoomOnlineReq";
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
    displayer.display(this.tUser, "tUser");
    displayer.display(this.vRoomId, "vRoomId");
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj != null) && (getClass() == obj.getClass()))
    {
      BatchRoomOnlineReq other = (BatchRoomOnlineReq)obj;
      if ((JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.vRoomId, other.vRoomId))) {
        return true;
      }
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.livecacheservant.BatchRoomOnlineReq";
  }
  
  public UserId getTUser()
  {
    return this.tUser;
  }
  
  public ArrayList<Long> getVRoomId()
  {
    return this.vRoomId;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.vRoomId) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The prototype is a default UserId; the value that stream.read returns for tag 1 replaces
    // tUser.
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)stream.read(cache_tUser, 1, false));
    // The list prototype holds one Long 0 so that the element type of the list at tag 2 is known;
    // an empty list would carry no element type.
    if (cache_vRoomId == null)
    {
      cache_vRoomId = new ArrayList<Long>();
      Long roomId = Long.valueOf(0L);
      cache_vRoomId.add(roomId);
    }
    setVRoomId((ArrayList)stream.read(cache_vRoomId, 2, false));
  }
  
  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }
  
  public void setVRoomId(ArrayList<Long> vRoomId)
  {
    this.vRoomId = vRoomId;
  }
  
  /**
   * Null fields are skipped rather than written, so the bytes carry only the tags that are set.
   * The tag numbers must stay 1 and 2 to match readFrom.
   */
  public void writeTo(JceOutputStream stream)
  {
    UserId user = this.tUser;
    if (user != null) {
      stream.write(user, 1);
    }
    ArrayList<Long> roomIds = this.vRoomId;
    if (roomIds != null) {
      stream.write(roomIds, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

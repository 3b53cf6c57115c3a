/*
 * Carries a request naming a user and a room owner uid. It is encoded in JCE with the user at tag
 * 0 and the owner uid at tag 1, and it crosses Android Parcels as those same JCE bytes. writeTo
 * and readFrom must agree on both tags, while writeToParcel and CREATOR wrap and unwrap the byte
 * array.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 获取房间俱乐部信息
 */
public class GetRoomClubInfoReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Decodes the byte array written by writeToParcel into a new request through readFrom.
   */
  public static final Parcelable.Creator<GetRoomClubInfoReq> CREATOR = new Parcelable.Creator<GetRoomClubInfoReq>()
  {
    public GetRoomClubInfoReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetRoomClubInfoReq req = new GetRoomClubInfoReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetRoomClubInfoReq[] newArray(int size)
    {
      return new GetRoomClubInfoReq[size];
    }
  };
  /**
   * Shared by every instance of this class: readFrom creates it on first use and hands it to the
   * stream as the struct template for tag 0.
   */
  static UserId cache_tUser = null;
  public long lOwnerUid = 0L;
  public UserId tUser = null;
  
  public GetRoomClubInfoReq()
  {
    setTUser(this.tUser);
    setLOwnerUid(this.lOwnerUid);
  }
  
  /**
   * Parameter order matches the tags, with the user at 0 and the owner uid at 1.
   */
  public GetRoomClubInfoReq(UserId user, long ownerUid)
  {
    setTUser(user);
    setLOwnerUid(ownerUid);
  }
  
  public String className()
  {
    return "Nimo.GetRoomClubInfoReq";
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
    displayer.display(this.lOwnerUid, "lOwnerUid");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    GetRoomClubInfoReq other = (GetRoomClubInfoReq)o;
    if (JceUtil.equals(this.tUser, other.tUser))
    {
      if (JceUtil.equals(this.lOwnerUid, other.lOwnerUid)) {
        return true;
      }
      return false;
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.voiceroomclub.GetRoomClubInfoReq";
  }
  
  public long getLOwnerUid()
  {
    return this.lOwnerUid;
  }
  
  public UserId getTUser()
  {
    return this.tUser;
  }
  
  public int hashCode()
  {
    // Arrays.hashCode folds the two field hashes as 31*(31+a)+b, so field hashes a=1 and b=2 give
    // 994.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    // The cast is needed because the stream hands back the decoded struct typed by its template,
    // not as UserId.
    setTUser((UserId)stream.read(cache_tUser, 0, false));
    setLOwnerUid(stream.read(this.lOwnerUid, 1, false));
  }
  
  public void setLOwnerUid(long lOwnerUid)
  {
    this.lOwnerUid = lOwnerUid;
  }
  
  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    UserId user = this.tUser;
    // A null user is skipped, so the encoded request then holds only tag 1.
    if (user != null) {
      stream.write(user, 0);
    }
    stream.write(this.lOwnerUid, 1);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

/*
 * Request carrying a user, an int, two longs and a resource string, serialised under tags 0 to 4
 * in JCE form and wrapped as bytes for Android Parcels. writeTo emits the fields in tag order and
 * readFrom reads them back by the same numbers, so changing a tag on one side alone breaks
 * decoding. equals and hashCode cover all five fields.
 */
package com.calnorel.wup.checkinservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetAnchorCheckInReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Decodes the byte array written by writeToParcel; the request is created empty and then filled
   * by readFrom.
   */
  public static final Parcelable.Creator<GetAnchorCheckInReq> CREATOR = new Parcelable.Creator<GetAnchorCheckInReq>()
  {
    public GetAnchorCheckInReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAnchorCheckInReq req = new GetAnchorCheckInReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetAnchorCheckInReq[] newArray(int size)
    {
      return new GetAnchorCheckInReq[size];
    }
  };
  /**
   * Shared prototype telling the reader which struct type sits at tag 0; created lazily on the
   * first readFrom and reused by every later one.
   */
  static UserId cache_user;
  public int iActivityID = 0;
  public long lPid = 0L;
  public long lRoomId = 0L;
  /**
   * Starts as an empty string rather than null, so a freshly built request still writes tag 4.
   */
  public String sResource = "";
  public UserId user = null;
  
  /**
   * Only user is set from a literal null; the remaining setters re-store the initializer values
   * already in place.
   */
  public GetAnchorCheckInReq()
  {
    setUser(null);
    setIActivityID(this.iActivityID);
    setLPid(this.lPid);
    setLRoomId(this.lRoomId);
    setSResource(this.sResource);
  }
  
  public GetAnchorCheckInReq(UserId user, int iActivityID, long lPid, long lRoomId, String sResource)
  {
    setUser(user);
    setIActivityID(iActivityID);
    setLPid(lPid);
    setLRoomId(lRoomId);
    setSResource(sResource);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String className()
  {
    return "Nimo.GetAnchorCheckInReq";
  }
  
  /**
   * Shallow copy: user refers to the same UserId object as the source.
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
    displayer.display(this.user, "user");
    displayer.display(this.iActivityID, "iActivityID");
    displayer.display(this.lPid, "lPid");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.sResource, "sResource");
  }
  
  /**
   * The getClass comparison means a subclass instance never equals an instance of this class.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    GetAnchorCheckInReq req = (GetAnchorCheckInReq)other;
    return (JceUtil.equals(this.user, req.user)) && (JceUtil.equals(this.iActivityID, req.iActivityID)) && (JceUtil.equals(this.lPid, req.lPid)) && (JceUtil.equals(this.lRoomId, req.lRoomId)) && (JceUtil.equals(this.sResource, req.sResource));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.checkinservant.GetAnchorCheckInReq";
  }
  
  public int getIActivityID()
  {
    return this.iActivityID;
  }
  
  public long getLPid()
  {
    return this.lPid;
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public String getSResource()
  {
    return this.sResource;
  }
  
  public UserId getUser()
  {
    return this.user;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.user), JceUtil.hashCode(this.iActivityID), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sResource) });
  }
  
  /**
   * Reads tags in the same order writeTo writes them. Numeric fields fall back to their current
   * value when a tag is missing, so bytes holding only tag 1 with 7 set iActivityID to 7 and keep
   * lPid and lRoomId.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_user == null) {
      cache_user = new UserId();
    }
    setUser((UserId)stream.read(cache_user, 0, false));
    setIActivityID(stream.read(this.iActivityID, 1, false));
    setLPid(stream.read(this.lPid, 2, false));
    setLRoomId(stream.read(this.lRoomId, 3, false));
    setSResource(stream.readString(4, false));
  }
  
  public void setIActivityID(int iActivityID)
  {
    this.iActivityID = iActivityID;
  }
  
  public void setLPid(long lPid)
  {
    this.lPid = lPid;
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }
  
  public void setSResource(String sResource)
  {
    this.sResource = sResource;
  }
  
  public void setUser(UserId user)
  {
    this.user = user;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // A null user or null resource is skipped, while the three numbers are always written, even
    // when 0.
    if (this.user != null) {
      stream.write(this.user, 0);
    }
    stream.write(this.iActivityID, 1);
    stream.write(this.lPid, 2);
    stream.write(this.lRoomId, 3);
    if (this.sResource != null) {
      stream.write(this.sResource, 4);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

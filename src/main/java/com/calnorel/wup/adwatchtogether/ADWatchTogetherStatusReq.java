/*
 * Carries a request made of a UserId and a long anchor UID, encoded as JCE tags 0 and 1 and passed
 * through Android Parcels as the encoded byte array. readFrom and writeTo are the only methods
 * that touch the wire layout. CREATOR and writeToParcel wrap those two methods, and equals,
 * hashCode and display cover both fields. A static UserId instance, created on the first readFrom,
 * is shared by every request object of this class.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ADWatchTogetherStatusReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<ADWatchTogetherStatusReq> CREATOR = new Parcelable.Creator<ADWatchTogetherStatusReq>()
  {
    public ADWatchTogetherStatusReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      ADWatchTogetherStatusReq req = new ADWatchTogetherStatusReq();
      req.readFrom(stream);
      return req;
    }
    
    public ADWatchTogetherStatusReq[] newArray(int size)
    {
      return new ADWatchTogetherStatusReq[size];
    }
  };
  /**
   * Allocated lazily in readFrom and handed to stream.read for tag 0; this class never assigns it
   * to tUser directly.
   */
  static UserId cache_tUser;
  public long lAnchorUID = 0L;
  /**
   * Defaults to null, in which case writeTo leaves tag 0 out of the encoding.
   */
  public UserId tUser = null;
  
  /**
   * Leaves tUser null and lAnchorUID at 0; the setters just reassign those values.
   */
  public ADWatchTogetherStatusReq()
  {
    setTUser(this.tUser);
    setLAnchorUID(this.lAnchorUID);
  }
  
  public ADWatchTogetherStatusReq(UserId user, long anchorUid)
  {
    setTUser(user);
    setLAnchorUID(anchorUid);
  }
  
  public String className()
  {
    return "Nimo.ADWatchTogetherStatusReq";
  }
  
  public Object clone()
  {
    // If super.clone throws CloneNotSupportedException, null is returned instead.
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
    displayer.display(this.tUser, "tUser");
    displayer.display(this.lAnchorUID, "lAnchorUID");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    ADWatchTogetherStatusReq req = (ADWatchTogetherStatusReq)other;
    return (JceUtil.equals(this.tUser, req.tUser)) && (JceUtil.equals(this.lAnchorUID, req.lAnchorUID));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.adwatchtogether.ADWatchTogetherStatusReq";
  }
  
  public long getLAnchorUID()
  {
    return this.lAnchorUID;
  }
  
  public UserId getTUser()
  {
    return this.tUser;
  }
  
  public int hashCode()
  {
    // The long is hashed through JceUtil.hashCode and combined with the user hash by
    // Arrays.hashCode, covering the same two fields that equals compares.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The null check means the shared UserId is allocated on the first read and reused by all
    // later reads.
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)stream.read(cache_tUser, 0, false));
    setLAnchorUID(stream.read(this.lAnchorUID, 1, false));
  }
  
  public void setLAnchorUID(long lAnchorUID)
  {
    this.lAnchorUID = lAnchorUID;
  }
  
  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // A null tUser is skipped rather than written, so a reader finds tag 0 absent; lAnchorUID is
    // written every time.
    if (this.tUser != null) {
      stream.write(this.tUser, 0);
    }
    stream.write(this.lAnchorUID, 1);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

/*
 * Carries an answer to an audience link-mic-up request (user, operator UID, approve flag) and
 * encodes it as JCE tags 0 to 2. readFrom and writeTo must use the same tag numbers. The Android
 * Parcel support stores the whole JCE encoding as one byte array and decodes it again through
 * readFrom. equals and hashCode are built from the same three fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AnwserAudienceLinkMicUpReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Turns the parcel's byte array back into a request by wrapping it in a JceInputStream and
   * calling readFrom.
   */
  public static final Parcelable.Creator<AnwserAudienceLinkMicUpReq> CREATOR = new Parcelable.Creator() {
    public AnwserAudienceLinkMicUpReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AnwserAudienceLinkMicUpReq req = new AnwserAudienceLinkMicUpReq();
      req.readFrom(stream);
      return req;
    }
    
    public AnwserAudienceLinkMicUpReq[] newArray(int size)
    {
      return new AnwserAudienceLinkMicUpReq[size];
    }
  };
  /**
   * A static UserId prototype shared by all instances, created on the first readFrom. It only
   * tells the stream which struct type tag 0 holds.
   */
  static UserId cache_tUser;
  public int iApprove = 0;
  public long lOpUID = 0L;
  public UserId tUser = null;
  
  /**
   * Sends the initial values (null user, 0 UID, 0 approve) through the setters.
   */
  public AnwserAudienceLinkMicUpReq()
  {
    setTUser(this.tUser);
    setLOpUID(this.lOpUID);
    setIApprove(this.iApprove);
  }
  
  public AnwserAudienceLinkMicUpReq(UserId user, long opUid, int approve)
  {
    setTUser(user);
    setLOpUID(opUid);
    setIApprove(approve);
  }
  
  public String className()
  {
    return "Nimo.AnwserAudienceLinkMicUpReq";
  }
  
  /**
   * Returns super.clone(), falling back to null if CloneNotSupportedException is thrown.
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
    displayer.display(this.tUser, "tUser");
    displayer.display(this.lOpUID, "lOpUID");
    displayer.display(this.iApprove, "iApprove");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    AnwserAudienceLinkMicUpReq other = (AnwserAudienceLinkMicUpReq)o;
    // Checks the same fields that hashCode combines, so equal requests hash alike.
    return (JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.lOpUID, other.lOpUID)) && (JceUtil.equals(this.iApprove, other.iApprove));
  }
  
  public String fullClassName()
  {
    return "AnwserAudienceLinkMicUpReq";
  }
  
  public int getIApprove()
  {
    return this.iApprove;
  }
  
  public long getLOpUID()
  {
    return this.lOpUID;
  }
  
  public UserId getTUser()
  {
    return this.tUser;
  }
  
  public int hashCode()
  {
    // Each field's JceUtil hash goes into an int array, and Arrays.hashCode folds that array into
    // one value.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOpUID), JceUtil.hashCode(this.iApprove) });
  }
  
  /**
   * All three tags are optional. For the two int/long tags the current field values act as
   * fallbacks when a tag is missing.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)stream.read(cache_tUser, 0, false));
    setLOpUID(stream.read(this.lOpUID, 1, false));
    setIApprove(stream.read(this.iApprove, 2, false));
  }
  
  public void setIApprove(int iApprove)
  {
    this.iApprove = iApprove;
  }
  
  public void setLOpUID(long lOpUID)
  {
    this.lOpUID = lOpUID;
  }
  
  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }
  
  /**
   * Only the user is guarded against null. The operator UID and approve flag are written
   * unconditionally as tags 1 and 2.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tUser != null) {
      stream.write(this.tUser, 0);
    }
    stream.write(this.lOpUID, 1);
    stream.write(this.iApprove, 2);
  }
  
  /**
   * Stores the JCE encoding from writeTo as one byte array, matching what createFromParcel reads.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

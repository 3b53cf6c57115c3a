/*
 * Holds a request naming a user, an anchor UID, an action value and a position, and encodes them
 * as JCE tags 0 to 3. writeTo and readFrom use matching tags, so adding or renumbering a field
 * means changing both. The Parcelable support carries the JCE encoding as one parcel byte array
 * and decodes it with readFrom. equals, hashCode and display each cover all four fields.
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

public class AskAudienceLinkMicUpReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Reverses writeToParcel: it reads the stored byte array, wraps it in a JceInputStream and fills
   * a new request through readFrom.
   */
  public static final Parcelable.Creator<AskAudienceLinkMicUpReq> CREATOR = new Parcelable.Creator() {
    public AskAudienceLinkMicUpReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AskAudienceLinkMicUpReq req = new AskAudienceLinkMicUpReq();
      req.readFrom(stream);
      return req;
    }
    
    public AskAudienceLinkMicUpReq[] newArray(int size)
    {
      return new AskAudienceLinkMicUpReq[size];
    }
  };
  /**
   * A shared static prototype, created lazily on the first readFrom, that only tells the stream
   * which struct type to decode at tag 0.
   */
  static UserId cache_tUser;
  public int iAction = 0;
  public int iPos = 0;
  public long lAnchorUID = 0L;
  public UserId tUser = null;
  
  /**
   * Passes the field initializers (null user, zeros for UID, action and position) through the
   * setters.
   */
  public AskAudienceLinkMicUpReq()
  {
    setTUser(this.tUser);
    setLAnchorUID(this.lAnchorUID);
    setIAction(this.iAction);
    setIPos(this.iPos);
  }
  
  public AskAudienceLinkMicUpReq(UserId user, long anchorUid, int action, int pos)
  {
    setTUser(user);
    setLAnchorUID(anchorUid);
    setIAction(action);
    setIPos(pos);
  }
  
  public String className()
  {
    return "Nimo.AskAudienceLinkMicUpReq";
  }
  
  /**
   * Returns super.clone(), or null if CloneNotSupportedException is thrown.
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
    displayer.display(this.lAnchorUID, "lAnchorUID");
    displayer.display(this.iAction, "iAction");
    displayer.display(this.iPos, "iPos");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    AskAudienceLinkMicUpReq other = (AskAudienceLinkMicUpReq)o;
    // Uses the same four fields as hashCode, which keeps equal requests' hashes equal.
    return (JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.lAnchorUID, other.lAnchorUID)) && (JceUtil.equals(this.iAction, other.iAction)) && (JceUtil.equals(this.iPos, other.iPos));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpReq";
  }
  
  public int getIAction()
  {
    return this.iAction;
  }
  
  public int getIPos()
  {
    return this.iPos;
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
    // The four per-field JceUtil hashes are collected in an int array, and Arrays.hashCode reduces
    // that array to one int.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.iAction), JceUtil.hashCode(this.iPos) });
  }
  
  /**
   * Tags 0 to 3 are all optional. For UID, action and position the current field values are passed
   * as fallbacks, so a missing tag leaves those numbers at their present values.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)stream.read(cache_tUser, 0, false));
    setLAnchorUID(stream.read(this.lAnchorUID, 1, false));
    setIAction(stream.read(this.iAction, 2, false));
    setIPos(stream.read(this.iPos, 3, false));
  }
  
  public void setIAction(int iAction)
  {
    this.iAction = iAction;
  }
  
  public void setIPos(int iPos)
  {
    this.iPos = iPos;
  }
  
  public void setLAnchorUID(long lAnchorUID)
  {
    this.lAnchorUID = lAnchorUID;
  }
  
  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }
  
  /**
   * Only the user struct can be skipped (when null). Anchor UID, action and position are written
   * unconditionally as tags 1, 2 and 3.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tUser != null) {
      stream.write(this.tUser, 0);
    }
    stream.write(this.lAnchorUID, 1);
    stream.write(this.iAction, 2);
    stream.write(this.iPos, 3);
  }
  
  /**
   * Encodes through writeTo and puts the resulting bytes into the parcel as one array for
   * createFromParcel to decode.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

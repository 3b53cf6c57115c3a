/*
 * Request struct with two JCE fields, a nested UserId at tag 0 and a long anchor id at tag 1, also
 * passable through an Android Parcel as its JCE bytes. writeTo and readFrom must agree on those
 * tag numbers, and readFrom lazily creates the shared static cache_userId before decoding tag 0.
 */
package com.calnorel.wup.roomvoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRoomVotePanelReq extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetRoomVotePanelReq> CREATOR = new Parcelable.Creator() {
    public GetRoomVotePanelReq createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetRoomVotePanelReq req = new GetRoomVotePanelReq();
      req.readFrom(stream);
      return req;
    }

    public GetRoomVotePanelReq[] newArray(int size) {
      return new GetRoomVotePanelReq[size];
    }
  };
  /**
   * One instance shared by every request object and created on the first readFrom; it carries no
   * request data.
   */
  static UserId cache_userId;
  public long curAnchorId = 0L;
  /**
   * Null until set; a null userId is left out of the encoding entirely.
   */
  public UserId userId = null;

  public GetRoomVotePanelReq()
  {
    // Both setters receive the fields' own initial values, so a default request has a null userId
    // and anchor id 0.
    setUserId(this.userId);
    setCurAnchorId(this.curAnchorId);
  }

  public GetRoomVotePanelReq(UserId userId, long curAnchorId)
  {
    setUserId(userId);
    setCurAnchorId(curAnchorId);
  }

  public String className()
  {
    return "NimoSailTaf.GetRoomVotePanelReq";
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public int describeContents() {
    return 0; } 
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.userId, "userId");
    displayer.display(this.curAnchorId, "curAnchorId");
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if ((other == null) || (getClass() != other.getClass())) return false;
    GetRoomVotePanelReq req = (GetRoomVotePanelReq)other;
    return (JceUtil.equals(this.userId, req.userId)) && (JceUtil.equals(this.curAnchorId, req.curAnchorId));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.roomvoteservant.GetRoomVotePanelReq";
  }

  public long getCurAnchorId()
  {
    return this.curAnchorId;
  }

  public UserId getUserId()
  {
    return this.userId;
  }

  public int hashCode() {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.userId);
    hashes[1] = JceUtil.hashCode(this.curAnchorId);
    // Two hashes combine as 31 * (31 + h0) + h1, that is 961 + 31*h0 + h1, so swapping the field
    // order changes the result.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    // the cached instance tells the stream which struct type to decode
    if (cache_userId == null)
    {
      cache_userId = new UserId();
    }
    setUserId((UserId)stream.read(cache_userId, 0, false));
    // The current curAnchorId is the fallback, so a stream lacking tag 1 leaves it unchanged.
    setCurAnchorId(stream.read(this.curAnchorId, 1, false));
  }

  public void setCurAnchorId(long curAnchorId)
  {
    this.curAnchorId = curAnchorId;
  }

  public void setUserId(UserId userId)
  {
    this.userId = userId;
  }

  public void writeTo(JceOutputStream stream) {
    if (this.userId != null)
      stream.write(this.userId, 0);
    // Always written, even when 0, whereas userId is written only when non-null.
    stream.write(this.curAnchorId, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

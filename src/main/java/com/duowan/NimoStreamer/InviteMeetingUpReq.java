/*
 * Carries a request made of a UserId, a session id string, a participant uid and an index. It is
 * serialised with JceStruct streams and passed through Android Parcels as one byte array. readFrom
 * reads tUser through a static UserId template that it creates once and reuses for every instance.
 * The numbers used in readFrom and writeTo follow the constructor's parameter order (tUser 0,
 * sSessionID 1, lParticipantUID 2, iIndex 3), not the order the fields are declared in.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class InviteMeetingUpReq extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<InviteMeetingUpReq> CREATOR = new Parcelable.Creator()
  {
    public InviteMeetingUpReq createFromParcel(Parcel parcel)
    {
      byte[] arr = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.a(arr);
      InviteMeetingUpReq req = new InviteMeetingUpReq();
      req.readFrom(jceInputStream);
      return req;
    }

    public InviteMeetingUpReq[] newArray(int size)
    {
      return new InviteMeetingUpReq[size];
    }
  };
  /**
   * Shared by every instance and built lazily on the first readFrom. It is passed to stream.b for
   * number 0, and the result is cast back to UserId.
   */
  static UserId cache_tUser;
  public String sSessionID = "";
  public int iIndex = 0;
  public UserId tUser = null;
  public long lParticipantUID = 0L;

  /**
   * Routes the field initializers through the setters, so a new instance has tUser null, an empty
   * session id and zeros for both numbers.
   */
  public InviteMeetingUpReq()
  {
    setTUser(this.tUser);
    setSSessionID(this.sSessionID);
    setLParticipantUID(this.lParticipantUID);
    setIIndex(this.iIndex);
  }

  public InviteMeetingUpReq(UserId tUser, String sSessionID, long lParticipantUID, int iIndex)
  {
    setTUser(tUser);
    setSSessionID(sSessionID);
    setLParticipantUID(lParticipantUID);
    setIIndex(iIndex);
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    InviteMeetingUpReq req = (InviteMeetingUpReq)o;
    // Uses getClass, so subclasses never compare equal. The four fields are compared in the same
    // order hashCode combines them.
    return (JceUtil.a(this.tUser, req.tUser)) && (JceUtil.a((Object)this.sSessionID, (Object)req.sSessionID)) && (JceUtil.a(this.lParticipantUID, req.lParticipantUID)) && (JceUtil.a(this.iIndex, req.iIndex));
  }

  public String className()
  {
    return "Nimo.InviteMeetingUpReq";
  }

  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer display = new JceDisplayer(builder, level);
    display.a(this.tUser, "tUser");
    display.a(this.sSessionID, "sSessionID");
    display.a(this.lParticipantUID, "lParticipantUID");
    display.a(this.iIndex, "iIndex");
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.InviteMeetingUpReq";
  }

  public int getIIndex()
  {
    return this.iIndex;
  }

  public long getLParticipantUID()
  {
    return this.lParticipantUID;
  }

  public String getSSessionID()
  {
    return this.sSessionID;
  }

  public UserId getTUser()
  {
    return this.tUser;
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.tUser), JceUtil.a(this.sSessionID), JceUtil.a(this.lParticipantUID), JceUtil.a(this.iIndex) });
  }

  public void readFrom(JceInputStream stream)
  {
    // Because of the null check, the template is built once per class load rather than once per
    // read.
    if (cache_tUser == null)
      cache_tUser = new UserId();

    setTUser(((UserId)stream.b(cache_tUser, 0, false)));
    setSSessionID(stream.a(1, false));
    setLParticipantUID(stream.a(this.lParticipantUID, 2, false));
    setIIndex(stream.a(this.iIndex, 3, false));
  }

  public void setIIndex(int iIndex)
  {
    this.iIndex = iIndex;
  }

  public void setLParticipantUID(long lParticipantUID)
  {
    this.lParticipantUID = lParticipantUID;
  }

  public void setSSessionID(String sSessionID)
  {
    this.sSessionID = sSessionID;
  }

  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null tUser or sSessionID is not passed to the stream, so numbers 0 or 1 may be absent. The
    // two numeric fields are passed unconditionally.
    if (this.tUser != null)
      stream.a(this.tUser, 0);
    if (this.sSessionID != null)
      stream.c(this.sSessionID, 1);
    stream.a(this.lParticipantUID, 2);
    stream.a(this.iIndex, 3);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // A fresh stream is made per call. Its contents go into the parcel as the single byte array
    // that CREATOR expects.
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.b());
  }
}

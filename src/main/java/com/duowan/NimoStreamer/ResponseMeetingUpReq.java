/*
 * Carries a reply to a meeting-up request as four tagged fields: a user, a session ID, a
 * participant UID and an approve flag that starts true. writeTo and readFrom use the same tags 0
 * to 3 in the same order. The Parcelable path reuses them: writeToParcel wraps the writeTo bytes
 * in a parcel byte array, and CREATOR feeds that array to readFrom on a fresh instance. equals,
 * hashCode and display cover the same four fields.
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

public class ResponseMeetingUpReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<ResponseMeetingUpReq> CREATOR = new Parcelable.Creator<ResponseMeetingUpReq>()
  {
    public ResponseMeetingUpReq createFromParcel(Parcel parcel)
    {
      // Reads the array that writeToParcel writes with writeByteArray; both sides must stay a
      // single byte array for the round trip to line up.
      byte[] data = parcel.createByteArray();
      JceInputStream inputStream = new JceInputStream();
      inputStream.a(data);
      ResponseMeetingUpReq result = new ResponseMeetingUpReq();
      result.readFrom(inputStream);
      return result;
    }
    
    public ResponseMeetingUpReq[] newArray(int size)
    {
      return new ResponseMeetingUpReq[size];
    }
  };
  // Prototype instance used when reading the nested struct
  static UserId cache_tUser;
  public boolean bApprove = true;
  public long lParticipantUID = 0L;
  public String sSessionID = "";
  public UserId tUser = null;
  
  /**
   * Routes each initializer value through its setter, so a new instance holds a null user, an
   * empty session ID, UID 0 and approval true.
   */
  public ResponseMeetingUpReq()
  {
    setTUser(this.tUser);
    setSSessionID(this.sSessionID);
    setLParticipantUID(this.lParticipantUID);
    setBApprove(this.bApprove);
  }
  
  public ResponseMeetingUpReq(UserId user, String sessionId, long participantUid, boolean approve)
  {
    setTUser(user);
    setSSessionID(sessionId);
    setLParticipantUID(participantUid);
    setBApprove(approve);
  }
  
  public String className()
  {
    return "Nimo.ResponseMeetingUpReq";
  }
  
  /**
   * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException ignored) {}
    return copy;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.tUser, "tUser");
    displayer.a(this.sSessionID, "sSessionID");
    displayer.a(this.lParticipantUID, "lParticipantUID");
    displayer.a(this.bApprove, "bApprove");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Compares exact runtime classes, so a subclass instance is never equal to a
    // ResponseMeetingUpReq.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    ResponseMeetingUpReq that = (ResponseMeetingUpReq)other;
    return (JceUtil.a(this.tUser, that.tUser)) && (JceUtil.a((Object)this.sSessionID, (Object)that.sSessionID)) && (JceUtil.a(this.lParticipantUID, that.lParticipantUID)) && (JceUtil.a(this.bApprove, that.bApprove));
  }
  
  public String fullClassName()
  {
    return "ResponseMeetingUpReq";
  }
  
  public UserId getTUser()
  {
    return this.tUser;
  }
  
  public String getSSessionID()
  {
    return this.sSessionID;
  }
  
  public long getLParticipantUID()
  {
    return this.lParticipantUID;
  }
  
  public boolean getBApprove()
  {
    return this.bApprove;
  }
  
  public int hashCode()
  {
    // Hashes the same four fields that equals compares, so equal objects give equal hashes.
    return Arrays.hashCode(new int[] { JceUtil.a(this.tUser), JceUtil.a(this.sSessionID), JceUtil.a(this.lParticipantUID), JceUtil.a(this.bApprove) });
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    // The shared prototype is created on the first read and reused by every later readFrom on any
    // instance.
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)inputStream.b(cache_tUser, 0, false));
    setSSessionID(inputStream.a(1, false));
    // Passes the field's current value along with its tag; when called from CREATOR on a new
    // instance, that value is the initializer 0 or true.
    setLParticipantUID(inputStream.a(this.lParticipantUID, 2, false));
    setBApprove(inputStream.a(this.bApprove, 3, false));
  }
  
  public void setBApprove(boolean bApprove)
  {
    this.bApprove = bApprove;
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
  
  public void writeTo(JceOutputStream outputStream)
  {
    // Null reference fields are left out of the stream, while the UID and the flag at tags 2 and 3
    // are always written.
    if (this.tUser != null) {
      outputStream.a(this.tUser, 0);
    }
    if (this.sSessionID != null) {
      outputStream.c(this.sSessionID, 1);
    }
    outputStream.a(this.lParticipantUID, 2);
    outputStream.a(this.bApprove, 3);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream outputStream = new JceOutputStream();
    writeTo(outputStream);
    parcel.writeByteArray(outputStream.b());
  }
}

/*
 * Holds the fields of a team link-mic answer request (user, anchor UID, invite code, approve flag,
 * string client-data map, anchor info) and converts them to and from the JCE tagged binary format.
 * writeTo and readFrom use the same tag numbers 0 to 5, so they must stay in step. The Android
 * Parcel path reuses them: writeToParcel stores the JCE bytes as one byte array, and CREATOR reads
 * that array back through readFrom. equals, hashCode and display each cover all six fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.AnchorInfo;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AnswerTeamLinkMicReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance from a Parcel by reading the byte array that writeToParcel stored and
   * decoding it with readFrom, so both sides share the same JCE encoding.
   */
  public static final Parcelable.Creator<AnswerTeamLinkMicReq> CREATOR = new Parcelable.Creator() {
    public AnswerTeamLinkMicReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AnswerTeamLinkMicReq req = new AnswerTeamLinkMicReq();
      req.readFrom(stream);
      return req;
    }
    
    public AnswerTeamLinkMicReq[] newArray(int size)
    {
      return new AnswerTeamLinkMicReq[size];
    }
  };
  /**
   * These three static prototypes are shared by every instance and created lazily in readFrom.
   * They only tell the stream which type to decode for tags 4, 5 and 0; they never hold a decoded
   * result.
   */
  static Map<String, String> cache_mpClientData;
  static AnchorInfo cache_tAnchorInfo;
  static UserId cache_tUser;
  public int iApprove = 0;
  public long lAnchorUID = 0L;
  public Map<String, String> mpClientData = null;
  public String sInviteCode = "";
  public AnchorInfo tAnchorInfo = null;
  public UserId tUser = null;
  
  /**
   * Passes each field initializer through its setter, so a fresh instance starts as null user, map
   * and anchor info, zero numbers and an empty invite code.
   */
  public AnswerTeamLinkMicReq()
  {
    setTUser(this.tUser);
    setLAnchorUID(this.lAnchorUID);
    setSInviteCode(this.sInviteCode);
    setIApprove(this.iApprove);
    setMpClientData(this.mpClientData);
    setTAnchorInfo(this.tAnchorInfo);
  }
  
  public AnswerTeamLinkMicReq(UserId user, long anchorUid, String inviteCode, int approve, Map<String, String> clientData, AnchorInfo anchorInfo)
  {
    setTUser(user);
    setLAnchorUID(anchorUid);
    setSInviteCode(inviteCode);
    setIApprove(approve);
    setMpClientData(clientData);
    setTAnchorInfo(anchorInfo);
  }
  
  public String className()
  {
    return "Nimo.AnswerTeamLinkMicReq";
  }
  
  /**
   * Delegates to super.clone() and returns null if CloneNotSupportedException is thrown.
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
  
  /**
   * Returns 0 to tell Parcelable that no file descriptors are flattened into the parcel.
   */
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tUser, "tUser");
    displayer.display(this.lAnchorUID, "lAnchorUID");
    displayer.display(this.sInviteCode, "sInviteCode");
    displayer.display(this.iApprove, "iApprove");
    displayer.display(this.mpClientData, "mpClientData");
    displayer.display(this.tAnchorInfo, "tAnchorInfo");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    AnswerTeamLinkMicReq other = (AnswerTeamLinkMicReq)o;
    // Compares the same six fields that hashCode combines, so equal requests also produce equal
    // hash codes.
    return (JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.lAnchorUID, other.lAnchorUID)) && (JceUtil.equals(this.sInviteCode, other.sInviteCode)) && (JceUtil.equals(this.iApprove, other.iApprove)) && (JceUtil.equals(this.mpClientData, other.mpClientData)) && (JceUtil.equals(this.tAnchorInfo, other.tAnchorInfo));
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.AnswerTeamLinkMicReq";
  }
  
  public int getIApprove()
  {
    return this.iApprove;
  }
  
  public long getLAnchorUID()
  {
    return this.lAnchorUID;
  }
  
  public Map<String, String> getMpClientData()
  {
    return this.mpClientData;
  }
  
  public String getSInviteCode()
  {
    return this.sInviteCode;
  }
  
  public AnchorInfo getTAnchorInfo()
  {
    return this.tAnchorInfo;
  }
  
  public UserId getTUser()
  {
    return this.tUser;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.sInviteCode), JceUtil.hashCode(this.iApprove), JceUtil.hashCode(this.mpClientData), JceUtil.hashCode(this.tAnchorInfo) });
  }
  
  /**
   * Every tag is read as optional (false). For the primitive tags the current field value is
   * passed as the fallback, so a freshly constructed instance gets 0 for a missing UID or approve
   * flag.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)stream.read(cache_tUser, 0, false));
    setLAnchorUID(stream.read(this.lAnchorUID, 1, false));
    setSInviteCode(stream.readString(2, false));
    setIApprove(stream.read(this.iApprove, 3, false));
    if (cache_mpClientData == null)
    {
      cache_mpClientData = new HashMap();
      // The single sample entry gives the stream a String key and a String value type to decode
      // tag 4 into; its contents are not copied into the result.
      cache_mpClientData.put("", "");
    }
    setMpClientData((Map)stream.read(cache_mpClientData, 4, false));
    if (cache_tAnchorInfo == null) {
      cache_tAnchorInfo = new AnchorInfo();
    }
    setTAnchorInfo((AnchorInfo)stream.read(cache_tAnchorInfo, 5, false));
  }
  
  public void setIApprove(int iApprove)
  {
    this.iApprove = iApprove;
  }
  
  public void setLAnchorUID(long lAnchorUID)
  {
    this.lAnchorUID = lAnchorUID;
  }
  
  public void setMpClientData(Map<String, String> mpClientData)
  {
    this.mpClientData = mpClientData;
  }
  
  public void setSInviteCode(String sInviteCode)
  {
    this.sInviteCode = sInviteCode;
  }
  
  public void setTAnchorInfo(AnchorInfo tAnchorInfo)
  {
    this.tAnchorInfo = tAnchorInfo;
  }
  
  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }
  
  /**
   * The user, invite code, map and anchor info are written only when non-null, while tags 1 and 3
   * are written unconditionally. A null object field therefore simply leaves its tag out of the
   * output.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tUser != null) {
      stream.write(this.tUser, 0);
    }
    stream.write(this.lAnchorUID, 1);
    if (this.sInviteCode != null) {
      stream.write(this.sInviteCode, 2);
    }
    stream.write(this.iApprove, 3);
    if (this.mpClientData != null) {
      stream.write(this.mpClientData, 4);
    }
    if (this.tAnchorInfo != null) {
      stream.write(this.tAnchorInfo, 5);
    }
  }
  
  /**
   * Serializes through writeTo into a fresh JceOutputStream and stores the whole encoding as one
   * byte array, which createFromParcel expects.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

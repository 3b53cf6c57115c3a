/*
 * Holds the reply describing a room's club. It carries a result code and error text, the owner
 * uid, room grade and level, join fee and join status, a member type, a member count, a level icon
 * URL, and lists of member privileges and title backgrounds. Fields travel in JCE under tags 0 to
 * 11, written by writeTo and read back by readFrom in the same order. Android Parcels carry those
 * same bytes through writeToParcel and CREATOR. The two static caches are list templates shared
 * across instances, which readFrom builds on first use.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取房间俱乐部信息
 */
public class GetRoomClubInfoRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds a reply by decoding the parcel's single byte array with readFrom.
   */
  public static final Parcelable.Creator<GetRoomClubInfoRsp> CREATOR = new Parcelable.Creator<GetRoomClubInfoRsp>()
  {
    public GetRoomClubInfoRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetRoomClubInfoRsp rsp = new GetRoomClubInfoRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetRoomClubInfoRsp[] newArray(int size)
    {
      return new GetRoomClubInfoRsp[size];
    }
  };
  /**
   * Static templates shared by every instance. Each holds one sample element so the stream knows
   * what type to decode list items as.
   */
  static ArrayList<MemberPrivilege> cache_vMemPrivilege;
  static ArrayList<String> cache_vTitleBackground;
  /**
   * Result code at tag 0 and error text at tag 1 lead the encoding, the same layout GetJoinFeeRsp
   * uses.
   */
  public int iCode = 0;
  public int iJoinFee = 0;
  /**
   * The status, type, grade and level values are plain ints that this class neither checks nor
   * maps.
   */
  public int iJoinStatus = 0;
  public int iMemberCount = 0;
  public int iMemberType = 0;
  public int iRoomGrade = 0;
  public int iRoomLevel = 0;
  public long lOwnerUid = 0L;
  public String sErrMsg = "";
  public String sLvIconUrl = "";
  /**
   * Both lists default to null, and writeTo omits a null list, so a default reply carries no tag 7
   * or tag 11.
   */
  public ArrayList<MemberPrivilege> vMemPrivilege = null;
  public ArrayList<String> vTitleBackground = null;
  
  public GetRoomClubInfoRsp()
  {
    setICode(this.iCode);
    setSErrMsg(this.sErrMsg);
    setLOwnerUid(this.lOwnerUid);
    setIRoomGrade(this.iRoomGrade);
    setIJoinFee(this.iJoinFee);
    setIJoinStatus(this.iJoinStatus);
    setIMemberType(this.iMemberType);
    setVMemPrivilege(this.vMemPrivilege);
    setIRoomLevel(this.iRoomLevel);
    setIMemberCount(this.iMemberCount);
    setSLvIconUrl(this.sLvIconUrl);
    setVTitleBackground(this.vTitleBackground);
  }
  
  /**
   * Arguments follow tag order 0 to 11, which differs from the alphabetical field declarations.
   */
  public GetRoomClubInfoRsp(int code, String errMsg, long ownerUid, int roomGrade, int joinFee, int joinStatus, int memberType, ArrayList<MemberPrivilege> memPrivilege, int roomLevel, int memberCount, String lvIconUrl, ArrayList<String> titleBackground)
  {
    setICode(code);
    setSErrMsg(errMsg);
    setLOwnerUid(ownerUid);
    setIRoomGrade(roomGrade);
    setIJoinFee(joinFee);
    setIJoinStatus(joinStatus);
    setIMemberType(memberType);
    setVMemPrivilege(memPrivilege);
    setIRoomLevel(roomLevel);
    setIMemberCount(memberCount);
    setSLvIconUrl(lvIconUrl);
    setVTitleBackground(titleBackground);
  }
  
  public String className()
  {
    // Protocol-level struct name, separate from the Java name returned by fullClassName.
    return "Nimo.GetRoomClubInfoRsp";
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
    displayer.display(this.iCode, "iCode");
    displayer.display(this.sErrMsg, "sErrMsg");
    displayer.display(this.lOwnerUid, "lOwnerUid");
    displayer.display(this.iRoomGrade, "iRoomGrade");
    displayer.display(this.iJoinFee, "iJoinFee");
    displayer.display(this.iJoinStatus, "iJoinStatus");
    displayer.display(this.iMemberType, "iMemberType");
    displayer.display(this.vMemPrivilege, "vMemPrivilege");
    displayer.display(this.iRoomLevel, "iRoomLevel");
    displayer.display(this.iMemberCount, "iMemberCount");
    displayer.display(this.sLvIconUrl, "sLvIconUrl");
    displayer.display(this.vTitleBackground, "vTitleBackground");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    GetRoomClubInfoRsp other = (GetRoomClubInfoRsp)o;
    // Equality covers all twelve fields, the same set that hashCode combines.
    if ((JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.sErrMsg, other.sErrMsg)) && (JceUtil.equals(this.lOwnerUid, other.lOwnerUid)) && (JceUtil.equals(this.iRoomGrade, other.iRoomGrade)) && (JceUtil.equals(this.iJoinFee, other.iJoinFee)) && (JceUtil.equals(this.iJoinStatus, other.iJoinStatus)) && (JceUtil.equals(this.iMemberType, other.iMemberType)) && (JceUtil.equals(this.vMemPrivilege, other.vMemPrivilege)) && (JceUtil.equals(this.iRoomLevel, other.iRoomLevel)) && (JceUtil.equals(this.iMemberCount, other.iMemberCount)) && (JceUtil.equals(this.sLvIconUrl, other.sLvIconUrl)))
    {
      if (JceUtil.equals(this.vTitleBackground, other.vTitleBackground)) {
        return true;
      }
      return false;
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public int getIJoinFee()
  {
    return this.iJoinFee;
  }
  
  public int getIJoinStatus()
  {
    return this.iJoinStatus;
  }
  
  public int getIMemberCount()
  {
    return this.iMemberCount;
  }
  
  public int getIMemberType()
  {
    return this.iMemberType;
  }
  
  public int getIRoomGrade()
  {
    return this.iRoomGrade;
  }
  
  public int getIRoomLevel()
  {
    return this.iRoomLevel;
  }
  
  public long getLOwnerUid()
  {
    return this.lOwnerUid;
  }
  
  public String getSErrMsg()
  {
    return this.sErrMsg;
  }
  
  public String getSLvIconUrl()
  {
    return this.sLvIconUrl;
  }
  
  public ArrayList<MemberPrivilege> getVMemPrivilege()
  {
    return this.vMemPrivilege;
  }
  
  public ArrayList<String> getVTitleBackground()
  {
    return this.vTitleBackground;
  }
  
  public int hashCode()
  {
    // Field hashes are folded in tag order, starting from 1 and multiplying the running value by
    // 31 before adding each next hash. For example, hashes 2 and 3 alone would give 31*(31+2)+3 =
    // 1026.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.iRoomGrade), JceUtil.hashCode(this.iJoinFee), JceUtil.hashCode(this.iJoinStatus), JceUtil.hashCode(this.iMemberType), JceUtil.hashCode(this.vMemPrivilege), JceUtil.hashCode(this.iRoomLevel), JceUtil.hashCode(this.iMemberCount), JceUtil.hashCode(this.sLvIconUrl), JceUtil.hashCode(this.vTitleBackground) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Scalar reads pass the current field as the fallback for a missing optional tag, which is
    // zero on a fresh instance.
    setICode(stream.read(this.iCode, 0, false));
    setSErrMsg(stream.readString(1, false));
    setLOwnerUid(stream.read(this.lOwnerUid, 2, false));
    setIRoomGrade(stream.read(this.iRoomGrade, 3, false));
    setIJoinFee(stream.read(this.iJoinFee, 4, false));
    setIJoinStatus(stream.read(this.iJoinStatus, 5, false));
    setIMemberType(stream.read(this.iMemberType, 6, false));
    // The template list is built once, holding one default MemberPrivilege, before tag 7 is read.
    // That element gives the stream the item type for the list it decodes.
    if (cache_vMemPrivilege == null)
    {
      cache_vMemPrivilege = new ArrayList();
      MemberPrivilege privilege = new MemberPrivilege();
      cache_vMemPrivilege.add(privilege);
    }
    setVMemPrivilege((ArrayList)stream.read(cache_vMemPrivilege, 7, false));
    setIRoomLevel(stream.read(this.iRoomLevel, 8, false));
    setIMemberCount(stream.read(this.iMemberCount, 9, false));
    setSLvIconUrl(stream.readString(10, false));
    // Same pattern for tag 11: a single string element marks the list items as strings.
    if (cache_vTitleBackground == null)
    {
      cache_vTitleBackground = new ArrayList();
      cache_vTitleBackground.add("");
    }
    setVTitleBackground((ArrayList)stream.read(cache_vTitleBackground, 11, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setIJoinFee(int iJoinFee)
  {
    this.iJoinFee = iJoinFee;
  }
  
  public void setIJoinStatus(int iJoinStatus)
  {
    this.iJoinStatus = iJoinStatus;
  }
  
  public void setIMemberCount(int iMemberCount)
  {
    this.iMemberCount = iMemberCount;
  }
  
  public void setIMemberType(int iMemberType)
  {
    this.iMemberType = iMemberType;
  }
  
  public void setIRoomGrade(int iRoomGrade)
  {
    this.iRoomGrade = iRoomGrade;
  }
  
  public void setIRoomLevel(int iRoomLevel)
  {
    this.iRoomLevel = iRoomLevel;
  }
  
  public void setLOwnerUid(long lOwnerUid)
  {
    this.lOwnerUid = lOwnerUid;
  }
  
  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }
  
  public void setSLvIconUrl(String sLvIconUrl)
  {
    this.sLvIconUrl = sLvIconUrl;
  }
  
  public void setVMemPrivilege(ArrayList<MemberPrivilege> vMemPrivilege)
  {
    this.vMemPrivilege = vMemPrivilege;
  }
  
  public void setVTitleBackground(ArrayList<String> vTitleBackground)
  {
    this.vTitleBackground = vTitleBackground;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Scalars are always written, while the error text, privilege list, icon URL and title
    // background list are written only when non-null.
    stream.write(this.iCode, 0);
    String errMsg = this.sErrMsg;
    if (errMsg != null) {
      stream.write(errMsg, 1);
    }
    stream.write(this.lOwnerUid, 2);
    stream.write(this.iRoomGrade, 3);
    stream.write(this.iJoinFee, 4);
    stream.write(this.iJoinStatus, 5);
    stream.write(this.iMemberType, 6);
    // Copying the field to a local before the null check means the same reference is both tested
    // and written.
    ArrayList<MemberPrivilege> memPrivilege = this.vMemPrivilege;
    if (memPrivilege != null) {
      stream.write(memPrivilege, 7);
    }
    stream.write(this.iRoomLevel, 8);
    stream.write(this.iMemberCount, 9);
    String lvIconUrl = this.sLvIconUrl;
    if (lvIconUrl != null) {
      stream.write(lvIconUrl, 10);
    }
    ArrayList<String> titleBackground = this.vTitleBackground;
    // Tag 11 is the last field, so a new field needs tag 12 or higher to leave existing tags
    // unchanged.
    if (titleBackground != null) {
      stream.write(titleBackground, 11);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Parcel bytes are exactly the writeTo output, so any tag change affects Parcel round trips
    // too.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

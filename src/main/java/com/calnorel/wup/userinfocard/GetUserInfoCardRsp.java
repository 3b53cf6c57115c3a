/*
 * Carries the reply to a user info card request as a JCE struct with 32 fields: a result code, the
 * clicked user's info, privilege, gift and decoration light-up lists, room status flags, social
 * links, a string-to-integer switch map, background and guardian URLs, and enter effects. Data
 * comes in through readFrom, which pulls each field by its numeric tag from a JceInputStream, and
 * goes out through writeTo, which writes the same tags in the same ascending order. writeToParcel
 * and CREATOR wrap those two methods so an instance crosses an Android Parcel as one byte array.
 * The static cache_ fields are sample objects that tell the stream which types to build for nested
 * structs, lists and the map. readFrom creates them on first use, and every instance then shares
 * them.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.repository.living_room.bean.DecorationLightUpRecord;
import com.dallevex.nimo.repository.living_room.bean.GiftLightUpRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Parcelable is built on JCE encoding rather than on per-field Parcel writes, so the tag layout in
 * writeTo and readFrom is also the Parcel format, and the two must change together.
 */
public class GetUserInfoCardRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Reverses writeToParcel: the Parcel holds only the JCE byte array, so a new object is filled
   * purely by readFrom and no other Parcel data is consumed.
   */
  public static final Parcelable.Creator<GetUserInfoCardRsp> CREATOR = new Parcelable.Creator<GetUserInfoCardRsp>()
  {
    public GetUserInfoCardRsp createFromParcel(Parcel parcel)
    {
      // createByteArray reads the length-prefixed array that writeByteArray wrote, so it must be
      // the first and only read for this object.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      // Points the stream at the received bytes; warp is the library's own method name for this.
      stream.warp(bytes);
      GetUserInfoCardRsp rsp = new GetUserInfoCardRsp();
      // readFrom overwrites the defaults from the no-arg constructor with whatever tags the bytes
      // contain.
      rsp.readFrom(stream);
      return rsp;
    }
    
    // Required by Parcelable.Creator for typed arrays; the slots start as null.
    public GetUserInfoCardRsp[] newArray(int size)
    {
      return new GetUserInfoCardRsp[size];
    }
  };
  /**
   * Shared sample objects for readFrom, one per field whose type the stream cannot infer on its
   * own. They start as null and are each created once, on the first readFrom call that reaches
   * them. Only their types matter to the stream.
   */
  static Map<String, Integer> cache_mSwitchConfig;
  static ClickedUserInfo cache_tClickedInfo;
  static EnterEffectWallOverview cache_tEffectWallOverview;
  static EnterEffect cache_tEnterHalfScreenEffect;
  static EnterEffect cache_tEnterScreenEffect;
  static ArrayList<DecorationLightUpRecord> cache_vDecorationLightUpRecord;
  static ArrayList<GiftLightUpRecord> cache_vGiftLightUpRecord;
  static ArrayList<CradPrivilegeInfo> cache_vPrivilegeInfo;
  static ArrayList<PlatformInfo> cache_vSocialLink;
  /**
   * Primitive fields start at 0, and writeTo always writes them, so a reader always finds tags
   * such as 0, 5 to 11, 14, 15, 19, 21 to 25 and 27 present.
   */
  public int iAvailableTotalGiftCount = 0;
  public int iBlockedByClickedUid = 0;
  public int iBlockedClickedUid = 0;
  public int iClickedHasFansGroup = 0;
  public int iCode = 0;
  public int iInFansGroup = 0;
  public int iIsChatBannedInRoom = 0;
  public int iIsLiveOn = 0;
  public int iIsMysteryMan = 0;
  public int iIsVoiceBannedInRoom = 0;
  public int iMeetingStatusInRoom = 0;
  public int iMicStatusInRoom = 0;
  public int iRelationShip = 0;
  public int iTotalDecorationCount = 0;
  public int iTotalGiftCount = 0;
  public int iUserEnterMP4LevelType = 0;
  public int isInLinkMicInRoom = 0;
  /**
   * Reference fields default to null (collections and structs) or an empty string (URLs). writeTo
   * skips any that are null, so their tags can be absent from the output.
   */
  public Map<String, Integer> mSwitchConfig = null;
  public String sBackgroundDarkUrl = "";
  public String sBackgroundUrl = "";
  public String sGuardianAvatarUrl = "";
  public String sGuardianFrameUrl = "";
  public String sMysteryManBgUrl = "";
  public String sUserEnterMP4Url = "";
  public ClickedUserInfo tClickedInfo = null;
  public EnterEffectWallOverview tEffectWallOverview = null;
  public EnterEffect tEnterHalfScreenEffect = null;
  public EnterEffect tEnterScreenEffect = null;
  public ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord = null;
  public ArrayList<GiftLightUpRecord> vGiftLightUpRecord = null;
  public ArrayList<CradPrivilegeInfo> vPrivilegeInfo = null;
  public ArrayList<PlatformInfo> vSocialLink = null;
  
  /**
   * Each setter call here passes the field's own initial value back in. The net result is the
   * field initializers: ints 0, strings empty, collections, map and nested structs null.
   */
  public GetUserInfoCardRsp()
  {
    setICode(this.iCode);
    setTClickedInfo(this.tClickedInfo);
    setVPrivilegeInfo(this.vPrivilegeInfo);
    setVGiftLightUpRecord(this.vGiftLightUpRecord);
    setVDecorationLightUpRecord(this.vDecorationLightUpRecord);
    setITotalDecorationCount(this.iTotalDecorationCount);
    setITotalGiftCount(this.iTotalGiftCount);
    setIRelationShip(this.iRelationShip);
    setIIsChatBannedInRoom(this.iIsChatBannedInRoom);
    setIIsVoiceBannedInRoom(this.iIsVoiceBannedInRoom);
    setIIsLiveOn(this.iIsLiveOn);
    setIMicStatusInRoom(this.iMicStatusInRoom);
    setVSocialLink(this.vSocialLink);
    setMSwitchConfig(this.mSwitchConfig);
    setIBlockedByClickedUid(this.iBlockedByClickedUid);
    setIBlockedClickedUid(this.iBlockedClickedUid);
    setSBackgroundUrl(this.sBackgroundUrl);
    setSBackgroundDarkUrl(this.sBackgroundDarkUrl);
    setIMeetingStatusInRoom(this.iMeetingStatusInRoom);
    setSUserEnterMP4Url(this.sUserEnterMP4Url);
    setIAvailableTotalGiftCount(this.iAvailableTotalGiftCount);
    setIClickedHasFansGroup(this.iClickedHasFansGroup);
    setIInFansGroup(this.iInFansGroup);
    setIsInLinkMicInRoom(this.isInLinkMicInRoom);
    setIUserEnterMP4LevelType(this.iUserEnterMP4LevelType);
    setSGuardianAvatarUrl(this.sGuardianAvatarUrl);
    setIIsMysteryMan(this.iIsMysteryMan);
    setSMysteryManBgUrl(this.sMysteryManBgUrl);
    setTEffectWallOverview(this.tEffectWallOverview);
    setSGuardianFrameUrl(this.sGuardianFrameUrl);
    setTEnterScreenEffect(this.tEnterScreenEffect);
    setTEnterHalfScreenEffect(this.tEnterHalfScreenEffect);
  }
  
  /**
   * Arguments follow tag order (0 to 15, then 17 to 32), the same order used by writeTo, readFrom,
   * display, equals and hashCode. Each is stored as given through its setter, with no copying or
   * null checks.
   */
  public GetUserInfoCardRsp(int iCode, ClickedUserInfo tClickedInfo, ArrayList<CradPrivilegeInfo> vPrivilegeInfo, ArrayList<GiftLightUpRecord> vGiftLightUpRecord, ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord, int iTotalDecorationCount, int iTotalGiftCount, int iRelationShip, int iIsChatBannedInRoom, int iIsVoiceBannedInRoom, int iIsLiveOn, int iMicStatusInRoom, ArrayList<PlatformInfo> vSocialLink, Map<String, Integer> mSwitchConfig, int iBlockedByClickedUid, int iBlockedClickedUid, String sBackgroundUrl, String sBackgroundDarkUrl, int iMeetingStatusInRoom, String sUserEnterMP4Url, int iAvailableTotalGiftCount, int iClickedHasFansGroup, int iInFansGroup, int isInLinkMicInRoom, int iUserEnterMP4LevelType, String sGuardianAvatarUrl, int iIsMysteryMan, String sMysteryManBgUrl, EnterEffectWallOverview tEffectWallOverview, String sGuardianFrameUrl, EnterEffect tEnterScreenEffect, EnterEffect tEnterHalfScreenEffect)
  {
    setICode(iCode);
    setTClickedInfo(tClickedInfo);
    setVPrivilegeInfo(vPrivilegeInfo);
    setVGiftLightUpRecord(vGiftLightUpRecord);
    setVDecorationLightUpRecord(vDecorationLightUpRecord);
    setITotalDecorationCount(iTotalDecorationCount);
    setITotalGiftCount(iTotalGiftCount);
    setIRelationShip(iRelationShip);
    setIIsChatBannedInRoom(iIsChatBannedInRoom);
    setIIsVoiceBannedInRoom(iIsVoiceBannedInRoom);
    setIIsLiveOn(iIsLiveOn);
    setIMicStatusInRoom(iMicStatusInRoom);
    setVSocialLink(vSocialLink);
    setMSwitchConfig(mSwitchConfig);
    setIBlockedByClickedUid(iBlockedByClickedUid);
    setIBlockedClickedUid(iBlockedClickedUid);
    setSBackgroundUrl(sBackgroundUrl);
    setSBackgroundDarkUrl(sBackgroundDarkUrl);
    setIMeetingStatusInRoom(iMeetingStatusInRoom);
    setSUserEnterMP4Url(sUserEnterMP4Url);
    setIAvailableTotalGiftCount(iAvailableTotalGiftCount);
    setIClickedHasFansGroup(iClickedHasFansGroup);
    setIInFansGroup(iInFansGroup);
    setIsInLinkMicInRoom(isInLinkMicInRoom);
    setIUserEnterMP4LevelType(iUserEnterMP4LevelType);
    setSGuardianAvatarUrl(sGuardianAvatarUrl);
    setIIsMysteryMan(iIsMysteryMan);
    setSMysteryManBgUrl(sMysteryManBgUrl);
    setTEffectWallOverview(tEffectWallOverview);
    setSGuardianFrameUrl(sGuardianFrameUrl);
    setTEnterScreenEffect(tEnterScreenEffect);
    setTEnterHalfScreenEffect(tEnterHalfScreenEffect);
  }
  
  /**
   * Returns 0 because the Parcel only ever holds a byte array and no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Struct name used by the JCE layer; fullClassName below gives the Java class name instead.
   */
  public String className()
  {
    return "Nimo.GetUserInfoCardRsp";
  }
  
  /**
   * Delegates to super.clone, which is allowed because the class implements Cloneable. The catch
   * turns the checked exception into a null result, so callers must handle null rather than an
   * exception.
   */
  public Object clone()
  {
    try
    {
      Object cloned = super.clone();
      return cloned;
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }
  
  /**
   * Appends every field to the builder at the given indent level, in tag order, labelled with its
   * field name, through a JceDisplayer bound to that builder and level.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iCode, "iCode");
    displayer.display(this.tClickedInfo, "tClickedInfo");
    displayer.display(this.vPrivilegeInfo, "vPrivilegeInfo");
    displayer.display(this.vGiftLightUpRecord, "vGiftLightUpRecord");
    displayer.display(this.vDecorationLightUpRecord, "vDecorationLightUpRecord");
    displayer.display(this.iTotalDecorationCount, "iTotalDecorationCount");
    displayer.display(this.iTotalGiftCount, "iTotalGiftCount");
    displayer.display(this.iRelationShip, "iRelationShip");
    displayer.display(this.iIsChatBannedInRoom, "iIsChatBannedInRoom");
    displayer.display(this.iIsVoiceBannedInRoom, "iIsVoiceBannedInRoom");
    displayer.display(this.iIsLiveOn, "iIsLiveOn");
    displayer.display(this.iMicStatusInRoom, "iMicStatusInRoom");
    displayer.display(this.vSocialLink, "vSocialLink");
    displayer.display(this.mSwitchConfig, "mSwitchConfig");
    displayer.display(this.iBlockedByClickedUid, "iBlockedByClickedUid");
    displayer.display(this.iBlockedClickedUid, "iBlockedClickedUid");
    displayer.display(this.sBackgroundUrl, "sBackgroundUrl");
    displayer.display(this.sBackgroundDarkUrl, "sBackgroundDarkUrl");
    displayer.display(this.iMeetingStatusInRoom, "iMeetingStatusInRoom");
    displayer.display(this.sUserEnterMP4Url, "sUserEnterMP4Url");
    displayer.display(this.iAvailableTotalGiftCount, "iAvailableTotalGiftCount");
    displayer.display(this.iClickedHasFansGroup, "iClickedHasFansGroup");
    displayer.display(this.iInFansGroup, "iInFansGroup");
    displayer.display(this.isInLinkMicInRoom, "isInLinkMicInRoom");
    displayer.display(this.iUserEnterMP4LevelType, "iUserEnterMP4LevelType");
    displayer.display(this.sGuardianAvatarUrl, "sGuardianAvatarUrl");
    displayer.display(this.iIsMysteryMan, "iIsMysteryMan");
    displayer.display(this.sMysteryManBgUrl, "sMysteryManBgUrl");
    displayer.display(this.tEffectWallOverview, "tEffectWallOverview");
    displayer.display(this.sGuardianFrameUrl, "sGuardianFrameUrl");
    displayer.display(this.tEnterScreenEffect, "tEnterScreenEffect");
    displayer.display(this.tEnterHalfScreenEffect, "tEnterHalfScreenEffect");
  }
  
  /**
   * Two objects are equal only if they have exactly the same runtime class and all 32 fields match
   * under JceUtil.equals.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // a plain GetUserInfoCardRsp, and the reverse.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    GetUserInfoCardRsp other = (GetUserInfoCardRsp)o;
    // The && chain stops at the first field that differs, so the order only affects cost, not the
    // result.
    return (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.tClickedInfo, other.tClickedInfo)) && (JceUtil.equals(this.vPrivilegeInfo, other.vPrivilegeInfo)) && (JceUtil.equals(this.vGiftLightUpRecord, other.vGiftLightUpRecord)) && (JceUtil.equals(this.vDecorationLightUpRecord, other.vDecorationLightUpRecord)) && (JceUtil.equals(this.iTotalDecorationCount, other.iTotalDecorationCount)) && (JceUtil.equals(this.iTotalGiftCount, other.iTotalGiftCount)) && (JceUtil.equals(this.iRelationShip, other.iRelationShip)) && (JceUtil.equals(this.iIsChatBannedInRoom, other.iIsChatBannedInRoom)) && (JceUtil.equals(this.iIsVoiceBannedInRoom, other.iIsVoiceBannedInRoom)) && (JceUtil.equals(this.iIsLiveOn, other.iIsLiveOn)) && (JceUtil.equals(this.iMicStatusInRoom, other.iMicStatusInRoom)) && (JceUtil.equals(this.vSocialLink, other.vSocialLink)) && (JceUtil.equals(this.mSwitchConfig, other.mSwitchConfig)) && (JceUtil.equals(this.iBlockedByClickedUid, other.iBlockedByClickedUid)) && (JceUtil.equals(this.iBlockedClickedUid, other.iBlockedClickedUid)) && (JceUtil.equals(this.sBackgroundUrl, other.sBackgroundUrl)) && (JceUtil.equals(this.sBackgroundDarkUrl, other.sBackgroundDarkUrl)) && (JceUtil.equals(this.iMeetingStatusInRoom, other.iMeetingStatusInRoom)) && (JceUtil.equals(this.sUserEnterMP4Url, other.sUserEnterMP4Url)) && (JceUtil.equals(this.iAvailableTotalGiftCount, other.iAvailableTotalGiftCount)) && (JceUtil.equals(this.iClickedHasFansGroup, other.iClickedHasFansGroup)) && (JceUtil.equals(this.iInFansGroup, other.iInFansGroup)) && (JceUtil.equals(this.isInLinkMicInRoom, other.isInLinkMicInRoom)) && (JceUtil.equals(this.iUserEnterMP4LevelType, other.iUserEnterMP4LevelType)) && (JceUtil.equals(this.sGuardianAvatarUrl, other.sGuardianAvatarUrl)) && (JceUtil.equals(this.iIsMysteryMan, other.iIsMysteryMan)) && (JceUtil.equals(this.sMysteryManBgUrl, other.sMysteryManBgUrl)) && (JceUtil.equals(this.tEffectWallOverview, other.tEffectWallOverview)) && (JceUtil.equals(this.sGuardianFrameUrl, other.sGuardianFrameUrl)) && (JceUtil.equals(this.tEnterScreenEffect, other.tEnterScreenEffect)) && (JceUtil.equals(this.tEnterHalfScreenEffect, other.tEnterHalfScreenEffect));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.userinfocard.GetUserInfoCardRsp";
  }
  
  /**
   * The getters below return the stored field as is. For lists, the map and nested structs, that
   * is the same object this instance holds, so changes made through it show up in writeTo, equals
   * and hashCode.
   */
  public int getIAvailableTotalGiftCount()
  {
    return this.iAvailableTotalGiftCount;
  }
  
  public int getIBlockedByClickedUid()
  {
    return this.iBlockedByClickedUid;
  }
  
  public int getIBlockedClickedUid()
  {
    return this.iBlockedClickedUid;
  }
  
  public int getIClickedHasFansGroup()
  {
    return this.iClickedHasFansGroup;
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public int getIInFansGroup()
  {
    return this.iInFansGroup;
  }
  
  public int getIIsChatBannedInRoom()
  {
    return this.iIsChatBannedInRoom;
  }
  
  public int getIIsLiveOn()
  {
    return this.iIsLiveOn;
  }
  
  public int getIIsMysteryMan()
  {
    return this.iIsMysteryMan;
  }
  
  public int getIIsVoiceBannedInRoom()
  {
    return this.iIsVoiceBannedInRoom;
  }
  
  public int getIMeetingStatusInRoom()
  {
    return this.iMeetingStatusInRoom;
  }
  
  public int getIMicStatusInRoom()
  {
    return this.iMicStatusInRoom;
  }
  
  public int getIRelationShip()
  {
    return this.iRelationShip;
  }
  
  public int getITotalDecorationCount()
  {
    return this.iTotalDecorationCount;
  }
  
  public int getITotalGiftCount()
  {
    return this.iTotalGiftCount;
  }
  
  public int getIUserEnterMP4LevelType()
  {
    return this.iUserEnterMP4LevelType;
  }
  
  public int getIsInLinkMicInRoom()
  {
    return this.isInLinkMicInRoom;
  }
  
  /**
   * Returns the map that readFrom or setMSwitchConfig stored, which can be null when the map was
   * never set.
   */
  public Map<String, Integer> getMSwitchConfig()
  {
    return this.mSwitchConfig;
  }
  
  public String getSBackgroundDarkUrl()
  {
    return this.sBackgroundDarkUrl;
  }
  
  public String getSBackgroundUrl()
  {
    return this.sBackgroundUrl;
  }
  
  public String getSGuardianAvatarUrl()
  {
    return this.sGuardianAvatarUrl;
  }
  
  public String getSGuardianFrameUrl()
  {
    return this.sGuardianFrameUrl;
  }
  
  public String getSMysteryManBgUrl()
  {
    return this.sMysteryManBgUrl;
  }
  
  public String getSUserEnterMP4Url()
  {
    return this.sUserEnterMP4Url;
  }
  
  public ClickedUserInfo getTClickedInfo()
  {
    return this.tClickedInfo;
  }
  
  public EnterEffectWallOverview getTEffectWallOverview()
  {
    return this.tEffectWallOverview;
  }
  
  public EnterEffect getTEnterHalfScreenEffect()
  {
    return this.tEnterHalfScreenEffect;
  }
  
  public EnterEffect getTEnterScreenEffect()
  {
    return this.tEnterScreenEffect;
  }
  
  public ArrayList<DecorationLightUpRecord> getVDecorationLightUpRecord()
  {
    return this.vDecorationLightUpRecord;
  }
  
  public ArrayList<GiftLightUpRecord> getVGiftLightUpRecord()
  {
    return this.vGiftLightUpRecord;
  }
  
  public ArrayList<CradPrivilegeInfo> getVPrivilegeInfo()
  {
    return this.vPrivilegeInfo;
  }
  
  public ArrayList<PlatformInfo> getVSocialLink()
  {
    return this.vSocialLink;
  }
  
  /**
   * Packs each field's JceUtil hash into an int array in tag order and combines them with
   * Arrays.hashCode. Because it covers the same 32 fields as equals, equal objects produce equal
   * hashes. Changing a field changes the hash, so a mutated instance stored in a hash-based
   * collection can no longer be found there.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.tClickedInfo), JceUtil.hashCode(this.vPrivilegeInfo), JceUtil.hashCode(this.vGiftLightUpRecord), JceUtil.hashCode(this.vDecorationLightUpRecord), JceUtil.hashCode(this.iTotalDecorationCount), JceUtil.hashCode(this.iTotalGiftCount), JceUtil.hashCode(this.iRelationShip), JceUtil.hashCode(this.iIsChatBannedInRoom), JceUtil.hashCode(this.iIsVoiceBannedInRoom), JceUtil.hashCode(this.iIsLiveOn), JceUtil.hashCode(this.iMicStatusInRoom), JceUtil.hashCode(this.vSocialLink), JceUtil.hashCode(this.mSwitchConfig), JceUtil.hashCode(this.iBlockedByClickedUid), JceUtil.hashCode(this.iBlockedClickedUid), JceUtil.hashCode(this.sBackgroundUrl), JceUtil.hashCode(this.sBackgroundDarkUrl), JceUtil.hashCode(this.iMeetingStatusInRoom), JceUtil.hashCode(this.sUserEnterMP4Url), JceUtil.hashCode(this.iAvailableTotalGiftCount), JceUtil.hashCode(this.iClickedHasFansGroup), JceUtil.hashCode(this.iInFansGroup), JceUtil.hashCode(this.isInLinkMicInRoom), JceUtil.hashCode(this.iUserEnterMP4LevelType), JceUtil.hashCode(this.sGuardianAvatarUrl), JceUtil.hashCode(this.iIsMysteryMan), JceUtil.hashCode(this.sMysteryManBgUrl), JceUtil.hashCode(this.tEffectWallOverview), JceUtil.hashCode(this.sGuardianFrameUrl), JceUtil.hashCode(this.tEnterScreenEffect), JceUtil.hashCode(this.tEnterHalfScreenEffect) });
  }
  
  /**
   * Reads tags in ascending order, matching writeTo, and passes false for required, so a missing
   * tag does not fail the read. For int fields the current value is passed as the fallback. For
   * example, if tag 5 is absent, read(this.iTotalDecorationCount, 5, false) returns the existing
   * 0, and that 0 is stored again.
   */
  public void readFrom(JceInputStream stream)
  {
    setICode(stream.read(this.iCode, 0, false));
    // The nested struct sample is built once per process and reused by every later readFrom call;
    // it only tells the stream which struct type to decode for tag 1.
    if (cache_tClickedInfo == null) {
      cache_tClickedInfo = new ClickedUserInfo();
    }
    setTClickedInfo((ClickedUserInfo)stream.read(cache_tClickedInfo, 1, false));
    // A list sample needs one element so the stream can tell which type to decode for each entry.
    // The same pattern is repeated for tags 3, 4 and 12 with their own element types.
    if (cache_vPrivilegeInfo == null)
    {
      cache_vPrivilegeInfo = new ArrayList();
      CradPrivilegeInfo privilegeInfo = new CradPrivilegeInfo();
      cache_vPrivilegeInfo.add(privilegeInfo);
    }
    // The raw ArrayList cast is unchecked; the element type is guaranteed only by the sample
    // element added above.
    setVPrivilegeInfo((ArrayList)stream.read(cache_vPrivilegeInfo, 2, false));
    if (cache_vGiftLightUpRecord == null)
    {
      cache_vGiftLightUpRecord = new ArrayList();
      GiftLightUpRecord giftRecord = new GiftLightUpRecord();
      cache_vGiftLightUpRecord.add(giftRecord);
    }
    setVGiftLightUpRecord((ArrayList)stream.read(cache_vGiftLightUpRecord, 3, false));
    if (cache_vDecorationLightUpRecord == null)
    {
      cache_vDecorationLightUpRecord = new ArrayList();
      DecorationLightUpRecord decorationRecord = new DecorationLightUpRecord();
      cache_vDecorationLightUpRecord.add(decorationRecord);
    }
    setVDecorationLightUpRecord((ArrayList)stream.read(cache_vDecorationLightUpRecord, 4, false));
    setITotalDecorationCount(stream.read(this.iTotalDecorationCount, 5, false));
    setITotalGiftCount(stream.read(this.iTotalGiftCount, 6, false));
    setIRelationShip(stream.read(this.iRelationShip, 7, false));
    setIIsChatBannedInRoom(stream.read(this.iIsChatBannedInRoom, 8, false));
    setIIsVoiceBannedInRoom(stream.read(this.iIsVoiceBannedInRoom, 9, false));
    setIIsLiveOn(stream.read(this.iIsLiveOn, 10, false));
    setIMicStatusInRoom(stream.read(this.iMicStatusInRoom, 11, false));
    if (cache_vSocialLink == null)
    {
      cache_vSocialLink = new ArrayList();
      PlatformInfo platformInfo = new PlatformInfo();
      cache_vSocialLink.add(platformInfo);
    }
    setVSocialLink((ArrayList)stream.read(cache_vSocialLink, 12, false));
    // The map sample holds a single String key and Integer value so the stream knows to decode tag
    // 13 as a String-to-Integer map; only the types of that entry matter.
    if (cache_mSwitchConfig == null)
    {
      cache_mSwitchConfig = new HashMap();
      cache_mSwitchConfig.put("", Integer.valueOf(0));
    }
    setMSwitchConfig((Map)stream.read(cache_mSwitchConfig, 13, false));
    // Tag 16 is skipped here: no field reads or writes it, so any data sent under that tag is
    // ignored.
    setIBlockedByClickedUid(stream.read(this.iBlockedByClickedUid, 14, false));
    setIBlockedClickedUid(stream.read(this.iBlockedClickedUid, 15, false));
    // Strings need no sample object, because readString already fixes the type, so URL fields go
    // straight to their setters.
    setSBackgroundUrl(stream.readString(17, false));
    setSBackgroundDarkUrl(stream.readString(18, false));
    setIMeetingStatusInRoom(stream.read(this.iMeetingStatusInRoom, 19, false));
    setSUserEnterMP4Url(stream.readString(20, false));
    setIAvailableTotalGiftCount(stream.read(this.iAvailableTotalGiftCount, 21, false));
    setIClickedHasFansGroup(stream.read(this.iClickedHasFansGroup, 22, false));
    setIInFansGroup(stream.read(this.iInFansGroup, 23, false));
    setIsInLinkMicInRoom(stream.read(this.isInLinkMicInRoom, 24, false));
    setIUserEnterMP4LevelType(stream.read(this.iUserEnterMP4LevelType, 25, false));
    setSGuardianAvatarUrl(stream.readString(26, false));
    setIIsMysteryMan(stream.read(this.iIsMysteryMan, 27, false));
    setSMysteryManBgUrl(stream.readString(28, false));
    // Same lazy sample pattern as for tag 1, used for the effect wall overview at tag 29.
    if (cache_tEffectWallOverview == null) {
      cache_tEffectWallOverview = new EnterEffectWallOverview();
    }
    setTEffectWallOverview((EnterEffectWallOverview)stream.read(cache_tEffectWallOverview, 29, false));
    setSGuardianFrameUrl(stream.readString(30, false));
    // Tags 31 and 32 both hold EnterEffect but keep separate sample fields; each is created
    // independently on first use.
    if (cache_tEnterScreenEffect == null) {
      cache_tEnterScreenEffect = new EnterEffect();
    }
    setTEnterScreenEffect((EnterEffect)stream.read(cache_tEnterScreenEffect, 31, false));
    if (cache_tEnterHalfScreenEffect == null) {
      cache_tEnterHalfScreenEffect = new EnterEffect();
    }
    setTEnterHalfScreenEffect((EnterEffect)stream.read(cache_tEnterHalfScreenEffect, 32, false));
  }
  
  /**
   * The setters below store the argument as is, with no copying, validation or null checks. That
   * includes lists and the map, so a caller that keeps its own reference still shares the object
   * with this instance.
   */
  public void setIAvailableTotalGiftCount(int iAvailableTotalGiftCount)
  {
    this.iAvailableTotalGiftCount = iAvailableTotalGiftCount;
  }
  
  public void setIBlockedByClickedUid(int iBlockedByClickedUid)
  {
    this.iBlockedByClickedUid = iBlockedByClickedUid;
  }
  
  public void setIBlockedClickedUid(int iBlockedClickedUid)
  {
    this.iBlockedClickedUid = iBlockedClickedUid;
  }
  
  public void setIClickedHasFansGroup(int iClickedHasFansGroup)
  {
    this.iClickedHasFansGroup = iClickedHasFansGroup;
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setIInFansGroup(int iInFansGroup)
  {
    this.iInFansGroup = iInFansGroup;
  }
  
  public void setIIsChatBannedInRoom(int iIsChatBannedInRoom)
  {
    this.iIsChatBannedInRoom = iIsChatBannedInRoom;
  }
  
  public void setIIsLiveOn(int iIsLiveOn)
  {
    this.iIsLiveOn = iIsLiveOn;
  }
  
  public void setIIsMysteryMan(int iIsMysteryMan)
  {
    this.iIsMysteryMan = iIsMysteryMan;
  }
  
  public void setIIsVoiceBannedInRoom(int iIsVoiceBannedInRoom)
  {
    this.iIsVoiceBannedInRoom = iIsVoiceBannedInRoom;
  }
  
  public void setIMeetingStatusInRoom(int iMeetingStatusInRoom)
  {
    this.iMeetingStatusInRoom = iMeetingStatusInRoom;
  }
  
  public void setIMicStatusInRoom(int iMicStatusInRoom)
  {
    this.iMicStatusInRoom = iMicStatusInRoom;
  }
  
  public void setIRelationShip(int iRelationShip)
  {
    this.iRelationShip = iRelationShip;
  }
  
  public void setITotalDecorationCount(int iTotalDecorationCount)
  {
    this.iTotalDecorationCount = iTotalDecorationCount;
  }
  
  public void setITotalGiftCount(int iTotalGiftCount)
  {
    this.iTotalGiftCount = iTotalGiftCount;
  }
  
  public void setIUserEnterMP4LevelType(int iUserEnterMP4LevelType)
  {
    this.iUserEnterMP4LevelType = iUserEnterMP4LevelType;
  }
  
  public void setIsInLinkMicInRoom(int isInLinkMicInRoom)
  {
    this.isInLinkMicInRoom = isInLinkMicInRoom;
  }
  
  /**
   * A null map is accepted and makes writeTo omit tag 13.
   */
  public void setMSwitchConfig(Map<String, Integer> mSwitchConfig)
  {
    this.mSwitchConfig = mSwitchConfig;
  }
  
  public void setSBackgroundDarkUrl(String sBackgroundDarkUrl)
  {
    this.sBackgroundDarkUrl = sBackgroundDarkUrl;
  }
  
  public void setSBackgroundUrl(String sBackgroundUrl)
  {
    this.sBackgroundUrl = sBackgroundUrl;
  }
  
  public void setSGuardianAvatarUrl(String sGuardianAvatarUrl)
  {
    this.sGuardianAvatarUrl = sGuardianAvatarUrl;
  }
  
  public void setSGuardianFrameUrl(String sGuardianFrameUrl)
  {
    this.sGuardianFrameUrl = sGuardianFrameUrl;
  }
  
  public void setSMysteryManBgUrl(String sMysteryManBgUrl)
  {
    this.sMysteryManBgUrl = sMysteryManBgUrl;
  }
  
  public void setSUserEnterMP4Url(String sUserEnterMP4Url)
  {
    this.sUserEnterMP4Url = sUserEnterMP4Url;
  }
  
  public void setTClickedInfo(ClickedUserInfo tClickedInfo)
  {
    this.tClickedInfo = tClickedInfo;
  }
  
  public void setTEffectWallOverview(EnterEffectWallOverview tEffectWallOverview)
  {
    this.tEffectWallOverview = tEffectWallOverview;
  }
  
  public void setTEnterHalfScreenEffect(EnterEffect tEnterHalfScreenEffect)
  {
    this.tEnterHalfScreenEffect = tEnterHalfScreenEffect;
  }
  
  public void setTEnterScreenEffect(EnterEffect tEnterScreenEffect)
  {
    this.tEnterScreenEffect = tEnterScreenEffect;
  }
  
  public void setVDecorationLightUpRecord(ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord)
  {
    this.vDecorationLightUpRecord = vDecorationLightUpRecord;
  }
  
  public void setVGiftLightUpRecord(ArrayList<GiftLightUpRecord> vGiftLightUpRecord)
  {
    this.vGiftLightUpRecord = vGiftLightUpRecord;
  }
  
  public void setVPrivilegeInfo(ArrayList<CradPrivilegeInfo> vPrivilegeInfo)
  {
    this.vPrivilegeInfo = vPrivilegeInfo;
  }
  
  public void setVSocialLink(ArrayList<PlatformInfo> vSocialLink)
  {
    this.vSocialLink = vSocialLink;
  }
  
  /**
   * Writes fields in ascending tag order, the same order readFrom reads them. Ints are written
   * unconditionally, while references are written only when non-null. For example, with
   * tClickedInfo null, tag 1 is simply absent from the output and tag 2 follows tag 0.
   */
  public void writeTo(JceOutputStream stream)
  {
    // The result code at tag 0 is always present, even when it is 0.
    stream.write(this.iCode, 0);
    if (this.tClickedInfo != null) {
      stream.write(this.tClickedInfo, 1);
    }
    if (this.vPrivilegeInfo != null) {
      stream.write(this.vPrivilegeInfo, 2);
    }
    if (this.vGiftLightUpRecord != null) {
      stream.write(this.vGiftLightUpRecord, 3);
    }
    if (this.vDecorationLightUpRecord != null) {
      stream.write(this.vDecorationLightUpRecord, 4);
    }
    stream.write(this.iTotalDecorationCount, 5);
    stream.write(this.iTotalGiftCount, 6);
    stream.write(this.iRelationShip, 7);
    stream.write(this.iIsChatBannedInRoom, 8);
    stream.write(this.iIsVoiceBannedInRoom, 9);
    stream.write(this.iIsLiveOn, 10);
    stream.write(this.iMicStatusInRoom, 11);
    if (this.vSocialLink != null) {
      stream.write(this.vSocialLink, 12);
    }
    if (this.mSwitchConfig != null) {
      stream.write(this.mSwitchConfig, 13);
    }
    stream.write(this.iBlockedByClickedUid, 14);
    stream.write(this.iBlockedClickedUid, 15);
    // Strings from the no-arg constructor are empty, not null, so they are written. Only a null
    // passed to a setter or the all-args constructor leaves tags 17, 18, 20, 26, 28 or 30 out.
    if (this.sBackgroundUrl != null) {
      stream.write(this.sBackgroundUrl, 17);
    }
    if (this.sBackgroundDarkUrl != null) {
      stream.write(this.sBackgroundDarkUrl, 18);
    }
    stream.write(this.iMeetingStatusInRoom, 19);
    if (this.sUserEnterMP4Url != null) {
      stream.write(this.sUserEnterMP4Url, 20);
    }
    stream.write(this.iAvailableTotalGiftCount, 21);
    stream.write(this.iClickedHasFansGroup, 22);
    stream.write(this.iInFansGroup, 23);
    stream.write(this.isInLinkMicInRoom, 24);
    stream.write(this.iUserEnterMP4LevelType, 25);
    if (this.sGuardianAvatarUrl != null) {
      stream.write(this.sGuardianAvatarUrl, 26);
    }
    stream.write(this.iIsMysteryMan, 27);
    if (this.sMysteryManBgUrl != null) {
      stream.write(this.sMysteryManBgUrl, 28);
    }
    // Tags 29, 31 and 32 are nested structs that start as null, so they appear in the output only
    // after a setter, the all-args constructor or readFrom has given them a value.
    if (this.tEffectWallOverview != null) {
      stream.write(this.tEffectWallOverview, 29);
    }
    if (this.sGuardianFrameUrl != null) {
      stream.write(this.sGuardianFrameUrl, 30);
    }
    if (this.tEnterScreenEffect != null) {
      stream.write(this.tEnterScreenEffect, 31);
    }
    if (this.tEnterHalfScreenEffect != null) {
      stream.write(this.tEnterHalfScreenEffect, 32);
    }
  }
  
  /**
   * Encodes the whole object into a fresh JceOutputStream and puts the result into the Parcel as
   * one byte array. flags is not used, and CREATOR.createFromParcel performs the reverse steps.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}

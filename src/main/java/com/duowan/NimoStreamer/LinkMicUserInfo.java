/*
 * Per-user record that sits in the lists of the link-mic online and search responses. writeTo
 * emits every primitive unconditionally but writes the three strings and two nested structs only
 * when they are non-null. readFrom reads the same thirteen fields back in the same order and
 * builds a fresh PKRankInfo and UserLinkMicBoxInfo on each call rather than keeping static
 * templates. equals and hashCode agree on all thirteen fields, while display prints only the first
 * ten.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.calnorel.wup.pkbase.PKRankInfo;
import com.calnorel.wup.linkmicserverbase.UserLinkMicBoxInfo;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Per-user record used in the link-mic user lists. Fields are numbered 0 to 12 in writeTo order:
 * lUID, lRoomID, iGender, sAvatar, sNickName, sCountryCode, iDeviceType, iRoyalLevel,
 * iCallingCode, lFollowCnt, tPKRankInfo, iPos, then tBoxInfo at 12.
 */
public class LinkMicUserInfo extends JceStruct implements Cloneable {
    public String sAvatar = "";
    public String sCountryCode = "";
    public String sNickName = "";
    public int iGender = 0;
    public int iDeviceType = 0;
    public int iRoyalLevel = 0;
    public int iCallingCode = 0;
    /**
     * lUID, lRoomID and lFollowCnt are longs and travel as fields 0, 1 and 9.
     */
    public long lUID = 0;
    public long lRoomID = 0;
    public long lFollowCnt = 0;
    /**
     * Null by default and not set by either constructor; only readFrom or direct field access
     * fills it, and writeTo skips it while it is null.
     */
    public PKRankInfo tPKRankInfo = null;
    /**
     * Has no getter or setter, so readFrom and callers assign it directly.
     */
    public int iPos = 0;
    /**
     * Like tPKRankInfo, this is null until read or assigned, and field 12 is not written while it
     * stays null.
     */
    public UserLinkMicBoxInfo tBoxInfo = null;

    /**
     * Passes the ten setter-backed defaults through their setters; tPKRankInfo, iPos and tBoxInfo
     * keep their field initializers of null, 0 and null.
     */
    public LinkMicUserInfo() {
        setLUID(this.lUID);
        setLRoomID(this.lRoomID);
        setIGender(this.iGender);
        setSAvatar(this.sAvatar);
        setSNickName(this.sNickName);
        setSCountryCode(this.sCountryCode);
        setIDeviceType(this.iDeviceType);
        setIRoyalLevel(this.iRoyalLevel);
        setICallingCode(this.iCallingCode);
        setLFollowCnt(this.lFollowCnt);
    }

    /**
     * Covers fields 0 to 9 only. Rank info, position and box info stay at null, 0 and null until
     * they are assigned or read.
     */
    public LinkMicUserInfo(long uid, long roomId, int gender, String avatar, String nickName, String countryCode, int deviceType, int royalLevel, int callingCode, long followCnt) {
        setLUID(uid);
        setLRoomID(roomId);
        setIGender(gender);
        setSAvatar(avatar);
        setSNickName(nickName);
        setSCountryCode(countryCode);
        setIDeviceType(deviceType);
        setIRoyalLevel(royalLevel);
        setICallingCode(callingCode);
        setLFollowCnt(followCnt);
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long uid) {
        this.lUID = uid;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long roomId) {
        this.lRoomID = roomId;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int gender) {
        this.iGender = gender;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String avatar) {
        this.sAvatar = avatar;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String nickName) {
        this.sNickName = nickName;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String countryCode) {
        this.sCountryCode = countryCode;
    }

    public int getIDeviceType() {
        return this.iDeviceType;
    }

    public void setIDeviceType(int deviceType) {
        this.iDeviceType = deviceType;
    }

    public int getIRoyalLevel() {
        return this.iRoyalLevel;
    }

    public void setIRoyalLevel(int royalLevel) {
        this.iRoyalLevel = royalLevel;
    }

    public int getICallingCode() {
        return this.iCallingCode;
    }

    public void setICallingCode(int callingCode) {
        this.iCallingCode = callingCode;
    }

    public long getLFollowCnt() {
        return this.lFollowCnt;
    }

    public void setLFollowCnt(long followCnt) {
        this.lFollowCnt = followCnt;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkMicUserInfo linkMicUserInfo = (LinkMicUserInfo) obj;
        // All thirteen fields take part. hashCode uses the same thirteen, so equal records hash
        // alike. A new field must be added to both.
        return JceUtil.a(this.lUID, linkMicUserInfo.lUID) && JceUtil.a(this.lRoomID, linkMicUserInfo.lRoomID) && JceUtil.a(this.iGender, linkMicUserInfo.iGender) && JceUtil.a((Object) this.sAvatar, (Object) linkMicUserInfo.sAvatar) && JceUtil.a((Object) this.sNickName, (Object) linkMicUserInfo.sNickName) && JceUtil.a((Object) this.sCountryCode, (Object) linkMicUserInfo.sCountryCode) && JceUtil.a(this.iDeviceType, linkMicUserInfo.iDeviceType) && JceUtil.a(this.iRoyalLevel, linkMicUserInfo.iRoyalLevel) && JceUtil.a(this.iCallingCode, linkMicUserInfo.iCallingCode) && JceUtil.a(this.lFollowCnt, linkMicUserInfo.lFollowCnt)
                && JceUtil.a(this.tPKRankInfo, linkMicUserInfo.tPKRankInfo) && JceUtil.a(this.iPos, linkMicUserInfo.iPos) && JceUtil.a(this.tBoxInfo, linkMicUserInfo.tBoxInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUID), JceUtil.a(this.lRoomID), JceUtil.a(this.iGender), JceUtil.a(this.sAvatar), JceUtil.a(this.sNickName), JceUtil.a(this.sCountryCode), JceUtil.a(this.iDeviceType), JceUtil.a(this.iRoyalLevel), JceUtil.a(this.iCallingCode), JceUtil.a(this.lFollowCnt),
                JceUtil.a(this.tPKRankInfo), JceUtil.a(this.iPos), JceUtil.a(this.tBoxInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitives go out even at their zero defaults, so a default record still writes lUID 0,
        // lRoomID 0 and iGender 0.
        jceOutputStream.a(this.lUID, 0);
        jceOutputStream.a(this.lRoomID, 1);
        jceOutputStream.a(this.iGender, 2);
        String str = this.sAvatar;
        // A null string is skipped, so no field 3 is written; the same applies to fields 4 and 5
        // below.
        if (str != null) {
            jceOutputStream.c(str, 3);
        }
        String str2 = this.sNickName;
        if (str2 != null) {
            jceOutputStream.c(str2, 4);
        }
        String str3 = this.sCountryCode;
        if (str3 != null) {
            jceOutputStream.c(str3, 5);
        }
        jceOutputStream.a(this.iDeviceType, 6);
        jceOutputStream.a(this.iRoyalLevel, 7);
        jceOutputStream.a(this.iCallingCode, 8);
        jceOutputStream.a(this.lFollowCnt, 9);
        // Nested structs go through write and are left out while null, the same pattern the
        // strings use.
        if (this.tPKRankInfo != null) {
            jceOutputStream.write(this.tPKRankInfo, 10);
        }
        // iPos sits between the two nested structs, so the field numbers stay ascending from 0 to
        // 12.
        jceOutputStream.a(this.iPos, 11);
        if (this.tBoxInfo != null) {
            jceOutputStream.write(this.tBoxInfo, 12);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads follow writeTo's order from 0 to 12, and each setter stores whatever the stream
        // returns for that field.
        setLUID(jceInputStream.a(this.lUID, 0, false));
        setLRoomID(jceInputStream.a(this.lRoomID, 1, false));
        setIGender(jceInputStream.a(this.iGender, 2, false));
        // Strings are read by field number alone, with no current value passed in, unlike the
        // numeric reads.
        setSAvatar(jceInputStream.a(3, false));
        setSNickName(jceInputStream.a(4, false));
        setSCountryCode(jceInputStream.a(5, false));
        setIDeviceType(jceInputStream.a(this.iDeviceType, 6, false));
        setIRoyalLevel(jceInputStream.a(this.iRoyalLevel, 7, false));
        setICallingCode(jceInputStream.a(this.iCallingCode, 8, false));
        setLFollowCnt(jceInputStream.a(this.lFollowCnt, 9, false));
        // A new PKRankInfo is allocated on every call rather than cached in a static field, and
        // the result is assigned to the field directly.
        this.tPKRankInfo = (PKRankInfo) jceInputStream.read(new PKRankInfo(), 10, false);
        // Assigned directly because iPos has no setter.
        this.iPos = jceInputStream.a(this.iPos, 11, false);
        this.tBoxInfo = (UserLinkMicBoxInfo) jceInputStream.read(new UserLinkMicBoxInfo(), 12, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Lists fields 0 to 9 only; rank info, position and box info do not appear in this output.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUID, "lUID");
        jceDisplayer.a(this.lRoomID, "lRoomID");
        jceDisplayer.a(this.iGender, "iGender");
        jceDisplayer.a(this.sAvatar, "sAvatar");
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.sCountryCode, "sCountryCode");
        jceDisplayer.a(this.iDeviceType, "iDeviceType");
        jceDisplayer.a(this.iRoyalLevel, "iRoyalLevel");
        jceDisplayer.a(this.iCallingCode, "iCallingCode");
        jceDisplayer.a(this.lFollowCnt, "lFollowCnt");
    }

    public String className() {
        return "Nimo.LinkMicUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LinkMicUserInfo";
    }
}

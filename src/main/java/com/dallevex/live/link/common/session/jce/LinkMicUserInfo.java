/*
 * Holds one link-mic user's ids, profile strings and counters in ten public fields with plain
 * getters and setters. writeTo and readFrom handle the fields in declaration order at positions 0
 * to 9, so the two methods must change together. Unlike the session notify struct, this class is
 * not Parcelable and has no parcel path of its own. equals, hashCode and display each cover all
 * ten fields.
 */
package com.dallevex.live.link.common.session.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LinkMicUserInfo extends JceStruct implements Cloneable{

    public long lUID = 0L;
    public long lRoomID = 0L;
    public int iGender = 0;
    public String sAvatar = "";
    public String sNickName = "";
    public String sCountryCode = "";
    public int iDeviceType = 0;         //设备类型
    public int iRoyalLevel = 0;         //贵族等级
    public int iCallingCode = 0;        //国际区号
    public long lFollowCnt = 0L;

    /**
     * Sends each field's initializer through its setter, leaving zeros in the seven numeric fields
     * and empty strings in the three text fields.
     */
    public LinkMicUserInfo() {
        setLUID(lUID);
        setLRoomID(lRoomID);
        setIGender(iGender);
        setSAvatar(sAvatar);
        setSNickName(sNickName);
        setSCountryCode(sCountryCode);
        setIDeviceType(iDeviceType);
        setIRoyalLevel(iRoyalLevel);
        setICallingCode(iCallingCode);
        setLFollowCnt(lFollowCnt);
    }

    /**
     * Sets all ten fields in declaration order; strings are stored as given, including null, which
     * writeTo then leaves out.
     */
    public LinkMicUserInfo(long lUID, long lRoomID, int iGender, String sAvatar, String sNickName, String sCountryCode, int iDeviceType, int iRoyalLevel, int iCallingCode, long lFollowCnt) {
        setLUID(lUID);
        setLRoomID(lRoomID);
        setIGender(iGender);
        setSAvatar(sAvatar);
        setSNickName(sNickName);
        setSCountryCode(sCountryCode);
        setIDeviceType(iDeviceType);
        setIRoyalLevel(iRoyalLevel);
        setICallingCode(iCallingCode);
        setLFollowCnt(lFollowCnt);
    }

    public long getLUID() {
        return lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getIGender() {
        return iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getIDeviceType() {
        return iDeviceType;
    }

    public void setIDeviceType(int iDeviceType) {
        this.iDeviceType = iDeviceType;
    }

    public int getIRoyalLevel() {
        return iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public int getICallingCode() {
        return iCallingCode;
    }

    public void setICallingCode(int iCallingCode) {
        this.iCallingCode = iCallingCode;
    }

    public long getLFollowCnt() {
        return lFollowCnt;
    }

    public void setLFollowCnt(long lFollowCnt) {
        this.lFollowCnt = lFollowCnt;
    }

    /**
     * Because of the getClass check, a subclass instance never equals a LinkMicUserInfo; the ten
     * fields compared are the same ten that hashCode combines.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LinkMicUserInfo t = (LinkMicUserInfo) o;
        return (JceUtil.a(lUID, t.lUID))
                && (JceUtil.a(lRoomID, t.lRoomID))
                && (JceUtil.a(iGender, t.iGender))
                && (JceUtil.a((Object) sAvatar, (Object) t.sAvatar))
                && (JceUtil.a((Object) sNickName, (Object) t.sNickName))
                && (JceUtil.a((Object) sCountryCode, (Object) t.sCountryCode))
                && (JceUtil.a(iDeviceType, t.iDeviceType))
                && (JceUtil.a(iRoyalLevel, t.iRoyalLevel))
                && (JceUtil.a(iCallingCode, t.iCallingCode))
                && (JceUtil.a(lFollowCnt, t.lFollowCnt));
    }

    /**
     * Combines the per-field values in the same order that equals checks them, so reordering them
     * here changes the hash values but not equality.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.a(lUID)
                , JceUtil.a(lRoomID)
                , JceUtil.a(iGender)
                , JceUtil.a(sAvatar)
                , JceUtil.a(sNickName)
                , JceUtil.a(sCountryCode)
                , JceUtil.a(iDeviceType)
                , JceUtil.a(iRoyalLevel)
                , JceUtil.a(iCallingCode)
                , JceUtil.a(lFollowCnt)
        });
    }

    /**
     * Returns whatever super.clone gives; the result is typed as Object, so callers must cast it
     * back to LinkMicUserInfo.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The seven numeric fields are passed on every call, while the three strings at positions 3 to
     * 5 are skipped when null. For example, with sNickName null, positions 0 to 3 and 5 to 9 are
     * passed and position 4 is absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lUID, 0);
        _os.a(lRoomID, 1);
        _os.a(iGender, 2);
        if (sAvatar != null) {
            _os.c(sAvatar, 3);
        }
        if (sNickName != null) {
            _os.c(sNickName, 4);
        }
        if (sCountryCode != null) {
            _os.c(sCountryCode, 5);
        }
        _os.a(iDeviceType, 6);
        _os.a(iRoyalLevel, 7);
        _os.a(iCallingCode, 8);
        _os.a(lFollowCnt, 9);
    }

    /**
     * Reads positions 0 to 9 in the order writeTo passes them. Each numeric read passes the
     * field's current value along with its position, and the result is cast back to the field's
     * type before the setter runs; the three strings are read by position alone.
     */
    public void readFrom(JceInputStream _is) {
        setLUID((long) (_is.a(lUID, 0, false)));
        setLRoomID((long) (_is.a(lRoomID, 1, false)));
        setIGender((int) (_is.a(iGender, 2, false)));
        setSAvatar((String) _is.a(3, false));
        setSNickName((String) _is.a(4, false));
        setSCountryCode((String) _is.a(5, false));
        setIDeviceType((int) (_is.a(iDeviceType, 6, false)));
        setIRoyalLevel((int) (_is.a(iRoyalLevel, 7, false)));
        setICallingCode((int) (_is.a(iCallingCode, 8, false)));
        setLFollowCnt((long) (_is.a(lFollowCnt, 9, false)));
    }

    /**
     * Passes every field with its own name, including null strings, unlike writeTo, which skips
     * them.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.a(lUID, "lUID");
        _ds.a(lRoomID, "lRoomID");
        _ds.a(iGender, "iGender");
        _ds.a(sAvatar, "sAvatar");
        _ds.a(sNickName, "sNickName");
        _ds.a(sCountryCode, "sCountryCode");
        _ds.a(iDeviceType, "iDeviceType");
        _ds.a(iRoyalLevel, "iRoyalLevel");
        _ds.a(iCallingCode, "iCallingCode");
        _ds.a(lFollowCnt, "lFollowCnt");
    }

    /**
     * Returns fixed names that do not follow the Java package of this class.
     */
    public String className() {
        return "Nimo.LinkMicUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LinkMicUserInfo";
    }
}

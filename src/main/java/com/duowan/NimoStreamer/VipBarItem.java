/*
 * Holds one entry of a VIP list as twenty-two public fields. Each field is bound to a fixed tag
 * number from 0 to 21 that writeTo and readFrom share, so a value passed under a tag in one goes
 * back into the same field in the other. writeTo passes every numeric field but skips any string
 * field that is null, and readFrom fills the fields in the same ascending tag order. The
 * constructors, the setters and display cover only tags 0 to 13. Tags 14 to 21 are plain public
 * fields, and two of them have getters.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * VIP Bar.
 */
public class VipBarItem extends JceStruct implements Cloneable {

    /**
     * Creates a new instance of VipBarItem.
     */
    public VipBarItem() {
        // Field initializers run before this body, so each setter is handed the field's own
        // starting value: a new item holds 0 in every number and "" in every string. Tags 14 to 21
        // have no setters and are not touched here, so they keep those same initial values.
        this.setLUserId(this.lUserId);
        this.setLUidLocal(this.lUidLocal);
        this.setSNickName(this.sNickName);
        this.setSAvatarUrl(this.sAvatarUrl);
        this.setSAvatarBoxUrl(this.sAvatarBoxUrl);
        this.setISex(this.iSex);
        this.setSCountryCode(this.sCountryCode);
        this.setIRank(this.iRank);
        this.setIRoyalLevel(this.iRoyalLevel);
        this.setIFanLv(this.iFanLv);
        this.setSBadgeName(this.sBadgeName);
        this.setISubscribeLv(this.iSubscribeLv);
        this.setSBadgeIcon(this.sBadgeIcon);
        this.setSDynamicAvatarBoxUrl(this.sDynamicAvatarBoxUrl);
    }

    /**
     * Creates a new instance of VipBarItem.
     */
    public VipBarItem(long lUserId, long lUidLocal, String sNickName, String sAvatarUrl, String sAvatarBoxUrl, int iSex, String sCountryCode, int iRank, int iRoyalLevel, int iFanLv, String sBadgeName, int iSubscribeLv, String sBadgeIcon, String sDynamicAvatarBoxUrl) {
        // Only tags 0 to 13 can be given here, and the eight later fields stay at 0 or "". A null
        // string is stored as passed, and writeTo then leaves its tag out; for example, a null
        // sCountryCode means nothing is passed under tag 6.
        this.setLUserId(lUserId);
        this.setLUidLocal(lUidLocal);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setSAvatarBoxUrl(sAvatarBoxUrl);
        this.setISex(iSex);
        this.setSCountryCode(sCountryCode);
        this.setIRank(iRank);
        this.setIRoyalLevel(iRoyalLevel);
        this.setIFanLv(iFanLv);
        this.setSBadgeName(sBadgeName);
        this.setISubscribeLv(iSubscribeLv);
        this.setSBadgeIcon(sBadgeIcon);
        this.setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUidLocal() {
        return this.lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSAvatarBoxUrl() {
        return this.sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getIRoyalLevel() {
        return this.iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public int getIFanLv() {
        return this.iFanLv;
    }

    public void setIFanLv(int iFanLv) {
        this.iFanLv = iFanLv;
    }

    public String getSBadgeName() {
        return this.sBadgeName;
    }

    public void setSBadgeName(String sBadgeName) {
        this.sBadgeName = sBadgeName;
    }

    public int getISubscribeLv() {
        return this.iSubscribeLv;
    }

    public void setISubscribeLv(int iSubscribeLv) {
        this.iSubscribeLv = iSubscribeLv;
    }

    public String getSBadgeIcon() {
        return this.sBadgeIcon;
    }

    public void setSBadgeIcon(String sBadgeIcon) {
        this.sBadgeIcon = sBadgeIcon;
    }

    public String getSDynamicAvatarBoxUrl() {
        return this.sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals a VipBarItem. All
     * twenty-two fields take part, in declaration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        VipBarItem that = (VipBarItem) o;

        return (JceUtil.a(this.lUserId, that.lUserId)) &&
                (JceUtil.a(this.lUidLocal, that.lUidLocal)) &&
                (JceUtil.a(this.sNickName, that.sNickName)) &&
                (JceUtil.a(this.sAvatarUrl, that.sAvatarUrl)) &&
                (JceUtil.a(this.sAvatarBoxUrl, that.sAvatarBoxUrl)) &&
                (JceUtil.a(this.iSex, that.iSex)) &&
                (JceUtil.a(this.sCountryCode, that.sCountryCode)) &&
                (JceUtil.a(this.iRank, that.iRank)) &&
                (JceUtil.a(this.iRoyalLevel, that.iRoyalLevel)) &&
                (JceUtil.a(this.iFanLv, that.iFanLv)) &&
                (JceUtil.a(this.sBadgeName, that.sBadgeName)) &&
                (JceUtil.a(this.iSubscribeLv, that.iSubscribeLv)) &&
                (JceUtil.a(this.sBadgeIcon, that.sBadgeIcon)) &&
                (JceUtil.a(this.sDynamicAvatarBoxUrl, that.sDynamicAvatarBoxUrl)) &&
                (JceUtil.a(this.iUserLevel, that.iUserLevel)) &&
                (JceUtil.a(this.sLeftBadgeIcon, that.sLeftBadgeIcon)) &&
                (JceUtil.a(this.iSVipLevel, that.iSVipLevel)) &&
                (JceUtil.a(this.sLeftBadgeIconV2, that.sLeftBadgeIconV2)) &&
                (JceUtil.a(this.iGuardianLv, that.iGuardianLv)) &&
                (JceUtil.a(this.iMysteror, that.iMysteror)) &&
                (JceUtil.a(this.sSVipIcon, that.sSVipIcon)) &&
                (JceUtil.a(this.sSVipIconWebp, that.sSVipIconWebp));
    }

    /**
     * Built from the same twenty-two fields as equals. A field added to one of the two methods must
     * be added to the other, or equal items could hash differently.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lUserId),
                JceUtil.a(lUidLocal),
                JceUtil.a(sNickName),
                JceUtil.a(sAvatarUrl),
                JceUtil.a(sAvatarBoxUrl),
                JceUtil.a(iSex),
                JceUtil.a(sCountryCode),
                JceUtil.a(iRank),
                JceUtil.a(iRoyalLevel),
                JceUtil.a(iFanLv),
                JceUtil.a(sBadgeName),
                JceUtil.a(iSubscribeLv),
                JceUtil.a(sBadgeIcon),
                JceUtil.a(sDynamicAvatarBoxUrl),
                JceUtil.a(iUserLevel),
                JceUtil.a(sLeftBadgeIcon),
                JceUtil.a(iSVipLevel),
                JceUtil.a(sLeftBadgeIconV2),
                JceUtil.a(iGuardianLv),
                JceUtil.a(iMysteror),
                JceUtil.a(sSVipIcon),
                JceUtil.a(sSVipIconWebp)
        });
    }

    @Override
    public Object clone() {
        try {
            // If super.clone() throws CloneNotSupportedException the method returns null instead
            // of failing, so a caller that casts the result must be ready for null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every long and int field is passed whatever its value, so even an item of all zeros
        // carries tags 0, 1, 5, 7, 8, 9, 11, 14, 16, 18 and 19. The number given for each field
        // here must stay identical to the one readFrom uses for that field.
        _os.a(this.lUserId, 0);
        _os.a(this.lUidLocal, 1);
        // A string field that is null is left out under its tag instead of being passed, and any
        // non-null string goes through _os.c. The same rule covers the other ten string tags: 3,
        // 4, 6, 10, 12, 13, 15, 17, 20 and 21.
        if (null != this.sNickName) {
            _os.c(this.sNickName, 2);
        }
        if (null != this.sAvatarUrl) {
            _os.c(this.sAvatarUrl, 3);
        }
        if (null != this.sAvatarBoxUrl) {
            _os.c(this.sAvatarBoxUrl, 4);
        }
        _os.a(this.iSex, 5);
        if (null != this.sCountryCode) {
            _os.c(this.sCountryCode, 6);
        }
        _os.a(this.iRank, 7);
        _os.a(this.iRoyalLevel, 8);
        _os.a(this.iFanLv, 9);
        if (null != this.sBadgeName) {
            _os.c(this.sBadgeName, 10);
        }
        _os.a(this.iSubscribeLv, 11);
        if (null != this.sBadgeIcon) {
            _os.c(this.sBadgeIcon, 12);
        }
        if (null != this.sDynamicAvatarBoxUrl) {
            _os.c(this.sDynamicAvatarBoxUrl, 13);
        }
        // Tags 14 to 21 follow the same split, numbers always and strings only when non-null. The
        // tags run in strict ascending order, 0 to 21, both here and in readFrom.
        _os.a(this.iUserLevel, 14);
        if (null != this.sLeftBadgeIcon) {
            _os.c(this.sLeftBadgeIcon, 15);
        }
        _os.a(this.iSVipLevel, 16);
        if (null != this.sLeftBadgeIconV2) {
            _os.c(this.sLeftBadgeIconV2, 17);
        }
        _os.a(this.iGuardianLv, 18);
        _os.a(this.iMysteror, 19);
        if (null != this.sSVipIcon) {
            _os.c(this.sSVipIcon, 20);
        }
        if (null != this.sSVipIconWebp) {
            _os.c(this.sSVipIconWebp, 21);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads back the same tag numbers as writeTo, in the same order, and each numeric call
        // also receives the field's current value. Tags 0 to 13 go through the setters, so any
        // logic placed in those setters also runs during a read.
        this.setLUserId(_is.a(this.lUserId, 0, false));
        this.setLUidLocal(_is.a(this.lUidLocal, 1, false));
        this.setSNickName(_is.a(2, false));
        this.setSAvatarUrl(_is.a(3, false));
        this.setSAvatarBoxUrl(_is.a(4, false));
        this.setISex(_is.a(this.iSex, 5, false));
        this.setSCountryCode(_is.a(6, false));
        this.setIRank(_is.a(this.iRank, 7, false));
        this.setIRoyalLevel(_is.a(this.iRoyalLevel, 8, false));
        this.setIFanLv(_is.a(this.iFanLv, 9, false));
        this.setSBadgeName(_is.a(10, false));
        this.setISubscribeLv(_is.a(this.iSubscribeLv, 11, false));
        this.setSBadgeIcon(_is.a(12, false));
        this.setSDynamicAvatarBoxUrl(_is.a(13, false));
        // Tags 14 to 21 have no setters, so the public fields are assigned directly, and logic
        // added to a setter elsewhere does not run for them.
        this.iUserLevel = _is.a(this.iUserLevel, 14, false);
        this.sLeftBadgeIcon = _is.a(15, false);
        this.iSVipLevel = _is.a(this.iSVipLevel, 16, false);
        this.sLeftBadgeIconV2 = _is.a(17, false);
        this.iGuardianLv = _is.a(this.iGuardianLv, 18, false);
        this.iMysteror = _is.a(this.iMysteror, 19, false);
        this.sSVipIcon = _is.a(20, false);
        this.sSVipIconWebp = _is.a(21, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Hands the fields of tags 0 to 13, in tag order, to a JceDisplayer built over _os and
        // _level, each paired with its field name as the label.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUserId, "lUserId");
        _ds.a(this.lUidLocal, "lUidLocal");
        _ds.a(this.sNickName, "sNickName");
        _ds.a(this.sAvatarUrl, "sAvatarUrl");
        _ds.a(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountryCode, "sCountryCode");
        _ds.a(this.iRank, "iRank");
        _ds.a(this.iRoyalLevel, "iRoyalLevel");
        _ds.a(this.iFanLv, "iFanLv");
        _ds.a(this.sBadgeName, "sBadgeName");
        _ds.a(this.iSubscribeLv, "iSubscribeLv");
        _ds.a(this.sBadgeIcon, "sBadgeIcon");
        _ds.a(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
    }

    /**
     * Reports a name under the Nimo namespace, not this class's Java package
     * com.duowan.NimoStreamer. fullClassName returns the same name with a com.duowan prefix, so
     * the two strings should change together.
     */
    public String className() {
        return "Nimo.VipBarItem";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VipBarItem";
    }


    /**
     * UserID
     */
    public long lUserId = 0;

    /**
     * Local UID
     */
    public long lUidLocal = 0;

    /**
     * nick name
     */
    public String sNickName = "";

    /**
     * avatar
     */
    public String sAvatarUrl = "";

    /**
     * avatar box
     */
    public String sAvatarBoxUrl = "";

    /**
     * sex
     */
    public int iSex = 0;

    /**
     * country code
     */
    public String sCountryCode = "";

    /**
     * rank
     */
    public int iRank = 0;

    /**
     * royal level
     */
    public int iRoyalLevel = 0;

    /**
     * fan level
     */
    public int iFanLv = 0;

    /**
     * badge name
     */
    public String sBadgeName = "";

    /**
     * subscription level
     */
    public int iSubscribeLv = 0;

    /**
     * badge icon
     */
    public String sBadgeIcon = "";

    /**
     * Dynamic avatar box
     */
    public String sDynamicAvatarBoxUrl = "";

    /**
     * Tags 14 to 21, laid out as in com.calnorel.wup.nimobase.VipBarItem, whose tags 0 to 13 match these.
     */
    public int iUserLevel = 0;
    /**
     * Tag 15. Like every field from tag 14 on, it is filled by readFrom, passed by writeTo and
     * compared by equals, but no constructor or setter assigns it.
     */
    public String sLeftBadgeIcon = "";
    public int iSVipLevel = 0;
    public String sLeftBadgeIconV2 = "";
    public int iGuardianLv = 0;
    public int iMysteror = 0;
    public String sSVipIcon = "";
    public String sSVipIconWebp = "";

    /**
     * Of the fields for tags 14 to 21, only sSVipIcon and sSVipIconWebp have getters; the other
     * six are reached through the public fields.
     */
    public String getSSVipIcon() {
        return this.sSVipIcon;
    }

    public String getSSVipIconWebp() {
        return this.sSVipIconWebp;
    }
}

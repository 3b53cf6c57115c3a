/*
 * Holds one user's profile values as a JCE struct and carries them through the JCE stream classes
 * and an Android Parcel. writeTo emits each field under a fixed tag from 0 to 24, and readFrom
 * reads the same tags back in the same ascending order, so the two methods must be edited
 * together. The Parcel path reuses that encoding: writeToParcel runs writeTo and stores the bytes
 * as one array, and CREATOR builds a default instance and runs readFrom on them. equals and
 * hashCode look only at the fields with tags 0 to 14, and display prints those plus iUserLevel.
 */
package huya.com.libcommon.udb.bean.taf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The numbers 0 to 14 in writeTo and readFrom tie each field to its slot. The same encoding fills
 * the Parcel, so a number must never be reused or moved to a different field.
 */
public class RoomListUserInfo extends JceStruct implements Parcelable ,Cloneable{

    /**
     * Field initializers run before this body, so each setter call stores the value the field
     * already holds. The new object therefore has 0 for numbers and empty strings for text, and
     * CREATOR fills such an instance through readFrom.
     */
    public RoomListUserInfo() {
        this.setLUserId(lUserId);
        this.setLUidLocal(lUidLocal);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setISex(iSex);
        this.setSCountryCode(sCountryCode);
        this.setSCityCode(sCityCode);
        this.setLDistance(lDistance);
        this.setIMoney(iMoney);
        this.setIRank(iRank);
        this.setIFanLv(iFanLv);
        this.setSAvatarBoxUrl(sAvatarBoxUrl);
        this.setIRoyalLevel(iRoyalLevel);
        this.setSBadgeName(sBadgeName);
    }

    /**
     * Takes only the fields with tags 0 to 13. sDynamicAvatarBoxUrl and every field declared after
     * it keep their initializer values until they are assigned.
     */
    public RoomListUserInfo(long lUserId, long lUidLocal, String sNickName, String sAvatarUrl, int iSex, String sCountryCode, String sCityCode, long lDistance, int iMoney, int iRank, int iFanLv, String sAvatarBoxUrl, int iRoyalLevel, String sBadgeName) {
        this.setLUserId(lUserId);
        this.setLUidLocal(lUidLocal);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setISex(iSex);
        this.setSCountryCode(sCountryCode);
        this.setSCityCode(sCityCode);
        this.setLDistance(lDistance);
        this.setIMoney(iMoney);
        this.setIRank(iRank);
        this.setIFanLv(iFanLv);
        this.setSAvatarBoxUrl(sAvatarBoxUrl);
        this.setIRoyalLevel(iRoyalLevel);
        this.setSBadgeName(sBadgeName);
    }

    /**
     * Every field is public as well as wrapped by a getter and setter, so callers can bypass the
     * setters. The setters do nothing but assign.
     */
    public long lUserId = 0;
    public long getLUserId() { return lUserId; }
    public void setLUserId(long value) { this.lUserId = value; }

    public long lUidLocal = 0;
    public long getLUidLocal() { return lUidLocal; }
    public void setLUidLocal(long value) { this.lUidLocal = value; }

    /**
     * String fields start empty, but the setters accept null. A null string is then skipped by
     * writeTo, and no entry is written for its tag.
     */
    public String sNickName = "";
    public String getSNickName() { return sNickName; }
    public void setSNickName(String value) { this.sNickName = value; }

    public String sAvatarUrl = "";
    public String getSAvatarUrl() { return sAvatarUrl; }
    public void setSAvatarUrl(String value) { this.sAvatarUrl = value; }

    public int iSex = 0;
    public int getISex() { return iSex; }
    public void setISex(int value) { this.iSex = value; }

    public String sCountryCode = "";
    public String getSCountryCode() { return sCountryCode; }
    public void setSCountryCode(String value) { this.sCountryCode = value; }

    public String sCityCode = "";
    public String getSCityCode() { return sCityCode; }
    public void setSCityCode(String value) { this.sCityCode = value; }

    public long lDistance = 0;
    public long getLDistance() { return lDistance; }
    public void setLDistance(long value) { this.lDistance = value; }

    public int iMoney = 0;
    public int getIMoney() { return iMoney; }
    public void setIMoney(int value) { this.iMoney = value; }

    public int iRank = 0;
    public int getIRank() { return iRank; }
    public void setIRank(int value) { this.iRank = value; }

    public int iFanLv = 0;
    public int getIFanLv() { return iFanLv; }
    public void setIFanLv(int value) { this.iFanLv = value; }

    public String sAvatarBoxUrl = "";
    public String getSAvatarBoxUrl() { return sAvatarBoxUrl; }
    public void setSAvatarBoxUrl(String value) { this.sAvatarBoxUrl = value; }

    public int iRoyalLevel = 0;
    public int getIRoyalLevel() { return iRoyalLevel; }
    public void setIRoyalLevel(int value) { this.iRoyalLevel = value; }

    public String sBadgeName = "";
    /**
     * sDynamicAvatarBoxUrl has a getter but no setter, so it changes only through readFrom or
     * direct field assignment.
     */
    public String sDynamicAvatarBoxUrl = "";
    /**
     * iUserLevel, iMysteror, iSubscribeLv, sBadgeIcon, sLeftBadgeIcon, sLeftBadgeIconV2 and
     * iGuardianLv have no accessors and are reached only as public fields. None of them takes part
     * in equals or hashCode.
     */
    public int iUserLevel = 0;
    public int iMysteror = 0;
    // Tags 17 to 24 follow the last existing tag; the numbers are a guess.
    public int iSubscribeLv = 0;
    public String sBadgeIcon = "";
    public String sLeftBadgeIcon = "";
    public String sLeftBadgeIconV2 = "";
    public int iSVipLevel = 0;
    public int iGuardianLv = 0;
    public String sSVipIcon = "";
    public String sSVipIconWebp = "";
    public int getISVipLevel() { return iSVipLevel; }
    public void setISVipLevel(int value) { this.iSVipLevel = value; }
    public String getSSVipIcon() { return sSVipIcon; }
    public void setSSVipIcon(String value) { this.sSVipIcon = value; }
    public String getSSVipIconWebp() { return sSVipIconWebp; }
    public void setSSVipIconWebp(String value) { this.sSVipIconWebp = value; }
    public String getSDynamicAvatarBoxUrl() { return sDynamicAvatarBoxUrl; }
    public String getSBadgeName() { return sBadgeName; }
    public void setSBadgeName(String value) { this.sBadgeName = value; }

    /**
     * Compares all fifteen fields. Because getClass() is used rather than instanceof, a subclass
     * instance never equals an instance of this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomListUserInfo r = (RoomListUserInfo) o ;
        // Short-circuit evaluation stops at the first pair whose JceUtil.a call yields false. The
        // fields with tags 15 to 24 are never consulted.
        if (!JceUtil.a(lUserId, r.lUserId) || !JceUtil.a(lUidLocal, r.lUidLocal) || !JceUtil.a(sNickName, r.sNickName) || !JceUtil.a(sAvatarUrl, r.sAvatarUrl) || !JceUtil.a(iSex, r.iSex) || !JceUtil.a(sCountryCode, r.sCountryCode) || !JceUtil.a(sCityCode, r.sCityCode) || !JceUtil.a(lDistance, r.lDistance) || !JceUtil.a(iMoney, r.iMoney) || !JceUtil.a(iRank, r.iRank) || !JceUtil.a(iFanLv, r.iFanLv) || !JceUtil.a(sAvatarBoxUrl, r.sAvatarBoxUrl) || !JceUtil.a(iRoyalLevel, r.iRoyalLevel) || !JceUtil.a(sBadgeName, r.sBadgeName) || !JceUtil.a(sDynamicAvatarBoxUrl, r.sDynamicAvatarBoxUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The array lists the same fifteen fields, in the same order, as equals. Arrays.hashCode
        // weights each element by its position, so reordering the entries changes every hash.
        return (Arrays.hashCode(new int [] { JceUtil.a(lUserId), JceUtil.a(lUidLocal), JceUtil.a(sNickName), JceUtil.a(sAvatarUrl), JceUtil.a(iSex), JceUtil.a(sCountryCode), JceUtil.a(sCityCode), JceUtil.a(lDistance), JceUtil.a(iMoney), JceUtil.a(iRank), JceUtil.a(iFanLv), JceUtil.a(sAvatarBoxUrl), JceUtil.a(iRoyalLevel), JceUtil.a(sBadgeName), JceUtil.a(sDynamicAvatarBoxUrl)}));
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the empty catch swallows it and
            // null is returned, so callers must handle a null result.
            o = (Object) super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Numeric fields are always written with their tag, but each string is written only when it is
     * non-null. A null string therefore leaves a gap at its tag, while the tags present still
     * appear in ascending order.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lUserId, 0);
        _os.a(lUidLocal, 1);
        if (null != sNickName) {
            _os.c(sNickName, 2);
        }
        if (null != sAvatarUrl) {
            _os.c(sAvatarUrl, 3);
        }
        _os.a(iSex, 4);
        if (null != sCountryCode) {
            _os.c(sCountryCode, 5);
        }
        if (null != sCityCode) {
            _os.c(sCityCode, 6);
        }
        _os.a(lDistance, 7);
        _os.a(iMoney, 8);
        _os.a(iRank, 9);
        _os.a(iFanLv, 10);
        if (null != sAvatarBoxUrl) {
            _os.c(sAvatarBoxUrl, 11);
        }
        _os.a(iRoyalLevel, 12);
        if (null != sBadgeName) {
            _os.c(sBadgeName, 13);
        }
        if (sDynamicAvatarBoxUrl != null) {
            _os.c(sDynamicAvatarBoxUrl, 14);
        }
        _os.a(iUserLevel, 15);
        _os.a(iMysteror, 16);
        _os.a(iSubscribeLv, 17);
        if (null != sBadgeIcon) {
            _os.c(sBadgeIcon, 18);
        }
        if (null != sLeftBadgeIcon) {
            _os.c(sLeftBadgeIcon, 19);
        }
        if (null != sLeftBadgeIconV2) {
            _os.c(sLeftBadgeIconV2, 20);
        }
        _os.a(iSVipLevel, 21);
        _os.a(iGuardianLv, 22);
        if (null != sSVipIcon) {
            _os.c(sSVipIcon, 23);
        }
        if (null != sSVipIconWebp) {
            _os.c(sSVipIconWebp, 24);
        }
    }

    /**
     * Tags are read in the same ascending order that writeTo writes them. Numeric reads pass the
     * field's current value together with the tag and false, while string reads pass only the tag
     * and false. Tags 0 to 13 go through the setters and the rest are assigned directly, which has
     * the same effect because the setters only assign.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUserId(_is.a(lUserId, 0, false));
        this.setLUidLocal(_is.a(lUidLocal, 1, false));
        this.setSNickName(_is.a(2, false));
        this.setSAvatarUrl(_is.a(3, false));
        this.setISex(_is.a(iSex, 4, false));
        this.setSCountryCode(_is.a(5, false));
        this.setSCityCode(_is.a(6, false));
        this.setLDistance(_is.a(lDistance, 7, false));
        this.setIMoney(_is.a(iMoney, 8, false));
        this.setIRank(_is.a(iRank, 9, false));
        this.setIFanLv(_is.a(iFanLv, 10, false));
        this.setSAvatarBoxUrl(_is.a(11, false));
        this.setIRoyalLevel(_is.a(iRoyalLevel, 12, false));
        this.setSBadgeName(_is.a(13, false));
        sDynamicAvatarBoxUrl = _is.a(14, false);
        iUserLevel = _is.a(iUserLevel, 15, false);
        iMysteror = _is.a(iMysteror, 16, false);
        iSubscribeLv = _is.a(iSubscribeLv, 17, false);
        sBadgeIcon = _is.a(18, false);
        sLeftBadgeIcon = _is.a(19, false);
        sLeftBadgeIconV2 = _is.a(20, false);
        iSVipLevel = _is.a(iSVipLevel, 21, false);
        iGuardianLv = _is.a(iGuardianLv, 22, false);
        sSVipIcon = _is.a(23, false);
        sSVipIconWebp = _is.a(24, false);
    }

    /**
     * Prints the fields with tags 0 to 15 in tag order, each labelled with its Java field name.
     * The fields with tags 16 to 24 do not appear in the output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUserId, "lUserId");
        _ds.a(lUidLocal, "lUidLocal");
        _ds.a(sNickName, "sNickName");
        _ds.a(sAvatarUrl, "sAvatarUrl");
        _ds.a(iSex, "iSex");
        _ds.a(sCountryCode, "sCountryCode");
        _ds.a(sCityCode, "sCityCode");
        _ds.a(lDistance, "lDistance");
        _ds.a(iMoney, "iMoney");
        _ds.a(iRank, "iRank");
        _ds.a(iFanLv, "iFanLv");
        _ds.a(sAvatarBoxUrl, "sAvatarBoxUrl");
        _ds.a(iRoyalLevel, "iRoyalLevel");
        _ds.a(sBadgeName, "sBadgeName");
        _ds.a(sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        _ds.a(iUserLevel, "iUserLevel");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds exactly one byte array produced by a full writeTo pass. Any string
        // writeTo skips as null is therefore also absent from the Parcel.
        final JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<RoomListUserInfo> CREATOR = new Creator<RoomListUserInfo>() {
        @Override
        public RoomListUserInfo createFromParcel(final Parcel source) {
            // Mirrors writeToParcel: the array written there is handed to a fresh JceInputStream,
            // and a default-constructed instance is then filled by readFrom.
            final byte[] bytes = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            RoomListUserInfo result = new RoomListUserInfo();
            result.readFrom(jis);
            return result;
        }

        @Override
        public RoomListUserInfo[] newArray(final int size) {
            // Required by Parcelable.Creator; returns an array of the given size with every slot
            // null.
            return new RoomListUserInfo[size];
        }
    };

    public String className() {
        // Returns a fixed name that does not follow this Java package; fullClassName returns the
        // same name with a longer prefix.
        return "Nimo.RoomListUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomListUserInfo";
    }
}

/*
 * Carries 22 fields (two longs, nine ints and eleven strings) as a Jce struct that is encoded
 * under tags 0 to 21 and can be passed in an Android parcel. writeTo and readFrom give each field
 * the same tag, rising by one in declaration order. Adding or moving a field therefore means
 * changing both methods together, along with display, equals and hashCode, which walk the same
 * list. writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes them into a
 * new instance. Because null strings are dropped during encoding, they come back as whatever
 * readFrom yields for an absent tag.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VipBarItem extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Tag 0 in the encoding. Each later field takes the next tag, ending with sSVipIconWebp at tag
     * 21.
     */
    public long lUserId = 0L;

    public long lUidLocal = 0L;

    public String sNickName = "";

    public String sAvatarUrl = "";

    public String sAvatarBoxUrl = "";

    public int iSex = 0;

    public String sCountryCode = "";

    public int iRank = 0;

    /**
     * Tag 8. The ints, longs and strings are interleaved by tag number rather than grouped by
     * type, so the order of these declarations matters.
     */
    public int iRoyalLevel = 0;

    public int iFanLv = 0;

    public String sBadgeName = "";

    public int iSubscribeLv = 0;

    public String sBadgeIcon = "";

    public String sDynamicAvatarBoxUrl = "";

    public int iUserLevel = 0;

    public String sLeftBadgeIcon = "";

    /**
     * Tag 16. It sits between two string tags.
     */
    public int iSVipLevel = 0;

    public String sLeftBadgeIconV2 = "";

    public int iGuardianLv = 0;

    public int iMysteror = 0;

    public String sSVipIcon = "";

    public String sSVipIconWebp = "";

    /**
     * Each setter is given the field's own initializer, so the instance holds zeros and empty
     * strings. Decoding through CREATOR depends on this, because readFrom passes these values as
     * fallbacks for missing numeric tags.
     */
    public VipBarItem() {
        setLUserId(this.lUserId);
        setLUidLocal(this.lUidLocal);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setSAvatarBoxUrl(this.sAvatarBoxUrl);
        setISex(this.iSex);
        setSCountryCode(this.sCountryCode);
        setIRank(this.iRank);
        setIRoyalLevel(this.iRoyalLevel);
        setIFanLv(this.iFanLv);
        setSBadgeName(this.sBadgeName);
        setISubscribeLv(this.iSubscribeLv);
        setSBadgeIcon(this.sBadgeIcon);
        setSDynamicAvatarBoxUrl(this.sDynamicAvatarBoxUrl);
        setIUserLevel(this.iUserLevel);
        setSLeftBadgeIcon(this.sLeftBadgeIcon);
        setISVipLevel(this.iSVipLevel);
        setSLeftBadgeIconV2(this.sLeftBadgeIconV2);
        setIGuardianLv(this.iGuardianLv);
        setIMysteror(this.iMysteror);
        setSSVipIcon(this.sSVipIcon);
        setSSVipIconWebp(this.sSVipIconWebp);
    }

    /**
     * The arguments follow tag order 0 to 21. Swapping two arguments of the same type, such as
     * lUserId and lUidLocal (both long) or any two strings, still compiles but stores each value
     * under the other's tag.
     */
    public VipBarItem(long lUserId, long lUidLocal, String sNickName, String sAvatarUrl, String sAvatarBoxUrl, int iSex, String sCountryCode, int iRank, int iRoyalLevel, int iFanLv, String sBadgeName, int iSubscribeLv, String sBadgeIcon, String sDynamicAvatarBoxUrl, int iUserLevel, String sLeftBadgeIcon, int iSVipLevel, String sLeftBadgeIconV2, int iGuardianLv, int iMysteror, String sSVipIcon, String sSVipIconWebp) {
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setIRank(iRank);
        setIRoyalLevel(iRoyalLevel);
        setIFanLv(iFanLv);
        setSBadgeName(sBadgeName);
        setISubscribeLv(iSubscribeLv);
        setSBadgeIcon(sBadgeIcon);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setIUserLevel(iUserLevel);
        setSLeftBadgeIcon(sLeftBadgeIcon);
        setISVipLevel(iSVipLevel);
        setSLeftBadgeIconV2(sLeftBadgeIconV2);
        setIGuardianLv(iGuardianLv);
        setIMysteror(iMysteror);
        setSSVipIcon(sSVipIcon);
        setSSVipIconWebp(sSVipIconWebp);
    }

    /**
     * This is the Jce struct name, as opposed to the Java name that fullClassName returns.
     */
    public String className() {
        return "Nimo.VipBarItem";
    }

    /**
     * Makes a shallow copy through Object.clone, so all eleven String references are shared with
     * the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Emits each of the 22 fields with its label at the given indent level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUserId, "lUserId");
        displayer.display(this.lUidLocal, "lUidLocal");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        displayer.display(this.iSex, "iSex");
        displayer.display(this.sCountryCode, "sCountryCode");
        displayer.display(this.iRank, "iRank");
        displayer.display(this.iRoyalLevel, "iRoyalLevel");
        displayer.display(this.iFanLv, "iFanLv");
        displayer.display(this.sBadgeName, "sBadgeName");
        displayer.display(this.iSubscribeLv, "iSubscribeLv");
        displayer.display(this.sBadgeIcon, "sBadgeIcon");
        displayer.display(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        displayer.display(this.iUserLevel, "iUserLevel");
        displayer.display(this.sLeftBadgeIcon, "sLeftBadgeIcon");
        displayer.display(this.iSVipLevel, "iSVipLevel");
        displayer.display(this.sLeftBadgeIconV2, "sLeftBadgeIconV2");
        displayer.display(this.iGuardianLv, "iGuardianLv");
        displayer.display(this.iMysteror, "iMysteror");
        displayer.display(this.sSVipIcon, "sSVipIcon");
        displayer.display(this.sSVipIconWebp, "sSVipIconWebp");
    }

    /**
     * Requires the exact same class and all 22 fields equal. A single differing field, such as
     * iRank, makes the items unequal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        VipBarItem other = (VipBarItem) o;
        return (JceUtil.equals(this.lUserId, other.lUserId)) &&
                (JceUtil.equals(this.lUidLocal, other.lUidLocal)) &&
                (JceUtil.equals(this.sNickName, other.sNickName)) &&
                (JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)) &&
                (JceUtil.equals(this.sAvatarBoxUrl, other.sAvatarBoxUrl)) &&
                (JceUtil.equals(this.iSex, other.iSex)) &&
                (JceUtil.equals(this.sCountryCode, other.sCountryCode)) &&
                (JceUtil.equals(this.iRank, other.iRank)) &&
                (JceUtil.equals(this.iRoyalLevel, other.iRoyalLevel)) &&
                (JceUtil.equals(this.iFanLv, other.iFanLv)) &&
                (JceUtil.equals(this.sBadgeName, other.sBadgeName)) &&
                (JceUtil.equals(this.iSubscribeLv, other.iSubscribeLv)) &&
                (JceUtil.equals(this.sBadgeIcon, other.sBadgeIcon)) &&
                (JceUtil.equals(this.sDynamicAvatarBoxUrl, other.sDynamicAvatarBoxUrl)) &&
                (JceUtil.equals(this.iUserLevel, other.iUserLevel)) &&
                (JceUtil.equals(this.sLeftBadgeIcon, other.sLeftBadgeIcon)) &&
                (JceUtil.equals(this.iSVipLevel, other.iSVipLevel)) &&
                (JceUtil.equals(this.sLeftBadgeIconV2, other.sLeftBadgeIconV2)) &&
                (JceUtil.equals(this.iGuardianLv, other.iGuardianLv)) &&
                (JceUtil.equals(this.iMysteror, other.iMysteror)) &&
                (JceUtil.equals(this.sSVipIcon, other.sSVipIcon)) &&
                (JceUtil.equals(this.sSVipIconWebp, other.sSVipIconWebp));
    }

    /**
     * Returns the Java class name, as opposed to the Jce name from className.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VipBarItem";
    }

    /**
     * The getters and setters below each read or assign one field and do no validation. Ints and
     * longs accept any value, and strings may be null.
     */
    public int getIFanLv() {
        return this.iFanLv;
    }

    public int getIGuardianLv() {
        return this.iGuardianLv;
    }

    public int getIMysteror() {
        return this.iMysteror;
    }

    public int getIRank() {
        return this.iRank;
    }

    public int getIRoyalLevel() {
        return this.iRoyalLevel;
    }

    public int getISVipLevel() {
        return this.iSVipLevel;
    }

    public int getISex() {
        return this.iSex;
    }

    public int getISubscribeLv() {
        return this.iSubscribeLv;
    }

    public int getIUserLevel() {
        return this.iUserLevel;
    }

    public long getLUidLocal() {
        return this.lUidLocal;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public String getSAvatarBoxUrl() {
        return this.sAvatarBoxUrl;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public String getSBadgeIcon() {
        return this.sBadgeIcon;
    }

    public String getSBadgeName() {
        return this.sBadgeName;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public String getSDynamicAvatarBoxUrl() {
        return this.sDynamicAvatarBoxUrl;
    }

    public String getSLeftBadgeIcon() {
        return this.sLeftBadgeIcon;
    }

    public String getSLeftBadgeIconV2() {
        return this.sLeftBadgeIconV2;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public String getSSVipIcon() {
        return this.sSVipIcon;
    }

    public String getSSVipIconWebp() {
        return this.sSVipIconWebp;
    }

    /**
     * Hashes the same 22 fields as equals, in the same order, through Arrays.hashCode. That folds
     * the values as 31 times the running result plus the next value, starting from 1. For example,
     * two field hashes of 5 and 7 would give (31*1+5)*31+7 = 1123.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lUserId)), Integer.valueOf(JceUtil.hashCode(this.lUidLocal)), Integer.valueOf(JceUtil.hashCode(this.sNickName)), Integer.valueOf(JceUtil.hashCode(this.sAvatarUrl)), Integer.valueOf(JceUtil.hashCode(this.sAvatarBoxUrl)), Integer.valueOf(JceUtil.hashCode(this.iSex)), Integer.valueOf(JceUtil.hashCode(this.sCountryCode)), Integer.valueOf(JceUtil.hashCode(this.iRank)), Integer.valueOf(JceUtil.hashCode(this.iRoyalLevel)), Integer.valueOf(JceUtil.hashCode(this.iFanLv)), Integer.valueOf(JceUtil.hashCode(this.sBadgeName)), Integer.valueOf(JceUtil.hashCode(this.iSubscribeLv)), Integer.valueOf(JceUtil.hashCode(this.sBadgeIcon)), Integer.valueOf(JceUtil.hashCode(this.sDynamicAvatarBoxUrl)), Integer.valueOf(JceUtil.hashCode(this.iUserLevel)), Integer.valueOf(JceUtil.hashCode(this.sLeftBadgeIcon)), Integer.valueOf(JceUtil.hashCode(this.iSVipLevel)), Integer.valueOf(JceUtil.hashCode(this.sLeftBadgeIconV2)), Integer.valueOf(JceUtil.hashCode(this.iGuardianLv)), Integer.valueOf(JceUtil.hashCode(this.iMysteror)), Integer.valueOf(JceUtil.hashCode(this.sSVipIcon)), Integer.valueOf(JceUtil.hashCode(this.sSVipIconWebp))});
    }

    /**
     * Each call must use the same tag as the matching write in writeTo. A mismatch would decode a
     * value into the wrong field. Every read passes false to mark the field optional.
     */
    public void readFrom(JceInputStream stream) {
        // For numeric reads, the current field value is passed as the fallback for a missing tag.
        // On an instance from the no-arg constructor, that fallback is zero.
        setLUserId(stream.read(this.lUserId, 0, false));
        setLUidLocal(stream.read(this.lUidLocal, 1, false));
        // String reads take no fallback argument, unlike the numeric reads around them.
        setSNickName(stream.readString(2, false));
        setSAvatarUrl(stream.readString(3, false));
        setSAvatarBoxUrl(stream.readString(4, false));
        setISex(stream.read(this.iSex, 5, false));
        setSCountryCode(stream.readString(6, false));
        setIRank(stream.read(this.iRank, 7, false));
        setIRoyalLevel(stream.read(this.iRoyalLevel, 8, false));
        setIFanLv(stream.read(this.iFanLv, 9, false));
        setSBadgeName(stream.readString(10, false));
        setISubscribeLv(stream.read(this.iSubscribeLv, 11, false));
        setSBadgeIcon(stream.readString(12, false));
        setSDynamicAvatarBoxUrl(stream.readString(13, false));
        // Tag 14 is read between string tags 13 and 15, which matches the interleaved order that
        // writeTo emits.
        setIUserLevel(stream.read(this.iUserLevel, 14, false));
        setSLeftBadgeIcon(stream.readString(15, false));
        setISVipLevel(stream.read(this.iSVipLevel, 16, false));
        setSLeftBadgeIconV2(stream.readString(17, false));
        setIGuardianLv(stream.read(this.iGuardianLv, 18, false));
        setIMysteror(stream.read(this.iMysteror, 19, false));
        setSSVipIcon(stream.readString(20, false));
        setSSVipIconWebp(stream.readString(21, false));
    }

    /**
     * Each setter stores its argument directly. readFrom and both constructors route every field
     * through these setters.
     */
    public void setIFanLv(int iFanLv) {
        this.iFanLv = iFanLv;
    }

    public void setIGuardianLv(int iGuardianLv) {
        this.iGuardianLv = iGuardianLv;
    }

    public void setIMysteror(int iMysteror) {
        this.iMysteror = iMysteror;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public void setISVipLevel(int iSVipLevel) {
        this.iSVipLevel = iSVipLevel;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public void setISubscribeLv(int iSubscribeLv) {
        this.iSubscribeLv = iSubscribeLv;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    /**
     * Assigns the tag-0 field. Nothing here rejects zero or negative values.
     */
    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSBadgeIcon(String sBadgeIcon) {
        this.sBadgeIcon = sBadgeIcon;
    }

    public void setSBadgeName(String sBadgeName) {
        this.sBadgeName = sBadgeName;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    public void setSLeftBadgeIcon(String sLeftBadgeIcon) {
        this.sLeftBadgeIcon = sLeftBadgeIcon;
    }

    public void setSLeftBadgeIconV2(String sLeftBadgeIconV2) {
        this.sLeftBadgeIconV2 = sLeftBadgeIconV2;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSSVipIcon(String sSVipIcon) {
        this.sSVipIcon = sSVipIcon;
    }

    public void setSSVipIconWebp(String sSVipIconWebp) {
        this.sSVipIconWebp = sSVipIconWebp;
    }

    /**
     * The two longs and nine ints are always written, and each string is written only when
     * non-null. For example, an item with a null sNickName encodes tags 0, 1 and then 3, skipping
     * 2.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUserId, 0);
        stream.write(this.lUidLocal, 1);
        if (this.sNickName != null) {
            stream.write(this.sNickName, 2);
        }
        if (this.sAvatarUrl != null) {
            stream.write(this.sAvatarUrl, 3);
        }
        if (this.sAvatarBoxUrl != null) {
            stream.write(this.sAvatarBoxUrl, 4);
        }
        // An int between string tags. It is written unconditionally, even when it is zero.
        stream.write(this.iSex, 5);
        if (this.sCountryCode != null) {
            stream.write(this.sCountryCode, 6);
        }
        stream.write(this.iRank, 7);
        stream.write(this.iRoyalLevel, 8);
        stream.write(this.iFanLv, 9);
        if (this.sBadgeName != null) {
            stream.write(this.sBadgeName, 10);
        }
        stream.write(this.iSubscribeLv, 11);
        if (this.sBadgeIcon != null) {
            stream.write(this.sBadgeIcon, 12);
        }
        if (this.sDynamicAvatarBoxUrl != null) {
            stream.write(this.sDynamicAvatarBoxUrl, 13);
        }
        stream.write(this.iUserLevel, 14);
        if (this.sLeftBadgeIcon != null) {
            stream.write(this.sLeftBadgeIcon, 15);
        }
        stream.write(this.iSVipLevel, 16);
        if (this.sLeftBadgeIconV2 != null) {
            stream.write(this.sLeftBadgeIconV2, 17);
        }
        // Tags 18 and 19 are both ints, so they are always present in the output.
        stream.write(this.iGuardianLv, 18);
        stream.write(this.iMysteror, 19);
        if (this.sSVipIcon != null) {
            stream.write(this.sSVipIcon, 20);
        }
        // This is the last tag, 21. The if has no braces, so it governs only the single write that
        // follows.
        if (this.sSVipIconWebp != null)
            stream.write(this.sSVipIconWebp, 21);
    }

    // The parcel carries the Jce-encoded bytes of the struct.
    public static final Creator<VipBarItem> CREATOR = new Creator() {
        // Reads the byte array that writeToParcel stored, points a fresh Jce input stream at it
        // through warp, and decodes into a new instance. Any tag missing from the bytes keeps the
        // no-arg constructor's value.
        public VipBarItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VipBarItem item = new VipBarItem();
            item.readFrom(stream);
            return item;
        }

        // Supplies a typed array of the requested size for the Parcelable framework. Its slots
        // start as null.
        public VipBarItem[] newArray(int size) {
            return new VipBarItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    /**
     * flags is not used. Each call encodes the whole item into a new output stream, so the stored
     * byte array holds only this item's fields, which createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

}

/*
 * Holds one guardian user's profile as a JCE struct with 18 fields on tags 0 to 17, and carries it
 * over both the JCE binary format and Android Parcels. writeTo emits the fields in tag order and
 * readFrom reads the same tags back, so the two must stay in step whenever a field is added or
 * renumbered. The Parcel path reuses that encoding: writeToParcel serializes through writeTo into
 * one byte array, and CREATOR decodes that array with readFrom into a fresh instance. equals,
 * hashCode and display all walk the same 18 fields.
 */
package com.calnorel.wup.guardianbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户信息
 */
public class GuardianUserInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared template for decoding tag 2, created on the first readFrom call and then reused by
     * every instance; the stream uses it to know which struct type to decode.
     */
    static GuardianInfo cacheTGuardianInfo;
    //服务端填充，请求的中的需要设置为0，服务端根据这个属性返回相应的角标
    public int iIndex = 0;
    //用户UID
    public long lUID = 0;
    //守护信息
    public GuardianInfo tGuardianInfo = null;
    //用户在当前守护主播的昵称
    public String sNickName = "";
    //用户在当前守护主播的头像URL
    public String sAvatarUrl = "";
    //私有字段
    public String sAnchorNickName = "";
    //私有字段
    public String sAnchorAvatarUrl = "";
    //Badge等级icon地址
    public String sBadgeIcon = "";
    //Badge名称
    public String sBadgeName = "";
    //左边badge
    public String sLeftBadgeIcon = "";
    //新badge地址
    public String sLeftBadgeIconV2 = "";
    //粉丝牌等级
    public int iFanLevel = 0;
    //头像框动图
    public String sDynamicAvatarBoxUrl = "";
    //近7日镭射币礼物总价值
    public long lSevenDayPoints = 0;
    //直播状态
    public int iLiveStatus = 0;
    //直播间id
    public long lRoomID = 0;
    //粉丝团开关:0-关闭，1-开启
    public int iFansGroupEnable = 0;
    //守护位框动效
    public String sGuardianPosFrameUrl = "";
    /**
     * Routes each declared default back through its setter, so a new instance starts with zero
     * numbers, empty strings and a null tGuardianInfo. iIndex is set to 0, the value the field
     * comment asks requests to carry.
     */
    public GuardianUserInfo()
    {
        setIIndex(0);
        setLUID(this.lUID);
        setTGuardianInfo(this.tGuardianInfo);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setSAnchorNickName(this.sAnchorNickName);
        setSAnchorAvatarUrl(this.sAnchorAvatarUrl);
        setSBadgeIcon(this.sBadgeIcon);
        setSBadgeName(this.sBadgeName);
        setSLeftBadgeIcon(this.sLeftBadgeIcon);
        setSLeftBadgeIconV2(this.sLeftBadgeIconV2);
        setIFanLevel(this.iFanLevel);
        setSDynamicAvatarBoxUrl(this.sDynamicAvatarBoxUrl);
        setLSevenDayPoints(this.lSevenDayPoints);
        setILiveStatus(this.iLiveStatus);
        setLRoomID(this.lRoomID);
        setIFansGroupEnable(this.iFansGroupEnable);
        setSGuardianPosFrameUrl(this.sGuardianPosFrameUrl);
    }
    /**
     * Stores every argument through its setter without checks, so null strings or a null
     * tGuardianInfo are kept as given; writeTo then leaves out the tags of those null fields.
     */
    public GuardianUserInfo(int iIndex, long lUID, GuardianInfo tGuardianInfo, String sNickName, String sAvatarUrl, String sAnchorNickName, String sAnchorAvatarUrl, String sBadgeIcon, String sBadgeName, String sLeftBadgeIcon, String sLeftBadgeIconV2, int iFanLevel, String sDynamicAvatarBoxUrl, long lSevenDayPoints, int iLiveStatus, long lRoomID, int iFansGroupEnable, String sGuardianPosFrameUrl)
    {
        setIIndex(iIndex);
        setLUID(lUID);
        setTGuardianInfo(tGuardianInfo);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setSAnchorNickName(sAnchorNickName);
        setSAnchorAvatarUrl(sAnchorAvatarUrl);
        setSBadgeIcon(sBadgeIcon);
        setSBadgeName(sBadgeName);
        setSLeftBadgeIcon(sLeftBadgeIcon);
        setSLeftBadgeIconV2(sLeftBadgeIconV2);
        setIFanLevel(iFanLevel);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setLSevenDayPoints(lSevenDayPoints);
        setILiveStatus(iLiveStatus);
        setLRoomID(lRoomID);
        setIFansGroupEnable(iFansGroupEnable);
        setSGuardianPosFrameUrl(sGuardianPosFrameUrl);
    }
    /**
     * Returns the JCE-side type name, which differs from the Java name that fullClassName returns.
     */
    public String className() {
        return "Nimo.GuardianUserInfo";
    }
    /**
     * Delegates to the superclass copy.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is swallowed and the method returns
            // null, so callers must allow for a null result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    /**
     * Appends each field with its label at the given indent level, in the same order as the tags,
     * for debug output.
     */
    @Override
    public void display(StringBuilder tmp, int level) {
        JceDisplayer _ds = new JceDisplayer(tmp, level);
        _ds.display(this.iIndex, "iIndex");
        _ds.display(this.lUID, "lUID");
        _ds.display(this.tGuardianInfo, "tGuardianInfo");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sAnchorNickName, "sAnchorNickName");
        _ds.display(this.sAnchorAvatarUrl, "sAnchorAvatarUrl");
        _ds.display(this.sBadgeIcon, "sBadgeIcon");
        _ds.display(this.sBadgeName, "sBadgeName");
        _ds.display(this.sLeftBadgeIcon, "sLeftBadgeIcon");
        _ds.display(this.sLeftBadgeIconV2, "sLeftBadgeIconV2");
        _ds.display(this.iFanLevel, "iFanLevel");
        _ds.display(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        _ds.display(this.lSevenDayPoints, "lSevenDayPoints");
        _ds.display(this.iLiveStatus, "iLiveStatus");
        _ds.display(this.lRoomID, "lRoomID");
        _ds.display(this.iFansGroupEnable, "iFansGroupEnable");
        _ds.display(this.sGuardianPosFrameUrl, "sGuardianPosFrameUrl");
    }
    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain
     * GuardianUserInfo. It then compares all 18 fields through JceUtil.equals and stops at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuardianUserInfo t = (GuardianUserInfo) o;
        return (JceUtil.equals(this.iIndex, t.iIndex)) && (JceUtil.equals(this.lUID, t.lUID)) && (JceUtil.equals(this.tGuardianInfo, t.tGuardianInfo)) && (JceUtil.equals(this.sNickName, t.sNickName)) && (JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)) && (JceUtil.equals(this.sAnchorNickName, t.sAnchorNickName)) && (JceUtil.equals(this.sAnchorAvatarUrl, t.sAnchorAvatarUrl)) && (JceUtil.equals(this.sBadgeIcon, t.sBadgeIcon)) && (JceUtil.equals(this.sBadgeName, t.sBadgeName)) && (JceUtil.equals(this.sLeftBadgeIcon, t.sLeftBadgeIcon)) && (JceUtil.equals(this.sLeftBadgeIconV2, t.sLeftBadgeIconV2)) && (JceUtil.equals(this.iFanLevel, t.iFanLevel)) && (JceUtil.equals(this.sDynamicAvatarBoxUrl, t.sDynamicAvatarBoxUrl)) && (JceUtil.equals(this.lSevenDayPoints, t.lSevenDayPoints)) && (JceUtil.equals(this.iLiveStatus, t.iLiveStatus)) && (JceUtil.equals(this.lRoomID, t.lRoomID)) && (JceUtil.equals(this.iFansGroupEnable, t.iFansGroupEnable)) && (JceUtil.equals(this.sGuardianPosFrameUrl, t.sGuardianPosFrameUrl));
    }
    /**
     * Returns the Java package-qualified name, unlike className, which gives the JCE name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.guardianbase.GuardianUserInfo";
    }
    /**
     * The getters and setters below read and write the public fields directly, with no validation
     * or copying, so setting a field and assigning it directly have the same effect.
     */
    public int getIFanLevel() {
        return this.iFanLevel;
    }
    public int getIFansGroupEnable() {
        return this.iFansGroupEnable;
    }
    public int getIIndex() {
        return this.iIndex;
    }
    public int getILiveStatus() {
        return this.iLiveStatus;
    }
    public long getLRoomID() {
        return this.lRoomID;
    }
    public long getLSevenDayPoints() {
        return this.lSevenDayPoints;
    }
    public long getLUID() {
        return this.lUID;
    }
    public String getSAnchorAvatarUrl() {
        return this.sAnchorAvatarUrl;
    }
    public String getSAnchorNickName() {
        return this.sAnchorNickName;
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

    public String getSDynamicAvatarBoxUrl() {
        return this.sDynamicAvatarBoxUrl;
    }

    public String getSGuardianPosFrameUrl() {
        return this.sGuardianPosFrameUrl;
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

    public GuardianInfo getTGuardianInfo() {
        return this.tGuardianInfo;
    }
    /**
     * Folds the same 18 fields as equals into one int, starting from 1 and multiplying by 31
     * before each term, so objects that are equal hash equally. For example, after the first step
     * the result is 31 * 1 + hash(iIndex), and that whole value is multiplied by 31 again before
     * hash(lUID) is added.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iIndex);
        result = 31 * result + JceUtil.hashCode(this.lUID);
        result = 31 * result + JceUtil.hashCode(this.tGuardianInfo);
        result = 31 * result + JceUtil.hashCode(this.sNickName);
        result = 31 * result + JceUtil.hashCode(this.sAvatarUrl);
        result = 31 * result + JceUtil.hashCode(this.sAnchorNickName);
        result = 31 * result + JceUtil.hashCode(this.sAnchorAvatarUrl);
        result = 31 * result + JceUtil.hashCode(this.sBadgeIcon);
        result = 31 * result + JceUtil.hashCode(this.sBadgeName);
        result = 31 * result + JceUtil.hashCode(this.sLeftBadgeIcon);
        result = 31 * result + JceUtil.hashCode(this.sLeftBadgeIconV2);
        result = 31 * result + JceUtil.hashCode(this.iFanLevel);
        result = 31 * result + JceUtil.hashCode(this.sDynamicAvatarBoxUrl);
        result = 31 * result + JceUtil.hashCode(this.lSevenDayPoints);
        result = 31 * result + JceUtil.hashCode(this.iLiveStatus);
        result = 31 * result + JceUtil.hashCode(this.lRoomID);
        result = 31 * result + JceUtil.hashCode(this.iFansGroupEnable);
        result = 31 * result + JceUtil.hashCode(this.sGuardianPosFrameUrl);
        return result;
    }
    /**
     * Reads every tag as optional, so a payload that lacks a tag does not fail. Each numeric read
     * passes the field's current value as its fallback, which means a missing numeric tag leaves
     * that field as it was.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setIIndex(_is.read(iIndex, 0, false));
        setLUID(_is.read(lUID, 1, false));
        // Builds the template only when it is first needed; later calls skip this and reuse the
        // shared instance.
        if (cacheTGuardianInfo == null) {
            cacheTGuardianInfo = new GuardianInfo();
        }
        // The stream returns an Object, so the result is cast back to GuardianInfo before it is
        // stored.
        setTGuardianInfo((GuardianInfo) _is.read(cacheTGuardianInfo, 2, false));
        // From here, string fields use readString with their own tag numbers, which must match the
        // tags used in writeTo.
        setSNickName(_is.readString(3, false));
        setSAvatarUrl(_is.readString(4, false));
        setSAnchorNickName(_is.readString(5, false));
        setSAnchorAvatarUrl(_is.readString(6, false));
        setSBadgeIcon(_is.readString(7, false));
        setSBadgeName(_is.readString(8, false));
        setSLeftBadgeIcon(_is.readString(9, false));
        setSLeftBadgeIconV2(_is.readString(10, false));
        // Tag 11 sits between the string tags, so the read order follows the tag numbers, not the
        // field types.
        setIFanLevel(_is.read(iFanLevel, 11, false));
        setSDynamicAvatarBoxUrl(_is.readString(12, false));
        setLSevenDayPoints(_is.read(lSevenDayPoints, 13, false));
        setILiveStatus(_is.read(iLiveStatus, 14, false));
        setLRoomID(_is.read(lRoomID, 15, false));
        setIFansGroupEnable(_is.read(iFansGroupEnable, 16, false));
        setSGuardianPosFrameUrl(_is.readString(17, false));
    }
    public void setIFanLevel(int iFanLevel) {
        this.iFanLevel = iFanLevel;
    }
    public void setIFansGroupEnable(int iFansGroupEnable) {
        this.iFansGroupEnable = iFansGroupEnable;
    }
    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }
    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }
    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }
    public void setLSevenDayPoints(long lSevenDayPoints) {
        this.lSevenDayPoints = lSevenDayPoints;
    }
    public void setLUID(long lUID) {
        this.lUID = lUID;
    }
    public void setSAnchorAvatarUrl(String sAnchorAvatarUrl) {
        this.sAnchorAvatarUrl = sAnchorAvatarUrl;
    }
    public void setSAnchorNickName(String sAnchorNickName) {
        this.sAnchorNickName = sAnchorNickName;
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
    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }
    public void setSGuardianPosFrameUrl(String sGuardianPosFrameUrl) {
        this.sGuardianPosFrameUrl = sGuardianPosFrameUrl;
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
    /**
     * Accepts null, and writeTo then leaves out tag 2.
     */
    public void setTGuardianInfo(GuardianInfo tGuardianInfo) {
        this.tGuardianInfo = tGuardianInfo;
    }
    /**
     * Writes the numeric fields on every call. Object fields are written only when they are
     * non-null, so a null field produces no tag and a reader sees it as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 and 1 are always present, so readFrom always sees iIndex and lUID in any payload
        // written here.
        _os.write(this.iIndex, 0);
        _os.write(this.lUID, 1);
        // A null tGuardianInfo is skipped rather than written as an empty struct.
        if (this.tGuardianInfo != null) {
            _os.write(this.tGuardianInfo, 2);
        }
        if (this.sNickName != null) {
            _os.write(this.sNickName, 3);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 4);
        }
        if (this.sAnchorNickName != null) {
            _os.write(this.sAnchorNickName, 5);
        }
        if (this.sAnchorAvatarUrl != null) {
            _os.write(this.sAnchorAvatarUrl, 6);
        }
        if (this.sBadgeIcon != null) {
            _os.write(this.sBadgeIcon, 7);
        }
        if (this.sBadgeName != null) {
            _os.write(this.sBadgeName, 8);
        }
        if (this.sLeftBadgeIcon != null) {
            _os.write(this.sLeftBadgeIcon, 9);
        }
        if (this.sLeftBadgeIconV2 != null) {
            _os.write(this.sLeftBadgeIconV2, 10);
        }
        // The numeric fields on tags 11 and 13 to 16 have no null check because primitives cannot
        // be null.
        _os.write(this.iFanLevel, 11);
        if (this.sDynamicAvatarBoxUrl != null) {
            _os.write(this.sDynamicAvatarBoxUrl, 12);
        }
        _os.write(this.lSevenDayPoints, 13);
        _os.write(this.iLiveStatus, 14);
        _os.write(this.lRoomID, 15);
        _os.write(this.iFansGroupEnable, 16);
        // Tag 17 is the last field, and its number must match readString(17, false) in readFrom.
        if (this.sGuardianPosFrameUrl != null) {
            _os.write(this.sGuardianPosFrameUrl, 17);
        }
    }
    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Rebuilds an instance from a parcel that holds exactly one byte array, as written by
     * writeToParcel, so the two methods must stay paired.
     */
    public static final Creator<GuardianUserInfo> CREATOR = new Creator<GuardianUserInfo>() {
        @Override
        public GuardianUserInfo createFromParcel(Parcel source) {
            // Takes the JCE bytes back out of the parcel in the same single read that
            // writeToParcel's single write expects.
            byte[] data = source.createByteArray();
            JceInputStream os = new JceInputStream();
            // Points the input stream at the bytes taken from the parcel before decoding starts.
            os.warp(data);
            // Starts from a default instance, so any tag missing from the bytes keeps its
            // constructor default.
            GuardianUserInfo ret = new GuardianUserInfo();
            ret.readFrom(os);
            return ret;
        }
        @Override
        public GuardianUserInfo[] newArray(int size) {
            return new GuardianUserInfo[size];
        }
    };
    /**
     * Encodes the whole struct with writeTo and stores the bytes as one array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // Must be the only write to the parcel for this object, because createFromParcel reads
        // back exactly one byte array.
        dest.writeByteArray(os.toByteArray());
    }
}

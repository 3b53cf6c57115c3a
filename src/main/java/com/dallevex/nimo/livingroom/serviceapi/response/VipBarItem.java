/*
 * Holds one ranked user entry: two ids, a nickname, avatar and avatar-frame URLs, sex, country
 * code, rank and three level or badge values. writeTo sends the fields to a JceOutputStream under
 * tags 0 to 11, and readFrom fills them back in the same tag order through the setters. For
 * Android, writeToParcel stores writeTo's output as a single byte array, and CREATOR reverses this
 * by running readFrom on a default item. equals, hashCode and display each walk all twelve fields,
 * so a new field needs a fresh tag and an entry in every one of these methods.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VipBarItem extends JceStruct implements Parcelable, Cloneable {

    // 用户ID
    public long lUserId = 0L;
    // 用户ID(本地)
    public long lUidLocal = 0L;
    // 昵称
    public String sNickName = "";
    // 头像
    public String sAvatarUrl = "";
    // 头像挂件
    public String sAvatarBoxUrl = "";
    // 性别
    public int iSex = 0;
    // 国家码
    public String sCountryCode = "";
    // 排名
    public int iRank = 0;
    // 皇室等级
    public int iRoyalLevel = 0;
    // 粉丝等级
    public int iFanLv = 0;
    // 粉丝名
    public String sBadgeName = "";
    // 订阅等级
    public int iSubscribeLv = 0;

    /**
     * Accessors are plain field reads and writes with no checks. Setters accept null strings, and
     * writeTo then leaves those strings out of the stream.
     */
    public long getLUserId() {
        return lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUidLocal() {
        return lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSAvatarBoxUrl() {
        return sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getIRank() {
        return iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getIRoyalLevel() {
        return iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public int getIFanLv() {
        return iFanLv;
    }

    public void setIFanLv(int iFanLv) {
        this.iFanLv = iFanLv;
    }

    public String getSBadgeName() {
        return sBadgeName;
    }

    public void setSBadgeName(String sBadgeName) {
        this.sBadgeName = sBadgeName;
    }

    public int getISubscribeLv() {
        return iSubscribeLv;
    }

    public void setISubscribeLv(int iSubscribeLv) {
        this.iSubscribeLv = iSubscribeLv;
    }

    /**
     * Each setter receives the field's own initial value, so a new item holds 0 in every number
     * and "" in every string. CREATOR starts from this object before calling readFrom.
     */
    public VipBarItem() {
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
    }

    /**
     * Assigns all twelve fields in declaration order, and string arguments are stored as given,
     * including null.
     */
    public VipBarItem(long lUserId, long lUidLocal, String sNickName, String sAvatarUrl, String sAvatarBoxUrl,
                      int iSex, String sCountryCode, int iRank, int iRoyalLevel, int iFanLv, String sBadgeName, int iSubscribeLv) {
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
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a VipBarItem. The
     * result is the && of one JceUtil.a call per field pair, evaluated left to right and stopping
     * at the first false.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        VipBarItem t = (VipBarItem) o;
        return (JceUtil.a(lUserId, t.lUserId) && JceUtil.a(lUidLocal, t.lUidLocal)
                && JceUtil.a((Object) sNickName, (Object) t.sNickName) && JceUtil.a((Object) sAvatarUrl, (Object) t.sAvatarUrl)
                && JceUtil.a((Object) sAvatarBoxUrl, (Object) t.sAvatarBoxUrl) && JceUtil.a(iSex, t.iSex)
                && JceUtil.a((Object) sCountryCode, (Object) t.sCountryCode) && JceUtil.a(iRank, t.iRank)
                && JceUtil.a(iRoyalLevel, t.iRoyalLevel) && JceUtil.a(iFanLv, t.iFanLv)
                && JceUtil.a((Object) sBadgeName, (Object) t.sBadgeName) && JceUtil.a(iSubscribeLv, t.iSubscribeLv));
    }

    /**
     * Hashes a twelve-element int array, one JceUtil.a value per field in the same order equals
     * uses. Keep both methods covering the same fields so that equal items hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(lUserId), JceUtil.a(lUidLocal), JceUtil.a(sNickName),
                JceUtil.a(sAvatarUrl), JceUtil.a(sAvatarBoxUrl), JceUtil.a(iSex), JceUtil.a(sCountryCode),
                JceUtil.a(iRank), JceUtil.a(iRoyalLevel), JceUtil.a(iFanLv), JceUtil.a(sBadgeName),
                JceUtil.a(iSubscribeLv)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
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
     * The second argument of each call is the field's tag, 0 to 11 in declaration order, and
     * readFrom must use the same tag for each field. Numeric fields are always written, while the
     * five string fields are written only when non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUserId, 0);
        jceOutputStream.a(this.lUidLocal, 1);
        if (null != this.sNickName) {
            jceOutputStream.c(this.sNickName, 2);
        }
        if (null != this.sAvatarUrl) {
            jceOutputStream.c(this.sAvatarUrl, 3);
        }
        if (null != this.sAvatarBoxUrl) {
            jceOutputStream.c(this.sAvatarBoxUrl, 4);
        }
        jceOutputStream.a(this.iSex, 5);
        if (null != this.sCountryCode) {
            jceOutputStream.c(this.sCountryCode, 6);
        }
        jceOutputStream.a(this.iRank, 7);
        jceOutputStream.a(this.iRoyalLevel, 8);
        jceOutputStream.a(this.iFanLv, 9);
        if (null != this.sBadgeName) {
            jceOutputStream.c(this.sBadgeName, 10);
        }
        jceOutputStream.a(this.iSubscribeLv, 11);
    }

    /**
     * Reads tags 0 to 11 in the order writeTo wrote them. Numeric reads pass in the current field
     * value, string reads pass only the tag, and every result goes through the matching setter.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.setLUserId(jceInputStream.a(this.lUserId, 0, false));
        this.setLUidLocal(jceInputStream.a(this.lUidLocal, 1, false));
        this.setSNickName(jceInputStream.a(2, false));
        this.setSAvatarUrl(jceInputStream.a(3, false));
        this.setSAvatarBoxUrl(jceInputStream.a(4, false));
        this.setISex(jceInputStream.a(this.iSex, 5, false));
        this.setSCountryCode(jceInputStream.a(6, false));
        this.setIRank(jceInputStream.a(this.iRank, 7, false));
        this.setIRoyalLevel(jceInputStream.a(this.iRoyalLevel, 8, false));
        this.setIFanLv(jceInputStream.a(this.iFanLv, 9, false));
        this.setSBadgeName(jceInputStream.a(10, false));
        this.setISubscribeLv(jceInputStream.a(this.iSubscribeLv, 11, false));
    }

    /**
     * Passes each of the twelve fields, with its name as the label, to a JceDisplayer built from
     * sb and l, in declaration order.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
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
    }

    /**
     * Rebuilds an item from a parcel by reading one byte array into a JceInputStream and running
     * readFrom on a default-constructed item, mirroring writeToParcel.
     */
    public static final Creator<VipBarItem> CREATOR = new Creator<VipBarItem>() {
        @Override
        public VipBarItem createFromParcel(Parcel in) {
            final byte[] bytes = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(bytes);

            VipBarItem msg = new VipBarItem();
            msg.readFrom(input);
            return msg;
        }

        @Override
        public VipBarItem[] newArray(int size) {
            return new VipBarItem[size];
        }
    };

    /**
     * Serializes through writeTo into a fresh JceOutputStream and writes the bytes as one array.
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.b());
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.VipBarItem";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VipBarItem";
    }

}

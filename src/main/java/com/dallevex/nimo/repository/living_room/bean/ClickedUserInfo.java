/*
 * Holds the profile details shown for a clicked user and converts them to and from a numbered
 * field stream and an Android parcel. Both constructors fill the fifteen fields through their
 * setters. writeTo sends the fields out with the numbers 0 to 14 in declaration order, and
 * readFrom reads the same numbers back into the setters. Adding, removing or reordering a field
 * therefore means changing writeTo, readFrom, display, equals and hashCode together. Parceling
 * wraps the writeTo output in one byte array, and CREATOR rebuilds an instance from that array
 * through readFrom.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 点击用户所获的的信息
 */
public class ClickedUserInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * 开播状态-1未开通过,0：未开播,1:已开播
     */
    public int iIsAnchor = 0;

    /**
     * 只提供前端显示
     */
    public long lUDBId = 0;

    /**
     * Nimo号
     */
    public long lNimoId = 0;

    /**
     * Nimo昵称
     */
    public String sNickName = "";

    /**
     * 头像
     */
    public String sAvatarUrl = "";

    /**
     * 头像框
     */
    public String sAvatarBoxUrl = "";

    /**
     * 动态头像框
     */
    public String sDynamicAvatarBoxUrl = "";

    /**
     * 0:其他,1:女2:男
     */
    public int iSex = 0;

    /**
     * 国籍代号2位字母
     */
    public String sCountryCode = "";

    /**
     * 粉丝数
     */
    public int iFollowers = 0;

    /**
     * 认证身份
     */
    public int iAuthenticated = 0;

    /**
     * 邀请码
     */
    public String sPersonalizedId = "";
    /**
     * 家族名称
     */
    public String sClanName = "";

    /**
     * 简介
     */
    public String sAnnouncement = "";

    /**
     * 是否官方
     */
    public int iIsOfficial = 0;

    /**
     * Field initializers have already run when this body starts, so each setter stores the value
     * it reads. Ints and longs stay 0, and all eight strings stay empty rather than null.
     */
    public ClickedUserInfo() {
        this.setIIsAnchor(iIsAnchor);
        this.setLUDBId(lUDBId);
        this.setLNimoId(lNimoId);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setSAvatarBoxUrl(sAvatarBoxUrl);
        this.setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        this.setISex(iSex);
        this.setSCountryCode(sCountryCode);
        this.setIFollowers(iFollowers);
        this.setIAuthenticated(iAuthenticated);
        this.setSPersonalizedId(sPersonalizedId);
        this.setSClanName(sClanName);
        this.setSAnnouncement(sAnnouncement);
        this.setIIsOfficial(iIsOfficial);
    }

    /**
     * @param iIsAnchor            开播状态-1未开通过,0：未开播,1:已开播
     * @param lUDBId               只提供前端显示
     * @param lNimoId              Nimo号
     * @param sNickName            Nimo昵称
     * @param sAvatarUrl           头像
     * @param sAvatarBoxUrl        头像框
     * @param sDynamicAvatarBoxUrl 动态头像框
     * @param iSex                 0:其他,1:女2:男
     * @param sCountryCode         国籍代号2位字母
     * @param iFollowers           粉丝数
     * @param iAuthenticated       认证身份
     * @param sPersonalizedId      邀请码
     * @param sClanName            家族名称
     * @param sAnnouncement        简介
     * @param iIsOfficial          是否官方
     */
    public ClickedUserInfo(int iIsAnchor, long lUDBId, long lNimoId, String sNickName, String sAvatarUrl, String sAvatarBoxUrl,
                           String sDynamicAvatarBoxUrl, int iSex, String sCountryCode, int iFollowers, int iAuthenticated,
                           String sPersonalizedId, String sClanName, String sAnnouncement, int iIsOfficial) {
        // Parameters follow the field order, which is also the order of the stream numbers 0 to
        // 14. Strings are stored as given, so a null argument becomes a field that writeTo leaves
        // out.
        this.setIIsAnchor(iIsAnchor);
        this.setLUDBId(lUDBId);
        this.setLNimoId(lNimoId);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setSAvatarBoxUrl(sAvatarBoxUrl);
        this.setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        this.setISex(iSex);
        this.setSCountryCode(sCountryCode);
        this.setIFollowers(iFollowers);
        this.setIAuthenticated(iAuthenticated);
        this.setSPersonalizedId(sPersonalizedId);
        this.setSClanName(sClanName);
        this.setSAnnouncement(sAnnouncement);
        this.setIIsOfficial(iIsOfficial);
    }

    /**
     * @return 开播状态-1未开通过,0：未开播,1:已开播
     */
    public int getIIsAnchor() {
        return this.iIsAnchor;
    }

    /**
     * @param iIsAnchor 开播状态-1未开通过,0：未开播,1:已开播
     */
    public void setIIsAnchor(int iIsAnchor) {
        // Stores any int; the documented -1, 0 and 1 are not checked here.
        this.iIsAnchor = iIsAnchor;
    }

    /**
     * 只提供前端显示
     *
     * @return 只提供前端显示
     */
    public long getLUDBId() {
        return this.lUDBId;
    }

    /**
     * 只提供前端显示
     *
     * @param lUDBId 只提供前端显示
     */
    public void setLUDBId(long lUDBId) {
        this.lUDBId = lUDBId;
    }

    /**
     * Nimo号
     *
     * @return Nimo号
     */
    public long getLNimoId() {
        return this.lNimoId;
    }

    /**
     * Nimo号
     *
     * @param lNimoId Nimo号
     */
    public void setLNimoId(long lNimoId) {
        this.lNimoId = lNimoId;
    }

    /**
     * Nimo昵称
     *
     * @return Nimo昵称
     */
    public String getSNickName() {
        return this.sNickName;
    }

    /**
     * Nimo昵称
     *
     * @param sNickName Nimo昵称
     */
    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    /**
     * 头像
     *
     * @return 头像
     */
    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    /**
     * 头像
     *
     * @param sAvatarUrl 头像
     */
    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    /**
     * 头像框
     *
     * @return 头像框
     */
    public String getSAvatarBoxUrl() {
        return this.sAvatarBoxUrl;
    }

    /**
     * 头像框
     *
     * @param sAvatarBoxUrl 头像框
     */
    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    /**
     * 动态头像框
     */
    public String getSDynamicAvatarBoxUrl() {
        return this.sDynamicAvatarBoxUrl;
    }

    /**
     * 动态头像框
     */
    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    /**
     * 0:其他,1:女2:男
     *
     * @return 0:其他,1:女2:男
     */
    public int getISex() {
        return this.iSex;
    }

    /**
     * 0:其他,1:女2:男
     *
     * @param iSex 0:其他,1:女2:男
     */
    public void setISex(int iSex) {
        // There is no range check; a value outside the documented 0 to 2 is stored and serialized
        // unchanged.
        this.iSex = iSex;
    }

    /**
     * 国籍代号2位字母
     *
     * @return 国籍代号2位字母
     */
    public String getSCountryCode() {
        return this.sCountryCode;
    }

    /**
     * 国籍代号2位字母
     *
     * @param sCountryCode 国籍代号2位字母
     */
    public void setSCountryCode(String sCountryCode) {
        // Length is not checked; any string, including null, is stored.
        this.sCountryCode = sCountryCode;
    }

    /**
     * 粉丝数
     *
     * @return 粉丝数
     */
    public int getIFollowers() {
        return this.iFollowers;
    }

    /**
     * 粉丝数
     *
     * @param iFollowers 粉丝数
     */
    public void setIFollowers(int iFollowers) {
        this.iFollowers = iFollowers;
    }

    /**
     * 认证身份
     *
     * @return 认证身份
     */
    public int getIAuthenticated() {
        return this.iAuthenticated;
    }

    /**
     * 认证身份
     *
     * @param iAuthenticated 认证身份
     */
    public void setIAuthenticated(int iAuthenticated) {
        this.iAuthenticated = iAuthenticated;
    }

    /**
     * 邀请码
     */
    public String getSPersonalizedId() {
        return sPersonalizedId;
    }

    /**
     * 邀请码
     */
    public void setSPersonalizedId(String sPersonalizedId) {
        this.sPersonalizedId = sPersonalizedId;
    }

    /**
     * 家族名
     */
    public String getSClanName() {
        return sClanName;
    }

    /**
     * 家族名
     */
    public void setSClanName(String sClanName) {
        this.sClanName = sClanName;
    }

    /**
     * 简介
     */
    public String getSAnnouncement() {
        return sAnnouncement;
    }

    /**
     * 简介
     */
    public void setSAnnouncement(String sAnnouncement) {
        this.sAnnouncement = sAnnouncement;
    }

    /**
     * 是否官方
     */
    public int getIIsOfficial() {
        return iIsOfficial;
    }

    /**
     * 是否官方
     */
    public void setIIsOfficial(int iIsOfficial) {
        this.iIsOfficial = iIsOfficial;
    }

    /**
     * Returns a fixed name that does not depend on field values; fullClassName below adds a
     * package-style prefix to the same name.
     */
    public String className() {
        return "Nimo.ClickedUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ClickedUserInfo";
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass comparison means a subclass instance is never equal to this class.
        if (obj == null || getClass() != obj.getClass()) return false;
        ClickedUserInfo that = (ClickedUserInfo) obj;
        // All fifteen fields must match; strings are cast to Object so that the Object overload is
        // chosen.
        return (JceUtil.a(iIsAnchor, that.iIsAnchor) &&
                JceUtil.a(lUDBId, that.lUDBId) &&
                JceUtil.a(lNimoId, that.lNimoId) &&
                JceUtil.a((Object) sNickName, (Object) that.sNickName) &&
                JceUtil.a((Object) sAvatarUrl, (Object) that.sAvatarUrl) &&
                JceUtil.a((Object) sAvatarBoxUrl, (Object) that.sAvatarBoxUrl) &&
                JceUtil.a((Object) sDynamicAvatarBoxUrl, (Object) that.sDynamicAvatarBoxUrl) &&
                JceUtil.a(iSex, that.iSex) &&
                JceUtil.a((Object) sCountryCode, (Object) that.sCountryCode) &&
                JceUtil.a(iFollowers, that.iFollowers) &&
                JceUtil.a(iAuthenticated, that.iAuthenticated) &&
                JceUtil.a((Object) sPersonalizedId, (Object) that.sPersonalizedId) &&
                JceUtil.a((Object) sClanName, (Object) that.sClanName) &&
                JceUtil.a((Object) sAnnouncement, (Object) that.sAnnouncement) &&
                JceUtil.a(iIsOfficial, that.iIsOfficial));
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(iIsAnchor), JceUtil.a(lUDBId), JceUtil.a(lNimoId),
                JceUtil.a(sNickName), JceUtil.a(sAvatarUrl), JceUtil.a(sAvatarBoxUrl), JceUtil.a(sDynamicAvatarBoxUrl),
                JceUtil.a(iSex), JceUtil.a(sCountryCode), JceUtil.a(iFollowers), JceUtil.a(iAuthenticated), JceUtil.a(sPersonalizedId),
                JceUtil.a(sClanName), JceUtil.a(sAnnouncement), JceUtil.a(iIsOfficial)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Int and long fields are written every time; each string is written only when it is
        // non-null. Example: with sClanName null and every other field set, the stream carries the
        // numbers 0 to 11, then 13 and 14, and 12 is absent.
        _os.a(this.iIsAnchor, 0);
        _os.a(this.lUDBId, 1);
        _os.a(this.lNimoId, 2);
        // sNickName, at 3, is the first field that can be missing from the stream.
        if (null != this.sNickName) {
            _os.c(this.sNickName, 3);
        }
        if (null != this.sAvatarUrl) {
            _os.c(this.sAvatarUrl, 4);
        }
        if (null != this.sAvatarBoxUrl) {
            _os.c(this.sAvatarBoxUrl, 5);
        }
        if (null != this.sDynamicAvatarBoxUrl) {
            _os.c(this.sDynamicAvatarBoxUrl, 6);
        }
        // The numbers follow declaration order across types, so iSex takes 7, between the string
        // fields at 6 and 8.
        _os.a(this.iSex, 7);
        if (null != this.sCountryCode) {
            _os.c(this.sCountryCode, 8);
        }
        _os.a(this.iFollowers, 9);
        _os.a(this.iAuthenticated, 10);
        if (null != this.sPersonalizedId) {
            _os.c(this.sPersonalizedId, 11);
        }
        if (null != this.sClanName) {
            _os.c(this.sClanName, 12);
        }

        if (null != this.sAnnouncement) {
            _os.c(this.sAnnouncement, 13);
        }
        // iIsOfficial is last, at 14; a new field would take the next free number in both writeTo
        // and readFrom.
        _os.a(this.iIsOfficial, 14);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads use the same numbers as writeTo. Int and long reads pass the field's current value
        // along with the number.
        this.setIIsAnchor(_is.a(this.iIsAnchor, 0, false));
        this.setLUDBId(_is.a(this.lUDBId, 1, false));
        this.setLNimoId(_is.a(this.lNimoId, 2, false));
        // String reads at 3 to 6, 8 and 11 to 13 pass only the number. Each result goes straight
        // into the setter and replaces the constructor's empty default.
        this.setSNickName(_is.a(3, false));
        this.setSAvatarUrl(_is.a(4, false));
        this.setSAvatarBoxUrl(_is.a(5, false));
        this.setSDynamicAvatarBoxUrl(_is.a(6, false));
        this.setISex(_is.a(this.iSex, 7, false));
        this.setSCountryCode(_is.a(8, false));
        this.setIFollowers(_is.a(this.iFollowers, 9, false));
        this.setIAuthenticated(_is.a(this.iAuthenticated, 10, false));
        this.setSPersonalizedId(_is.a(11, false));
        this.setSClanName(_is.a(12, false));
        this.setSAnnouncement(_is.a(13, false));
        this.setIIsOfficial(_is.a(this.iIsOfficial, 14, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels match the field names and follow declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iIsAnchor, "iIsAnchor");
        _ds.a(this.lUDBId, "lUDBId");
        _ds.a(this.lNimoId, "lNimoId");
        _ds.a(this.sNickName, "sNickName");
        _ds.a(this.sAvatarUrl, "sAvatarUrl");
        _ds.a(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        _ds.a(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountryCode, "sCountryCode");
        _ds.a(this.iFollowers, "iFollowers");
        _ds.a(this.iAuthenticated, "iAuthenticated");
        _ds.a(this.sPersonalizedId, "sPersonalizedId");
        _ds.a(this.sClanName, "sClanName");
        _ds.a(this.sAnnouncement, "sAnnouncement");
        _ds.a(this.iIsOfficial, "iIsOfficial");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel receives a single byte array holding the writeTo output; flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<ClickedUserInfo> CREATOR = new Creator<ClickedUserInfo>() {
        @Override
        public ClickedUserInfo createFromParcel(Parcel in) {
            // Reads the one array that writeToParcel wrote. The new object starts from the default
            // constructor values before readFrom applies the stream.
            byte[] value = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(value);
            ClickedUserInfo clickedUserInfo = new ClickedUserInfo();
            clickedUserInfo.readFrom(inputStream);
            return clickedUserInfo;
        }

        @Override
        public ClickedUserInfo[] newArray(int size) {
            // As with any new Java object array, every one of the size slots starts null.
            return new ClickedUserInfo[size];
        }
    };
}

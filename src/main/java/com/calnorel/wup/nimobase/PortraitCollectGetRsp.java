/*
 * Holds a user profile reply and maps it to JCE tags 0 through 7, in this order: a numeric id,
 * user and UDB ids as strings, nickname, country code, current portrait path, an upload permission
 * code and an error code. readFrom and writeTo share this tag map. The Parcel methods move the
 * object by storing the writeTo bytes and decoding them with readFrom into a default instance.
 * equals, hashCode and display all cover the eight fields, so adding a field means touching each
 * of those methods plus the tag map.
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

public class PortraitCollectGetRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    public PortraitCollectGetRsp() {
        // Initializers run before this body, so apart from setId(0) each call writes a field's own
        // default back through its setter.
        setId(0);
        setUserId(userId);
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setCountryCode(countryCode);
        setCurrentPortrait(currentPortrait);
        setAllowUpload(allowUpload);
        setErrorCode(errorCode);
    }

    /**
     * Null strings are accepted and stored, and writeTo then omits their tags.
     */
    public PortraitCollectGetRsp(int id, String userId, String udbUserId, String nickName, String countryCode, String currentPortrait, int allowUpload, int errorCode) {
        setId(id);
        setUserId(userId);
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setCountryCode(countryCode);
        setCurrentPortrait(currentPortrait);
        setAllowUpload(allowUpload);
        setErrorCode(errorCode);
    }

    public String className() {
        return "NimoPortrait.PortraitCollectGetRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoPortrait.PortraitCollectGetRsp";
    }

    @Override
    public Object clone() {
        // Null comes back only when super.clone throws CloneNotSupportedException.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    /**
     * Encoded at tag 0 and always written, since it is a primitive.
     */
    public int id = 0;

    /**
     * 用户Id
     */
    public String userId = "";

    /**
     * UDB用户Id
     */
    public String udbUserId = "";

    /**
     * 用户昵称
     */
    public String nickName = "";

    /**
     * 国家
     */
    public String countryCode = "";

    /**
     * 当前头像路径
     */
    public String currentPortrait = "";

    /**
     * 是否允许用户更改头像
     */
    public int allowUpload = 0;

    /**
     * 错误码
     */
    public int errorCode = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 用户Id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 用户Id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * UDB用户Id
     */
    public String getUdbUserId() {
        return udbUserId;
    }

    /**
     * UDB用户Id
     */
    public void setUdbUserId(String udbUserId) {
        this.udbUserId = udbUserId;
    }

    /**
     * 用户昵称
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * 用户昵称
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 国家
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 国家
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 当前头像路径
     */
    public String getCurrentPortrait() {
        return currentPortrait;
    }

    /**
     * 当前头像路径
     */
    public void setCurrentPortrait(String currentPortrait) {
        this.currentPortrait = currentPortrait;
    }

    /**
     * 是否允许用户更改头像
     */
    public int getAllowUpload() {
        return allowUpload;
    }

    /**
     * 是否允许用户更改头像
     */
    public void setAllowUpload(int allowUpload) {
        this.allowUpload = allowUpload;
    }

    /**
     * 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 错误码
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(id, "id");
        _ds.display(userId, "userId");
        _ds.display(udbUserId, "udbUserId");
        _ds.display(nickName, "nickName");
        _ds.display(countryCode, "countryCode");
        _ds.display(currentPortrait, "currentPortrait");
        _ds.display(allowUpload, "allowUpload");
        _ds.display(errorCode, "errorCode");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        PortraitCollectGetRsp t = (PortraitCollectGetRsp) o;
        // Compares all eight fields with JceUtil.equals and stops at the first difference.
        // Instances of any other class, including subclasses, are never equal.
        return JceUtil.equals(id, t.id) && JceUtil.equals(userId, t.userId) && JceUtil.equals(udbUserId, t.udbUserId) && JceUtil.equals(nickName, t.nickName) && JceUtil.equals(countryCode, t.countryCode) && JceUtil.equals(currentPortrait, t.currentPortrait) && JceUtil.equals(allowUpload, t.allowUpload) && JceUtil.equals(errorCode, t.errorCode);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the eight field hashes as h = 31 * h + next, starting from h = 1.
        // For two fields with hashes 2 and 3, the fold would give 31 * 33 + 3 = 1026.
        int[] _hs = new int[] { JceUtil.hashCode(id), JceUtil.hashCode(userId), JceUtil.hashCode(udbUserId), JceUtil.hashCode(nickName), JceUtil.hashCode(countryCode), JceUtil.hashCode(currentPortrait), JceUtil.hashCode(allowUpload), JceUtil.hashCode(errorCode) };
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads take the current field value as the result for an absent optional tag;
        // strings are read by tag alone, using tags 1 through 5.
        setId(_is.read(id, 0, false));
        setUserId(_is.readString(1, false));
        setUdbUserId(_is.readString(2, false));
        setNickName(_is.readString(3, false));
        setCountryCode(_is.readString(4, false));
        setCurrentPortrait(_is.readString(5, false));
        setAllowUpload(_is.read(allowUpload, 6, false));
        setErrorCode(_is.read(errorCode, 7, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints at tags 0, 6 and 7 are written unconditionally, and each string tag appears
        // only when that field is non-null.
        _os.write(id, 0);
        if (null != userId)
            _os.write(userId, 1);
        if (null != udbUserId)
            _os.write(udbUserId, 2);
        if (null != nickName)
            _os.write(nickName, 3);
        if (null != countryCode)
            _os.write(countryCode, 4);
        if (null != currentPortrait)
            _os.write(currentPortrait, 5);
        _os.write(allowUpload, 6);
        _os.write(errorCode, 7);
    }


    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<PortraitCollectGetRsp> CREATOR = new Parcelable.Creator<PortraitCollectGetRsp>() {
        public PortraitCollectGetRsp createFromParcel(Parcel source) {
            // Expects exactly the single byte array written by writeToParcel. The instance is
            // created with defaults before readFrom overwrites the fields found in the bytes.
            byte dstByte[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(dstByte);
            PortraitCollectGetRsp res = new PortraitCollectGetRsp();
            res.readFrom(jis);
            return res;
        }

        public PortraitCollectGetRsp[] newArray(int size) {
            // Parcelable.Creator contract: a null-filled array of the requested length.
            return new PortraitCollectGetRsp[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a fresh stream each time, so the parcel holds a complete JCE record of this
        // object; flags are not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}

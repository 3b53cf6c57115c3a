/*
 * Holds one mentioned user's two numeric ids and nickname as a JCE struct under tags 0 to 2.
 * writeTo and readFrom share that tag mapping. The Parcelable path sends the same JCE bytes
 * through writeToParcel and CREATOR, so parcel data and JCE data have one format.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 直播中@的用户
 */
public class AtUserInfo extends JceStruct implements Cloneable, Parcelable {


    /**
     * udb用户id
     */
    public long udbUserId = 0L;
    /**
     * nimo用户id
     */
    public long userId = 0L;
    /**
     * 昵称
     */
    public String nickName = "";

    /**
     * Each setter gets the field's own initializer, so both ids start at 0 and the nickname starts
     * empty.
     */
    public AtUserInfo() {
        this.setUdbUserId(udbUserId);
        this.setUserId(userId);
        this.setNickName(nickName);
    }

    public AtUserInfo(long udbUserId, long userId, String nickName) {
        this.setUdbUserId(udbUserId);
        this.setUserId(userId);
        this.setNickName(nickName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AtUserInfo other = (AtUserInfo) o;

        // Both ids and the nickname must match. For example, the same two ids with a different
        // nickname do not count as equal.
        return (JceUtil.equals(udbUserId, other.udbUserId))
                && (JceUtil.equals(userId, other.userId))
                && (JceUtil.equals(nickName, other.nickName));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(udbUserId), JceUtil.hashCode(userId),
                JceUtil.hashCode(nickName)});
    }

    public String className() {
        return "NimoBuss.AtUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AtUserInfo";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(udbUserId, "udbUserId");
        _os_.display(userId, "userId");
        _os_.display(nickName, "nickName");
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        // Both ids are written on every call, while nickName is skipped when null. For example, a
        // null nickname leaves only tags 0 and 1 in the output.
        _os_.write(udbUserId, 0);
        _os_.write(userId, 1);
        if (null != nickName) {
            _os_.write(nickName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        // The tags mirror writeTo. Passing the long fields selects the long read overload for both
        // ids.
        this.setUdbUserId(_is_.read(udbUserId, 0, false));
        this.setUserId(_is_.read(userId, 1, false));
        this.setNickName(_is_.readString(2, false));
    }

    @Override
    public Object clone() {
        // Stays null only if super.clone throws CloneNotSupportedException, because the catch
        // block swallows it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Parcelable.Creator<AtUserInfo> CREATOR = new Parcelable.Creator<AtUserInfo>() {
        @Override
        public AtUserInfo createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new default instance through
            // readFrom.
            byte[] byzz = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byzz);
            AtUserInfo output = new AtUserInfo();
            output.readFrom(is);
            return output;
        }

        @Override
        public AtUserInfo[] newArray(int i) {
            return new AtUserInfo[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused. The struct is encoded by writeTo and stored as one byte
        // array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}

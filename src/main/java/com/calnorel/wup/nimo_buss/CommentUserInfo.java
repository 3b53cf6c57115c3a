/*
 * Describes a commenter as a JCE struct with roomId at tag 0, nickname at tag 1, avatarUrl at tag
 * 2 and udbUserId at tag 3. writeTo always writes the two longs and writes each string only when
 * it is not null. readFrom reads the same tags in the same order, all as optional. The encoded
 * bytes double as the Android Parcel form: writeToParcel stores them as one byte array, and
 * CREATOR decodes them onto a fresh instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommentUserInfo extends JceStruct implements Cloneable, Parcelable {
    public String avatarUrl = "";
    public String nickname = "";
    public long roomId = 0;
    public long udbUserId = 0;

    /**
     * Calls the setters with the declared defaults: 0 for both ids and empty strings for both text
     * fields.
     */
    public CommentUserInfo() {
        setRoomId(this.roomId);
        setNickname(this.nickname);
        setAvatarUrl(this.avatarUrl);
        setUdbUserId(this.udbUserId);
    }

    public String className() {
        return "NimoBuss.CommentUserInfo";
    }

    public Object clone() {
        try {
            return (CommentUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jd = new JceDisplayer(sb, iLevel);
        jd.display(this.roomId, "roomId");
        jd.display(this.nickname, "nickname");
        jd.display(this.avatarUrl, "avatarUrl");
        jd.display(this.udbUserId, "udbUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommentUserInfo gen = (CommentUserInfo) o;
        // All four fields take part, so two instances with the same roomId but a different
        // udbUserId compare unequal.
        if (JceUtil.equals(this.roomId, gen.roomId) && JceUtil.equals(this.nickname, gen.nickname) && JceUtil.equals(this.avatarUrl, gen.avatarUrl) && JceUtil.equals(this.udbUserId, gen.udbUserId)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommentUserInfo";
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getNickname() {
        return this.nickname;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public int hashCode() {
        // Starting from 1, each step multiplies the running value by 31 and adds the next field
        // hash, so the order of the fields in the array changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.nickname), JceUtil.hashCode(this.avatarUrl), JceUtil.hashCode(this.udbUserId)});
    }

    public void readFrom(JceInputStream _ios) {
        // The long reads use the current field value as the fallback for a missing tag, while the
        // strings go through readString, which takes no fallback value.
        setRoomId(_ios.read(this.roomId, 0, false));
        setNickname(_ios.readString(1, false));
        setAvatarUrl(_ios.readString(2, false));
        setUdbUserId(_ios.read(this.udbUserId, 3, false));
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        // A null nickname or avatarUrl is left out, so after a round trip that field holds
        // whatever readString yields for a missing tag rather than the empty default.
        if (this.nickname != null) {
            _os.write(this.nickname, 1);
        }
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 2);
        }
        _os.write(this.udbUserId, 3);
    }

    public CommentUserInfo(long roomId, String nickname, String avatarUrl, long udbUserId) {
        setRoomId(roomId);
        setNickname(nickname);
        setAvatarUrl(avatarUrl);
        setUdbUserId(udbUserId);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CommentUserInfo> CREATOR = new Creator<CommentUserInfo>() {
        public CommentUserInfo createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            // The default instance is built first, so any long tag missing from the bytes leaves
            // that id at 0.
            CommentUserInfo _object = new CommentUserInfo();
            _object.readFrom(jis);
            return _object;
        }

        public CommentUserInfo[] newArray(int size) {
            return new CommentUserInfo[size];
        }
    };
}

/*
 * Holds one guardian entry: a long user id, three strings and an int flag for presence in the
 * current room, encoded as JCE tags 0 to 4. writeTo always emits the two numeric tags but emits
 * each string tag only when that string is non-null, and readFrom treats every tag as optional.
 * The Parcel form reuses the JCE bytes, and equals, hashCode and display cover the same five
 * fields.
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

public class GuardianKnightInfo
        extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0, always written; a stream without it leaves uid at its current value.
     */
    public long uid = 0L;
    /**
     * String fields start as empty strings, so a default instance writes all five tags.
     */
    public String nickName = "";
    public String avatarUrl = "";
    /**
     * Tag 3, an int written unconditionally, even when it is 0.
     */
    public int inCurrentRoom = 0;
    public String frameUrl = "";

    public static final Creator<GuardianKnightInfo> CREATOR = new Creator<GuardianKnightInfo>() {
        @Override
        public GuardianKnightInfo createFromParcel(Parcel in) {
            // Decodes the bytes that writeToParcel produced into a fresh instance.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GuardianKnightInfo jceStruct = new GuardianKnightInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GuardianKnightInfo[] newArray(int size) {
            return new GuardianKnightInfo[size];
        }
    };

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setInCurrentRoom(int inCurrentRoom) {
        this.inCurrentRoom = inCurrentRoom;
    }

    public int getInCurrentRoom() {
        return inCurrentRoom;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public GuardianKnightInfo() {
        setUid(uid);
        setNickName(nickName);
        setAvatarUrl(avatarUrl);
        setInCurrentRoom(inCurrentRoom);
        setFrameUrl(frameUrl);
    }

    /**
     * Arguments map to tags 0 to 4 in order; passing null for a string means writeTo omits that
     * tag.
     */
    public GuardianKnightInfo(long uid, String nickName, String avatarUrl, int inCurrentRoom, String frameUrl) {
        setUid(uid);
        setNickName(nickName);
        setAvatarUrl(avatarUrl);
        setInCurrentRoom(inCurrentRoom);
        setFrameUrl(frameUrl);
    }

    public String className() {
        return "NimoBuss.GuardianKnightInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuardianKnightInfo";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        // Each string needs its own null check because a null string is left out of the stream;
        // for example, a null nickName with other fields set writes tags 0, 2, 3 and 4 only.
        if (nickName != null) {
            _os.write(nickName, 1);
        }
        if (avatarUrl != null) {
            _os.write(avatarUrl, 2);
        }
        _os.write(inCurrentRoom, 3);
        if (frameUrl != null) {
            _os.write(frameUrl, 4);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(nickName, "nickName");
        _ds.display(avatarUrl, "avatarUrl");
        _ds.display(inCurrentRoom, "inCurrentRoom");
        _ds.display(frameUrl, "frameUrl");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        GuardianKnightInfo t = (GuardianKnightInfo) o;
        // Strings are compared by content through JceUtil, with the fields checked in tag order.
        return (JceUtil.equals(uid, t.uid)) &&
                (JceUtil.equals(nickName, t.nickName)) &&
                (JceUtil.equals(avatarUrl, t.avatarUrl)) &&
                (JceUtil.equals(inCurrentRoom, t.inCurrentRoom)) &&
                (JceUtil.equals(frameUrl, t.frameUrl));
    }

    public int hashCode() {
        // Combines the five field hashes in tag order, matching the fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(uid),
                JceUtil.hashCode(nickName),
                JceUtil.hashCode(avatarUrl),
                JceUtil.hashCode(inCurrentRoom),
                JceUtil.hashCode(frameUrl)});
    }

    public void readFrom(JceInputStream _is) {
        setUid(_is.read(uid, 0, false));
        // readString takes no fallback argument, unlike the numeric reads on either side of it;
        // the false flag still makes the tag optional.
        setNickName(_is.readString(1, false));
        setAvatarUrl(_is.readString(2, false));
        // Tag order mirrors writeTo, so bytes from either side decode field by field.
        setInCurrentRoom(_is.read(inCurrentRoom, 3, false));
        setFrameUrl(_is.readString(4, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry the JCE form, so a string that was null on write is absent from the
        // parcelled bytes as well.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}

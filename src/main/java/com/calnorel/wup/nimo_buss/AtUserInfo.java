/*
 * Carries one mentioned user: two long ids, udbUserId and userId, at JCE tags 0 and 1, and a
 * nickname at tag 2. writeTo and readFrom set the wire form. The Parcelable pair wraps those same
 * bytes so the object crosses Parcel boundaries in one format. No field is a struct or a list, so
 * readFrom needs no static template.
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

public class AtUserInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AtUserInfo> CREATOR = new Parcelable.Creator<AtUserInfo>() {

        @Override // android.os.Parcelable.Creator
        public AtUserInfo createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it with readFrom into
            // a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AtUserInfo atUserInfo = new AtUserInfo();
            atUserInfo.readFrom(jceInputStream);
            return atUserInfo;
        }

        @Override // android.os.Parcelable.Creator
        public AtUserInfo[] newArray(int i) {
            return new AtUserInfo[i];
        }
    };
    public long udbUserId = 0;
    public long userId = 0;
    public String nickName = "";

    /**
     * Reassigns the initializers through the setters, so both ids start at 0 and the nickname
     * starts empty.
     */
    public AtUserInfo() {
        setUdbUserId(this.udbUserId);
        setUserId(this.userId);
        setNickName(this.nickName);
    }

    public AtUserInfo(long udbUserId, long userId, String nickName) {
        setUdbUserId(udbUserId);
        setUserId(userId);
        setNickName(nickName);
    }

    public String className() {
        return "NimoBuss.AtUserInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.udbUserId, "udbUserId");
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.nickName, "nickName");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AtUserInfo atUserInfo = (AtUserInfo) obj;
        // Both ids and the nickname must all match, so two entries with the same userId but
        // different udbUserId are unequal.
        if (JceUtil.equals(this.udbUserId, atUserInfo.udbUserId) && JceUtil.equals(this.userId, atUserInfo.userId) && JceUtil.equals(this.nickName, atUserInfo.nickName)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AtUserInfo";
    }

    public String getNickName() {
        return this.nickName;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public long getUserId() {
        return this.userId;
    }

    public int hashCode() {
        // With field hashes a, b and c, Arrays.hashCode gives ((31 + a) * 31 + b) * 31 + c, built
        // from the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.nickName)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each tag is optional. The two ids take their current values as fallbacks, so a message
        // missing tag 0 or 1 leaves that id unchanged.
        setUdbUserId(jceInputStream.read(this.udbUserId, 0, false));
        setUserId(jceInputStream.read(this.userId, 1, false));
        setNickName(jceInputStream.readString(2, false));
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both ids are always written, even when they are 0. Only a null nickname is dropped, so
        // an instance built with a null name encodes tags 0 and 1 alone.
        jceOutputStream.write(this.udbUserId, 0);
        jceOutputStream.write(this.userId, 1);
        String nickName = this.nickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel flags are ignored; the payload is just the JCE encoding from writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

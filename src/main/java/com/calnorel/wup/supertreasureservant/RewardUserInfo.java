/*
 * Holds a nickname and an avatar string as Jce tags 0 and 1; GiftEventNotice embeds it at tag 4,
 * and it also travels alone through a Parcel. writeTo and readFrom define the wire layout together
 * and must keep the same tags. writeToParcel and the nested creator reuse them to send the struct
 * as one byte array. It has no nested structs, so it needs no decoding templates.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RewardUserInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<RewardUserInfo> CREATOR = new ParcelableCreator();
    public String sAvatar = "";
    public String sNickName = "";

    /* Rebuilds the struct from the Jce-encoded bytes written by writeToParcel. */
    static class ParcelableCreator implements Creator<RewardUserInfo> {
        ParcelableCreator() {
        }

        public RewardUserInfo createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            RewardUserInfo rewardUserInfo = new RewardUserInfo();
            rewardUserInfo.readFrom(jceInputStream);
            return rewardUserInfo;
        }

        public RewardUserInfo[] newArray(int i) {
            return new RewardUserInfo[i];
        }
    }

    /**
     * Reapplies the empty-string initializers through the setters, so a fresh instance still
     * writes both tags, each with an empty value.
     */
    public RewardUserInfo() {
        setSNickName(this.sNickName);
        setSAvatar(this.sAvatar);
    }

    public RewardUserInfo(String nickName, String avatar) {
        setSNickName(nickName);
        setSAvatar(avatar);
    }

    public String className() {
        return "Nimo.RewardUserInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatar, "sAvatar");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        RewardUserInfo rewardUserInfo = (RewardUserInfo) obj;
        // Compares the nickname, then the avatar, only after an exact class match, so a subclass
        // never compares equal.
        return JceUtil.equals(this.sNickName, rewardUserInfo.sNickName) && JceUtil.equals(this.sAvatar, rewardUserInfo.sAvatar);
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.RewardUserInfo";
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public int hashCode() {
        // For per-field hashes h0 and h1, this evaluates to (31 + h0) * 31 + h1, built from the
        // same two fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, so a stream missing either one still decodes without
        // failing.
        setSNickName(jceInputStream.readString(0, false));
        setSAvatar(jceInputStream.readString(1, false));
    }

    public void setSAvatar(String avatar) {
        this.sAvatar = avatar;
    }

    public void setSNickName(String nickName) {
        this.sNickName = nickName;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped rather than written. Setting a field to null therefore removes
        // its tag from the output, while an empty string still writes it.
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 0);
        }
        if (this.sAvatar != null) {
            jceOutputStream.write(this.sAvatar, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel carries only these Jce bytes, so createFromParcel must read back exactly one
        // byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Holds one message-group member's uid, nickname, avatar string and iNimoOfficial value, and
 * converts them to and from Jce tagged binary under tags 0 to 3. The Parcelable path wraps that
 * encoding: writeToParcel stores the Jce bytes as a single byte array, and CREATOR reads them back
 * into a new instance through readFrom. equals and hashCode use the same four fields in the same
 * order.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgGroupMemberInfo extends JceStruct implements Cloneable,
        Parcelable {
    public static final Parcelable.Creator<MsgGroupMemberInfo> CREATOR = new Parcelable.Creator<MsgGroupMemberInfo>() {
        // Decodes the single byte array written by writeToParcel into a default instance, so an
        // absent lUid or iNimoOfficial tag leaves that field at 0.
        public MsgGroupMemberInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MsgGroupMemberInfo info = new MsgGroupMemberInfo();
            info.readFrom(stream);
            return info;
        }

        public MsgGroupMemberInfo[] newArray(int size) {
            return new MsgGroupMemberInfo[size];
        }
    };
    public long lUid = 0L;
    public String sNickName = "";
    public String sAvatar = "";
    public int iNimoOfficial = 0;

    /**
     * The setters rewrite each field with its own initial value, leaving the uid at 0, the
     * nickname and avatar empty, and iNimoOfficial at 0.
     */
    public MsgGroupMemberInfo() {
        this.setLUid(this.lUid);
        this.setSNickName(this.sNickName);
        this.setSAvatar(this.sAvatar);
        this.setINimoOfficial(this.iNimoOfficial);
    }

    public MsgGroupMemberInfo(long lUid, String sNickName, String sAvatar, int iNimoOfficial) {
        this.setLUid(lUid);
        this.setSNickName(sNickName);
        this.setSAvatar(sAvatar);
        this.setINimoOfficial(iNimoOfficial);
    }

    /**
     * Returns 0 because only a byte array is written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.MsgGroupMemberInfo";
    }

    /**
     * Returns null rather than throwing if super.clone reports CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatar, "sAvatar");
        displayer.display(this.iNimoOfficial, "iNimoOfficial");
    }

    /**
     * Equal only to an object of exactly this runtime class whose uid, nickname, avatar and
     * iNimoOfficial all match. They are checked in that order, and the method stops at the first
     * difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MsgGroupMemberInfo other = (MsgGroupMemberInfo) o;
            return !JceUtil.equals(this.lUid, other.lUid) ? false :
                    (!JceUtil.equals(this.sNickName, other.sNickName) ? false :
                            (!JceUtil.equals(this.sAvatar, other.sAvatar) ? false :
                                    JceUtil.equals(this.iNimoOfficial,
                                            other.iNimoOfficial)));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo";
    }

    public int getINimoOfficial() {
        return this.iNimoOfficial;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    /**
     * Combines the four JceUtil hashes with Arrays.hashCode, following the field order of equals,
     * so objects that compare equal get the same hash.
     */
    public int hashCode() {
        int[] hashes = new int[4];
        int hash = JceUtil.hashCode(this.lUid);
        hashes[0] = hash;
        hash = JceUtil.hashCode(this.sNickName);
        hashes[1] = hash;
        hash = JceUtil.hashCode(this.sAvatar);
        hashes[2] = hash;
        hash = JceUtil.hashCode(this.iNimoOfficial);
        hashes[3] = hash;
        return Arrays.hashCode(hashes);
    }

    /**
     * Tag numbers mirror writeTo. The uid and iNimoOfficial reads fall back to the field's current
     * value when their tag is absent. The two strings have no fallback, so an absent tag
     * overwrites the empty-string default with readString's result.
     */
    public void readFrom(JceInputStream stream) {
        this.setLUid(stream.read(this.lUid, 0, false));
        this.setSNickName(stream.readString(1, false));
        this.setSAvatar(stream.readString(2, false));
        this.setINimoOfficial(this.iNimoOfficial = stream.read(this.iNimoOfficial, 3, false));
    }

    public void setINimoOfficial(int iNimoOfficial) {
        this.iNimoOfficial = iNimoOfficial;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    /**
     * A null nickname or avatar is left out entirely, while the uid and iNimoOfficial are always
     * written. Tags ascend from 0 to 3 to match the order of readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        if (null != this.sNickName) {
            stream.write(this.sNickName, 1);
        }

        if (null != this.sAvatar) {
            stream.write(this.sAvatar, 2);
        }

        stream.write(this.iNimoOfficial, 3);
    }

    /**
     * Pairs with CREATOR: each object becomes one Jce byte array, and flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

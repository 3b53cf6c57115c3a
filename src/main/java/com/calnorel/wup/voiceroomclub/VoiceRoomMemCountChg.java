/*
 * Pairs an owner uid with a member count, carried as lOwnerUid at JCE tag 0 and iMemberCount at
 * tag 1. Both fields are primitives, so writeTo always emits both tags. readFrom falls back to the
 * current values only when the incoming bytes lack a tag. The Parcelable methods wrap that same
 * JCE encoding in a Parcel byte array and decode it onto a zeroed instance.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomMemCountChg extends JceStruct implements Cloneable, Parcelable {
    public int iMemberCount;
    public long lOwnerUid;

    public String className() {
        return "Nimo.VoiceRoomMemCountChg";
    }

    @Override
    public Object clone() {
        try {
            Object o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Displayed in tag order, uid before count.
        jceDisplayer.display(this.lOwnerUid, "lOwnerUid");
        jceDisplayer.display(this.iMemberCount, "iMemberCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            VoiceRoomMemCountChg o = (VoiceRoomMemCountChg) other;
            if (JceUtil.equals(this.lOwnerUid, o.lOwnerUid) && JceUtil.equals(this.iMemberCount, o.iMemberCount)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.VoiceRoomMemCountChg";
    }

    public int getIMemberCount() {
        return this.iMemberCount;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    @Override
    public int hashCode() {
        // lOwnerUid is a long, so JceUtil.hashCode reduces it to an int before Arrays.hashCode
        // mixes the two values in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.iMemberCount)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag order here must match writeTo: uid at 0, count at 1.
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 0, false));
        setIMemberCount(jceInputStream.read(this.iMemberCount, 1, false));
    }

    public void setIMemberCount(int iMemberCount) {
        this.iMemberCount = iMemberCount;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // No null checks are needed since neither field is a reference; for example uid 42 and
        // count 7 become tag 0 = 42 and tag 1 = 7, and readFrom restores exactly those.
        jceOutputStream.write(this.lOwnerUid, 0);
        jceOutputStream.write(this.iMemberCount, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Fields are zeroed first and then replaced through the setters with the given values.
     */
    public VoiceRoomMemCountChg(long lOwnerUid, int iMemberCount) {
        this.lOwnerUid = 0;
        this.iMemberCount = 0;
        setLOwnerUid(lOwnerUid);
        setIMemberCount(iMemberCount);
    }

    public VoiceRoomMemCountChg() {
        this.lOwnerUid = 0;
        this.iMemberCount = 0;
        setLOwnerUid(0);
        setIMemberCount(this.iMemberCount);
    }

    public static final Parcelable.Creator<VoiceRoomMemCountChg> CREATOR = new Parcelable.Creator<VoiceRoomMemCountChg>() {
        public VoiceRoomMemCountChg createFromParcel(Parcel p) {
            // The array is wrapped and decoded onto a fresh zeroed instance, so any tag absent
            // from the bytes reads as 0.
            byte[] bs = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            VoiceRoomMemCountChg output = new VoiceRoomMemCountChg();
            output.readFrom(jis);
            return output;
        }

        public VoiceRoomMemCountChg[] newArray(int size) {
            return new VoiceRoomMemCountChg[size];
        }
    };
}

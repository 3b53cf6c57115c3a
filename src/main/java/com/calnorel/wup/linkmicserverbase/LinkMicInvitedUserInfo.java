/*
 * Holds an operator uid (lOpUid) and an int position (iPos) and moves them through JCE binary
 * encoding. writeTo puts lOpUid under tag 0 and iPos under tag 1, and readFrom reads the same two
 * tags back. The Parcelable code wraps that same encoding: writeToParcel stores one byte array,
 * and CREATOR.createFromParcel rebuilds a fresh instance from it through readFrom.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LinkMicInvitedUserInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkMicInvitedUserInfo> CREATOR = new Creator<LinkMicInvitedUserInfo>() {
        public LinkMicInvitedUserInfo[] newArray(int n) {
            return new LinkMicInvitedUserInfo[n];
        }

        // Expects the parcel's next item to be the single byte array written by writeToParcel,
        // because the fields are rebuilt only from the JCE tags inside it.
        public LinkMicInvitedUserInfo createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream _ins = new JceInputStream();
            _ins.warp(ba);
            LinkMicInvitedUserInfo info = new LinkMicInvitedUserInfo();
            info.readFrom(_ins);
            return info;
        }
    };
    public int iPos = 0;
    public long lOpUid = 0;

    /**
     * The setter calls assign each field its own initial value, so a new instance starts with
     * lOpUid 0 and iPos 0.
     */
    public LinkMicInvitedUserInfo() {
        setLOpUid(this.lOpUid);
        setIPos(this.iPos);
    }

    public LinkMicInvitedUserInfo(long lOpUid, int iPos) {
        setLOpUid(lOpUid);
        setIPos(iPos);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "HYCOMM.LinkMicInvitedUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicInvitedUserInfo";
    }

    /**
     * These tag numbers must stay equal to the ones in readFrom. Both fields are primitives, so
     * both tags are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lOpUid, 0);
        jceOutputStream.write(this.iPos, 1);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lOpUid, "lOpUid");
        jceDisplayer.display(this.iPos, "iPos");
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            LinkMicInvitedUserInfo linkMicInvitedUserInfo = (LinkMicInvitedUserInfo) obj;
            return JceUtil.equals(this.lOpUid, linkMicInvitedUserInfo.lOpUid) && JceUtil.equals(this.iPos, linkMicInvitedUserInfo.iPos);
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode folds the two field hashes as 31*(31 + h0) + h1. For field hashes 2 and 3
     * that gives 961 + 62 + 3 = 1026.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.lOpUid);
        hashes[1] = JceUtil.hashCode(this.iPos);
        return Arrays.hashCode(hashes);
    }

    /**
     * Both tags are optional. The current field value is passed as the fallback, so a missing tag
     * leaves that field as it was.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLOpUid(jceInputStream.read(this.lOpUid, 0, false));
        setIPos(jceInputStream.read(this.iPos, 1, false));
    }

    public long getLOpUid() {
        return this.lOpUid;
    }

    public void setLOpUid(long lOpUid) {
        this.lOpUid = lOpUid;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }
}

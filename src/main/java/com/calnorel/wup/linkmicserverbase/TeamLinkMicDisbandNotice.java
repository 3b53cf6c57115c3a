/*
 * Carries the UID and nickname of the user who disbanded a team link-mic, and converts the pair to
 * and from JCE bytes under tags 0 and 1. writeTo skips a null nickname, and readFrom reads both
 * tags back through the setters. The Parcel methods move the same bytes as one array, and equals
 * and hashCode use both fields.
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

public class TeamLinkMicDisbandNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<TeamLinkMicDisbandNotice> CREATOR = new NoticeCreator();
    public long lDisbandUID = 0;
    public String sDisbandNickName = "";

    static class NoticeCreator implements Creator<TeamLinkMicDisbandNotice> {
        NoticeCreator() {
        }

        /**
         * Decodes the parcel's byte array into a fresh default instance, mirroring writeToParcel.
         */
        public TeamLinkMicDisbandNotice createFromParcel(Parcel parcel) {
            byte[] bRet = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bRet);
            TeamLinkMicDisbandNotice t = new TeamLinkMicDisbandNotice();
            t.readFrom(jis);
            return t;
        }

        public TeamLinkMicDisbandNotice[] newArray(int i) {
            return new TeamLinkMicDisbandNotice[i];
        }
    }

    public TeamLinkMicDisbandNotice(long lDisbandUID, String sDisbandNickName) {
        setLDisbandUID(lDisbandUID);
        setSDisbandNickName(sDisbandNickName);
    }

    /**
     * Re-applies the defaults: UID 0 and an empty nickname.
     */
    public TeamLinkMicDisbandNotice() {
        setLDisbandUID(this.lDisbandUID);
        setSDisbandNickName(this.sDisbandNickName);
    }

    public String className() {
        return "Nimo.TeamLinkMicDisbandNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TeamLinkMicDisbandNotice";
    }

    public void setLDisbandUID(long lDisbandUID) {
        this.lDisbandUID = lDisbandUID;
    }

    public long getLDisbandUID() {
        return this.lDisbandUID;
    }

    public void setSDisbandNickName(String sDisbandNickName) {
        this.sDisbandNickName = sDisbandNickName;
    }

    public String getSDisbandNickName() {
        return this.sDisbandNickName;
    }

    /**
     * The UID is always written under tag 0; the nickname goes under tag 1 only when it is
     * non-null.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.lDisbandUID, 0);
        if (this.sDisbandNickName != null) {
            os.write(this.sDisbandNickName, 1);
        }
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.lDisbandUID, "lDisbandUID");
        _ds.display(this.sDisbandNickName, "sDisbandNickName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TeamLinkMicDisbandNotice other = (TeamLinkMicDisbandNotice) o;
        // Both the UID and the nickname must match under JceUtil.equals.
        if (JceUtil.equals(this.lDisbandUID, other.lDisbandUID) && JceUtil.equals(this.sDisbandNickName, other.sDisbandNickName)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal notices share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lDisbandUID), JceUtil.hashCode(this.sDisbandNickName)});
    }

    /**
     * Tag 0 falls back to the current UID when absent, while the nickname takes whatever
     * readString returns for tag 1.
     */
    public void readFrom(JceInputStream is) {
        setLDisbandUID(is.read(this.lDisbandUID, 0, false));
        setSDisbandNickName(is.readString(1, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the superclass clone and yields null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Serializes through writeTo into one byte array, the format that createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        parcel.writeByteArray(_oos.toByteArray());
    }
}

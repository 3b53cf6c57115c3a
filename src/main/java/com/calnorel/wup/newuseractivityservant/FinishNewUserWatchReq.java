/*
 * Holds a request of three fields (a UserId struct, the sMid string and the lAnchorUid long) and
 * moves it through two encodings. One is JCE tagged binary, through writeTo and readFrom. The
 * other is an Android Parcel, which wraps those same JCE bytes. readFrom and writeTo must agree on
 * tags 0, 1 and 2, and writeToParcel and CREATOR.createFromParcel must stay mirror images of each
 * other. equals and hashCode cover the same three fields.
 */
package com.calnorel.wup.newuseractivityservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class FinishNewUserWatchReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and created on the first readFrom call. It serves only as the type
     * template the stream decodes tag 0 against; it is never this object's own user.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    public String sMid = "";

    public long lAnchorUid = 0L;

    /**
     * Passes each field initializer back through its setter, so a fresh instance holds a null
     * user, an empty sMid and 0.
     */
    public FinishNewUserWatchReq() {
        setTUser(tUser);
        setSMid(sMid);
        setLAnchorUid(lAnchorUid);
    }

    public String className() {
        return "Nimo.FinishNewUserWatchReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newuseractivityservant.FinishNewUserWatchReq";
    }

    /**
     * Shallow copy: the clone shares the same UserId object. The class implements Cloneable, so
     * the catch branch is not reached and null is not returned in practice.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public String getSMid() {
        return this.sMid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tUser, "tUser");
        jceDisplayer.display(this.sMid, "sMid");
        jceDisplayer.display(this.lAnchorUid, "lAnchorUid");
    }

    /**
     * The getClass match means a subclass instance never equals this one. The three fields
     * compared are the same set hashCode combines, which keeps the two consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FinishNewUserWatchReq finishNewUserWatchReq = (FinishNewUserWatchReq) obj;
        return JceUtil.equals(this.tUser, finishNewUserWatchReq.tUser) && JceUtil.equals(this.sMid, finishNewUserWatchReq.sMid) && JceUtil.equals(this.lAnchorUid, finishNewUserWatchReq.lAnchorUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode((Object) this.tUser), JceUtil.hashCode(this.sMid), JceUtil.hashCode(this.lAnchorUid)});
    }

    /**
     * Tags 0, 1 and 2 must match writeTo and the peer's schema, and false marks each field as not
     * required. The long read takes the current lAnchorUid as its fallback value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read((JceStruct) cache_tUser, 0, false));
        setSMid(jceInputStream.readString(1, false));
        setLAnchorUid(jceInputStream.read(this.lAnchorUid, 2, false));
    }

    /**
     * A null tUser or sMid is left out of the bytes, not written empty. lAnchorUid is written even
     * when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String sMid = this.sMid;
        if (sMid != null) {
            jceOutputStream.write(sMid, 1);
        }
        jceOutputStream.write(this.lAnchorUid, 2);
    }

    public FinishNewUserWatchReq(UserId userId, String sMid, long lAnchorUid) {
        setTUser(userId);
        setSMid(sMid);
        setLAnchorUid(lAnchorUid);
    }

    /**
     * The parcel holds a single byte array of the JCE encoding and ignores the flags argument, so
     * the receiver must decode it with readFrom.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<FinishNewUserWatchReq> CREATOR = new Creator<FinishNewUserWatchReq>() {
        // Builds a default instance and fills it from the bytes. If tag 2 is absent, lAnchorUid
        // falls back to 0.
        public FinishNewUserWatchReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FinishNewUserWatchReq finishNewUserWatchReq = new FinishNewUserWatchReq();
            finishNewUserWatchReq.readFrom(jceInputStream);
            return finishNewUserWatchReq;
        }

        public FinishNewUserWatchReq[] newArray(int i) {
            return new FinishNewUserWatchReq[i];
        }
    };
}

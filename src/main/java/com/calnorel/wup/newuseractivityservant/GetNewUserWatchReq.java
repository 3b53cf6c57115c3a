/*
 * Holds a request made of a UserId struct, an sMid string and an lAnchorUid long. It serializes as
 * JCE tags 0 to 2 through writeTo and readFrom, and reuses those bytes as the payload of an
 * Android Parcel. The static cache_tUser template is shared across instances and built lazily by
 * readFrom. Both encodings depend on the tag numbers staying identical in readFrom, writeTo and
 * the remote schema.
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

public class GetNewUserWatchReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * A single template object for all instances, created on first decode. It only tells the
     * stream which struct type tag 0 holds; callers read the decoded user through tUser.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    public String sMid = "";

    public long lAnchorUid = 0L;

    /**
     * Runs the defaults through the setters, leaving tUser null, sMid empty and lAnchorUid 0.
     */
    public GetNewUserWatchReq() {
        setTUser(tUser);
        setSMid(sMid);
        setLAnchorUid(lAnchorUid);
    }

    public String className() {
        return "Nimo.GetNewUserWatchReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newuseractivityservant.GetNewUserWatchReq";
    }

    /**
     * Object.clone copies field references, so the clone and the original share one UserId. The
     * catch cannot fire because the class is Cloneable.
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
     * Two requests are equal only when they have the same runtime class and all three fields
     * match. hashCode hashes the same three fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetNewUserWatchReq getNewUserWatchReq = (GetNewUserWatchReq) obj;
        return JceUtil.equals(this.tUser, getNewUserWatchReq.tUser) && JceUtil.equals(this.sMid, getNewUserWatchReq.sMid) && JceUtil.equals(this.lAnchorUid, getNewUserWatchReq.lAnchorUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode((Object) this.tUser), JceUtil.hashCode(this.sMid), JceUtil.hashCode(this.lAnchorUid)});
    }

    /**
     * Decodes in tag order 0, 1, 2, with no tag required. lAnchorUid passes its present value as
     * the fallback for a missing tag.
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
     * Null references are omitted rather than written, so a request built with a null user carries
     * only tags 1 and 2. lAnchorUid is written unconditionally.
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

    public GetNewUserWatchReq(UserId userId, String sMid, long lAnchorUid) {
        setTUser(userId);
        setSMid(sMid);
        setLAnchorUid(lAnchorUid);
    }

    /**
     * Wraps the JCE bytes as one parcel byte array, and the flags are not used. CREATOR undoes
     * this with createByteArray and readFrom.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetNewUserWatchReq> CREATOR = new Creator<GetNewUserWatchReq>() {
        // Always returns a new instance filled by readFrom; the parcel carries nothing beyond the
        // JCE bytes.
        public GetNewUserWatchReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetNewUserWatchReq getNewUserWatchReq = new GetNewUserWatchReq();
            getNewUserWatchReq.readFrom(jceInputStream);
            return getNewUserWatchReq;
        }

        public GetNewUserWatchReq[] newArray(int i) {
            return new GetNewUserWatchReq[i];
        }
    };
}

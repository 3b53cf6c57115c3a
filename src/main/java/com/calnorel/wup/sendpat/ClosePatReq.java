/*
 * Holds a request with a user identity and an anchor user id, encoded in the JCE tagged format
 * with tUser at tag 0 and lAnchorUID at tag 1. Parcel transport reuses that encoding:
 * writeToParcel writes the JCE bytes as a byte array, and CREATOR turns the array back into an
 * object through readFrom. For that reason writeTo and readFrom must use the same tags.
 */
package com.calnorel.wup.sendpat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ClosePatReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ClosePatReq> CREATOR = new Creator<ClosePatReq>() {
        // Inverse of writeToParcel: the byte array is wrapped in a JCE stream and decoded field by
        // field with readFrom.
        public ClosePatReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream sosResult = new JceInputStream();
            sosResult.warp(buf);
            ClosePatReq result = new ClosePatReq();
            result.readFrom(sosResult);
            return result;
        }

        public ClosePatReq[] newArray(int size) {
            return new ClosePatReq[size];
        }
    };
    /**
     * Static, shared across all instances and created on the first decode; it serves only to tell
     * the stream which struct type to read at tag 0.
     */
    static UserId cache_tUser;
    public long lAnchorUID;
    public UserId tUser;

    /**
     * A new request starts with no user and an anchor id of 0.
     */
    public ClosePatReq() {
        this.tUser = null;
        this.lAnchorUID = 0;
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public ClosePatReq(UserId userId, long callUserUid) {
        this.tUser = null;
        this.lAnchorUID = 0;
        setTUser(userId);
        setLAnchorUID(callUserUid);
    }

    public String className() {
        return "Nimo.ClosePatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendpat.ClosePatReq";
    }

    public boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (p1 == null || getClass() != p1.getClass()) {
            return false;
        }
        ClosePatReq p = (ClosePatReq) p1;
        if (!JceUtil.equals(this.tUser, p.tUser) || !JceUtil.equals(this.lAnchorUID, p.lAnchorUID)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID)});
    }

    public void writeTo(JceOutputStream _os) {
        // tUser is optional on the wire: when it is null no tag 0 is emitted, while the long at
        // tag 1 is always present.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.lAnchorUID, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The false argument marks each tag optional, and the cast narrows the struct the stream
        // returns to UserId.
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.lAnchorUID, "lAnchorUID");
    }

    /**
     * Object.clone copies the reference, so the original and the clone share one UserId.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream sos = new JceOutputStream();
        writeTo(sos);
        parcel.writeByteArray(sos.toByteArray());
    }
}

/*
 * Holds a request made of a user identity, an anchor user id and a string, and encodes it in the
 * JCE tagged format. writeTo and readFrom agree on tag 0 for tUser, tag 1 for lAnchorUID and tag 2
 * for sMid, so the two must change together. Android parceling reuses the same encoding:
 * writeToParcel packs the JCE bytes into a byte array, and CREATOR decodes that array back through
 * readFrom.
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

public class ActiveSendPatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel, wrapping it in a JCE
     * stream and decoding it with readFrom.
     */
    public static final Creator<ActiveSendPatReq> CREATOR = new Creator<ActiveSendPatReq>() {
        public ActiveSendPatReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream sosResult = new JceInputStream();
            sosResult.warp(buf);
            ActiveSendPatReq result = new ActiveSendPatReq();
            result.readFrom(sosResult);
            return result;
        }

        public ActiveSendPatReq[] newArray(int size) {
            return new ActiveSendPatReq[size];
        }
    };
    /**
     * Shared by all instances and created on the first readFrom call; it only tells the stream
     * which struct type sits at tag 0.
     */
    static UserId cache_tUser;
    public long lAnchorUID;
    public String sMid;
    public UserId tUser;

    /**
     * Defaults are a null user, anchor id 0 and an empty string; the setter calls then store those
     * same values again.
     */
    public ActiveSendPatReq() {
        this.tUser = null;
        this.lAnchorUID = 0;
        this.sMid = "";
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
        setSMid(this.sMid);
    }

    public ActiveSendPatReq(UserId userId, long callUserUid, String quiteString) {
        this.tUser = null;
        this.lAnchorUID = 0;
        this.sMid = "";
        setTUser(userId);
        setLAnchorUID(callUserUid);
        setSMid(quiteString);
    }

    public String className() {
        return "Nimo.ActiveSendPatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendpat.ActiveSendPatReq";
    }

    public boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        // The getClass check means a subclass instance never compares equal to this class, even
        // when every field matches.
        if (p1 == null || getClass() != p1.getClass()) {
            return false;
        }
        ActiveSendPatReq p = (ActiveSendPatReq) p1;
        if (!JceUtil.equals(this.tUser, p.tUser) || !JceUtil.equals(this.lAnchorUID, p.lAnchorUID) || !JceUtil.equals(this.sMid, p.sMid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.sMid)});
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUser is left out entirely, so the encoded bytes then have no tag 0; lAnchorUID,
        // a primitive, is always written.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.lAnchorUID, 1);
        if (this.sMid != null) {
            _os.write(this.sMid, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The static template is created lazily and reused across calls; each read passes false,
        // which marks all three tags as optional.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
        setSMid(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.lAnchorUID, "lAnchorUID");
        _ds.display(this.sMid, "sMid");
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same UserId object; the class
     * implements Cloneable, so the catch branch is not reached.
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

    public String getSMid() {
        return this.sMid;
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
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

/*
 * Request body that names a user and an anchor UID, Jce-encoded as tag 0 for the user and tag 1
 * for the UID. readFrom decodes the tags that writeTo writes, and both tags are optional on read.
 * writeToParcel stores the Jce encoding as a byte array and CREATOR decodes it back, so the two
 * must stay in step. One static UserId template serves all decodes.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetMeetingThemeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetMeetingThemeReq> CREATOR;
    /**
     * Lazily created template that tells the stream the struct type at tag 0; it is never handed
     * out as a field value by this code.
     */
    static UserId cache_tUser;
    public long lAnchorUID = 0;
    public UserId tUser = null;

    static {
        CREATOR = new Creator<GetMeetingThemeReq>() {
            public GetMeetingThemeReq createFromParcel(Parcel _oReadIn) {
                // Expects exactly the byte array produced by writeToParcel.
                byte[] bb = _oReadIn.createByteArray();
                JceInputStream is = new JceInputStream();
                is.warp(bb);
                GetMeetingThemeReq _oOut = new GetMeetingThemeReq();
                _oOut.readFrom(is);
                return _oOut;
            }

            public GetMeetingThemeReq[] newArray(int _iSize) {
                return new GetMeetingThemeReq[_iSize];
            }
        };
    }

    /**
     * Reassigns the field defaults through the setters: no user, UID 0.
     */
    public GetMeetingThemeReq() {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public GetMeetingThemeReq(UserId tUser, long lAnchorUID) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }

    /**
     * Protocol-side name of the struct, distinct from fullClassName.
     */
    public String className() {
        return "Nimo.GetMeetingThemeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingThemeReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void writeTo(JceOutputStream _os) {
        // A missing user produces no tag 0 at all rather than an empty struct.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        // Written unconditionally, so an anchor UID of 0 is still sent.
        _os.write(this.lAnchorUID, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        // An absent tag 1 leaves lAnchorUID at its value before the call.
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.lAnchorUID, "lAnchorUID");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // A subclass instance never compares equal, because getClass must match exactly.
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        GetMeetingThemeReq _o2 = (GetMeetingThemeReq) _o;
        if (!JceUtil.equals(this.tUser, _o2.tUser) || !JceUtil.equals(this.lAnchorUID, _o2.lAnchorUID)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same two fields as equals, so the two stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID)});
    }

    public Object clone() {
        try {
            return (GetMeetingThemeReq) super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than propagating the exception.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _oWriteTo, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // flags is not consulted; only the encoded bytes go into the parcel.
        _oWriteTo.writeByteArray(os.toByteArray());
    }
}

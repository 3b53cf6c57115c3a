/*
 * Request body holding a user identity and an anchor UID, Jce-encoded at tag 0 for the user and
 * tag 1 for the UID. writeTo and readFrom share that tag layout, and readFrom treats both tags as
 * optional. writeToParcel puts the encoding into a Parcel as one byte array, which CREATOR turns
 * back into an object through readFrom. One static UserId template, created on the first decode,
 * is shared by every instance.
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

public class GetMeetingWaitingListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetMeetingWaitingListReq> CREATOR;
    /**
     * Decode-only template, built once in readFrom, that tells the stream the struct type at tag
     * 0.
     */
    static UserId cache_tUser;
    public long lAnchorUID = 0;
    public UserId tUser = null;

    static {
        CREATOR = new Creator<GetMeetingWaitingListReq>() {
            public GetMeetingWaitingListReq createFromParcel(Parcel _oReadIn) {
                // Must match writeToParcel: one byte array with the full Jce encoding.
                byte[] bb = _oReadIn.createByteArray();
                JceInputStream is = new JceInputStream();
                is.warp(bb);
                GetMeetingWaitingListReq _oOut = new GetMeetingWaitingListReq();
                _oOut.readFrom(is);
                return _oOut;
            }

            public GetMeetingWaitingListReq[] newArray(int _iSize) {
                return new GetMeetingWaitingListReq[_iSize];
            }
        };
    }

    /**
     * Sets the declared defaults through the setters: tUser null, lAnchorUID 0.
     */
    public GetMeetingWaitingListReq() {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public GetMeetingWaitingListReq(UserId tUser, long lAnchorUID) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }

    /**
     * Protocol-side struct name, unlike the Java name in fullClassName.
     */
    public String className() {
        return "Nimo.GetMeetingWaitingListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListReq";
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
        // With no user, tag 0 is left out entirely; the optional read on the other side accepts
        // that.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        // Always written, so a UID of 0 reaches the peer as 0.
        _os.write(this.lAnchorUID, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        // The current UID is the default, so it survives a stream that lacks tag 1.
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
        // Exact class match is required, so subclasses are never equal to this class.
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        GetMeetingWaitingListReq _o2 = (GetMeetingWaitingListReq) _o;
        if (!JceUtil.equals(this.tUser, _o2.tUser) || !JceUtil.equals(this.lAnchorUID, _o2.lAnchorUID)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hash is built from the same two fields equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID)});
    }

    public Object clone() {
        try {
            return (GetMeetingWaitingListReq) super.clone();
        } catch (CloneNotSupportedException e) {
            // Callers get null if cloning is refused.
            return null;
        }
    }

    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel _oWriteTo, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // Only the encoded bytes are written; flags has no effect.
        _oWriteTo.writeByteArray(os.toByteArray());
    }
}

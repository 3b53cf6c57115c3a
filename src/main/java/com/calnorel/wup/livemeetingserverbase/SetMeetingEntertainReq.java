/*
 * Holds a user id, an anchor uid and an int status, encoded as JCE tags 0, 1 and 2. writeTo and
 * readFrom share that tag order. The Parcelable methods wrap the full JCE encoding in one byte
 * array rather than writing each field, and CREATOR reverses this through readFrom. The static
 * cache_tUser is created lazily in readFrom and shared by all instances.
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

public class SetMeetingEntertainReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template UserId for decoding tag 0. It is created on the first readFrom and kept in a static
     * field, so every instance uses the same one.
     */
    static UserId cache_tUser;
    /**
     * Turns the byte array produced by writeToParcel back into an object by wrapping it in a
     * JceInputStream and calling readFrom.
     */
    static public final Creator<SetMeetingEntertainReq> CREATOR = new Creator<SetMeetingEntertainReq>() {
        @Override
        public SetMeetingEntertainReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            SetMeetingEntertainReq result = new SetMeetingEntertainReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public SetMeetingEntertainReq[] newArray(int size) {
            return new SetMeetingEntertainReq[size];
        }
    };
    public UserId tUser = null;
    public long lAnchorUID = 0;
    public int iStatus = 0;

    /**
     * Starts with a null tUser, so tag 0 is left out of the encoding until setTUser is called.
     * lAnchorUID and iStatus keep their initial value of 0.
     */
    public SetMeetingEntertainReq() {
        this.setTUser(null);
        this.setLAnchorUID(lAnchorUID);
        this.setIStatus(iStatus);
    }

    public SetMeetingEntertainReq(UserId tUser, long lAnchorUID, int iStatus) {
        this.setTUser(tUser);
        this.setLAnchorUID(lAnchorUID);
        this.setIStatus(iStatus);
    }

    public String className() {
        return "Nimo.SetMeetingEntertainReq";
    }

    /**
     * Delegates to super.clone and returns null if CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.lAnchorUID, "lAnchorUID");
        _ds.display(this.iStatus, "iStatus");
    }

    /**
     * Returns true for the same object, or for the same runtime class with matching tUser,
     * lAnchorUID and iStatus under JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && this.getClass() == _o.getClass()) {
            SetMeetingEntertainReq _t = (SetMeetingEntertainReq) _o;
            return JceUtil.equals(this.tUser, _t.tUser) && JceUtil.equals(this.lAnchorUID, _t.lAnchorUID) && JceUtil.equals(this.iStatus, _t.iStatus);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainReq";
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Hashes the three fields in equals order into an int array and combines them with
     * Arrays.hashCode, so equal objects produce equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.iStatus)});
    }

    /**
     * Decodes all three tags as optional. The current lAnchorUID and iStatus values are passed as
     * the defaults for tags 1 and 2.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId)_is.read(cache_tUser, 0, false));
        this.setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
        this.setIStatus(_is.read(this.iStatus, 2, false));
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * Writes tUser only when it is not null. The long at tag 1 and the int at tag 2 are always
     * written, so even a default object produces tags 1 and 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.tUser != null) {
            _os.write(this.tUser, 0);
        }

        _os.write(this.lAnchorUID, 1);
        _os.write(this.iStatus, 2);
    }

    /**
     * Zero means no file descriptors or other special objects are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array. flags has no effect.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}

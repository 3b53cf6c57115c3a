/*
 * Holds a user id, an anchor uid and a MeetingThemeInfo, encoded as JCE tags 0, 1 and 2. writeTo
 * and readFrom must keep the same tag order. Parceling stores the whole JCE encoding as one byte
 * array, and CREATOR decodes it through readFrom. readFrom creates the two static template objects
 * on first use, and all instances share them.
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

public class SetMeetingThemeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the stream when tag 2 is read. It is created lazily in readFrom and
     * shared by every instance through the static field.
     */
    static MeetingThemeInfo cache_tTheme;
    /**
     * Template for tag 0. Like cache_tTheme, it is set up once on the first readFrom.
     */
    static UserId cache_tUser;
    /**
     * Rebuilds an object by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom. The bytes must come from writeToParcel.
     */
    static public final Creator<SetMeetingThemeReq> CREATOR = new Creator<SetMeetingThemeReq>() {
        @Override
        public SetMeetingThemeReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            SetMeetingThemeReq result = new SetMeetingThemeReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public SetMeetingThemeReq[] newArray(int size) {
            return new SetMeetingThemeReq[size];
        }
    };
    public UserId tUser = null;
    public long lAnchorUID = 0;
    public MeetingThemeInfo tTheme = null;

    /**
     * tUser and tTheme both start out null, so writeTo emits only tag 1 until they are set.
     */
    public SetMeetingThemeReq() {
        this.setTUser(null);
        this.setLAnchorUID(lAnchorUID);
        this.setTTheme(tTheme);
    }

    public SetMeetingThemeReq(UserId tUser, long lAnchorUID, MeetingThemeInfo tTheme) {
        this.setTUser(tUser);
        this.setLAnchorUID(lAnchorUID);
        this.setTTheme(tTheme);
    }

    public String className() {
        return "Nimo.SetMeetingThemeReq";
    }

    /**
     * Returns the result of super.clone, or null when CloneNotSupportedException is thrown.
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
        _ds.display(this.tTheme, "tTheme");
    }

    /**
     * Returns true for the same runtime class when tUser, lAnchorUID and tTheme all match under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && this.getClass() == _o.getClass()) {
            SetMeetingThemeReq _t = (SetMeetingThemeReq) _o;
            return JceUtil.equals(this.tUser, _t.tUser) && JceUtil.equals(this.lAnchorUID, _t.lAnchorUID) && JceUtil.equals(this.tTheme, _t.tTheme);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.SetMeetingThemeReq";
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public MeetingThemeInfo getTTheme() {
        return this.tTheme;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Builds an int array from the three field hashes, in equals order, and combines them with
     * Arrays.hashCode, so equal objects hash the same.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.tTheme)});
    }

    /**
     * Reads tags 0, 1 and 2 in writeTo order, all optional. The theme template is created only
     * after tag 1 is read, but it is still checked for null first, so repeated calls reuse it.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId)_is.read(cache_tUser, 0, false));
        this.setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
        if(cache_tTheme == null) {
            cache_tTheme = new MeetingThemeInfo();
        }

        this.setTTheme((MeetingThemeInfo)_is.read(cache_tTheme, 2, false));
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void setTTheme(MeetingThemeInfo tTheme) {
        this.tTheme = tTheme;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * The long at tag 1 is always written. tUser and tTheme are written only when they are not
     * null; for example, a default object encodes just tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.tUser != null) {
            _os.write(this.tUser, 0);
        }

        _os.write(this.lAnchorUID, 1);
        if(this.tTheme != null) {
            _os.write(this.tTheme, 2);
        }

    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes via writeTo into a new stream and writes the bytes as one array. The flags
     * argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}

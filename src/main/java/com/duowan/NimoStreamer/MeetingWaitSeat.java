/*
 * Holds a small record of a long id, a nickname and an avatar string as a JceStruct. writeTo and
 * readFrom number the fields 0 to 2, and the Parcel methods wrap those two in one byte array.
 * Unlike MeetingUserInfo, every field here has a getter, a setter, a constructor parameter and a
 * display entry, and the long takes number 0.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingWaitSeat extends JceStruct implements Parcelable, Cloneable {
    public long lUID = 0;
    public String sNickname = "";
    public String sAvatar = "";

    public MeetingWaitSeat() {
        setLUID(lUID);
        setSNickname(sNickname);
        setSAvatar(sAvatar);
    }

    /**
     * Null strings are accepted here, and writeTo then leaves them out.
     */
    public MeetingWaitSeat(long lUID, String sNickname, String sAvatar) {
        setLUID(lUID);
        setSNickname(sNickname);
        setSAvatar(sAvatar);
    }

    public long getLUID() {
        return lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public String getSNickname() {
        return sNickname;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MeetingWaitSeat other = (MeetingWaitSeat) o;
        // True only when all three paired checks pass, and the getClass test keeps subclass
        // instances unequal.
        return (JceUtil.a(lUID, other.lUID)
                && JceUtil.a(sNickname, other.sNickname)
                && JceUtil.a(sAvatar, other.sAvatar));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so the two must change together.
        return Arrays.hashCode(new int[]{
                JceUtil.a(lUID),
                JceUtil.a(sNickname),
                JceUtil.a(sAvatar)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, null is returned instead of a copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The long is always passed on under number 0, and the two strings under 1 and 2 only when
        // non-null.
        _os.a(lUID, 0);
        if (null != sNickname) {
            _os.c(sNickname, 1);
        }
        if (null != sAvatar) {
            _os.c(sAvatar, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Field numbers match writeTo: 0 for the id, 1 and 2 for the strings.
        setLUID(_is.a(lUID, 0, false));
        setSNickname(_is.a(1, false));
        setSAvatar(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUID, "lUID");
        _ds.a(sNickname, "sNickname");
        _ds.a(sAvatar, "sAvatar");
    }

    @Override
    public void writeToParcel(android.os.Parcel p, int flags) {
        // The whole Jce encoding travels as one byte array, which createFromParcel reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MeetingWaitSeat> CREATOR = new Creator<MeetingWaitSeat>() {

        public MeetingWaitSeat createFromParcel(android.os.Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            // A default instance gives starting values before readFrom overwrites them from the
            // bytes.
            MeetingWaitSeat result = new MeetingWaitSeat();
            result.readFrom(is);
            return result;
        }

        public MeetingWaitSeat[] newArray(int size) {
            return new MeetingWaitSeat[size];
        }
    };

    public String className() {
        return "Nimo.MeetingWaitSeat";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MeetingWaitSeat";
    }
}

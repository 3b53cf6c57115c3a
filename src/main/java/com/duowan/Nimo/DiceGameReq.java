/*
 * Holds a UserId and a long room id and converts them to and from a numbered-field stream, with
 * tUser under 0 and lRoomID under 1. writeToParcel and CREATOR wrap the same encoding in a byte
 * array, so a Parcel round trip goes through writeTo and readFrom. tUser starts as null and is
 * written only once it is set.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class DiceGameReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser = null;

    public long lRoomID = 0;

    /**
     * tUser stays null and lRoomID stays 0 until a setter or readFrom changes them.
     */
    public DiceGameReq() {
        setTUser(this.tUser);
        setLRoomID(this.lRoomID);
    }

    public DiceGameReq(UserId tUser, long lRoomID) {
        setTUser(tUser);
        setLRoomID(lRoomID);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId value) {
        tUser = value;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long value) {
        lRoomID = value;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        DiceGameReq lTmp = (DiceGameReq) o;
        return (JceUtil.a(this.tUser, lTmp.tUser) &&
                JceUtil.a(this.lRoomID, lTmp.lRoomID));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(tUser), JceUtil.a(lRoomID)});
    }

    /**
     * The clone is shallow: the copy and the original share the same UserId object, so a change to
     * that object shows through both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (DiceGameReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUser is left out of the stream entirely, while lRoomID is written every time.
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        _os.a(lRoomID, 1);
    }

    /**
     * Static, so one UserId is created on the first readFrom of any DiceGameReq and is then passed
     * to the reader for field 0 by every later call.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLRoomID(_is.a(this.lRoomID, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lRoomID, "lRoomID");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the bytes written here are the ones CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel d, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        d.writeByteArray(_os.b());
    }

    public static final Creator<DiceGameReq> CREATOR = new Creator() {
        public DiceGameReq createFromParcel(Parcel p) {
            byte[] vec_tmp = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(vec_tmp);
            DiceGameReq _tmp = new DiceGameReq();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public DiceGameReq[] newArray(int size) {
            return new DiceGameReq[size];
        }
    };

    public String className() {
        return "Nimo.DiceGameReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.DiceGameReq";
    }
}

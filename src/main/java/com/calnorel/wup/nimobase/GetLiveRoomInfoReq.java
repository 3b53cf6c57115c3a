/*
 * Describes a request for one room: a user identity, a numeric id, a string-to-string map of user
 * data and a password string, encoded as a JCE struct under tags 0 to 3 and also sent through an
 * Android Parcel as one byte array. writeTo and readFrom must agree on these tag numbers, and the
 * Parcel path goes through both of them. Two static templates, shared by all instances and built
 * on the first read, tell the stream how to decode the user struct and the map. equals and
 * hashCode cover the same four fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetLiveRoomInfoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUser = null;
    /**
     * A primitive, so it is always encoded; zero is written like any other value.
     */
    public long lPid = 0L;
    public Map<String, String> mUserData = null;
    public String sPassword = "";



    static UserId cache_tUser;
    static Map<String, String> cache_mUserData;




    /**
     * Keeps the field initializers: null user and map, zero id and an empty password.
     */
    public GetLiveRoomInfoReq() {
        this.setTUser(this.tUser);
        this.setLPid(this.lPid);
        this.setMUserData(this.mUserData);
        this.setSPassword(this.sPassword);
    }


    public GetLiveRoomInfoReq(UserId stUserId, long lPid, Map<String, String> mUserData, String sPassword) {
        this.setTUser(stUserId);
        this.setLPid(lPid);
        this.setMUserData(mUserData);
        this.setSPassword(sPassword);
    }


    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetLiveRoomInfoReq";
    }


    public Object clone() {
        Object stRet = null;

        try {
            stRet = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return stRet;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tUser, "tUser");
        _os.display(lPid, "lPid");
        _os.display(mUserData, "mUserData");
        _os.display(sPassword, "sPassword");
    }


    /**
     * Requires the exact same class and equality of all four fields, the password included.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        GetLiveRoomInfoReq that = (GetLiveRoomInfoReq) o;
        return (JceUtil.equals(this.tUser, that.tUser)) && (JceUtil.equals(this.lPid, that.lPid))
                && (JceUtil.equals(this.mUserData, that.mUserData)) && (JceUtil.equals(this.sPassword, that.sPassword));
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetLiveRoomInfoReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public Map<String, String> getMUserData() {
        return this.mUserData;
    }

    public String getSPassword() {
        return this.sPassword;
    }

    public UserId getTUser() {
        return this.tUser;
    }


    /**
     * Hashes the same four fields in the same order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.mUserData), JceUtil.hashCode(this.sPassword)});
    }

    /**
     * Tags are read in order 0 to 3 and every tag is optional; the long read passes the current
     * lPid, which the stream returns when tag 1 is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));

        setLPid(_is.read(lPid, 1, false));

        // The sample entry "" to "" tells the stream that both keys and values of tag 2 are
        // strings.
        if (cache_mUserData == null) {
            cache_mUserData = new HashMap<String, String>();
            cache_mUserData.put("", "");
        }
        setMUserData((Map<String, String>) _is.read(cache_mUserData, 2, false));

        setSPassword(_is.readString(3, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setMUserData(Map<String, String> mUserData) {
        this.mUserData = mUserData;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }


    /**
     * Only lPid is written without a null check. Example: user null, lPid 5, map null and password
     * "" write tag 1 with the value 5 and tag 3 with an empty string, while tags 0 and 2 are left
     * out.
     */
    public void writeTo(JceOutputStream _os) {
        if (tUser != null) {
            _os.write(tUser, 0);
        }

        _os.write(lPid, 1);

        if (mUserData != null) {
            _os.write(mUserData, 2);
        }

        if (sPassword != null) {
            _os.write(sPassword, 3);
        }
    }

    @SuppressWarnings("unchecked")
    public static final Creator<GetLiveRoomInfoReq> CREATOR = new Creator() {
        // Reads back the one byte array that writeToParcel stored, then decodes it into a fresh
        // default instance through readFrom.
        public GetLiveRoomInfoReq createFromParcel(Parcel _source) {
            byte[] mapdata = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mapdata);
            GetLiveRoomInfoReq _obj = new GetLiveRoomInfoReq();
            _obj.readFrom(_is);
            return _obj;
        }

        public GetLiveRoomInfoReq[] newArray(int _size) {
            return new GetLiveRoomInfoReq[_size];
        }
    };

    /**
     * The JCE encoding is made first and then written to the parcel as a single array, matching
     * what createFromParcel expects.
     */
    public void writeToParcel(Parcel _dest, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _dest.writeByteArray(_os.toByteArray());
    }
}

/*
 * Carries a search response made of a status code, a message and a list of SearchNimoUser entries,
 * and converts it to and from JCE binary form and Android parcels. writeTo and readFrom fix the
 * wire layout at tags 0, 1 and 2. writeToParcel and CREATOR wrap that same layout in one byte
 * array, so a parcel round trip is a JCE encode followed by a decode into a new default instance.
 * The static cache_users list is shared by all instances and only guides decoding.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 管理员搜索返回通用包装类
 */
public class SearchRoomManagerRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;
    public String message = "";
    public ArrayList<SearchNimoUser> users = null;

    /**
     * Field initializers have already run, so these calls store the same defaults: 0, an empty
     * message and null users. A fresh instance therefore writes tags 0 and 1 but not tag 2.
     */
    public SearchRoomManagerRsp() {
        this.setCode(0);
        this.setMessage(this.message);
        this.setUsers(this.users);
    }

    public SearchRoomManagerRsp(int code, String message, ArrayList<SearchNimoUser> users) {
        this.setCode(code);
        this.setMessage(message);
        this.setUsers(users);
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<SearchNimoUser> getUsers() {
        return this.users;
    }

    public void setUsers(ArrayList<SearchNimoUser> users) {
        this.users = users;
    }

    /**
     * Code always goes out under tag 0. Message and users are left out of the stream when null, so
     * a reader sees a missing tag rather than an empty value.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (this.message != null) {
            _os.write(this.message, 1);
        }

        if (this.users != null) {
            _os.write(this.users, 2);
        }

    }

    /**
     * This list holds no response data. Its single placeholder SearchNimoUser tells the stream
     * which element type to decode for tag 2. It is built on the first readFrom and reused by
     * every later call on any instance.
     */
    static ArrayList<SearchNimoUser> cache_users;

    public void readFrom(JceInputStream _is) {
        // The false flag marks each tag as optional, so a stream without tag 0 leaves code at the
        // value passed in instead of failing.
        this.setCode(_is.read(this.code, 0, false));
        this.setMessage(_is.readString(1, false));
        if (cache_users == null) {
            cache_users = new ArrayList<>();
            SearchNimoUser _tmp_cache_users = new SearchNimoUser();
            cache_users.add(_tmp_cache_users);
        }

        // The unchecked cast assigns whatever list the stream decodes for tag 2 to users.
        this.setUsers((ArrayList) _is.read(cache_users, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.users, "users");
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals this
     * one. Fields are compared in tag order and the check stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SearchRoomManagerRsp other = (SearchRoomManagerRsp) o;
            return !JceUtil.equals(this.code, other.code) ? false : (!JceUtil.equals(this.message, other.message) ? false : JceUtil.equals(this.users, other.users));
        }
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so callers cannot count on a non-null copy.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2. For
     * example, hashes 1, 2 and 3 give 32, then 994, then 30817. It uses the same fields as equals,
     * which keeps the two consistent.
     */
    public int hashCode() {
        int[] _values = new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.users)};
        return Arrays.hashCode(_values);
    }

    /**
     * createByteArray reads back the array written by writeToParcel, and the bytes are decoded
     * into a new default instance, so code stays 0 when tag 0 is absent.
     */
    public static final Creator<SearchRoomManagerRsp> CREATOR = new Creator() {
        public SearchRoomManagerRsp createFromParcel(Parcel in) {
            byte[] mRatingData = in.createByteArray();
            JceInputStream mInputStream = new JceInputStream();
            mInputStream.warp(mRatingData);
            SearchRoomManagerRsp mContent = new SearchRoomManagerRsp();
            mContent.readFrom(mInputStream);
            return mContent;
        }

        public SearchRoomManagerRsp[] newArray(int size) {
            return new SearchRoomManagerRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; the whole struct travels as a single byte array produced by writeTo.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream mOutputStream = new JceOutputStream();
        this.writeTo(mOutputStream);
        out.writeByteArray(mOutputStream.toByteArray());
    }

    /**
     * Returns the struct name handed to the JCE layer, which differs from the Java class name
     * returned by fullClassName.
     */
    public String className() {
        return "NimoAnalysis.SearchRoomManagerRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchRoomManagerRsp";
    }
}

/*
 * Wraps a single UserId under JCE tag 0 as a request message. writeToParcel stores the writeTo
 * bytes in the parcel, and CREATOR decodes them through readFrom into a fresh object. When tUser
 * is null nothing is written at all, so the encoding is empty.
 */
package com.calnorel.wup.autosayhi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetAutoSayHiReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUser = null;

    /**
     * The setter only reassigns the initializer, so tUser stays null.
     */
    public GetAutoSayHiReq() {
        setTUser(tUser);
    }

    public GetAutoSayHiReq(UserId tUser) {
        setTUser(tUser);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * Returns null rather than throwing when cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetAutoSayHiReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.autosayhi.GetAutoSayHiReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // This UserId instance only tells the decoder which struct type tag 0 holds; it is static,
        // so every request shares it.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read((JceStruct) cache_tUser, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, and the reader then keeps its default for tag 0.
        if (tUser != null) {
            _os.write((JceStruct) tUser, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // A null tUser is handed to the displayer as is.
        new JceDisplayer(_os, _level).display((JceStruct) tUser, "tUser");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        GetAutoSayHiReq _t = (GetAutoSayHiReq) _o;
        return (JceUtil.equals(tUser,_t.tUser));
    }

    @Override
    public int hashCode() {
        // Hashes only tUser, the single field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUser)});
    }

    public static final Creator<GetAutoSayHiReq> CREATOR = new Creator<GetAutoSayHiReq>() {
        @Override
        public GetAutoSayHiReq createFromParcel(Parcel parcel) {
            // Decodes the byte array that writeToParcel wrote into a new request.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_ba);
            GetAutoSayHiReq _t = new GetAutoSayHiReq();
            _t.readFrom(_jis);
            return _t;
        }

        @Override
        public GetAutoSayHiReq[] newArray(int size) {
            return new GetAutoSayHiReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    // template for decoding tUser, created on first read
    static UserId cache_tUser;
}

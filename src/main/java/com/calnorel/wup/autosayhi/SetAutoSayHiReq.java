/*
 * Carries a UserId and a list of AutoSayHi entries as a JCE request, encoded under tag 0 and tag
 * 2. No field uses tag 1, and both tags must match the peer's schema. readFrom decodes the fields
 * through static type templates, and writeTo skips whichever field is null. Parceling stores the
 * writeTo bytes as one byte array, and CREATOR decodes them with readFrom into a new object.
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

import java.util.ArrayList;
import java.util.Arrays;

public class SetAutoSayHiReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUser = null;
    public ArrayList<AutoSayHi> vConfig = null;

    public SetAutoSayHiReq() {
        setTUser(tUser);
        setVConfig(vConfig);
    }

    /**
     * Both references are stored as given, so the list is shared with the caller.
     */
    public SetAutoSayHiReq(UserId tUser, ArrayList<AutoSayHi> vConfig) {
        setTUser(tUser);
        setVConfig(vConfig);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public ArrayList<AutoSayHi> getVConfig() {
        return this.vConfig;
    }

    public void setVConfig(ArrayList<AutoSayHi> vConfig) {
        this.vConfig = vConfig;
    }

    /**
     * Returns null instead of an exception when cloning is refused.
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
        return "Nimo.SetAutoSayHiReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.autosayhi.SetAutoSayHiReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId template only tells the decoder which struct type tag 0 holds; it is shared
        // by all instances.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read((JceStruct) cache_tUser, 0, false));
        // The read tag for vConfig must equal the tag of 2 that writeTo uses, or the list would
        // never be found.
        if (cache_vConfig == null) {
            cache_vConfig = new ArrayList<AutoSayHi>();
            cache_vConfig.add(new AutoSayHi());
        }
        setVConfig((ArrayList<AutoSayHi>) _is.read(cache_vConfig, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are optional on the wire, and a null one is not written at all.
        if (tUser != null) {
            _os.write((JceStruct) tUser, 0);
        }
        if (vConfig != null) {
            _os.write(vConfig, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) tUser, "tUser");
        _ds.display(vConfig, "vConfig");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        SetAutoSayHiReq _t = (SetAutoSayHiReq) _o;
        // Two requests are equal only when both the user and the config list match.
        return (((JceUtil.equals(tUser, _t.tUser) && JceUtil.equals(vConfig, _t.vConfig))));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUser), JceUtil.hashCode(vConfig)});
    }

    public static final Creator<SetAutoSayHiReq> CREATOR = new Creator<SetAutoSayHiReq>() {
        @Override
        public SetAutoSayHiReq createFromParcel(Parcel parcel) {
            byte[] _ba = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_ba);
            SetAutoSayHiReq _t = new SetAutoSayHiReq();
            _t.readFrom(_jis);
            return _t;
        }

        @Override
        public SetAutoSayHiReq[] newArray(int size) {
            return new SetAutoSayHiReq[size];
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
        // The parcel holds only this byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_jos.toByteArray());
    }

    // decoding templates, created on first read
    static UserId cache_tUser;

    /**
     * Holds one placeholder AutoSayHi, so list entries decode as AutoSayHi structs.
     */
    static ArrayList<AutoSayHi> cache_vConfig;
}

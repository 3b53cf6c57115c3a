/*
 * Carries an int, a message string and a list of AutoSayHi entries in JCE form, under tags 0, 1
 * and 2. readFrom decodes the fields in tag order, using a static one-element list as the element
 * template, and writeTo emits them in the same order but drops a null string or list. Parceling
 * wraps the writeTo bytes in one byte array, and CREATOR decodes them through readFrom into a
 * fresh object.
 */
package com.calnorel.wup.autosayhi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SetAutoSayHiRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";
    public ArrayList<AutoSayHi> vConfig = null;

    /**
     * Calling the setters with the initializers leaves 0, an empty string and a null list.
     */
    public SetAutoSayHiRsp() {
        setICode(iCode);
        setSMessage(sMessage);
        setVConfig(vConfig);
    }

    /**
     * The list is kept by reference, so later edits by the caller are visible here.
     */
    public SetAutoSayHiRsp(int iCode, String sMessage, ArrayList<AutoSayHi> vConfig) {
        setICode(iCode);
        setSMessage(sMessage);
        setVConfig(vConfig);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public ArrayList<AutoSayHi> getVConfig() {
        return this.vConfig;
    }

    public void setVConfig(ArrayList<AutoSayHi> vConfig) {
        this.vConfig = vConfig;
    }

    /**
     * Yields null rather than throwing when cloning is refused, so callers must handle null.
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
        return "Nimo.SetAutoSayHiRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.autosayhi.SetAutoSayHiRsp";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With the current iCode as its default and the false flag, a missing tag 0 leaves the
        // field unchanged.
        setICode(_is.read(iCode, 0, false));
        setSMessage(_is.readString(1, false));
        // The placeholder entry tells the decoder which struct type to build for each list
        // element; the static list is shared across all instances.
        if (cache_vConfig == null) {
            cache_vConfig = new ArrayList<AutoSayHi>();
            cache_vConfig.add(new AutoSayHi());
        }
        setVConfig((ArrayList<AutoSayHi>) _is.read(cache_vConfig, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only iCode is written unconditionally, while null string or list fields produce no tag 1
        // or 2.
        _os.write(iCode, 0);
        if (sMessage != null) {
            _os.write(sMessage, 1);
        }
        if (vConfig != null) {
            _os.write(vConfig, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sMessage, "sMessage");
        _ds.display(vConfig, "vConfig");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // A subclass instance is never equal, because getClass must match exactly.
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        SetAutoSayHiRsp _t = (SetAutoSayHiRsp) _o;
        return (((JceUtil.equals(iCode, _t.iCode) && JceUtil.equals(sMessage, _t.sMessage)) && JceUtil.equals(vConfig, _t.vConfig)));
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCode), JceUtil.hashCode(sMessage), JceUtil.hashCode(vConfig)});
    }

    public static final Creator<SetAutoSayHiRsp> CREATOR = new Creator<SetAutoSayHiRsp>() {
        @Override
        public SetAutoSayHiRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote and decodes it into a
            // fresh response.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_ba);
            SetAutoSayHiRsp _t = new SetAutoSayHiRsp();
            _t.readFrom(_jis);
            return _t;
        }

        @Override
        public SetAutoSayHiRsp[] newArray(int size) {
            return new SetAutoSayHiRsp[size];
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

    // element template for decoding vConfig, created on first read
    static ArrayList<AutoSayHi> cache_vConfig;
}

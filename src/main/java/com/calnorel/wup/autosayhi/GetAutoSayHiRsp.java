/*
 * Carries an int, a message string and a list of AutoSayHi entries under JCE tags 0, 1 and 2.
 * readFrom decodes them in that order, using a static one-element list as the element template,
 * and writeTo emits them in the same order, skipping a null string or list. Parceling stores the
 * writeTo bytes as one byte array, and CREATOR rebuilds a fresh object through readFrom, so the
 * parcel form is the JCE form.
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

public class GetAutoSayHiRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";
    public ArrayList<AutoSayHi> vConfig = null;

    /**
     * The setters reassign the initializers, leaving 0, an empty string and a null list.
     */
    public GetAutoSayHiRsp() {
        setICode(iCode);
        setSMessage(sMessage);
        setVConfig(vConfig);
    }

    /**
     * The list reference is stored as given, so the caller and this object share one list.
     */
    public GetAutoSayHiRsp(int iCode, String sMessage, ArrayList<AutoSayHi> vConfig) {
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
     * Gives back null instead of an exception when cloning is refused.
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
        return "Nimo.GetAutoSayHiRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.autosayhi.GetAutoSayHiRsp";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing iCode as the default keeps its current value when tag 0 is missing, since the
        // false flag makes every read here optional.
        setICode(_is.read(iCode, 0, false));
        setSMessage(_is.readString(1, false));
        if (cache_vConfig == null) {
            cache_vConfig = new ArrayList<AutoSayHi>();
            // The placeholder AutoSayHi tells the decoder that list entries are AutoSayHi structs;
            // the static list serves every instance.
            cache_vConfig.add(new AutoSayHi());
        }
        setVConfig((ArrayList<AutoSayHi>) _is.read(cache_vConfig, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iCode is always written, while a null sMessage or vConfig is omitted, so the reader sees
        // no tag 1 or 2.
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
        // The runtime classes must match exactly before the three fields are compared with
        // JceUtil.equals.
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        GetAutoSayHiRsp _t = (GetAutoSayHiRsp) _o;
        return (((JceUtil.equals(iCode, _t.iCode) && JceUtil.equals(sMessage, _t.sMessage)) && JceUtil.equals(vConfig, _t.vConfig)));
    }

    @Override
    public int hashCode() {
        // Built from the three fields that equals compares, which keeps the hashes of equal
        // objects equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCode), JceUtil.hashCode(sMessage), JceUtil.hashCode(vConfig)});
    }

    public static final Creator<GetAutoSayHiRsp> CREATOR = new Creator<GetAutoSayHiRsp>() {
        @Override
        public GetAutoSayHiRsp createFromParcel(Parcel parcel) {
            byte[] _ba = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_ba);
            GetAutoSayHiRsp _t = new GetAutoSayHiRsp();
            _t.readFrom(_jis);
            return _t;
        }

        @Override
        public GetAutoSayHiRsp[] newArray(int size) {
            return new GetAutoSayHiRsp[size];
        }
    };

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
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

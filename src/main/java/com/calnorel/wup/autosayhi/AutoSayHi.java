/*
 * Holds one configuration entry with three int fields, a message string and a list of default
 * message strings, and converts it to and from the JCE tagged binary form. writeTo emits the
 * fields under tags 0 to 4, and readFrom reads them back in the same ascending order, so the two
 * methods must change together and stay in step with the peer's schema. Parceling reuses that
 * encoding: writeToParcel stores the writeTo bytes as one byte array, and CREATOR decodes them
 * with readFrom into a new instance.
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

public class AutoSayHi extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    public int iSwitch = 0;
    public int iCondition = 0;
    public String sMsg = "";
    public ArrayList<String> vDefaultMsg = null;

    /**
     * Each setter receives the field's own initializer, so a new instance keeps 0, 0, 0, an empty
     * string and a null list.
     */
    public AutoSayHi() {
        setIType(iType);
        setISwitch(iSwitch);
        setICondition(iCondition);
        setSMsg(sMsg);
        setVDefaultMsg(vDefaultMsg);
    }

    /**
     * The string and list references are stored as given, so later changes the caller makes to the
     * list show in this object.
     */
    public AutoSayHi(int iType, int iSwitch, int iCondition, String sMsg, ArrayList<String> vDefaultMsg) {
        setIType(iType);
        setISwitch(iSwitch);
        setICondition(iCondition);
        setSMsg(sMsg);
        setVDefaultMsg(vDefaultMsg);
    }

    public int getICondition() {
        return this.iCondition;
    }

    public void setICondition(int iCondition) {
        this.iCondition = iCondition;
    }

    public int getISwitch() {
        return this.iSwitch;
    }

    public void setISwitch(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public ArrayList<String> getVDefaultMsg() {
        return this.vDefaultMsg;
    }

    public void setVDefaultMsg(ArrayList<String> vDefaultMsg) {
        this.vDefaultMsg = vDefaultMsg;
    }

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result.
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
        return "Nimo.AutoSayHi";
    }

    public String fullClassName() {
        return "com.calnorel.wup.autosayhi.AutoSayHi";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read passes the current field value as its default, and the false flag marks
        // the field optional, so a tag missing from the stream leaves that field unchanged.
        setIType(_is.read(iType, 0, false));
        setISwitch(_is.read(iSwitch, 1, false));
        setICondition(_is.read(iCondition, 2, false));
        setSMsg(_is.readString(3, false));
        // The single empty string only tells the decoder that tag 4 holds strings; being static,
        // the list is shared by every instance.
        if (cache_vDefaultMsg == null) {
            cache_vDefaultMsg = new ArrayList<String>();
            cache_vDefaultMsg.add("");
        }
        setVDefaultMsg((ArrayList<String>) _is.read(cache_vDefaultMsg, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints are always written, but a null sMsg or vDefaultMsg is left out, so the reader
        // finds no tag 3 or 4 for it.
        _os.write(iType, 0);
        _os.write(iSwitch, 1);
        _os.write(iCondition, 2);
        if (sMsg != null) {
            _os.write(sMsg, 3);
        }
        if (vDefaultMsg != null) {
            _os.write(vDefaultMsg, 4);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(iSwitch, "iSwitch");
        _ds.display(iCondition, "iCondition");
        _ds.display(sMsg, "sMsg");
        _ds.display(vDefaultMsg, "vDefaultMsg");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // An instance of a subclass never equals an AutoSayHi, because the runtime classes must
        // match exactly.
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        AutoSayHi _t = (AutoSayHi) _o;
        return (((((JceUtil.equals(iType,_t.iType) && JceUtil.equals(iSwitch,_t.iSwitch)) && JceUtil.equals(iCondition,_t.iCondition)) && JceUtil.equals(sMsg,_t.sMsg)) && JceUtil.equals(vDefaultMsg,_t.vDefaultMsg)));
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(iSwitch), JceUtil.hashCode(iCondition), JceUtil.hashCode(sMsg), JceUtil.hashCode(vDefaultMsg)});
    }

    public static final Creator<AutoSayHi> CREATOR = new Creator<AutoSayHi>() {
        @Override
        public AutoSayHi createFromParcel(Parcel parcel) {
            // The parcel carries one byte array holding the whole JCE encoding written by
            // writeToParcel.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_ba);
            AutoSayHi _t = new AutoSayHi();
            _t.readFrom(_jis);
            return _t;
        }

        @Override
        public AutoSayHi[] newArray(int size) {
            return new AutoSayHi[size];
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

    // element template for decoding vDefaultMsg, created on first read
    static ArrayList<String> cache_vDefaultMsg;
}

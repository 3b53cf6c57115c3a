/*
 * Holds an int code, a string message, an int value and a long user id, and converts them to and
 * from a numbered-field stream under numbers 0 to 3. writeToParcel and CREATOR carry the same
 * encoded bytes through a Parcel, building a default instance and filling it with readFrom.
 * equals, hashCode and display each cover all four fields in the same order.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DiceGameRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;

    public String sMessage = "";

    public int iValue = 0;

    public long lUID = 0;

    /**
     * Each setter receives the field's own initializer, so a new instance has code 0, an empty
     * message, value 0 and id 0.
     */
    public DiceGameRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIValue(this.iValue);
        setLUID(this.lUID);
    }

    public DiceGameRsp(int iCode, String sMessage, int iValue, long lUID) {
        setICode(iCode);
        setSMessage(sMessage);
        setIValue(iValue);
        setLUID(lUID);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int value) {
        iCode = value;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String value) {
        sMessage = value;
    }

    public int getIValue() {
        return iValue;
    }

    public void setIValue(int value) {
        iValue = value;
    }

    public long getLUID() {
        return lUID;
    }

    public void setLUID(long value) {
        lUID = value;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // DiceGameRsp.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        DiceGameRsp lTmp = (DiceGameRsp) o;
        return (JceUtil.a(this.iCode, lTmp.iCode) &&
                JceUtil.a((Object) this.sMessage, (Object) lTmp.sMessage) &&
                JceUtil.a(this.iValue, lTmp.iValue) &&
                JceUtil.a(this.lUID, lTmp.lUID));
    }

    /**
     * Combines one int per field in the order equals compares them; any field added to one of
     * these methods must be added to the other so that equal objects keep equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iCode), JceUtil.a(sMessage), JceUtil.a(iValue), JceUtil.a(lUID)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = (DiceGameRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // A null sMessage is omitted; the numbers 0 to 3 here must match those in readFrom.
        if (null != sMessage) {
            _os.c(sMessage, 1);
        }
        _os.a(iValue, 2);
        _os.a(lUID, 3);
    }

    /**
     * Reads the fields in the same numbered order that writeTo writes them, 0, 1, 2, 3.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        setSMessage(_is.a(1, false));
        setIValue(_is.a(this.iValue, 2, false));
        setLUID(_is.a(this.lUID, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
        _ds.a(iValue, "iValue");
        _ds.a(lUID, "lUID");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel d, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        d.writeByteArray(_os.b());
    }

    /**
     * Reads back exactly one byte array per instance, as writeToParcel writes it, so the two
     * methods must change together.
     */
    public static final Creator<DiceGameRsp> CREATOR = new Creator() {
        public DiceGameRsp createFromParcel(Parcel p) {
            byte[] vec_tmp = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(vec_tmp);
            DiceGameRsp _tmp = new DiceGameRsp();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public DiceGameRsp[] newArray(int size) {
            return new DiceGameRsp[size];
        }
    };

    public String className() {
        return "Nimo.DiceGameRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.DiceGameRsp";
    }
}

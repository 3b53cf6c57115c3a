/*
 * Holds a response of an int code and a message string, with getters and setters. writeTo passes
 * iCode under index 0 and sMessage under index 1, and readFrom reads them back by the same
 * indices, so the two must stay aligned. Parcel support wraps the same pair: writeToParcel stores
 * writeTo's bytes as one array, and CREATOR feeds that array to readFrom on a fresh default
 * instance.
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

public class MuteMeetingUserRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Both fields start as defaults, 0 and an empty string, and the default constructor keeps them
     * by passing them through the setters.
     */
    public int iCode = 0;
    public String sMessage = "";

    public MuteMeetingUserRsp() {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public MuteMeetingUserRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check makes instances of any subclass unequal to this class.
        if (o == null || getClass() != o.getClass()) return false;

        MuteMeetingUserRsp that = (MuteMeetingUserRsp) o;

        if (!JceUtil.a(iCode, that.iCode)) return false;
        if (!JceUtil.a((Object) sMessage, (Object) that.sMessage)) return false;

        return true;
    }

    public int hashCode() {
        // Arrays.hashCode over the two slots gives 31 * (31 * 1 + slot0) + slot1, so the slot
        // order matters.
        int[] hash_set = new int[2];
        hash_set[0] = JceUtil.a(iCode);
        hash_set[1] = JceUtil.a(sMessage);

        return Arrays.hashCode(hash_set);
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is dropped, and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // sMessage is written only when non-null, while iCode is always written.
        if (null != sMessage) {
            _os.c(sMessage, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // iCode's current value is passed along with index 0; index 1 is read back as sMessage.
        setICode(_is.a(iCode, 0, false));
        setSMessage(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds one byte array, which createFromParcel reads back with createByteArray.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<MuteMeetingUserRsp> CREATOR = new Parcelable.Creator<MuteMeetingUserRsp>() {
        @Override
        public MuteMeetingUserRsp createFromParcel(Parcel parcel) {
            final byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            MuteMeetingUserRsp _jce = new MuteMeetingUserRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public MuteMeetingUserRsp[] newArray(int i) {
            return new MuteMeetingUserRsp[i];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks the parcel contents as holding no file descriptors.
        return 0;
    }

    public String className() {
        return "Nimo.MuteMeetingUserRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MuteMeetingUserRsp";
    }
}

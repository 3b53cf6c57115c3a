/*
 * Holds a two-field response, an int iCode and a String sMessage, and moves it through the JCE
 * tagged binary format and Android's Parcel. writeTo writes iCode at tag 0 and sMessage at tag 1,
 * and readFrom reads the same tags back in that order. writeToParcel packs the writeTo output as
 * one byte array, which CREATOR unpacks into a new instance with readFrom.
 */
package com.calnorel.wupbean.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetUserBlockStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SetUserBlockStatusRsp> CREATOR = new Creator<SetUserBlockStatusRsp>() {
        // Reads exactly one byte array, matching the single writeByteArray call in writeToParcel.
        public SetUserBlockStatusRsp createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(arr);
            SetUserBlockStatusRsp jceStruct = new SetUserBlockStatusRsp();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        public SetUserBlockStatusRsp[] newArray(int size) {
            return new SetUserBlockStatusRsp[size];
        }
    };
    public int iCode = 0;
    public String sMessage = "";

    public String className() {
        return "Nimo.SetUserBlockStatusRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusRsp";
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

    public SetUserBlockStatusRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    /**
     * The fields already hold 0 and the empty string from their initializers, so these setter
     * calls change nothing.
     */
    public SetUserBlockStatusRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // With sMessage null only tag 0 is written, and the encoded bytes then hold iCode alone.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The tag numbers 0 and 1 have to stay equal to those in writeTo, or a parcel round trip
        // puts values in the wrong field.
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetUserBlockStatusRsp t = (SetUserBlockStatusRsp) o;
        if (!JceUtil.equals(this.iCode, t.iCode) || !JceUtil.equals(this.sMessage, t.sMessage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For per-field hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b, which is 961 +
        // 31a + b. For a = 2 and b = 5 that is 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
}

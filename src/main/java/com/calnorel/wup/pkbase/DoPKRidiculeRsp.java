/*
 * Holds the server's answer to a ridicule request: a result code at tag 0 and a message at tag 1,
 * as a Jce struct. It crosses process boundaries as a Parcelable by wrapping its Jce encoding.
 * writeToParcel serializes through writeTo into one byte array, and CREATOR decodes that array
 * with readFrom into a fresh instance. No static decode templates are needed because both fields
 * are a primitive or a string.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DoPKRidiculeRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    /**
     * Starts as an empty string rather than null, so a response built with the no-argument
     * constructor still writes tag 1.
     */
    public String sMessage = "";

    public DoPKRidiculeRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public String className() {
        return "Nimo.DoPKRidiculeRsp";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.pkbase.DoPKRidiculeRsp";
    }
    
    public Object clone() {
        Object o = null;
        try
        {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sMessage, "sMessage");
    }
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Uses getClass because the class is not final, so only objects of the same runtime class
        // can be equal.
        if (getClass() != _o.getClass()) {
            return false;
        }

        DoPKRidiculeRsp _t = (DoPKRidiculeRsp)_o;
        return JceUtil.equals(iCode, _t.iCode) &&
        JceUtil.equals(sMessage, _t.sMessage);
    }
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal responses at equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCode), JceUtil.hashCode(sMessage)});
    }
    public int getICode() {
        return this.iCode;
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
	
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
        // A null message leaves tag 1 out of the stream; iCode is written every time.
        if (sMessage!=null) {
            _os.write(sMessage, 1);
        }
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        // The message is read with required set to false, so an encoding without tag 1 is still
        // accepted.
        setSMessage(_is.readString( 1, false));
    }
    public DoPKRidiculeRsp(int iCode,String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public static final Creator<DoPKRidiculeRsp> CREATOR = new Creator<DoPKRidiculeRsp>() {
        @Override
        public DoPKRidiculeRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the parcel bytes into the stream before readFrom runs on the new
            // instance.
            jceInputStream.warp(buf);
            DoPKRidiculeRsp user = new DoPKRidiculeRsp();
            user.readFrom(jceInputStream);
            return user;
        }

        @Override
        public DoPKRidiculeRsp[] newArray(int size) {
            return new DoPKRidiculeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

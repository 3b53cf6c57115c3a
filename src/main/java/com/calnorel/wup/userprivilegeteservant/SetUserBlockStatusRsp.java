/*
 * Carries a two-field result as a JCE struct: iCode under tag 0 and sMessage under tag 1. writeTo
 * and readFrom define that encoding. The Parcelable methods reuse it by storing the encoded bytes
 * as one byte array in the Parcel and decoding them again in CREATOR. equals, hashCode and display
 * all cover both fields.
 */
package com.calnorel.wup.userprivilegeteservant;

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
        // Wraps the Parcel's byte array in a JceInputStream and decodes it with readFrom into a
        // new default instance. This is the reverse of writeToParcel.
        public SetUserBlockStatusRsp createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            is.warp(p.createByteArray());
            SetUserBlockStatusRsp r = new SetUserBlockStatusRsp();
            r.readFrom(is);
            return r;
        }

        public SetUserBlockStatusRsp[] newArray(int size) {
            return new SetUserBlockStatusRsp[size];
        }
    };
    public int iCode = 0;
    public String sMessage = "";

    public SetUserBlockStatusRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * Reads the tags in writeTo's order, and neither is required. For iCode, the current value is
     * passed to the stream.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // A null sMessage writes nothing for tag 1. An instance with iCode 0 and sMessage null
        // therefore encodes tag 0 alone.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
    }

    /**
     * flags is not used. The Parcel receives only the encoded byte array that CREATOR reads back.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    /**
     * Routes the initializer values through the setters, so a new instance has iCode 0 and an
     * empty sMessage.
     */
    public SetUserBlockStatusRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetUserBlockStatusRsp t = (SetUserBlockStatusRsp) o;
        // Both fields must match under JceUtil.equals. hashCode below hashes the same pair, so
        // equal instances hash alike.
        if (!JceUtil.equals(this.iCode, t.iCode) || !JceUtil.equals(this.sMessage, t.sMessage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    public String className() {
        return "Nimo.SetUserBlockStatusRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.sMessage, "sMessage");
    }
}

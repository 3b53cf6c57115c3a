/*
 * Carries a result made of a code, a message text, an int value and a long user ID at JCE tags 0
 * to 3. The tag numbers in writeTo and readFrom define the wire layout and must match each other.
 * The Parcelable support stores the writeTo bytes in a Parcel, and CREATOR rebuilds the object by
 * passing those bytes to readFrom. Every field is decoded as optional.
 */
package com.calnorel.wup.sundryserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DiceGameRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    public String sMessage = "";
    public int iValue = 0;
    public long lUID = 0L;

    public static final Creator<DiceGameRsp> CREATOR = new Creator<DiceGameRsp>() {

        @Override
        public DiceGameRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            DiceGameRsp info = new DiceGameRsp();
            info.readFrom(_is);
            return info;
        }

        @Override
        public DiceGameRsp[] newArray(int size) {
            return new DiceGameRsp[size];
        }
    };

    /**
     * Reassigns each field its own initializer value, so a new instance holds 0, an empty string,
     * 0 and 0L.
     */
    public DiceGameRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIValue(this.iValue);
        setLUID(this.lUID);
    }

    public String className() {
        return "Nimo.DiceGameRsp";
    }

    /**
     * Shallow copy via Object.clone; with only primitive and String fields, the copy shares no
     * mutable state with the original.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return object;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.iValue, "iValue");
        displayer.display(this.lUID, "lUID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        DiceGameRsp other = (DiceGameRsp)o;
        // Field-by-field equality over all four members, matching the fields hashCode mixes. An
        // object of another class, including a subclass, is never equal.
        return (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.sMessage, other.sMessage)) && (JceUtil.equals(this.iValue, other.iValue)) && (JceUtil.equals(this.lUID, other.lUID));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryserverbase.DiceGameRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIValue() {
        return this.iValue;
    }

    public long getLUID() {
        return this.lUID;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        // JceUtil.hashCode turns each field, including the long lUID, into an int so
        // Arrays.hashCode can combine them in tag order.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iValue), JceUtil.hashCode(this.lUID) });
    }

    public void readFrom(JceInputStream stream) {
        setICode(stream.read(this.iCode, 0, false));
        // No fallback is passed for tag 1, so the stored message comes wholly from readString,
        // replacing the empty-string default.
        setSMessage(stream.readString(1, false));
        setIValue(stream.read(this.iValue, 2, false));
        // lUID is read as a long at tag 3; the existing value is the fallback if the tag is
        // absent.
        setLUID(stream.read(this.lUID, 3, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIValue(int iValue) {
        this.iValue = iValue;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        // A null message leaves tag 1 out; the three numeric fields are written unconditionally.
        if (this.sMessage != null) {
            stream.write(this.sMessage, 1);
        }
        stream.write(this.iValue, 2);
        stream.write(this.lUID, 3);
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public DiceGameRsp(int iCode, String sMessage, int iValue, long lUID) {
        setICode(iCode);
        setSMessage(sMessage);
        setIValue(iValue);
        setLUID(lUID);
    }
}

/*
 * Holds a response of a result code, a message, an int value and a long user ID under JCE tags 0
 * through 3, laid out like DiceGameRsp in this package. writeTo and readFrom are the single source
 * of the wire format. writeToParcel stores the bytes from writeTo in a Parcel, and CREATOR builds
 * a default instance and runs readFrom over those bytes. Each field is read with isRequire false,
 * so an absent tag is tolerated.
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

public class FingerGuessingGameRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    public String sMessage = "";
    public int iValue = 0;
    public long lUID = 0L;

    public static final Creator<FingerGuessingGameRsp> CREATOR = new Creator<FingerGuessingGameRsp>() {

        @Override
        public FingerGuessingGameRsp createFromParcel(Parcel source) {
            // The Parcel holds one byte array, the JCE encoding written by writeToParcel, which is
            // wrapped and handed to readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            FingerGuessingGameRsp info = new FingerGuessingGameRsp();
            info.readFrom(_is);
            return info;
        }

        @Override
        public FingerGuessingGameRsp[] newArray(int size) {
            return new FingerGuessingGameRsp[size];
        }
    };

    /**
     * Each setter receives the field's own initializer, giving 0, an empty message, 0 and 0L.
     */
    public FingerGuessingGameRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIValue(this.iValue);
        setLUID(this.lUID);
    }

    public String className() {
        return "Nimo.FingerGuessingGameRsp";
    }

    /**
     * Shallow copy from Object.clone; the fields are primitives or Strings, so nothing mutable is
     * shared.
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
        FingerGuessingGameRsp other = (FingerGuessingGameRsp)o;
        return (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.sMessage, other.sMessage)) && (JceUtil.equals(this.iValue, other.iValue)) && (JceUtil.equals(this.lUID, other.lUID));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp";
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
        // Combines the four per-field hashes in tag order; any change to the fields equals
        // compares must be mirrored here.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iValue), JceUtil.hashCode(this.lUID) });
    }

    public void readFrom(JceInputStream stream) {
        setICode(stream.read(this.iCode, 0, false));
        // readString gets no fallback, so any prior or default message is replaced by the stream's
        // result for tag 1.
        setSMessage(stream.readString(1, false));
        setIValue(stream.read(this.iValue, 2, false));
        // The existing lUID is passed as the fallback when tag 3 is absent.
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
        // Only the message can be left out of the output, when it is null; iCode, iValue and lUID
        // are always written.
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

    public FingerGuessingGameRsp(int iCode, String sMessage, int iValue, long lUID) {
        setICode(iCode);
        setSMessage(sMessage);
        setIValue(iValue);
        setLUID(lUID);
    }
}

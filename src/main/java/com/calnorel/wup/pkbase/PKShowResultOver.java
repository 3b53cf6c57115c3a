/*
 * Records four scalar fields, lPKID, iReason, lFrom and bToAnchor, as a JCE struct that can also
 * be sent through an Android Parcel. writeTo writes all four under tags 0 to 3 on every call,
 * since none of them can be null. readFrom reads them back under the same tags. Each read passes
 * the field's current value as the fallback, so an absent tag leaves that field as it was.
 * writeToParcel and CREATOR move the JCE bytes as a single byte array.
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

public class PKShowResultOver extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PKShowResultOver> CREATOR = new Creator() {
        public PKShowResultOver createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PKShowResultOver over = new PKShowResultOver();
            over.readFrom(stream);
            return over;
        }

        public PKShowResultOver[] newArray(int size) {
            return new PKShowResultOver[size];
        }
    };
    public long lPKID = 0L;
    public int iReason = 0;
    public long lFrom = 0L;
    /**
     * Defaults to true, unlike the other fields. A decoded instance whose stream lacks tag 3
     * therefore reports true, not false.
     */
    public boolean bToAnchor = true;

    public PKShowResultOver() {
        this.setLPKID(0L);
        this.setIReason(this.iReason);
        this.setLFrom(this.lFrom);
        this.setBToAnchor(this.bToAnchor);
    }

    public PKShowResultOver(long lPKID, int iReason, long lFrom, boolean bToAnchor) {
        this.setLPKID(lPKID);
        this.setIReason(iReason);
        this.setLFrom(lFrom);
        this.setBToAnchor(bToAnchor);
    }

    public String className() {
        return "Nimo.PKShowResultOver";
    }

    public Object clone() {
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPKID, "lPKID");
        displayer.display(this.iReason, "iReason");
        displayer.display(this.lFrom, "lFrom");
        displayer.display(this.bToAnchor, "bToAnchor");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PKShowResultOver other = (PKShowResultOver)o;
            // Fields are compared in tag order and the first mismatch returns false; the boolean
            // goes through JceUtil.equals like the numbers.
            return !JceUtil.equals(this.lPKID, other.lPKID)?false:(!JceUtil.equals(this.iReason, other.iReason)?false:(!JceUtil.equals(this.lFrom, other.lFrom)?false:JceUtil.equals(this.bToAnchor, other.bToAnchor)));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKShowResultOver";
    }

    public boolean getBToAnchor() {
        return this.bToAnchor;
    }

    public int getIReason() {
        return this.iReason;
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public long getLPKID() {
        return this.lPKID;
    }

    public int hashCode() {
        // The four fields hashed here are the same four that equals compares, which keeps equal
        // objects hashing alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.lPKID), JceUtil.hashCode(this.iReason), JceUtil.hashCode(this.lFrom), JceUtil.hashCode(this.bToAnchor)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        this.setLPKID(stream.read(this.lPKID, 0, false));
        this.setIReason(stream.read(this.iReason, 1, false));
        this.setLFrom(stream.read(this.lFrom, 2, false));
        // Worked case: a stream holding only tags 0 and 1, read into a new instance, yields lPKID
        // and iReason from the stream, while lFrom stays 0 and bToAnchor stays true.
        this.setBToAnchor(stream.read(this.bToAnchor, 3, false));
    }

    public void setBToAnchor(boolean bToAnchor) {
        this.bToAnchor = bToAnchor;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public void writeTo(JceOutputStream stream) {
        // Tag numbers here must match readFrom. All four writes are unconditional, so the encoded
        // output always contains all four tags.
        stream.write(this.lPKID, 0);
        stream.write(this.iReason, 1);
        stream.write(this.lFrom, 2);
        stream.write(this.bToAnchor, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

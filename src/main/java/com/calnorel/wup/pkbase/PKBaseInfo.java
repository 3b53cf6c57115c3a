/*
 * Holds ten PK base fields and maps them one-to-one onto JCE tags 0 through 9, in the same order
 * in the constructor, readFrom, writeTo, display, equals and hashCode. Encoding and decoding are
 * driven by those tags, so a field's place in the tag sequence, not its Java name, decides what it
 * exchanges with the other side. Parcelable support wraps the JCE encoding: the parcel holds one
 * byte array produced by writeTo and read back by readFrom. sPunishment is the only reference
 * field; every other field is a long or int with a zero default.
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

/**
 * PK基本信息
 */
public class PKBaseInfo extends JceStruct implements Cloneable, Parcelable {

    public long lFrom = 0L;
    public long lTo = 0L;
    public int iDuration = 0;
    /**
     * Starts as an empty string, but setSPunishment accepts null, which writeTo then handles by
     * skipping tag 3.
     */
    public String sPunishment = "";
    public long lPKID = 0L;
    public int iPKMode = 0;
    public int iPKSourceType = 0;
    public long lStartTime = 0L;
    public int iShowResultDuration = 0;
    public int iPKUnify = 0;

    /**
     * Sets every field to its initializer value again, lFrom by literal and the rest by passing
     * the field back, so a new instance is all zeros with an empty sPunishment.
     */
    public PKBaseInfo() {
        setLFrom(0L);
        setLTo(lTo);
        setIDuration(iDuration);
        setSPunishment(sPunishment);
        setLPKID(lPKID);
        setIPKMode(iPKMode);
        setIPKSourceType(iPKSourceType);
        setLStartTime(lStartTime);
        setIShowResultDuration(iShowResultDuration);
        setIPKUnify(iPKUnify);
    }

    /**
     * Parameters follow tag order 0 to 9, so swapping two ints such as iDuration and iPKMode still
     * compiles but encodes each value under the other's tag.
     */
    public PKBaseInfo(long lFrom, long lTo, int iDuration, String sPunishment, long lPKID, int iPKMode, int iPKSourceType, long lStartTime, int iShowResultDuration, int iPKUnify) {
        setLFrom(lFrom);
        setLTo(lTo);
        setIDuration(iDuration);
        setSPunishment(sPunishment);
        setLPKID(lPKID);
        setIPKMode(iPKMode);
        setIPKSourceType(iPKSourceType);
        setLStartTime(lStartTime);
        setIShowResultDuration(iShowResultDuration);
        setIPKUnify(iPKUnify);
    }

    public
    void readFrom(JceInputStream _is) {
        // Numeric reads pass the current value as the fallback for an absent optional tag; on a
        // fresh instance that means 0 for any missing number.
        setLFrom(_is.read(lFrom, 0, false));
        setLTo(_is.read(lTo, 1, false));
        setIDuration(_is.read(iDuration, 2, false));
        // readString takes no fallback argument, so sPunishment gets whatever the stream yields
        // for tag 3 rather than keeping its current value.
        setSPunishment(_is.readString(3, false));
        setLPKID(_is.read(lPKID, 4, false));
        setIPKMode(_is.read(iPKMode, 5, false));
        setIPKSourceType(_is.read(iPKSourceType, 6, false));
        setLStartTime(_is.read(lStartTime, 7, false));
        setIShowResultDuration(_is.read(iShowResultDuration, 8, false));
        setIPKUnify(_is.read(iPKUnify, 9, false));
    }

    public
    void writeTo(JceOutputStream _os) {
        _os.write(lFrom, 0);
        _os.write(lTo, 1);
        _os.write(iDuration, 2);
        // A null sPunishment is skipped, leaving tag 3 absent; every numeric tag is always
        // written, zero included.
        if (null != sPunishment) {
            _os.write(sPunishment, 3);
        }
        _os.write(lPKID, 4);
        _os.write(iPKMode, 5);
        _os.write(iPKSourceType, 6);
        _os.write(lStartTime, 7);
        _os.write(iShowResultDuration, 8);
        _os.write(iPKUnify, 9);
    }

    public
    void display(StringBuilder _os, int _level) {
        // Writes each field with its name at the given indent level into the caller's builder,
        // giving a readable dump in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lFrom, "lFrom");
        _ds.display(lTo, "lTo");
        _ds.display(iDuration, "iDuration");
        _ds.display(sPunishment, "sPunishment");
        _ds.display(lPKID, "lPKID");
        _ds.display(iPKMode, "iPKMode");
        _ds.display(iPKSourceType, "iPKSourceType");
        _ds.display(lStartTime, "lStartTime");
        _ds.display(iShowResultDuration, "iShowResultDuration");
        _ds.display(iPKUnify, "iPKUnify");
    }

    public
    boolean equals(Object o) {
        // Fields are compared in tag order and the first mismatch returns false; for example two
        // instances equal in all but iPKUnify (0 against 1) pass nine checks and fail on the
        // tenth.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PKBaseInfo that = (PKBaseInfo) o;

        if (!JceUtil.equals(lFrom, that.lFrom)) return false;
        if (!JceUtil.equals(lTo, that.lTo)) return false;
        if (!JceUtil.equals(iDuration, that.iDuration)) return false;
        if (!JceUtil.equals(sPunishment, that.sPunishment)) return false;
        if (!JceUtil.equals(lPKID, that.lPKID)) return false;
        if (!JceUtil.equals(iPKMode, that.iPKMode)) return false;
        if (!JceUtil.equals(iPKSourceType, that.iPKSourceType)) return false;
        if (!JceUtil.equals(lStartTime, that.lStartTime)) return false;
        if (!JceUtil.equals(iShowResultDuration, that.iShowResultDuration)) return false;
        if (!JceUtil.equals(iPKUnify, that.iPKUnify)) return false;

        return true;
    }

    public
    int hashCode() {
        // Each field's JceUtil hash fills one slot of a ten-slot array that Arrays.hashCode
        // combines by position; the set of fields here matches equals, so a field added to one
        // must be added to the other.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lFrom),
                JceUtil.hashCode(lTo),
                JceUtil.hashCode(iDuration),
                JceUtil.hashCode(sPunishment),
                JceUtil.hashCode(lPKID),
                JceUtil.hashCode(iPKMode),
                JceUtil.hashCode(iPKSourceType),
                JceUtil.hashCode(lStartTime),
                JceUtil.hashCode(iShowResultDuration),
                JceUtil.hashCode(iPKUnify)
        });
    }

    public
    String className() {
        return "Nimo.PKBaseInfo";
    }

    public
    String fullClassName() {
        return "com.calnorel.wup.pkbase.PKBaseInfo";
    }

    public
    long getLFrom() {
        return lFrom;
    }

    public
    void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public
    long getLTo() {
        return lTo;
    }

    public
    void setLTo(long lTo) {
        this.lTo = lTo;
    }

    public
    int getIDuration() {
        return iDuration;
    }

    public
    void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public
    String getSPunishment() {
        return sPunishment;
    }

    public
    void setSPunishment(String sPunishment) {
        this.sPunishment = sPunishment;
    }

    public
    long getLPKID() {
        return lPKID;
    }

    public
    void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public
    int getIPKMode() {
        return iPKMode;
    }

    public
    void setIPKMode(int iPKMode) {
        this.iPKMode = iPKMode;
    }

    public
    int getIPKSourceType() {
        return iPKSourceType;
    }

    public
    void setIPKSourceType(int iPKSourceType) {
        this.iPKSourceType = iPKSourceType;
    }

    public
    long getLStartTime() {
        return lStartTime;
    }

    public
    void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public
    int getIShowResultDuration() {
        return iShowResultDuration;
    }

    public
    void setIShowResultDuration(int iShowResultDuration) {
        this.iShowResultDuration = iShowResultDuration;
    }

    public
    int getIPKUnify() {
        return iPKUnify;
    }

    public
    void setIPKUnify(int iPKUnify) {
        this.iPKUnify = iPKUnify;
    }

    public
    Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; the parcel gets exactly one byte array, which createFromParcel reads
        // back with createByteArray.
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        byte bytes[] = bos.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<PKBaseInfo> CREATOR = new Creator<PKBaseInfo>() {
        public PKBaseInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            // Decodes into a default-constructed instance, so numeric tags missing from the bytes
            // keep the constructor's zero values.
            PKBaseInfo reciver = new PKBaseInfo();
            reciver.readFrom(is);
            return reciver;
        }

        public PKBaseInfo[] newArray(int size) {
            return new PKBaseInfo[size];
        }
    };
}

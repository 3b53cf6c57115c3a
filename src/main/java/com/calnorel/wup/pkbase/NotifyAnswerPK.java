/*
 * Holds a PK answer notice of three fields (lPKID, to, iResult) and converts it to and from the
 * JCE tagged binary format, where each field has a fixed tag from 0 to 2 that readFrom and writeTo
 * must agree on. The Parcelable side carries no fields of its own: writeToParcel runs writeTo and
 * stores the resulting bytes as one byte array, and CREATOR reverses this by wrapping those bytes
 * and calling readFrom on a fresh instance. equals and hashCode cover the same three fields. The
 * static cache_to sample is shared by every instance and only used while decoding.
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
import com.duowan.Nimo.PKUserBase;

/**
 * pk应答通知
 */
public class NotifyAnswerPK extends JceStruct implements Cloneable, Parcelable {

    public long lPKID = 0L;
    public PKUserBase to = null;
    public int iResult = 0;

    /**
     * Field initializers have already run, so passing to and iResult back into their setters keeps
     * null and 0; only lPKID is set by literal.
     */
    public NotifyAnswerPK() {
        setLPKID(0L);
        setTo(to);
        setIResult(iResult);
    }

    public NotifyAnswerPK(long lPKID, PKUserBase to, int iResult) {
        setLPKID(lPKID);
        setTo(to);
        setIResult(iResult);
    }

    public
    void readFrom(JceInputStream _is) {
        // Each read passes the current field value as the fallback for a missing tag, and false
        // marks the tag optional, so a stream without tag 2 leaves iResult unchanged.
        setLPKID(_is.read(lPKID, 0, false));
        // The struct read needs a PKUserBase instance to learn which type tag 1 holds; it is
        // created on the first decode and then reused by all instances.
        if (null == cache_to) {
            cache_to = new PKUserBase();
        }
        setTo((PKUserBase) _is.read(cache_to, 1, false));
        setIResult(_is.read(iResult, 2, false));
    }

    public
    void writeTo(JceOutputStream _os) {
        _os.write(lPKID, 0);
        // A null to is left out of the output entirely, so the stream then carries only tags 0 and
        // 2.
        if (null != to) {
            _os.write(to, 1);
        }
        _os.write(iResult, 2);
    }

    public
    void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPKID, "lPKID");
        _ds.display(to, "to");
        _ds.display(iResult, "iResult");
    }

    public
    boolean equals(Object o) {
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a
        // NotifyAnswerPK; the fields compared here must stay the same as those hashed below.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotifyAnswerPK that = (NotifyAnswerPK) o;

        if (!JceUtil.equals(lPKID, that.lPKID)) return false;
        if (!JceUtil.equals(to, that.to)) return false;
        if (!JceUtil.equals(iResult, that.iResult)) return false;

        return true;
    }

    public
    int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lPKID),
                JceUtil.hashCode(to),
                JceUtil.hashCode(iResult)
        });
    }

    public
    String className() {
        return "Nimo.NotifyAnswerPK";
    }

    public
    String fullClassName() {
        return "com.calnorel.wup.pkbase.NotifyAnswerPK";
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
    PKUserBase getTo() {
        return to;
    }

    public
    void setTo(PKUserBase to) {
        this.to = to;
    }

    public
    int getIResult() {
        return iResult;
    }

    public
    void setIResult(int iResult) {
        this.iResult = iResult;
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
        // The parcel content is the JCE encoding, so any tag change in writeTo also changes what
        // createFromParcel can read back.
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        byte bytes[] = bos.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<NotifyAnswerPK> CREATOR = new Creator<NotifyAnswerPK>() {
        public NotifyAnswerPK createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            // readFrom runs on a default-constructed instance, so any tag absent from the bytes
            // keeps the constructor default, for example 0 for iResult.
            NotifyAnswerPK reciver = new NotifyAnswerPK();
            reciver.readFrom(is);
            return reciver;
        }

        public NotifyAnswerPK[] newArray(int size) {
            return new NotifyAnswerPK[size];
        }
    };

    static PKUserBase cache_to;
}

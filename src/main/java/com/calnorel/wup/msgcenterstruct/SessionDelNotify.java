/*
 * Carries a notice that a message session was deleted: a uid, a string field sUA and the
 * MsgSession concerned. writeTo encodes them under JCE tags 0 to 2, and readFrom decodes the same
 * tags in the same order. The Parcelable methods wrap this JCE form in a Parcel byte array. Any
 * change to a tag has to be made in both writeTo and readFrom.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.NimoStreamer.MsgSession;

/**
 * 删除信息通知结构
 */
public class SessionDelNotify  extends JceStruct implements Cloneable, Parcelable{
    public long lUid = 0L;
    public String sUA = "";
    /**
     * Tag 2; a nested struct that may be null, in which case it is left out of the encoding.
     */
    public MsgSession tMsgSession = null;

    /**
     * Reassigns the initializer defaults: uid 0, an empty sUA and no session.
     */
    public SessionDelNotify() {
        setLUid(lUid);
        setSUA(sUA);
        setTMsgSession(tMsgSession);
    }

    public SessionDelNotify(long lUid, String sUA, MsgSession tMsgSession) {
        setLUid(lUid);
        setSUA(sUA);
        setTMsgSession(tMsgSession);
    }

    public String className() {
        return "Nimo.SessionDelNotify";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.lUid, "lUid");
        jd.display(this.sUA, "sUA");
        jd.display(this.tMsgSession, "tMsgSession");
    }

    /**
     * Compares uid, sUA and the nested session through JceUtil, which handles the null cases;
     * instances of a subclass never compare equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        SessionDelNotify other = (SessionDelNotify) o;
        return JceUtil.equals(this.lUid, other.lUid) &&
                JceUtil.equals(this.sUA, other.sUA) &&
                JceUtil.equals(this.tMsgSession, other.tMsgSession);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SessionDelNotify";
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSUA() {
        return this.sUA;
    }

    public MsgSession getTMsgSession() {
        return this.tMsgSession;
    }

    /**
     * Hashes the same three fields that equals uses, so equal notices hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.tMsgSession)});
    }

    /**
     * lUid passes its current value as the fallback for a missing tag 0; every tag is optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setSUA(jceInputStream.readString(1, false));
        // The static MsgSession is only a type sample telling the stream which struct to decode at
        // tag 2; it is created once and shared by every instance.
        if (cache_tMsgSession == null) {
            cache_tMsgSession = new MsgSession();
        }
        setTMsgSession((MsgSession) jceInputStream.read(cache_tMsgSession, 2, false));
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setSUA(String str) {
        this.sUA = str;
    }

    public void setTMsgSession(MsgSession msgSession) {
        this.tMsgSession = msgSession;
    }

    /**
     * The uid is always written, and the string and session only when non-null; a notice holding
     * only a uid therefore encodes just tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        if (this.sUA != null) {
            jceOutputStream.write(this.sUA, 1);
        }
        if (this.tMsgSession != null) {
            jceOutputStream.write(this.tMsgSession, 2);
        }
    }

    /**
     * Lazily created decode sample shared across all instances.
     */
    static MsgSession cache_tMsgSession;

    public static final Creator<SessionDelNotify> CREATOR =
            new Creator<SessionDelNotify>() {
                @Override
                public SessionDelNotify createFromParcel(Parcel parcel) {
                    // Mirrors writeToParcel by decoding one JCE byte array with readFrom into a
                    // default instance.
                    byte[] binary = parcel.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(binary);
                    SessionDelNotify jceStruct = new SessionDelNotify();
                    jceStruct.readFrom(jis);
                    return jceStruct;
                }

                @Override
                public SessionDelNotify[] newArray(int size) {
                    return new SessionDelNotify[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and writes the bytes as one array; the flags argument is not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the clone and the original share the same MsgSession
            // object.
            Object o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
}

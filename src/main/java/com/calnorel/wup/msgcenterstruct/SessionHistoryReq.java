/*
 * Asks for the chat history of a session by sending the caller's UserId, a sync key and a maximum
 * message id. writeTo encodes them as JCE tags 0, 1 and 2, and readFrom decodes the same tags. The
 * Parcelable methods carry that encoded form as one byte array. readFrom relies on a static UserId
 * sample to know which struct type tag 0 holds.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 请求  获取聊天记录
 */
public class SessionHistoryReq  extends JceStruct implements Cloneable, Parcelable{
    public UserId tUserId = null;
    /**
     * Tag 1; empty by default, and skipped by writeTo only when null.
     */
    public String sSyncKey = "";
    /**
     * Tag 2; a primitive, so it is always encoded, including the default 0.
     */
    public long lMaxMsgId = 0L;

    /**
     * Initializers have already set these values; the setters reassign null, the empty string and
     * 0.
     */
    public SessionHistoryReq() {
        setTUserId(tUserId);
        setSSyncKey(sSyncKey);
        setLMaxMsgId(lMaxMsgId);
    }

    public SessionHistoryReq(UserId tUserId, String sSyncKey, long lMaxMsgId) {
        setTUserId(tUserId);
        setSSyncKey(sSyncKey);
        setLMaxMsgId(lMaxMsgId);
    }

    public String className() {
        return "Nimo.SessionHistoryReq";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.tUserId, "tUserId");
        jd.display(this.sSyncKey, "sSyncKey");
        jd.display(this.lMaxMsgId, "lMaxMsgId");
    }

    /**
     * Compares all three fields; the getClass check rules out equality with subclass instances.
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
        SessionHistoryReq other = (SessionHistoryReq) o;
        return JceUtil.equals(this.tUserId, other.tUserId) &&
                JceUtil.equals(this.sSyncKey, other.sSyncKey) &&
                JceUtil.equals(this.lMaxMsgId, other.lMaxMsgId);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SessionHistoryReq";
    }

    public long getLMaxMsgId() {
        return this.lMaxMsgId;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    /**
     * Uses the same fields as equals, so equal requests produce the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.sSyncKey), JceUtil.hashCode(this.lMaxMsgId)});
    }

    /**
     * Every tag is optional; when tag 2 is missing the read returns the current lMaxMsgId, which
     * is 0 for a freshly constructed instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The static sample is created once and shared, and only tells the stream which struct to
        // decode.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        setSSyncKey(jceInputStream.readString(1, false));
        setLMaxMsgId(jceInputStream.read(this.lMaxMsgId, 2, false));
    }

    public void setLMaxMsgId(long j) {
        this.lMaxMsgId = j;
    }

    public void setSSyncKey(String str) {
        this.sSyncKey = str;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    /**
     * Null user and sync key are skipped; a request holding only lMaxMsgId set to 100 encodes tag
     * 2 and nothing else.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        if (this.sSyncKey != null) {
            jceOutputStream.write(this.sSyncKey, 1);
        }
        jceOutputStream.write(this.lMaxMsgId, 2);
    }

    /**
     * Decode sample for tag 0, built on the first readFrom call.
     */
    static UserId cache_tUserId;

    public static final Creator<SessionHistoryReq> CREATOR =
            new Creator<SessionHistoryReq>() {
                @Override
                public SessionHistoryReq createFromParcel(Parcel parcel) {
                    // Reads back the single byte array from writeToParcel and decodes it with
                    // readFrom into a default instance.
                    byte[] binary = parcel.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(binary);
                    SessionHistoryReq jceStruct = new SessionHistoryReq();
                    jceStruct.readFrom(jis);
                    return jceStruct;
                }

                @Override
                public SessionHistoryReq[] newArray(int size) {
                    return new SessionHistoryReq[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo so the parcel and network forms share one layout; the flags
        // argument is not used.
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
            // Object.clone copies references, so the clone shares the same UserId object.
            Object o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
}

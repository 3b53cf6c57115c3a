/*
 * Builds a request made of a nested UserId, a long anchor id and two int settings, and converts it
 * to and from the JCE tagged byte format. writeTo and readFrom share tags 0 to 3 in declaration
 * order: tUser, lAnchorUID, iInterval, then iVideoType. Decoding the nested UserId relies on a
 * static cache_tUser instance that every object of the class shares. The Parcelable path stores
 * the JCE encoding as a byte array, and CREATOR decodes it into a default-built object. equals and
 * hashCode compare and mix all four fields.
 */
package com.calnorel.wup.livereplayservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRealtimeReplayReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance. It is created lazily in readFrom and then passed to
     * each decode of tag 0.
     */
    static UserId cache_tUser;
    public int iInterval;
    public int iVideoType;
    public long lAnchorUID;
    /**
     * May be null. It is null by default, and in that case writeTo omits tag 0.
     */
    public UserId tUser;

    /**
     * Returns 0 because the parcel holds only a byte array, with no file descriptors.
     */
    @Override // Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Default instance with a null user and zeroed numbers. createFromParcel starts from this
     * state before decoding.
     */
    public GetRealtimeReplayReq() {
        this.tUser = null;
        this.lAnchorUID = 0;
        this.iInterval = 0;
        this.iVideoType = 0;
        setTUser(null);
        setLAnchorUID(this.lAnchorUID);
        setIInterval(this.iInterval);
        setIVideoType(this.iVideoType);
    }

    public String className() {
        return "Nimo.GetRealtimeReplayReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public int getIInterval() {
        return this.iInterval;
    }

    public void setIInterval(int iInterval) {
        this.iInterval = iInterval;
    }

    public int getIVideoType() {
        return this.iVideoType;
    }

    public void setIVideoType(int iVideoType) {
        this.iVideoType = iVideoType;
    }

    /**
     * Stores the caller's UserId reference as is, without copying it. Later changes to that UserId
     * object show through this request.
     */
    public GetRealtimeReplayReq(UserId tUser, long lAnchorUID, int iInterval, int iVideoType) {
        this.tUser = null;
        this.lAnchorUID = 0;
        this.iInterval = 0;
        this.iVideoType = 0;
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
        setIInterval(iInterval);
        setIVideoType(iVideoType);
    }

    /**
     * Object.clone gives a shallow copy, so the clone and the original share one UserId object
     * while the primitives are copied.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livereplayservant.GetRealtimeReplayReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null user is skipped rather than written, so the encoded bytes start at tag 1. For
        // example, a default instance encodes only tags 1, 2 and 3.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lAnchorUID, 1);
        jceOutputStream.write(this.iInterval, 2);
        jceOutputStream.write(this.iVideoType, 3);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lAnchorUID, "lAnchorUID");
        jceDisplayer.display(this.iInterval, "iInterval");
        jceDisplayer.display(this.iVideoType, "iVideoType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRealtimeReplayReq getRealtimeReplayReq = (GetRealtimeReplayReq) obj;
        // Compares the nested UserId through JceUtil along with the three numbers. These are the
        // same four fields that hashCode combines.
        if (JceUtil.equals(this.tUser, getRealtimeReplayReq.tUser) && JceUtil.equals(this.lAnchorUID, getRealtimeReplayReq.lAnchorUID) && JceUtil.equals(this.iInterval, getRealtimeReplayReq.iInterval) && JceUtil.equals(this.iVideoType, getRealtimeReplayReq.iVideoType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the four per-field hashes through Arrays.hashCode, so the field order here
        // affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.iInterval), JceUtil.hashCode(this.iVideoType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared UserId only on the first decode. Every later readFrom on any instance
        // reuses that same object.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The cached instance goes to the stream for tag 0, and the result is cast back to UserId
        // before it is stored.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The remaining reads pass each field's current value as the fallback for an absent tag,
        // so missing numbers stay 0 on a fresh instance.
        setLAnchorUID(jceInputStream.read(this.lAnchorUID, 1, false));
        setIInterval(jceInputStream.read(this.iInterval, 2, false));
        setIVideoType(jceInputStream.read(this.iVideoType, 3, false));
    }

    @Override // Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The JCE bytes go in as one array, so that createFromParcel can read them back whole.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetRealtimeReplayReq> CREATOR = new Parcelable.Creator<GetRealtimeReplayReq>() {

        public GetRealtimeReplayReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parcel bytes before readFrom runs, because readFrom decodes from this
            // buffer.
            jceInputStream.warp(bytes);
            GetRealtimeReplayReq getRealtimeReplayReq = new GetRealtimeReplayReq();
            getRealtimeReplayReq.readFrom(jceInputStream);
            return getRealtimeReplayReq;
        }

        public GetRealtimeReplayReq[] newArray(int size) {
            return new GetRealtimeReplayReq[size];
        }
    };
}

/*
 * Packs a sender UserId, an anchor id and a list of receiver uids into a JCE structure with tags
 * 0, 1 and 2, and lets it cross Android process boundaries as a Parcelable carrying those encoded
 * bytes. Data goes out through writeTo into writeToParcel and comes back through CREATOR into
 * readFrom. readFrom decodes the object-typed tags against static prototype objects shared across
 * instances.
 */
package com.calnorel.wup.liveshareservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveShareInternalReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both cache fields are type templates for readFrom, created lazily on the first decode by any
     * instance and reused by every later one.
     */
    static UserId cache_tUserId = null;
    static ArrayList<Long> cache_vRecvUids = null;
    public UserId tUserId = null;
    public long lAnchorId = 0;
    public ArrayList<Long> vRecvUids = null;

    public String className() {
        return "Nimo.LiveShareInternalReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lAnchorId, "lAnchorId");
        displayer.display(this.vRecvUids, "vRecvUids");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            LiveShareInternalReq other = (LiveShareInternalReq)o;
            // Requires the exact same runtime class and matching tUserId, lAnchorId and vRecvUids
            // through JceUtil.equals.
            return JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lAnchorId, other.lAnchorId) && JceUtil.equals(this.vRecvUids, other.vRecvUids);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveshareservant.LiveShareInternalReq";
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public ArrayList<Long> getVRecvUids() {
        return this.vRecvUids;
    }

    public int hashCode() {
        int[] hexInt = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.vRecvUids)};
        return Arrays.hashCode(hexInt);
    }

    /**
     * Decoding follows the tags: UserId at 0, anchor id at 1 with its current value as the
     * fallback, then the uid list at 2, whose prototype is built just before its own read.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        setTUserId((UserId)stream.read(cache_tUserId, 0, false));
        setLAnchorId(stream.read(this.lAnchorId, 1, false));
        if(cache_vRecvUids == null) {
            cache_vRecvUids = new ArrayList();
            // The single 0L entry is the element template that lets the stream decode the tag-2
            // list as longs.
            Long uid = 0L;
            cache_vRecvUids.add(uid);
        }

        setVRecvUids((ArrayList)stream.read(cache_vRecvUids, 2, false));
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setVRecvUids(ArrayList<Long> vRecvUids) {
        this.vRecvUids = vRecvUids;
    }

    /**
     * Example: a request with tUserId null, lAnchorId 7 and vRecvUids holding two uids writes only
     * tags 1 and 2; tag 1 is written even when the anchor id is 0.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lAnchorId, 1);
        if(this.vRecvUids != null) {
            stream.write(this.vRecvUids, 2);
        }
    }

    /**
     * Encodes through writeTo into a new stream and stores the result as one byte array, which
     * CREATOR later reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<LiveShareInternalReq> CREATOR = new Creator<LiveShareInternalReq>() {
        public LiveShareInternalReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            LiveShareInternalReq string = new LiveShareInternalReq();
            string.readFrom(in);
            return string;
        }
        public LiveShareInternalReq[] newArray(int size) {
            return new LiveShareInternalReq[size];
        }
    };
    /**
     * Passes each field its own initial value, so the instance starts with a null user, anchor id
     * 0 and a null uid list.
     */
    public LiveShareInternalReq() {
        setTUserId(this.tUserId);
        setLAnchorId(this.lAnchorId);
        setVRecvUids(this.vRecvUids);
    }

    /**
     * Stores the caller's UserId and list without copying them.
     */
    public LiveShareInternalReq(UserId tUserId, long lAnchorId, ArrayList<Long> vRecvUids) {
        setTUserId(tUserId);
        setLAnchorId(lAnchorId);
        setVRecvUids(vRecvUids);
    }
}

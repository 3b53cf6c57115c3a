/*
 * Carries two long values, lRoomId and lAnchorUid, and converts them to and from the JCE tagged
 * byte format. lRoomId uses tag 0 and lAnchorUid uses tag 1 in both writeTo and readFrom. The
 * Android Parcelable path wraps that same encoding in a single byte array. CREATOR rebuilds an
 * instance by decoding the array into a default object. equals and hashCode both work over exactly
 * these two fields.
 */
package com.calnorel.wup.liverecmdpvstatbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveRecmdPVStatEnd extends JceStruct implements Cloneable, Parcelable {
    public long lAnchorUid;
    public long lRoomId;

    /**
     * Returns 0 since only a byte array is written to the parcel, with no file descriptors.
     */
    @Override // Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Zero-valued default used by createFromParcel. Any tag missing from the decoded bytes leaves
     * its field at 0.
     */
    public LiveRecmdPVStatEnd() {
        this.lRoomId = 0;
        this.lAnchorUid = 0;
        setLRoomId(0);
        setLAnchorUid(this.lAnchorUid);
    }

    public String className() {
        return "Nimo.LiveRecmdPVStatEnd";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    /**
     * The argument order is room id first, then anchor uid, which matches the tag order 0 then 1
     * rather than the field declaration order.
     */
    public LiveRecmdPVStatEnd(long lRoomId, long lAnchorUid) {
        this.lRoomId = 0;
        this.lAnchorUid = 0;
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
    }

    /**
     * A shallow field copy. Both fields are primitives, so the copy is fully independent. Null is
     * returned only if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liverecmdpvstatbase.LiveRecmdPVStatEnd";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both longs are always written, because primitives cannot be null. An all-default
        // instance still encodes tags 0 and 1.
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.lAnchorUid, 1);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lAnchorUid, "lAnchorUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveRecmdPVStatEnd liveRecmdPVStatEnd = (LiveRecmdPVStatEnd) obj;
        // Uses the same two fields as hashCode, which keeps equal objects hashing alike.
        if (JceUtil.equals(this.lRoomId, liveRecmdPVStatEnd.lRoomId) && JceUtil.equals(this.lAnchorUid, liveRecmdPVStatEnd.lAnchorUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lAnchorUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback for an absent tag. Decoding
        // bytes that hold only tag 0 leaves lAnchorUid at whatever it already held, which is 0 on
        // a fresh instance.
        setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        setLAnchorUid(jceInputStream.read(this.lAnchorUid, 1, false));
    }

    @Override // Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the JCE bytes as one array so that createFromParcel can read them back whole with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveRecmdPVStatEnd> CREATOR = new Parcelable.Creator<LiveRecmdPVStatEnd>() {

        public LiveRecmdPVStatEnd createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Loads the parcel's bytes into the stream before readFrom, which decodes from that
            // buffer.
            jceInputStream.warp(bytes);
            LiveRecmdPVStatEnd liveRecmdPVStatEnd = new LiveRecmdPVStatEnd();
            liveRecmdPVStatEnd.readFrom(jceInputStream);
            return liveRecmdPVStatEnd;
        }

        public LiveRecmdPVStatEnd[] newArray(int size) {
            return new LiveRecmdPVStatEnd[size];
        }
    };
}

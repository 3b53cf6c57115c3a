/*
 * Carries one optional user id as a Jce request struct under tag 0, and moves it between Android
 * processes as a Parcel byte array. writeTo and readFrom are the two halves of the wire layout.
 * writeToParcel and the nested creator pass their bytes through them, so both paths must agree on
 * the tag. The static cache_tUserId is a decoding template shared by every instance.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetCurrentRoundInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Parcelable factory; Android finds it through this public static field named CREATOR when
     * unparcelling.
     */
    public static final Creator<GetCurrentRoundInfoReq> CREATOR = new ParcelableCreator();
    static UserId cache_tUserId;
    public UserId tUserId = null;

    /* Rebuilds the struct from the Jce-encoded bytes written by writeToParcel. */
    static class ParcelableCreator implements Creator<GetCurrentRoundInfoReq> {
        ParcelableCreator() {
        }

        public GetCurrentRoundInfoReq createFromParcel(Parcel parcel) {
            // The Parcel must be positioned at the byte array that writeToParcel wrote, because
            // the bytes are decoded straight into readFrom.
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GetCurrentRoundInfoReq getCurrentRoundInfoReq = new GetCurrentRoundInfoReq();
            getCurrentRoundInfoReq.readFrom(jceInputStream);
            return getCurrentRoundInfoReq;
        }

        public GetCurrentRoundInfoReq[] newArray(int i) {
            return new GetCurrentRoundInfoReq[i];
        }
    }

    /**
     * Leaves tUserId null, so writeTo emits no tag and the encoded struct is empty.
     */
    public GetCurrentRoundInfoReq() {
        setTUserId(null);
    }

    public GetCurrentRoundInfoReq(UserId userId) {
        setTUserId(userId);
    }

    public String className() {
        return "Nimo.GetCurrentRoundInfoReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.tUserId, "tUserId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Requires the exact same class first, so a subclass instance is never equal; after that,
        // only the user ids are compared, through JceUtil.
        return JceUtil.equals(this.tUserId, ((GetCurrentRoundInfoReq) obj).tUserId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoReq";
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public int hashCode() {
        // With a single element, Arrays.hashCode gives 31 + h, where h is JceUtil's hash of
        // tUserId, the same field equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily on the first decode, then reused by all instances as the type template
        // passed to read.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The false flag marks tag 0 as optional, so a stream without it still decodes.
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null id means tag 0 is left out of the stream, not written as empty.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

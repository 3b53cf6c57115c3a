/*
 * Wraps a single UserId under JCE tag 0 and carries it across Parcels as a JCE-encoded byte array.
 * readFrom decodes tag 0 against a static UserId prototype that is created on first use and shared
 * by every instance. writeTo leaves the tag out entirely when tUserId is null. CREATOR and
 * writeToParcel connect the two paths through one byte array per parcel.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckStopLiveReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype that tells the stream which struct type tag 0 holds; it is built once, inside
     * readFrom.
     */
    static UserId cache_tUserId;
    /**
     * Null by default, and the default constructor leaves it null.
     */
    public UserId tUserId = null;
    public static final Parcelable.Creator<CheckStopLiveReq> CREATOR = new Parcelable.Creator<CheckStopLiveReq>() {
        @Override
        public CheckStopLiveReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CheckStopLiveReq _object = new CheckStopLiveReq();
            _object.readFrom(stream);
            return _object;
        }

        @Override
        public CheckStopLiveReq[] newArray(int size) {
            return new CheckStopLiveReq[size];
        }
    };

    public CheckStopLiveReq() {
        setTUserId(this.tUserId);
    }

    public CheckStopLiveReq(UserId tUserId) {
        setTUserId(tUserId);
    }

    public String className() {
        return "Nimo.CheckStopLiveReq";
    }

    @Override
    public Object clone() {
        try {
            return (CheckStopLiveReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.tUserId, "tUserId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CheckStopLiveReq t = (CheckStopLiveReq) other;
        // Equality depends only on tUserId, compared through JceUtil.
        if (JceUtil.equals(this.tUserId, t.tUserId)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CheckStopLiveReq";
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode yields 31 plus the UserId's JceUtil hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The cast narrows the JceStruct the stream returns back to UserId; the tag is read as
        // optional.
        setTUserId((UserId) inputStream.read((JceStruct) cache_tUserId, 0, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Copied to a local so the null check and the write see the same reference; a null id
        // writes nothing, so an empty request encodes with no tag 0.
        UserId tUserId = this.tUserId;
        if (tUserId != null) {
            outputStream.write((JceStruct) tUserId, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Whatever writeTo emits, including an empty encoding when tUserId is null, becomes the
        // single byte array in the parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}

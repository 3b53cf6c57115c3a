/*
 * Holds a request made of a UserId record at tag 0 and a long anchor uid at tag 1, and converts it
 * to and from the JCE binary form. readFrom and writeTo fix the tag layout. The Parcelable creator
 * and writeToParcel carry that same encoding as one byte array, so parcel round trips go through
 * the JCE codec rather than field-by-field parcel writes.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetInteractiveStickerReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype UserId, created on the first readFrom and shared by every instance, passed to the
     * stream so it knows which struct type to decode at tag 0.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public long lAnchorUid = 0L;
    public static final Parcelable.Creator<GetInteractiveStickerReq> CREATOR = new Parcelable.Creator<GetInteractiveStickerReq>() {
        @Override
        public GetInteractiveStickerReq createFromParcel(Parcel parcel) {
            // Reads back exactly the byte array writeToParcel produced; wrapping it in a fresh
            // stream and calling readFrom restores both fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetInteractiveStickerReq req = new GetInteractiveStickerReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GetInteractiveStickerReq[] newArray(int size) {
            return new GetInteractiveStickerReq[size];
        }
    };

    public String className() {
        return "Nimo.GetInteractiveStickerReq";
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lAnchorUid, "lAnchorUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && this.getClass() == other.getClass()) {
            GetInteractiveStickerReq req = (GetInteractiveStickerReq)other;
            // tUserId is compared first, then lAnchorUid; an object of a different class,
            // including a subclass, is never equal.
            return !JceUtil.equals(this.tUserId, req.tUserId)?false:JceUtil.equals(this.lAnchorUid, req.lAnchorUid);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.GetInteractiveStickerReq";
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override
    public int hashCode() {
        int index = 1;
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tUserId);
        hashes[index] = JceUtil.hashCode(this.lAnchorUid);
        // Arrays.hashCode over two entries gives 31*(31+h0)+h1, from the same fields equals
        // checks.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The prototype has to exist before the read call, since it is what the stream is given
        // for tag 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.setTUserId((UserId) stream.read(cache_tUserId, 0, false));
        // If tag 1 is absent, the current lAnchorUid is kept, which is 0L on an instance from the
        // no-argument constructor.
        this.setLAnchorUid(stream.read(this.lAnchorUid, 1, false));
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tUserId is not written, leaving tag 0 absent; lAnchorUid is primitive and always
        // goes out at tag 1.
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lAnchorUid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GetInteractiveStickerReq() {
        this.setTUserId(this.tUserId);
        this.setLAnchorUid(this.lAnchorUid);
    }

    public GetInteractiveStickerReq(UserId tUserId, long lAnchorUid) {
        this.setTUserId(tUserId);
        this.setLAnchorUid(lAnchorUid);
    }
}

/*
 * Holds a request whose only content is a user id, and converts it to and from the tagged Jce
 * binary form under tag 0. writeToParcel stores the writeTo bytes as one parcel byte array, and
 * CREATOR rebuilds the request by running readFrom over them.
 */
package com.calnorel.wup.mysterorservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ConfirmExpiringReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template passed to the stream for tag 0; readFrom creates it once and reuses it for
     * every later read.
     */
    static UserId cache_tUserId;
    public UserId tUserId;

    /**
     * Starts with a null user id, which is what CREATOR builds before readFrom.
     */
    public ConfirmExpiringReq() {
        this.tUserId = null;
        setTUserId(this.tUserId);
    }

    public ConfirmExpiringReq(UserId tUserId) {
        this.tUserId = null;
        setTUserId(tUserId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // With a null user id nothing is written at all, so the encoded request is empty.
        if (this.tUserId != null) {
            _os.write((JceStruct) this.tUserId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Tag 0 is optional, so an empty buffer is read without requiring the field.
        setTUserId((UserId) _is.read((JceStruct) cache_tUserId, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.tUserId, "tUserId");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality rests on the user id alone, matching hashCode.
        return JceUtil.equals(this.tUserId, ((ConfirmExpiringReq) obj).tUserId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Returns null if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ConfirmExpiringReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.mysterorservant.ConfirmExpiringReq";
    }

    public static final Parcelable.Creator<ConfirmExpiringReq> CREATOR = new Parcelable.Creator<ConfirmExpiringReq>() {
        @Override // android.os.Parcelable.Creator
        public ConfirmExpiringReq createFromParcel(Parcel source) {
            // Must read the byte array that writeToParcel wrote, which may be empty when the user
            // id is null.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ConfirmExpiringReq result = new ConfirmExpiringReq();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public ConfirmExpiringReq[] newArray(int size) {
            return new ConfirmExpiringReq[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into one byte array; flags is ignored.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}

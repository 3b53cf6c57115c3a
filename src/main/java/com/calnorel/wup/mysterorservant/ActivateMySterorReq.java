/*
 * Holds a request made of a user id and an int flag named iDeactivate, and converts it to and from
 * the tagged Jce binary form, with the user id under tag 0 and the flag under tag 1. writeTo and
 * readFrom must keep matching tags. writeToParcel wraps the writeTo bytes in one parcel byte
 * array, and CREATOR rebuilds the request from them with readFrom, so any change to the Jce layout
 * carries over to the Parcel form.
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

public class ActivateMySterorReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template handed to the stream for tag 0, created on the first readFrom and reused by
     * all instances afterwards.
     */
    static UserId cache_tUserId;
    public int iDeactivate;
    public UserId tUserId;

    /**
     * Null user id and flag 0; this is the state CREATOR starts from before readFrom.
     */
    public ActivateMySterorReq() {
        this.tUserId = null;
        this.iDeactivate = 0;
        setTUserId(this.tUserId);
        setIDeactivate(this.iDeactivate);
    }

    /**
     * Resets both fields, then stores the arguments through the setters; a null user id is kept
     * and later omitted by writeTo.
     */
    public ActivateMySterorReq(UserId tUserId, int iDeactivate) {
        this.tUserId = null;
        this.iDeactivate = 0;
        setTUserId(tUserId);
        setIDeactivate(iDeactivate);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // The user id is skipped when null, but the flag is always written, so
        // ActivateMySterorReq(null, 1) encodes as tag 1 alone.
        if (this.tUserId != null) {
            _os.write((JceStruct) this.tUserId, 0);
        }
        _os.write(this.iDeactivate, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Both tags are read as optional; for tag 1, the current flag value is the fallback when
        // the tag is missing.
        setTUserId((UserId) _is.read((JceStruct) cache_tUserId, 0, false));
        setIDeactivate(_is.read(this.iDeactivate, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tUserId, "tUserId");
        _ds.display(this.iDeactivate, "iDeactivate");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActivateMySterorReq other = (ActivateMySterorReq) obj;
        // Compares the same fields that hashCode combines, keeping equal requests on equal hashes.
        if (JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.iDeactivate, other.iDeactivate)) {
            return true;
        }
        return false;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iDeactivate)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null instead of throwing when cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ActivateMySterorReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.mysterorservant.ActivateMySterorReq";
    }

    public static final Parcelable.Creator<ActivateMySterorReq> CREATOR = new Parcelable.Creator<ActivateMySterorReq>() {
        @Override // android.os.Parcelable.Creator
        public ActivateMySterorReq createFromParcel(Parcel source) {
            // Expects the single byte array produced by writeToParcel, then decodes it through
            // readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ActivateMySterorReq result = new ActivateMySterorReq();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public ActivateMySterorReq[] newArray(int size) {
            return new ActivateMySterorReq[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setIDeactivate(int iDeactivate) {
        this.iDeactivate = iDeactivate;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // A new stream per call; flags is unused because the whole struct is written as one byte
        // array.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public int getIDeactivate() {
        return this.iDeactivate;
    }
}

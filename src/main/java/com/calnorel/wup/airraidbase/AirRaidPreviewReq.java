/*
 * Request message that carries an optional user identity and a target user id in the JCE tagged
 * binary format. writeTo puts tUser at tag 0 and lTargetUID at tag 1, and readFrom reads the same
 * tags back. The Android Parcelable path reuses that pair: writeToParcel encodes the whole struct
 * into one byte array, and CREATOR decodes that array into a fresh instance. equals, hashCode and
 * display all cover the same two fields.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AirRaidPreviewReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template shared by every instance and created on the first readFrom; it is passed to
     * the stream to give the struct type expected at tag 0.
     */
    static UserId cache_tUser;
    public static final Creator<AirRaidPreviewReq> CREATOR = new Creator<AirRaidPreviewReq>() {
        @Override
        public AirRaidPreviewReq createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the parcel holds one byte array containing the full JCE
            // encoding, which readFrom decodes into a default-constructed object.
            JceInputStream is = new JceInputStream();
            is.warp(source.createByteArray());
            AirRaidPreviewReq object = new AirRaidPreviewReq();
            object.readFrom(is);
            return object;
        }

        @Override
        public AirRaidPreviewReq[] newArray(int size) {
            return new AirRaidPreviewReq[size];
        }
    };
    public long lTargetUID = 0L;
    public UserId tUser = null;

    /**
     * Both setters only assign, so the defaults are no user and target 0.
     */
    public AirRaidPreviewReq() {
        setTUser(null);
        setLTargetUID(this.lTargetUID);
    }

    public AirRaidPreviewReq(UserId userId, long lTargetUID) {
        setTUser(userId);
        setLTargetUID(lTargetUID);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The struct is encoded completely before anything touches the parcel, so the parcel gets
        // exactly one byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Nimo.AirRaidPreviewReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.AirRaidPreviewReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLTargetUID(long lTargetUID) {
        this.lTargetUID = lTargetUID;
    }

    public long getLTargetUID() {
        return this.lTargetUID;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // A null user is left out rather than written, so a reader finds tag 0 absent; lTargetUID
        // is a primitive and is always written at tag 1.
        if (this.tUser != null) {
            os.write(this.tUser, 0);
        }
        os.write(this.lTargetUID, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Built lazily on the first decode and then reused by later reads.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tag numbers here must stay equal to those in writeTo, and false marks each tag as
        // optional.
        setTUser((UserId) is.read(cache_tUser, 0, false));
        // The current lTargetUID is handed in as the value to use when tag 1 is missing.
        setLTargetUID(is.read(this.lTargetUID, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
        jd.display(this.lTargetUID, "lTargetUID");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AirRaidPreviewReq other = (AirRaidPreviewReq) o;
        if (!JceUtil.equals(this.tUser, other.tUser) || !JceUtil.equals(this.lTargetUID, other.lTargetUID)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the two field hashes in a fixed order over the same fields equals compares, so
        // equal requests hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lTargetUID)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The class declares Cloneable, so this catch is not expected to run; if it did, the
            // caller would get null instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

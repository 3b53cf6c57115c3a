/*
 * Defines the request message that carries only a user identifier, encoded as a JCE struct and
 * also passable across Android processes as a Parcelable. The single field goes out under tag 0 in
 * writeTo and comes back through readFrom. Parcel transport reuses the same encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them into a fresh
 * instance. equals and hashCode both depend only on userId, so they stay consistent with each
 * other.
 */
package com.calnorel.wup.nimoimagevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class DeleteImageVideoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId userId = null;

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * The setter call reassigns the field's own initial value, so a default-built request starts
     * with userId null and writes no tag until a caller sets one.
     */
    public DeleteImageVideoReq() {
        setUserId(this.userId);
    }

    public DeleteImageVideoReq(UserId userId) {
        setUserId(userId);
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same UserId reference;
     * changing that UserId through one object is visible through the other.
     */
    public Object clone() {
        try {
            return (DeleteImageVideoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.userId, ((DeleteImageVideoReq) obj).userId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoimagevideo.DeleteImageVideoReq";
    }

    public String className() {
        return "NimoSailTaf.DeleteImageVideoReq";
    }

    /**
     * Arrays.hashCode on a one-element array yields 31 + h, so a userId hashing to 5 gives 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId)});
    }

    /**
     * A null userId is skipped rather than written, leaving tag 0 absent from the encoded bytes.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.userId != null) {
            jceOutputStream.write(this.userId, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // cache_userId is created lazily once and is static, so every instance of this class
        // passes the same UserId template to the stream for tag 0; the false flag marks the tag as
        // not required.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.userId, "userId");
    }

    /**
     * Decoding mirrors writeToParcel: it reads the byte array written there, wraps it in a
     * JceInputStream and fills a new default instance through readFrom.
     */
    public static final Creator<DeleteImageVideoReq> CREATOR = new Creator<DeleteImageVideoReq>() {
        public DeleteImageVideoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            DeleteImageVideoReq deleteImageVideoReq = new DeleteImageVideoReq();
            deleteImageVideoReq.readFrom(jceInputStream);
            return deleteImageVideoReq;
        }

        public DeleteImageVideoReq[] newArray(int i) {
            return new DeleteImageVideoReq[i];
        }
    };
    static UserId cache_userId;

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the whole struct is flattened to JCE bytes first so the parcel
     * holds a single byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Defines the request message for fetching info, holding only a user identifier and serialised as
 * a JCE struct that can also travel in an Android Parcel. The userId goes out under tag 0 in
 * writeTo and is read back from tag 0 in readFrom. Parcel transport reuses that encoding:
 * writeToParcel stores the bytes as one array, and CREATOR decodes them into a new instance.
 * equals and hashCode both depend only on userId.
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

public class GetImageVideoInfoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId userId = null;

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Passing the field's own value to the setter leaves userId null, so no tag is emitted until a
     * caller supplies one.
     */
    public GetImageVideoInfoReq() {
        setUserId(this.userId);
    }

    public GetImageVideoInfoReq(UserId userId) {
        setUserId(userId);
    }

    /**
     * The copy from Object.clone is shallow, so the clone and the original share the same UserId
     * object.
     */
    public Object clone() {
        try {
            return (GetImageVideoInfoReq) super.clone();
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
        return JceUtil.equals(this.userId, ((GetImageVideoInfoReq) obj).userId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoimagevideo.GetImageVideoInfoReq";
    }

    public String className() {
        return "NimoSailTaf.GetImageVideoInfoReq";
    }

    /**
     * For a single field hash h, Arrays.hashCode gives 31 + h; for example, h = 12 gives 43.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId)});
    }

    /**
     * A null userId is left out of the stream entirely, so the encoding of a default request has
     * no tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.userId != null) {
            jceOutputStream.write(this.userId, 0);
        }
    }

    /**
     * The static cache_userId is created on first read and then shared across all instances of
     * this class as the template for tag 0, which is read with the not-required flag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.userId, "userId");
    }

    /**
     * Reverses writeToParcel by pulling the byte array back out, wrapping it in a JceInputStream
     * and filling a fresh instance with readFrom.
     */
    public static final Creator<GetImageVideoInfoReq> CREATOR = new Creator<GetImageVideoInfoReq>() {
        public GetImageVideoInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetImageVideoInfoReq getImageVideoInfoReq = new GetImageVideoInfoReq();
            getImageVideoInfoReq.readFrom(jceInputStream);
            return getImageVideoInfoReq;
        }

        public GetImageVideoInfoReq[] newArray(int i) {
            return new GetImageVideoInfoReq[i];
        }
    };
    static UserId cache_userId;

    public int describeContents() {
        return 0;
    }

    /**
     * The flags value is not consulted; the struct is encoded with writeTo and written to the
     * parcel as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

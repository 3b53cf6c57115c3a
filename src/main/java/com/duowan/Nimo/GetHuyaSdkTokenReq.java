/*
 * Request carrying one UserId, which can cross Android process boundaries as a Parcelable by
 * packing itself into a Jce byte array. writeToParcel calls writeTo and stores the resulting
 * bytes. CREATOR reverses this by building a default instance and calling readFrom on a stream
 * over those bytes. The user is tied to index 0 in both writeTo and readFrom, so the two must
 * change together.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetHuyaSdkTokenReq extends JceStruct implements Parcelable, Cloneable {
    public GetHuyaSdkTokenReq() {
        setTUser(this.tUser);
    }

    public GetHuyaSdkTokenReq(UserId userId) {
        setTUser(userId);
    }

    /**
     * Declared after the constructors, but its null initializer still runs before either
     * constructor body.
     */
    public UserId tUser = null;

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.tUser, ((GetHuyaSdkTokenReq) obj).tUser);
    }

    public int hashCode() {
        // Hashes a one-element array built from tUser, the same single field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser)});
    }

    public Object clone() {
        try {
            return (GetHuyaSdkTokenReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // When no user is set, writeTo passes nothing to the stream.
        if (userId != null) {
            jceOutputStream.a((JceStruct) userId, 0);
        }
    }

    static UserId cache_tUser;

    public void readFrom(JceInputStream jceInputStream) {
        // The template UserId is made once and shared by every instance. readFrom stores whatever
        // the stream call returns in its place.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b((JceStruct) cache_tUser, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a(this.tUser, "tUser");
    }

    public String className() {
        return "Nimo.GetHuyaSdkTokenReq";
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.b());
    }

    public static final Parcelable.Creator<GetHuyaSdkTokenReq> CREATOR = new Parcelable.Creator() {

        public GetHuyaSdkTokenReq fromParcel(Parcel parcel) {
            // The byte array must be the one writeToParcel wrote. It is fed to a fresh
            // JceInputStream and read into a default-constructed request.
            byte[] ab = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(ab);
            GetHuyaSdkTokenReq result = new GetHuyaSdkTokenReq();
            result.readFrom(input);
            return result;
        }

        public GetHuyaSdkTokenReq[] createArray(int n) {
            return new GetHuyaSdkTokenReq[n];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    public String fullClassName() {
        return "com.duowan.Nimo.GetHuyaSdkTokenReq";
    }
}

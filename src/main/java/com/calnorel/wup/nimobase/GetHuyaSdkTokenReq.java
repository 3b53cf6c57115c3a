/*
 * Wraps one user identity as a tagged JCE request struct and converts it to and from both the JCE
 * binary form and an Android Parcel. writeTo stores the user under tag 0 and readFrom reads tag 0
 * back, so the two must keep the same tag number. The Parcel path reuses both methods and carries
 * the encoded JCE bytes as a single byte array. A static template object, shared by all instances
 * and created on the first read, tells the stream what type to decode.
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

public class GetHuyaSdkTokenReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUser = null;

    /**
     * Shared by every instance and created on the first readFrom; it is passed to the stream only
     * as the type template for tag 0.
     */
    static UserId cache_tUser;

    public GetHuyaSdkTokenReq() {
        this.setTUser(this.tUser);
    }

    public GetHuyaSdkTokenReq(UserId tUser) {
        this.setTUser(tUser);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetHuyaSdkTokenReq";
    }


    /**
     * Shallow copy via Object.clone, so the copy and the original refer to the same UserId; if
     * CloneNotSupportedException is thrown, null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cne) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tUser, "tUser");
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }
        GetHuyaSdkTokenReq getHuyaSdkTokenReq = (GetHuyaSdkTokenReq) obj;
        return JceUtil.equals(this.tUser, getHuyaSdkTokenReq.tUser);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetHuyaSdkTokenReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }


    /**
     * Reads tag 0 as optional and stores whatever the stream returns for it through the setter.
     */
    public void readFrom(JceInputStream stream) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId) stream.read(cache_tUser, 0, false));
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * A null user is skipped, so tag 0 is absent from the output rather than encoded as an empty
     * value.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.tUser) {
            stream.write(this.tUser, 0);
        }
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GetHuyaSdkTokenReq> CREATOR =
            new Parcelable.Creator() {
        // Expects the parcel to hold exactly the byte array that writeToParcel wrote, decodes it
        // into a freshly built instance and returns that instance.
        public GetHuyaSdkTokenReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetHuyaSdkTokenReq req = new GetHuyaSdkTokenReq();
            req.readFrom(stream);
            return req;
        }

        public GetHuyaSdkTokenReq[] newArray(int size) {
            return new GetHuyaSdkTokenReq[size];
        }
    };

    /**
     * Encodes through writeTo first, then writes the whole encoding as one byte array, which is
     * the form createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

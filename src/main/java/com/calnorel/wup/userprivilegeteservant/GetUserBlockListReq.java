/*
 * Wraps one optional UserId in a request struct, serialized as JCE tag 0. In a Parcel it travels
 * as those same JCE bytes. writeTo omits the tag when the UserId is null. readFrom decodes it
 * through a static UserId prototype that is built on first use and shared by all instances.
 */
package com.calnorel.wup.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 获取黑名单列表
 */
public class GetUserBlockListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * creator
     */
    public final static Parcelable.Creator<GetUserBlockListReq> CREATOR = new Parcelable.Creator<GetUserBlockListReq>() {
        @Override
        public GetUserBlockListReq createFromParcel(Parcel parcel) {
            // The parcel holds just the byte array that writeToParcel produced.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetUserBlockListReq ret = new GetUserBlockListReq();
            // Decoding goes through readFrom, the same path used for JCE payloads.
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public GetUserBlockListReq[] newArray(int i) {
            return new GetUserBlockListReq[i];
        }
    };
    /**
     * Prototype passed to the stream to name the type decoded at tag 0. It is created on the first
     * readFrom and shared by all instances.
     */
    static UserId cache_tUser;
    /**
     * UserId
     */
    public UserId tUser = null;

    /**
     * constructor
     */
    public GetUserBlockListReq() {
        // Passes the null initializer through the setter, so a new request has no user.
        this.setTUser(tUser);
    }

    /**
     * constructor
     *
     * @param t_User
     */
    public GetUserBlockListReq(UserId t_User) {
        this.setTUser(t_User);
    }

    public String className() {
        return "Nimo.GetUserBlockListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserBlockListReq";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With a null user nothing is written at all, so the encoded struct is empty.
        if (null != this.tUser) {
            jceOutputStream.write(this.tUser, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Builds the prototype lazily; every later decode reuses the same object.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The false flag lets an empty payload decode; the result is cast back to UserId.
        this.setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tUser, "tUser");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        GetUserBlockListReq other = (GetUserBlockListReq) o;

        // The user is the only field, so two requests are equal exactly when their users compare
        // equal.
        return JceUtil.equals(this.tUser, other.tUser);
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode yields 31 + h; for example, a user hash of 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId t_User) {
        this.tUser = t_User;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo so the parcel carries exactly the JCE bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

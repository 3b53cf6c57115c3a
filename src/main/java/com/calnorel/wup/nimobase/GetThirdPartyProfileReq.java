/*
 * A request struct that holds a single UserId under Jce tag 0, encoded by writeTo and decoded by
 * readFrom. Parceling goes through the same encoding: writeToParcel stores the Jce bytes as one
 * byte array, and CREATOR feeds them back through readFrom into a new instance. When tUser is
 * null, writeTo emits nothing, so the array carried in a Parcel then holds no fields.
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

/**
 * 第三方用户资料请求
 */
public class GetThirdPartyProfileReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tUser = null;

    /**
     * Leaves tUser null, because the setter call only reassigns the field's own initial value.
     */
    public GetThirdPartyProfileReq()
    {
        setTUser(tUser);
    }
    public GetThirdPartyProfileReq(UserId tUser)
    {
        setTUser(tUser);
    }

    public String className() {
        return "Nimo.GetThirdPartyProfileReq";
    }
    public String fullClassName() {
        return "GetThirdPartyProfileReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }
    public UserId getTUser() {
        return tUser;
    }

    /**
     * tUser is the only field written, and a null tUser is left out rather than encoded.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tUser) {
            _os.write(tUser, 0);
        }
    }

    /**
     * A static prototype shared by all instances. It is created on the first read and passed to
     * the stream as the type template for tag 0.
     */
    static UserId cache_tUser;
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUser)
        {
            cache_tUser = new UserId();
        }
        // Tag 0 is read with required set to false, so the request still decodes when the user is
        // missing from the stream.
        this.setTUser((UserId) _is.read(cache_tUser, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUser, "tUser");
    }

    /**
     * Requires the same runtime class and a tUser that is equal under JceUtil.equals.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        GetThirdPartyProfileReq that = (GetThirdPartyProfileReq) o;
        return JceUtil.equals(this.tUser, that.tUser);
    }

    /**
     * Hashes a one-element array holding the hash of tUser, which matches the single field that
     * equals compares.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUser)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link android.os.Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries the Jce bytes as one array, and the flags argument is not consulted.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Reads back the array written by writeToParcel and decodes it with readFrom into a default
     * instance.
     */
    public static final Creator<GetThirdPartyProfileReq> CREATOR = new Creator<GetThirdPartyProfileReq>() {
        @Override
        public GetThirdPartyProfileReq createFromParcel(Parcel source) {
            byte[] userData = source.createByteArray();
            JceInputStream os = new JceInputStream();
            os.warp(userData);
            GetThirdPartyProfileReq rsp = new GetThirdPartyProfileReq();
            rsp.readFrom(os);
            return rsp;
        }

        @Override
        public GetThirdPartyProfileReq[] newArray(int size) {
            return new GetThirdPartyProfileReq[size];
        }
    };

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

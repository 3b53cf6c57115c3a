/*
 * A request struct that carries a UserId under Jce tag 0 and an int entrance type under tag 1,
 * with writeTo and readFrom kept in matching tag order. The Parcelable implementation stores the
 * writeTo output as a single byte array, and CREATOR rebuilds the object by feeding that array
 * through readFrom. A static UserId prototype, shared by all instances, is created on the first
 * read and tells the stream which struct type tag 0 holds.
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
 * 推流端获取流的入口配置信息 请求消息
 */
public class GetToolEntranceSettingReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tUserId = null;
    /**
     * Stored and written as given, with no range check. writeTo always writes it, including the
     * value 0.
     */
    public int iEntranceType = 0;

    /**
     * Starts with tUserId null and iEntranceType 0, and the setter calls reassign those same
     * values.
     */
    public GetToolEntranceSettingReq()
    {
        setTUserId(tUserId);
        setIEntranceType(iEntranceType);
    }
    /**
     * Performs no checks. A null tUserId is accepted and is simply omitted by writeTo.
     */
    public GetToolEntranceSettingReq(UserId tUserId, int iEntranceType)
    {
        setTUserId(tUserId);
        setIEntranceType(iEntranceType);
    }

    public String className() {
        return "Nimo.GetToolEntranceSettingReq";
    }
    public String fullClassName() {
        return "com.duowan.NimoStreamer.GetToolEntranceSettingReq";
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }
    public UserId getTUserId() {
        return tUserId;
    }
    public void setIEntranceType(int iEntranceType) {
        this.iEntranceType = iEntranceType;
    }
    public int getIEntranceType() {
        return iEntranceType;
    }

    /**
     * Tag 1 is written even when tag 0 is skipped for a null user, so the encoding can hold an
     * entrance type without a user.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tUserId) {
            _os.write(tUserId, 0);
        }
        _os.write(iEntranceType, 1);
    }

    static UserId cache_tUserId;
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUserId)
        {
            cache_tUserId = new UserId();
        }
        // Both tags are read as optional, so a stream that holds only tag 1 still yields an
        // entrance type, with the user taken from whatever the stream returns for an absent tag 0.
        this.setTUserId((UserId) _is.read(cache_tUserId, 0, false));
        this.setIEntranceType(_is.read(this.iEntranceType, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(iEntranceType, "iEntranceType");
    }

    /**
     * Requires the same runtime class, a user that is equal under JceUtil.equals, and the same
     * entrance type.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        GetToolEntranceSettingReq that = (GetToolEntranceSettingReq) o;
        return JceUtil.equals(this.tUserId, that.tUserId) && JceUtil.equals(this.iEntranceType, that.iEntranceType);
    }

    /**
     * Hashes the two fields that equals compares, in tag order.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUserId),
                JceUtil.hashCode(this.iEntranceType)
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
        // The Parcel payload is just the Jce encoding, and the flags argument is not used.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it, and fills a default instance
     * through readFrom.
     */
    public static final Creator<GetToolEntranceSettingReq> CREATOR = new Creator<GetToolEntranceSettingReq>() {
        @Override
        public GetToolEntranceSettingReq createFromParcel(Parcel source) {
            byte[] userData = source.createByteArray();
            JceInputStream os = new JceInputStream();
            os.warp(userData);
            GetToolEntranceSettingReq rsp = new GetToolEntranceSettingReq();
            rsp.readFrom(os);
            return rsp;
        }

        @Override
        public GetToolEntranceSettingReq[] newArray(int size) {
            return new GetToolEntranceSettingReq[size];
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

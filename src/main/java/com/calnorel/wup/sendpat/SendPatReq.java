/*
 * Holds a pat request made of a UserId identity object and a target user uid. writeTo and readFrom
 * place these under JCE tags 0 and 1. Decoding the nested UserId relies on a static prototype
 * instance. Parcel support stores the JCE bytes as one array and decodes them back through
 * readFrom.
 */
package com.calnorel.wup.sendpat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SendPatReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户身份
     **/
    public UserId tUser = null;

    /**
     * 用户的uid
     **/
    public long lUserUID = 0;

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLUserUID() {
        return lUserUID;
    }

    public void setLUserUID(long lUserUID) {
        this.lUserUID = lUserUID;
    }

    /**
     * Leaves tUser null and lUserUID zero by passing their initial values to the setters.
     */
    public SendPatReq() {
        this.setTUser(tUser);
        this.setLUserUID(lUserUID);
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendpat.SendPatReq";
    }

    public String className() {
        return "Nimo.SendPatReq";
    }

    /**
     * A null tUser is not written, so tag 0 is missing and only the uid under tag 1 is sent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tUser) {
            _os.write(tUser, 0);
        }
        _os.write(lUserUID, 1);
    }

    /**
     * The nested struct read needs an instance of the expected type, so one UserId is created on
     * the first decode and then reused as the prototype for every later decode.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId) _is.read(cache_tUser, 0, false));
        this.setLUserUID(_is.read(lUserUID, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUser, "tUser");
        _ds.display(lUserUID, "lUserUID");
    }

    /**
     * Equality and the hash both use tUser and lUserUID through JceUtil, so equal requests hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendPatReq other = (SendPatReq) o;
        return (JceUtil.equals(this.tUser, other.tUser)
                && JceUtil.equals(this.lUserUID, other.lUserUID));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUser),
                JceUtil.hashCode(lUserUID)});
    }

    /**
     * Shared by all instances as the prototype for reading tag 0. It is null until readFrom first
     * runs.
     */
    static UserId cache_tUser;


    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown.
     */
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
    public int describeContents() {
        return 0;
    }


    public SendPatReq(UserId tUser, long lUserUID) {
        this.setTUser(tUser);
        this.setLUserUID(lUserUID);
    }


    /**
     * Reads back the byte array from writeToParcel and decodes it with readFrom into a new
     * request.
     */
    public static final Parcelable.Creator<SendPatReq> CREATOR = new Parcelable.Creator<SendPatReq>() {
        @Override
        public SendPatReq createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            SendPatReq result = new SendPatReq();
            result.readFrom(_is);
            return result;

        }

        @Override
        public SendPatReq[] newArray(int size) {
            return new SendPatReq[size];
        }
    };

    /**
     * Encodes with writeTo and writes the bytes as a single array for CREATOR to read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] result = _os.toByteArray();
        dest.writeByteArray(result);
    }
}

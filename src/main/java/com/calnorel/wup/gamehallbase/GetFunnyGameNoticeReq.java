/*
 * Request wrapper holding one UserId, sent under JCE tag 0, with Parcel support that stores the
 * JCE encoding as a single byte array. readFrom, writeTo and display each handle that one field,
 * and equality and hashing depend only on it.
 */
package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetFunnyGameNoticeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the stream so it decodes tag 0 as a UserId; it is built on the first read
     * and shared by all instances.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    public static final Parcelable.Creator<GetFunnyGameNoticeReq> CREATOR = new Parcelable.Creator<GetFunnyGameNoticeReq>() {
        @Override
        public GetFunnyGameNoticeReq createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel, which writes exactly one byte array.
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GetFunnyGameNoticeReq req = new GetFunnyGameNoticeReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public GetFunnyGameNoticeReq[] newArray(int size) {
            return new GetFunnyGameNoticeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * tUser is already null from its initializer, so this call leaves it unchanged.
     */
    public GetFunnyGameNoticeReq() {
        setTUser(this.tUser);
    }

    public GetFunnyGameNoticeReq(UserId tUser) {
        setTUser(tUser);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Exact class match; only the tUser values are then compared.
        if (getClass() == o.getClass())
            return JceUtil.equals(this.tUser, ((GetFunnyGameNoticeReq) o).tUser);
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element h gives 31 + h; for example, a user hash of 5 yields
        // 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Shallow copy, so the clone shares the same UserId object with the original.
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    public String className() {
        return "Nimo.GetFunnyGameNoticeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GetFunnyGameNoticeReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null user writes nothing, giving an empty encoding; readFrom still accepts it because
        // tag 0 is optional.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.tUser, "tUser");
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }
}

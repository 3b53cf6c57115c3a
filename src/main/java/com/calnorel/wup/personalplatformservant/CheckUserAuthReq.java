/*
 * Request carrying one optional user identifier, encoded in the JCE tag format so it can also
 * cross Android process boundaries. Parcel transport reuses that encoding: writeToParcel runs
 * writeTo into a byte array, and CREATOR wraps the array in an input stream and fills a fresh
 * instance through readFrom. Tag 0 is the only tag written and read, so both sides must agree on
 * it.
 */
package com.calnorel.wup.personalplatformservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class CheckUserAuthReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by every instance. It is created on the first readFrom and handed to
     * the stream to say which struct type tag 0 holds.
     */
    static UserId cache_tUser;
    public static final Creator<CheckUserAuthReq> CREATOR = new Creator<CheckUserAuthReq>() {
        public CheckUserAuthReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CheckUserAuthReq checkUserAuthReq = new CheckUserAuthReq();
            checkUserAuthReq.readFrom(jceInputStream);
            return checkUserAuthReq;
        }

        public CheckUserAuthReq[] newArray(int i) {
            return new CheckUserAuthReq[i];
        }
    };
    public UserId tUser;

    public CheckUserAuthReq() {
        this.tUser = null;
        setTUser(null);
    }

    public CheckUserAuthReq(UserId userId) {
        this.tUser = null;
        setTUser(userId);
    }

    public String className() {
        return "Nimo.CheckUserAuthReq";
    }

    /**
     * Returns the copy made by super.clone(), or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.tUser, "tUser");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tUser, ((CheckUserAuthReq) obj).tUser);
    }

    public String fullClassName() {
        return "com.calnorel.wup.personalplatformservant.CheckUserAuthReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tag 0 is read as not required, so a payload without it does not throw here. Whatever the
        // stream returns replaces tUser through the setter.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user writes nothing, so the encoded request is then empty and tag 0 is absent for
        // the reader.
        if (this.tUser != null) {
            jceOutputStream.write(this.tUser, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Holds a notification record of two long values, lAUid and lBUid, and an int iBlockStatus, and
 * converts it to and from the JCE tagged binary format and Android's Parcel. All three fields are
 * primitives, so writeTo writes every tag from 0 to 2 with no null checks, and readFrom reads them
 * back in the same order. writeToParcel stores the writeTo output as one byte array and CREATOR
 * rebuilds a new instance from it. equals, hashCode and display cover the same three fields.
 */
package com.calnorel.wupbean.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserBlockNotify extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserBlockNotify> CREATOR = new Creator<UserBlockNotify>() {
        // Reads back the single byte array that writeToParcel wrote and decodes it into a new
        // instance with readFrom.
        public UserBlockNotify createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(arr);
            UserBlockNotify jceStruct = new UserBlockNotify();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        public UserBlockNotify[] newArray(int size) {
            return new UserBlockNotify[size];
        }
    };
    public long lAUid = 0;
    public long lBUid = 0;
    public int iBlockStatus = 0;

    public String className() {
        return "Nimo.UserBlockNotify";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UserBlockNotify";
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public long getLBUid() {
        return this.lBUid;
    }

    public void setLBUid(long lBUid) {
        this.lBUid = lBUid;
    }

    public int getIBlockStatus() {
        return this.iBlockStatus;
    }

    public void setIBlockStatus(int iBlockStatus) {
        this.iBlockStatus = iBlockStatus;
    }

    public UserBlockNotify(long lAUid, long lBUid, int iBlockStatus) {
        setLAUid(lAUid);
        setLBUid(lBUid);
        setIBlockStatus(iBlockStatus);
    }

    /**
     * The setters rewrite the values that the field initializers just set, so a new notify has 0
     * in each field.
     */
    public UserBlockNotify() {
        setLAUid(this.lAUid);
        setLBUid(this.lBUid);
        setIBlockStatus(this.iBlockStatus);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAUid, 0);
        _os.write(this.lBUid, 1);
        _os.write(this.iBlockStatus, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Here tag 0 is lAUid and tag 1 is lBUid, one lower than in SetUserBlockStatusReq, where
        // tag 0 holds tUser, so the two classes' byte layouts cannot be swapped.
        setLAUid(_is.read(this.lAUid, 0, false));
        setLBUid(_is.read(this.lBUid, 1, false));
        setIBlockStatus(_is.read(this.iBlockStatus, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lBUid, "lBUid");
        _ds.display(this.iBlockStatus, "iBlockStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserBlockNotify t = (UserBlockNotify) o;
        if (!JceUtil.equals(this.lAUid, t.lAUid) || !JceUtil.equals(this.lBUid, t.lBUid) || !JceUtil.equals(this.iBlockStatus, t.iBlockStatus)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode over hashes a, b, c gives 29791 + 961a + 31b + c. Swapping lAUid and
        // lBUid therefore changes the hash whenever their hashes differ.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAUid), JceUtil.hashCode(this.lBUid), JceUtil.hashCode(this.iBlockStatus)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
}

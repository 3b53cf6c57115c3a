/*
 * Wraps a single int countdown as a JCE struct under tag 0, and moves it through a Parcel as the
 * encoded bytes so instances can be passed between processes.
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

public class BoxTaskResetBroadcast extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array back from the Parcel and decodes it with readFrom into a new instance.
     */
    public static final Creator<BoxTaskResetBroadcast> CREATOR = new Creator<BoxTaskResetBroadcast>() {
        public BoxTaskResetBroadcast createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            BoxTaskResetBroadcast ret = new BoxTaskResetBroadcast();
            ret.readFrom(is);
            return ret;
        }

        public BoxTaskResetBroadcast[] newArray(int size) {
            return new BoxTaskResetBroadcast[size];
        }
    };
    /**
     * Defaults to 0. readFrom uses this value as its fallback, so a message without tag 0 yields
     * 0.
     */
    public int iCountdown = 0;

    public BoxTaskResetBroadcast() {
        setICountdown(this.iCountdown);
    }

    /**
     * Stores the given countdown without checking its range; negative values are kept.
     */
    public BoxTaskResetBroadcast(int iCountdown) {
        setICountdown(iCountdown);
    }

    /**
     * Object.clone copy; with one int field, the copy shares nothing with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Equal when the runtime class matches and the countdown values match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iCountdown, ((BoxTaskResetBroadcast) o).iCountdown);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCountdown)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the struct goes into the Parcel as one encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public void display(StringBuilder sb, int lvl) {
        new JceDisplayer(sb, lvl).display(this.iCountdown, "iCountdown");
    }

    public String className() {
        return "Nimo.BoxTaskResetBroadcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BoxTaskResetBroadcast";
    }

    public int getICountdown() {
        return this.iCountdown;
    }

    public void setICountdown(int iCountdown) {
        this.iCountdown = iCountdown;
    }

    /**
     * The countdown is always written at tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCountdown, 0);
    }

    /**
     * If tag 0 is absent, the current value is kept.
     */
    public void readFrom(JceInputStream _is) {
        setICountdown(_is.read(this.iCountdown, 0, false));
    }
}

/*
 * Wraps a single int status as a JCE struct under tag 0 and carries it through Android Parcels as
 * encoded bytes; readFrom and writeTo define the wire form, and the Parcel code reuses them.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetExchangeStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetExchangeStatusRsp> CREATOR = new Creator<GetExchangeStatusRsp>() {
        public GetExchangeStatusRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            jceInputStream.warp(createByteArray);
            GetExchangeStatusRsp getExchangeStatusRsp = new GetExchangeStatusRsp();
            getExchangeStatusRsp.readFrom(jceInputStream);
            return getExchangeStatusRsp;
        }

        public GetExchangeStatusRsp[] newArray(int i) {
            return new GetExchangeStatusRsp[i];
        }
    };
    /**
     * Starts at 0, which is also the value kept when a decoded stream lacks tag 0.
     */
    public int status = 0;

    public int describeContents() {
        return 0;
    }

    public GetExchangeStatusRsp(int status) {
        setStatus(status);
    }

    public GetExchangeStatusRsp() {
        setStatus(this.status);
    }

    public String className() {
        return "NimoBuss.GetExchangeStatusRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetExchangeStatusRsp";
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // JceUtil.equals compares the two ints, so equality comes down to status alone.
        return JceUtil.equals(this.status, ((GetExchangeStatusRsp) obj).status);
    }

    public int hashCode() {
        // The result is 31 plus the JceUtil hash of status, so a field hash of 7 gives 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status)});
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.status, "status");
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current status as the default keeps it unchanged when tag 0 is missing from
        // the stream.
        setStatus(jceInputStream.read(this.status, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // An int has no null case, so tag 0 is always written, even when status is 0.
        jceOutputStream.write(this.status, 0);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

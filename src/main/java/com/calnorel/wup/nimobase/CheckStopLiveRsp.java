/*
 * Carries a result code, an error message and two time values as a JCE struct under tags 0 to 3,
 * and moves it through Android Parcels as a JCE byte array. writeTo and readFrom walk the same
 * tags in the same order. The message is the one field that may be absent on the wire, since
 * writeTo skips it when null. CREATOR decodes into a fresh instance, so absent numeric tags read
 * back as 0. equals, hashCode and display cover all four fields.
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

public class CheckStopLiveRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CheckStopLiveRsp> CREATOR = new Parcelable.Creator<CheckStopLiveRsp>() {
        @Override
        public CheckStopLiveRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CheckStopLiveRsp _object = new CheckStopLiveRsp();
            _object.readFrom(stream);
            return _object;
        }

        @Override
        public CheckStopLiveRsp[] newArray(int size) {
            return new CheckStopLiveRsp[size];
        }
    };
    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so a default object still writes tag 1.
     */
    public String sErrMsg = "";
    public long lLatestPayTime = 0;
    public long lLeftCDTime = 0;

    public CheckStopLiveRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLLatestPayTime(this.lLatestPayTime);
        setLLeftCDTime(this.lLeftCDTime);
    }

    /**
     * Stores sErrMsg as given, including null, which later makes writeTo omit tag 1.
     */
    public CheckStopLiveRsp(int iCode, String sErrMsg, long lLatestPayTime, long lLeftCDTime) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLLatestPayTime(lLatestPayTime);
        setLLeftCDTime(lLeftCDTime);
    }

    public String className() {
        return "Nimo.CheckStopLiveRsp";
    }

    @Override
    public Object clone() {
        try {
            return (CheckStopLiveRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.iCode, "iCode");
        disPlayer.display(this.sErrMsg, "sErrMsg");
        disPlayer.display(this.lLatestPayTime, "lLatestPayTime");
        disPlayer.display(this.lLeftCDTime, "lLeftCDTime");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CheckStopLiveRsp t = (CheckStopLiveRsp) other;
        // Compares all four fields in declaration order and stops at the first difference.
        if (!JceUtil.equals(this.iCode, t.iCode) || !JceUtil.equals(this.sErrMsg, t.sErrMsg) || !JceUtil.equals(this.lLatestPayTime, t.lLatestPayTime) || !JceUtil.equals(this.lLeftCDTime, t.lLeftCDTime)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CheckStopLiveRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public long getLLatestPayTime() {
        return this.lLatestPayTime;
    }

    public long getLLeftCDTime() {
        return this.lLeftCDTime;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with Arrays.hashCode, using the same fields that equals
        // checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lLatestPayTime), JceUtil.hashCode(this.lLeftCDTime)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Numeric reads pass the current value as the fallback for an optional tag.
        setICode(inputStream.read(this.iCode, 0, false));
        // No fallback is passed here, so sErrMsg is replaced by whatever readString returns for
        // tag 1, even when the tag is missing, rather than keeping "".
        setSErrMsg(inputStream.readString(1, false));
        setLLatestPayTime(inputStream.read(this.lLatestPayTime, 2, false));
        setLLeftCDTime(inputStream.read(this.lLeftCDTime, 3, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setLLatestPayTime(long lLatestPayTime) {
        this.lLatestPayTime = lLatestPayTime;
    }

    public void setLLeftCDTime(long lLeftCDTime) {
        this.lLeftCDTime = lLeftCDTime;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iCode, 0);
        // The local copy makes the null check and the write use one reference; a null message
        // leaves tag 1 out, while tags 0, 2 and 3 are always written.
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            outputStream.write(sErrMsg, 1);
        }
        // Tags 2 and 3 follow tag 1 in ascending order, matching readFrom.
        outputStream.write(this.lLatestPayTime, 2);
        outputStream.write(this.lLeftCDTime, 3);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; the parcel receives only the JCE bytes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}

/*
 * Holds two int counters, firstCharge at tag 0 and currentMonthCharge at tag 1, as a JCE struct
 * that round-trips through a byte stream and an Android Parcel. writeTo always writes both ints,
 * while readFrom treats both as optional and falls back to the value already in the field. The
 * Parcel path wraps the writeTo output in one byte array, and CREATOR unwraps it into a fresh
 * default instance before calling readFrom.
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

public class ChargeRsp extends JceStruct implements Cloneable, Parcelable {
    public int currentMonthCharge = 0;
    public int firstCharge = 0;

    public ChargeRsp() {
        setFirstCharge(this.firstCharge);
        setCurrentMonthCharge(this.currentMonthCharge);
    }

    public String className() {
        return "NimoBuss.ChargeRsp";
    }

    public Object clone() {
        try {
            return (ChargeRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jd = new JceDisplayer(sb, iLevel);
        jd.display(this.firstCharge, "firstCharge");
        jd.display(this.currentMonthCharge, "currentMonthCharge");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChargeRsp gen = (ChargeRsp) o;
        // Both counters must match, and the getClass test keeps a subclass instance from ever
        // equaling a ChargeRsp.
        if (JceUtil.equals(this.firstCharge, gen.firstCharge) && JceUtil.equals(this.currentMonthCharge, gen.currentMonthCharge)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ChargeRsp";
    }

    public int getCurrentMonthCharge() {
        return this.currentMonthCharge;
    }

    public int getFirstCharge() {
        return this.firstCharge;
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as (31 + h0) * 31 + h1, so with h0 = 2 and h1
        // = 5 the result is 33 * 31 + 5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.firstCharge), JceUtil.hashCode(this.currentMonthCharge)});
    }

    public void readFrom(JceInputStream _ios) {
        // Each read passes the current field value as the fallback for its tag; on a fresh
        // instance that is 0, so a stream without tag 1 yields currentMonthCharge 0.
        setFirstCharge(_ios.read(this.firstCharge, 0, false));
        setCurrentMonthCharge(_ios.read(this.currentMonthCharge, 1, false));
    }

    public void setCurrentMonthCharge(int currentMonthCharge) {
        this.currentMonthCharge = currentMonthCharge;
    }

    public void setFirstCharge(int firstCharge) {
        this.firstCharge = firstCharge;
    }

    public void writeTo(JceOutputStream _os) {
        // These tags must stay in step with readFrom; swapping 0 and 1 on only one side would
        // silently exchange the two counters after a round trip.
        _os.write(this.firstCharge, 0);
        _os.write(this.currentMonthCharge, 1);
    }

    public ChargeRsp(int firstCharge, int currentMonthCharge) {
        setFirstCharge(firstCharge);
        setCurrentMonthCharge(currentMonthCharge);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ChargeRsp> CREATOR = new Creator<ChargeRsp>() {
        public ChargeRsp createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            ChargeRsp _object = new ChargeRsp();
            _object.readFrom(jis);
            return _object;
        }

        public ChargeRsp[] newArray(int size) {
            return new ChargeRsp[size];
        }
    };
}

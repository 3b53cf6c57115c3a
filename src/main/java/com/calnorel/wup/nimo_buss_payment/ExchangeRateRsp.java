/*
 * Wraps a single rate value, kept as a String, in a JCE struct under tag 0, and passes it through
 * Android Parcels as one JCE byte array. writeTo, readFrom, equals, hashCode and display all work
 * on that one field. writeTo skips the field when rate is null, so bytes encoded from such an
 * instance carry no tag 0.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExchangeRateRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<ExchangeRateRsp> CREATOR = new Parcelable.Creator<ExchangeRateRsp>() {

        @Override
        public ExchangeRateRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExchangeRateRsp rsp = new ExchangeRateRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public ExchangeRateRsp[] newArray(int size) {
            return new ExchangeRateRsp[size];
        }
    };

    /**
     * Starts non-null, so a default instance still writes tag 0.
     */
    public String rate = "";

    public ExchangeRateRsp() {
        setRate(this.rate);
    }

    public ExchangeRateRsp(String rate) {
        setRate(rate);
    }

    public String className() {
        return "NimoBuss.ExchangeRateRsp";
    }

    public Object clone() {
        Object result = null;
        try {
            Object copy = super.clone();
            result = copy;
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected
        }
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.rate, "rate");
    }

    /**
     * Compares only rate, through JceUtil.equals, after an exact class check.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        ExchangeRateRsp rsp = (ExchangeRateRsp) other;
        return JceUtil.equals(this.rate, rsp.rate);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.ExchangeRateRsp";
    }

    public String getRate() {
        return this.rate;
    }

    /**
     * A one-element Arrays.hashCode gives 31 + h, where h is JceUtil's hash of rate; h = 5 gives
     * 36.
     */
    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.rate);
        return Arrays.hashCode(hashes);
    }

    /**
     * Uses the String read overload, which takes no default value, unlike the int fields of the
     * param classes.
     */
    public void readFrom(JceInputStream stream) {
        setRate(stream.readString(0, false));
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.rate != null) {
            stream.write(this.rate, 0);
        }
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array, which CREATOR reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

/*
 * Carries a pair of integer currency codes, source and destination, as a JCE struct that can also
 * cross Android process boundaries as a Parcelable. writeTo puts srcCurrency under tag 0 and
 * destCurrency under tag 1, and readFrom reads the same tags back, so the two methods must keep
 * matching tag numbers. The Parcelable path reuses them: writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR wraps that array in a JceInputStream and calls readFrom on a fresh
 * instance.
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

public class ExchangePackageParam extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the byte array written by writeToParcel; that array must be the
     * only thing read here, matching the single writeByteArray call on the writing side.
     */
    public static final Parcelable.Creator<ExchangePackageParam> CREATOR = new Parcelable.Creator<ExchangePackageParam>() {

        @Override
        public ExchangePackageParam createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExchangePackageParam param = new ExchangePackageParam();
            param.readFrom(stream);
            return param;
        }

        @Override
        public ExchangePackageParam[] newArray(int size) {
            return new ExchangePackageParam[size];
        }
    };
    static int cache_destCurrency;
    static int cache_srcCurrency;

    public int destCurrency = 0;
    public int srcCurrency = 0;

    /**
     * Passes the initializer values through the setters, so a new instance starts with both codes
     * at 0.
     */
    public ExchangePackageParam() {
        setSrcCurrency(this.srcCurrency);
        setDestCurrency(this.destCurrency);
    }

    public ExchangePackageParam(int srcCurrency, int destCurrency) {
        setSrcCurrency(srcCurrency);
        setDestCurrency(destCurrency);
    }

    public String className() {
        return "NimoBuss.ExchangePackageParam";
    }

    /**
     * Returns whatever super.clone() yields; if it throws CloneNotSupportedException, the method
     * returns null instead.
     */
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
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.srcCurrency, "srcCurrency");
        displayer.display(this.destCurrency, "destCurrency");
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
     * of this class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        ExchangePackageParam param = (ExchangePackageParam) other;
        return (JceUtil.equals(this.srcCurrency, param.srcCurrency)) &&
                (JceUtil.equals(this.destCurrency, param.destCurrency));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.ExchangePackageParam";
    }

    public int getDestCurrency() {
        return this.destCurrency;
    }

    public int getSrcCurrency() {
        return this.srcCurrency;
    }

    /**
     * Folds the two field hashes with Arrays.hashCode, which gives 31*(31+h0)+h1; for example,
     * field hashes 2 and 3 give 31*33+3 = 1026.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.srcCurrency);
        hashes[1] = JceUtil.hashCode(this.destCurrency);
        return Arrays.hashCode(hashes);
    }

    /**
     * Each current field value serves as the default, so when a tag is absent from the stream
     * (required is false) the field keeps its value instead of the read failing.
     */
    public void readFrom(JceInputStream stream) {
        setSrcCurrency(stream.read(this.srcCurrency, 0, false));
        setDestCurrency(stream.read(this.destCurrency, 1, false));
    }

    public void setDestCurrency(int destCurrency) {
        this.destCurrency = destCurrency;
    }

    public void setSrcCurrency(int srcCurrency) {
        this.srcCurrency = srcCurrency;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.srcCurrency, 0);
        stream.write(this.destCurrency, 1);
    }

    /**
     * The flags are ignored; the whole struct travels as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

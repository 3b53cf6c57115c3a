/*
 * Carries a from/to pair of integer currency codes as a JCE struct, with exchangeFrom under tag 0
 * and exchangeTo under tag 1. readFrom and writeTo must stay in step on those tags because the
 * Parcelable path is built on them: writeToParcel stores the encoded bytes as one array, and
 * CREATOR decodes that array through readFrom. equals, hashCode and display all treat the two
 * fields in the same from-then-to order.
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

public class ExchangeRateParam extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the single byte array written by writeToParcel into a fresh instance.
     */
    public static final Parcelable.Creator<ExchangeRateParam> CREATOR = new Parcelable.Creator<ExchangeRateParam>() {

        @Override
        public ExchangeRateParam createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExchangeRateParam param = new ExchangeRateParam();
            param.readFrom(stream);
            return param;
        }

        @Override
        public ExchangeRateParam[] newArray(int size) {
            return new ExchangeRateParam[size];
        }
    };
    static int cache_exchangeFrom;
    static int cache_exchangeTo;

    public int exchangeFrom = 0;
    public int exchangeTo = 0;

    /**
     * Both codes start at 0 and are routed through the setters.
     */
    public ExchangeRateParam() {
        setExchangeFrom(this.exchangeFrom);
        setExchangeTo(this.exchangeTo);
    }

    /**
     * Arguments follow tag order: exchangeFrom is tag 0 and exchangeTo is tag 1.
     */
    public ExchangeRateParam(int exchangeFrom, int exchangeTo) {
        setExchangeFrom(exchangeFrom);
        setExchangeTo(exchangeTo);
    }

    public String className() {
        return "NimoBuss.ExchangeRateParam";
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
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.exchangeFrom, "exchangeFrom");
        displayer.display(this.exchangeTo, "exchangeTo");
    }

    /**
     * The getClass comparison means a subclass instance is never equal to a plain
     * ExchangeRateParam.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        ExchangeRateParam param = (ExchangeRateParam) other;
        return (JceUtil.equals(this.exchangeFrom, param.exchangeFrom)) &&
                (JceUtil.equals(this.exchangeTo, param.exchangeTo));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.ExchangeRateParam";
    }

    public int getExchangeFrom() {
        return this.exchangeFrom;
    }

    public int getExchangeTo() {
        return this.exchangeTo;
    }

    /**
     * With field hashes a and b, Arrays.hashCode yields 961 + 31a + b; for a = 1 and b = 2 that is
     * 961 + 31 + 2 = 994.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.exchangeFrom);
        hashes[1] = JceUtil.hashCode(this.exchangeTo);
        return Arrays.hashCode(hashes);
    }

    /**
     * Optional reads: an absent tag hands back the current field value, which the setter then
     * stores again unchanged.
     */
    public void readFrom(JceInputStream stream) {
        setExchangeFrom(stream.read(this.exchangeFrom, 0, false));
        setExchangeTo(stream.read(this.exchangeTo, 1, false));
    }

    public void setExchangeFrom(int exchangeFrom) {
        this.exchangeFrom = exchangeFrom;
    }

    public void setExchangeTo(int exchangeTo) {
        this.exchangeTo = exchangeTo;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.exchangeFrom, 0);
        stream.write(this.exchangeTo, 1);
    }

    /**
     * Parcel flags have no effect; the payload is only the JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

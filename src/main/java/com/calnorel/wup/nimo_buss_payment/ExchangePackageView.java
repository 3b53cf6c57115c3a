/*
 * Describes one exchange package entry: source and destination currency codes, a long package id,
 * and source and destination amounts. It is the element type of the list in ExchangePackageRsp,
 * whose readFrom builds one default instance as a type sample. writeTo emits the five fields under
 * tags 0 through 4, and readFrom reads the same tags, each optional, with the current value as the
 * fallback. Parcel transport wraps those two methods around one byte array, and equals and
 * hashCode both cover all five fields.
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

public class ExchangePackageView extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads back the byte array from writeToParcel and decodes it through readFrom into a new
     * default instance.
     */
    public static final Parcelable.Creator<ExchangePackageView> CREATOR = new Parcelable.Creator<ExchangePackageView>() {

        @Override
        public ExchangePackageView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExchangePackageView view = new ExchangePackageView();
            view.readFrom(stream);
            return view;
        }

        @Override
        public ExchangePackageView[] newArray(int size) {
            return new ExchangePackageView[size];
        }
    };
    static int cache_destCurrency;
    static int cache_srcCurrency;

    public int destAmount = 0;
    public int destCurrency = 0;
    /**
     * The only 64-bit field; it is written and read with the long overloads, under tag 2.
     */
    public long packageId = 0L;
    public int srcAmount = 0;
    public int srcCurrency = 0;

    /**
     * Sets all five fields to their zero initializers through the setters; ExchangePackageRsp uses
     * this no-argument form for its type sample.
     */
    public ExchangePackageView() {
        setSrcCurrency(this.srcCurrency);
        setDestCurrency(this.destCurrency);
        setPackageId(this.packageId);
        setSrcAmount(this.srcAmount);
        setDestAmount(this.destAmount);
    }

    /**
     * Argument order matches the tag order used by writeTo: srcCurrency 0, destCurrency 1,
     * packageId 2, srcAmount 3, destAmount 4.
     */
    public ExchangePackageView(int srcCurrency, int destCurrency, long packageId, int srcAmount, int destAmount) {
        setSrcCurrency(srcCurrency);
        setDestCurrency(destCurrency);
        setPackageId(packageId);
        setSrcAmount(srcAmount);
        setDestAmount(destAmount);
    }

    public String className() {
        return "NimoBuss.ExchangePackageView";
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
        displayer.display(this.srcCurrency, "srcCurrency");
        displayer.display(this.destCurrency, "destCurrency");
        displayer.display(this.packageId, "packageId");
        displayer.display(this.srcAmount, "srcAmount");
        displayer.display(this.destAmount, "destAmount");
    }

    /**
     * Fields are compared in tag order, and the check stops at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        ExchangePackageView view = (ExchangePackageView) other;
        return (JceUtil.equals(this.srcCurrency, view.srcCurrency)) &&
                (JceUtil.equals(this.destCurrency, view.destCurrency)) &&
                (JceUtil.equals(this.packageId, view.packageId)) &&
                (JceUtil.equals(this.srcAmount, view.srcAmount)) &&
                (JceUtil.equals(this.destAmount, view.destAmount));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.ExchangePackageView";
    }

    public int getDestAmount() {
        return this.destAmount;
    }

    public int getDestCurrency() {
        return this.destCurrency;
    }

    public long getPackageId() {
        return this.packageId;
    }

    public int getSrcAmount() {
        return this.srcAmount;
    }

    public int getSrcCurrency() {
        return this.srcCurrency;
    }

    /**
     * Per-field hashes are combined by Arrays.hashCode in tag order; for field hashes 1, 0, 0, 0,
     * 0 it yields 31^5 + 31^4 = 28629151 + 923521 = 29552672.
     */
    public int hashCode() {
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.srcCurrency);
        hashes[1] = JceUtil.hashCode(this.destCurrency);
        hashes[2] = JceUtil.hashCode(this.packageId);
        hashes[3] = JceUtil.hashCode(this.srcAmount);
        hashes[4] = JceUtil.hashCode(this.destAmount);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads the tags in ascending order; a tag missing from the stream leaves that field at its
     * current value.
     */
    public void readFrom(JceInputStream stream) {
        setSrcCurrency(stream.read(this.srcCurrency, 0, false));
        setDestCurrency(stream.read(this.destCurrency, 1, false));
        setPackageId(stream.read(this.packageId, 2, false));
        setSrcAmount(stream.read(this.srcAmount, 3, false));
        setDestAmount(stream.read(this.destAmount, 4, false));
    }

    public void setDestAmount(int destAmount) {
        this.destAmount = destAmount;
    }

    public void setDestCurrency(int destCurrency) {
        this.destCurrency = destCurrency;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setSrcAmount(int srcAmount) {
        this.srcAmount = srcAmount;
    }

    public void setSrcCurrency(int srcCurrency) {
        this.srcCurrency = srcCurrency;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.srcCurrency, 0);
        stream.write(this.destCurrency, 1);
        stream.write(this.packageId, 2);
        stream.write(this.srcAmount, 3);
        stream.write(this.destAmount, 4);
    }

    /**
     * Only the JCE bytes go into the parcel, so any change to the tags in writeTo also changes the
     * parcel format.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

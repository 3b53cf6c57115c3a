/*
 * Holds one string field, companyId, as a JCE struct under tag 0, with the same Parcelable round
 * trip as its sibling structs: writeToParcel stores the writeTo bytes as one array, and CREATOR
 * decodes it through readFrom on a new instance. writeTo leaves out tag 0 while companyId is null.
 * equals and hashCode depend on companyId alone.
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

public class Extras extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Must read exactly the one byte array that writeToParcel writes.
     */
    public static final Parcelable.Creator<Extras> CREATOR = new Parcelable.Creator<Extras>() {

        @Override
        public Extras createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            Extras extras = new Extras();
            extras.readFrom(stream);
            return extras;
        }

        @Override
        public Extras[] newArray(int size) {
            return new Extras[size];
        }
    };
    /**
     * Initialized non-null, so a default instance writes tag 0.
     */
    public String companyId = "";

    public Extras() {
        setCompanyId(this.companyId);
    }

    public Extras(String companyId) {
        setCompanyId(companyId);
    }

    public String className() {
        return "NimoBuss.Extras";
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
        new JceDisplayer(builder, level).display(this.companyId, "companyId");
    }

    /**
     * An exact class match is required before companyId is compared.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        Extras extras = (Extras) other;
        return JceUtil.equals(this.companyId, extras.companyId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.Extras";
    }

    public String getCompanyId() {
        return this.companyId;
    }

    /**
     * Yields 31 plus JceUtil's hash of companyId; a hash of 7 gives 38.
     */
    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.companyId);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tag 0 as an optional string; the result replaces companyId through the setter.
     */
    public void readFrom(JceInputStream stream) {
        setCompanyId(stream.readString(0, false));
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.companyId != null) {
            stream.write(this.companyId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

/*
 * Holds a list of ExchangePackageView entries as a JCE struct that also travels through Android
 * Parcels. The list is written and read under tag 6, not tag 0, so any peer must use that same
 * tag. readFrom relies on the shared static cache_views, a one-element list that is built lazily
 * on the first read and reused by every later read in the process. writeToParcel and CREATOR wrap
 * the same writeTo and readFrom calls around a single byte array.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ExchangePackageRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<ExchangePackageRsp> CREATOR = new Parcelable.Creator<ExchangePackageRsp>() {

        @Override
        public ExchangePackageRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExchangePackageRsp rsp = new ExchangePackageRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public ExchangePackageRsp[] newArray(int size) {
            return new ExchangePackageRsp[size];
        }
    };
    /**
     * Assigned only on the first readFrom call and never changed afterwards; it is a type template
     * for the stream, not data.
     */
    static ArrayList<ExchangePackageView> cache_views;

    /**
     * Starts null, and writeTo omits tag 6 entirely while it stays null.
     */
    public ArrayList<ExchangePackageView> views = null;

    public ExchangePackageRsp() {
        setViews(this.views);
    }

    public ExchangePackageRsp(ArrayList<ExchangePackageView> views) {
        setViews(views);
    }

    public String className() {
        return "NimoBuss.ExchangePackageRsp";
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
        new JceDisplayer(builder, level).display(this.views, "views");
    }

    /**
     * Compares only the list, through JceUtil.equals, after an exact class check.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        ExchangePackageRsp rsp = (ExchangePackageRsp) other;
        return JceUtil.equals(this.views, rsp.views);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.ExchangePackageRsp";
    }

    public ArrayList<ExchangePackageView> getViews() {
        return this.views;
    }

    /**
     * Arrays.hashCode over a one-element array gives 31 + h, where h is JceUtil's hash of the
     * list; for h = 10 the result is 41.
     */
    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.views);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The stream needs a sample element to know the list's element type
        if (cache_views == null) {
            cache_views = new ArrayList();
            ExchangePackageView view = new ExchangePackageView();
            cache_views.add(view);
        }
        // The cast is unchecked; the element type comes from the sample held in cache_views.
        setViews((ArrayList) stream.read(cache_views, 6, false));
    }

    public void setViews(ArrayList<ExchangePackageView> views) {
        this.views = views;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.views != null) {
            stream.write(this.views, 6);
        }
    }

    /**
     * Encodes through writeTo, so a null list produces a byte array without tag 6.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

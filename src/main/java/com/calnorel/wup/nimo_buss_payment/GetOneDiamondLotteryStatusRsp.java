/*
 * Holds the reply to the lottery status request as two ints, status under tag 0 and times under
 * tag 1, encoded in JCE tagged binary and carried through Android Parcels in that same byte form.
 * writeTo and readFrom must keep the same tag numbers, because writeToParcel and CREATOR route
 * through them. equals and hashCode both cover exactly these two fields, so equal replies hash
 * alike.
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

public class GetOneDiamondLotteryStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetOneDiamondLotteryStatusRsp> CREATOR = new Parcelable.Creator<GetOneDiamondLotteryStatusRsp>() {
        @Override
        public GetOneDiamondLotteryStatusRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetOneDiamondLotteryStatusRsp getOneDiamondLotteryStatusRsp = new GetOneDiamondLotteryStatusRsp();
            getOneDiamondLotteryStatusRsp.readFrom(jceInputStream);
            return getOneDiamondLotteryStatusRsp;
        }

        @Override
        public GetOneDiamondLotteryStatusRsp[] newArray(int size) {
            return new GetOneDiamondLotteryStatusRsp[size];
        }
    };
    public int status = 0;
    public int times = 0;

    /**
     * Calling the setters with the fields' own values leaves both at their declared default of 0.
     */
    public GetOneDiamondLotteryStatusRsp() {
        setStatus(this.status);
        setTimes(this.times);
    }

    public String className() {
        return "NimoBuss.GetOneDiamondLotteryStatusRsp";
    }

    /**
     * Both fields are primitives, so the field-wise copy from Object.clone gives a fully
     * independent instance.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.times, "times");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetOneDiamondLotteryStatusRsp getOneDiamondLotteryStatusRsp = (GetOneDiamondLotteryStatusRsp) obj;
        return JceUtil.equals(this.status, getOneDiamondLotteryStatusRsp.status) && JceUtil.equals(this.times, getOneDiamondLotteryStatusRsp.times);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp";
    }

    public int getStatus() {
        return this.status;
    }

    public int getTimes() {
        return this.times;
    }

    /**
     * Arrays.hashCode folds the two per-field hashes as 31 * (31 + h(status)) + h(times), so
     * swapping the two values generally changes the result.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.times)});
    }

    /**
     * Each read passes the current field value as the fallback for a missing optional tag, so a
     * stream holding only tag 0 sets status and leaves times as it was, which is 0 for a new
     * instance.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setStatus(jceInputStream.read(this.status, 0, false));
        setTimes(jceInputStream.read(this.times, 1, false));
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * Unlike reference fields, the ints are written unconditionally, so a reply with status 0 and
     * times 0 still carries both tags.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.status, 0);
        jceOutputStream.write(this.times, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetOneDiamondLotteryStatusRsp(int status, int times) {
        setStatus(status);
        setTimes(times);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds a status code, an error message and a join fee, encoded as JCE tags 0, 1 and 2. writeTo,
 * readFrom and the Parcelable path share this tag layout. The Parcelable path stores the JCE byte
 * array in the Parcel and rebuilds the struct from it by decoding onto a default instance. equals,
 * hashCode and display cover the three fields in the same order: code, message, fee.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateJoinFeeRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public int iJoinFee;
    public String sErrMsg;

    /**
     * Protocol-side name; fullClassName gives the Java package path instead.
     */
    public String className() {
        return "Nimo.UpdateJoinFeeRsp";
    }

    @Override
    public Object clone() {
        try {
            Object o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.iJoinFee, "iJoinFee");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            UpdateJoinFeeRsp o = (UpdateJoinFeeRsp) other;
            // Exact class match plus field-by-field comparison via JceUtil, over the same fields
            // hashCode combines, so equal objects hash alike.
            if (JceUtil.equals(this.iCode, o.iCode) && JceUtil.equals(this.sErrMsg, o.sErrMsg) && JceUtil.equals(this.iJoinFee, o.iJoinFee)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.UpdateJoinFeeRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIJoinFee() {
        return this.iJoinFee;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the per-field hashes makes field order matter; keep this list
        // aligned with equals if fields change.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iJoinFee)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the fallback for a missing,
        // non-required tag; with the no-arg constructor that is 0.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        setIJoinFee(jceInputStream.read(this.iJoinFee, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIJoinFee(int iJoinFee) {
        this.iJoinFee = iJoinFee;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String sErrMsg = this.sErrMsg;
        // A null message skips tag 1 but tag 2 is still written, so the fee stays readable;
        // readFrom tolerates the gap because tag 1 is read as non-required.
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
        jceOutputStream.write(this.iJoinFee, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public UpdateJoinFeeRsp(int iCode, String sErrMsg, int iJoinFee) {
        this.iCode = 0;
        this.sErrMsg = "";
        this.iJoinFee = 0;
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIJoinFee(iJoinFee);
    }

    /**
     * Defaults are code 0, an empty message and fee 0; CREATOR starts from these before readFrom
     * overwrites the present tags.
     */
    public UpdateJoinFeeRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        this.iJoinFee = 0;
        setICode(0);
        setSErrMsg(this.sErrMsg);
        setIJoinFee(this.iJoinFee);
    }

    public static final Parcelable.Creator<UpdateJoinFeeRsp> CREATOR = new Parcelable.Creator<UpdateJoinFeeRsp>() {
        public UpdateJoinFeeRsp createFromParcel(Parcel p) {
            // Reads back the exact array writeToParcel wrote, so the two methods must stay paired.
            byte[] bs = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            UpdateJoinFeeRsp output = new UpdateJoinFeeRsp();
            output.readFrom(jis);
            return output;
        }

        public UpdateJoinFeeRsp[] newArray(int size) {
            return new UpdateJoinFeeRsp[size];
        }
    };
}

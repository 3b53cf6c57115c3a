/*
 * Carries a result code and an error message, encoded in Jce form under tags 0 and 1 and parcelled
 * as that encoding in one byte array. writeTo always writes the code, but writes the message only
 * when it is not null; readFrom reads both back as optional tags.
 */
package com.calnorel.wup.userlevelgrowthservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ClaimTaskRewardsRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so a default response still writes tag 1.
     */
    public String sErrMsg = "";

    /**
     * A default response has code 0 and an empty message; CREATOR builds this form before readFrom
     * overwrites it.
     */
    public ClaimTaskRewardsRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public ClaimTaskRewardsRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelgrowthservant.ClaimTaskRewardsRsp";
    }

    public String className() {
        return "Nimo.ClaimTaskRewardsRsp";
    }

    public static final Creator<ClaimTaskRewardsRsp> CREATOR = new Creator<ClaimTaskRewardsRsp>() {
        public ClaimTaskRewardsRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ClaimTaskRewardsRsp rsp = new ClaimTaskRewardsRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ClaimTaskRewardsRsp[] newArray(int size) {
            return new ClaimTaskRewardsRsp[size];
        }
    };

    /**
     * With only an int and an immutable String, the shallow copy from Object.clone is independent
     * of the source.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        ClaimTaskRewardsRsp rsp = (ClaimTaskRewardsRsp) o;
        return (JceUtil.equals(this.iCode, rsp.iCode)) && (JceUtil.equals(this.sErrMsg, rsp.sErrMsg));
    }

    /**
     * Both field hashes are folded in the order equals compares the fields, so equal responses
     * hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.iCode);
        hashes[1] = JceUtil.hashCode(this.sErrMsg);
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        // The current code is the fallback if tag 0 is absent, so a fresh instance keeps 0.
        setICode(stream.read(this.iCode, 0, false));
        setSErrMsg(stream.readString(1, false));
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }
    }

    /**
     * The Jce bytes from writeTo become a single byte array in the parcel, and CREATOR reverses
     * the process.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sErrMsg, "sErrMsg");
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }
}

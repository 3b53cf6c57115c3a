/*
 * Carries four integer counters for a gift round, iRound, iTotalNum, iRemainNum and iOwnNum, as
 * Jce tags 0 to 3. GetCurrentRoundInfoRsp and GiftEventNotice both nest it at tag 2, and each
 * keeps a static instance of it as a read template. writeTo emits all four ints every time,
 * readFrom reads them back by the same tags, and the Parcel path reuses both. equals, hashCode and
 * display walk the fields in the same tag order.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoundGiftInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<RoundGiftInfo> CREATOR = new ParcelableCreator();
    public int iOwnNum = 0;
    public int iRemainNum = 0;
    public int iRound = 0;
    public int iTotalNum = 0;

    /* Rebuilds the struct from the Jce-encoded bytes written by writeToParcel. */
    static class ParcelableCreator implements Creator<RoundGiftInfo> {
        ParcelableCreator() {
        }

        public RoundGiftInfo createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            RoundGiftInfo roundGiftInfo = new RoundGiftInfo();
            roundGiftInfo.readFrom(jceInputStream);
            return roundGiftInfo;
        }

        public RoundGiftInfo[] newArray(int i) {
            return new RoundGiftInfo[i];
        }
    }

    /**
     * The setters receive the initializers' zeros, so a default round has every counter at 0.
     */
    public RoundGiftInfo() {
        setIRound(this.iRound);
        setITotalNum(this.iTotalNum);
        setIRemainNum(this.iRemainNum);
        setIOwnNum(this.iOwnNum);
    }

    /**
     * Parameter order matches tag order 0 to 3.
     */
    public RoundGiftInfo(int round, int totalNum, int remainNum, int ownNum) {
        setIRound(round);
        setITotalNum(totalNum);
        setIRemainNum(remainNum);
        setIOwnNum(ownNum);
    }

    public String className() {
        return "Nimo.RoundGiftInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iRound, "iRound");
        jceDisplayer.display(this.iTotalNum, "iTotalNum");
        jceDisplayer.display(this.iRemainNum, "iRemainNum");
        jceDisplayer.display(this.iOwnNum, "iOwnNum");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        RoundGiftInfo roundGiftInfo = (RoundGiftInfo) obj;
        // Equal only when all four counters match; they are checked in tag order, stopping at the
        // first difference.
        return JceUtil.equals(this.iRound, roundGiftInfo.iRound) && JceUtil.equals(this.iTotalNum, roundGiftInfo.iTotalNum) && JceUtil.equals(this.iRemainNum, roundGiftInfo.iRemainNum) && JceUtil.equals(this.iOwnNum, roundGiftInfo.iOwnNum);
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.RoundGiftInfo";
    }

    public int getIOwnNum() {
        return this.iOwnNum;
    }

    public int getIRemainNum() {
        return this.iRemainNum;
    }

    public int getIRound() {
        return this.iRound;
    }

    public int getITotalNum() {
        return this.iTotalNum;
    }

    public int hashCode() {
        // For per-field hashes h0 to h3, this evaluates to 923521 + 29791*h0 + 961*h1 + 31*h2 + h3
        // (the powers 31^4, 31^3, 31^2 and 31), wrapping on int overflow.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRound), JceUtil.hashCode(this.iTotalNum), JceUtil.hashCode(this.iRemainNum), JceUtil.hashCode(this.iOwnNum)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Current values act as fallbacks for absent tags, so decoding an empty stream into a
        // fresh object leaves every counter at 0.
        setIRound(jceInputStream.read(this.iRound, 0, false));
        setITotalNum(jceInputStream.read(this.iTotalNum, 1, false));
        setIRemainNum(jceInputStream.read(this.iRemainNum, 2, false));
        setIOwnNum(jceInputStream.read(this.iOwnNum, 3, false));
    }

    public void setIOwnNum(int ownNum) {
        this.iOwnNum = ownNum;
    }

    public void setIRemainNum(int remainNum) {
        this.iRemainNum = remainNum;
    }

    public void setIRound(int round) {
        this.iRound = round;
    }

    public void setITotalNum(int totalNum) {
        this.iTotalNum = totalNum;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Every field is a primitive, so no null checks are needed; zero counters are written too,
        // and the encoded form carries tags 0 to 3 every time.
        jceOutputStream.write(this.iRound, 0);
        jceOutputStream.write(this.iTotalNum, 1);
        jceOutputStream.write(this.iRemainNum, 2);
        jceOutputStream.write(this.iOwnNum, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the four counters with writeTo and sends them as one byte array for the nested
     * creator to decode.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

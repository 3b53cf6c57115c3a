/*
 * Holds three ints and moves them between JCE bytes at tags 0, 1 and 2 and Android parcels built
 * on that encoding. There are no reference fields, so every tag is always written and a round trip
 * reproduces all three values. ClumpActivityWinnerNotify embeds this struct at its tag 4 and
 * decodes it through a static prototype of this class.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FCAwardInfo extends JceStruct implements Cloneable, Parcelable {
    public int iAwardType;
    public int iAwardNum;
    public int iAwardTotalNum;

    /**
     * All three fields start at 0. Since readFrom passes the current values as fallbacks, a
     * decoded instance keeps 0 for any tag the data lacks.
     */
    public FCAwardInfo() {
        this.iAwardType = 0;
        this.iAwardNum = 0;
        this.iAwardTotalNum = 0;
        setIAwardType(this.iAwardType);
        setIAwardNum(this.iAwardNum);
        setIAwardTotalNum(this.iAwardTotalNum);
    }

    /**
     * Values are stored unchecked. Nothing here relates iAwardNum to iAwardTotalNum.
     */
    public FCAwardInfo(int awardType, int awardNum, int awardTotalNum) {
        setIAwardType(awardType);
        setIAwardNum(awardNum);
        setIAwardTotalNum(awardTotalNum);
    }

    public String className() {
        return "Nimo.FCAwardInfo";
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected; null is returned
        }
        return copy;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.iAwardNum, "iAwardNum");
        displayer.display(this.iAwardTotalNum, "iAwardTotalNum");
    }

    /**
     * Matches only the exact same runtime class with all three ints equal.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else {
            if ((other != null) && (getClass() == other.getClass())) {
                FCAwardInfo that = (FCAwardInfo) other;
                if (!(JceUtil.equals(this.iAwardType, that.iAwardType)) || !(JceUtil.equals(this.iAwardNum, that.iAwardNum)) || !(JceUtil.equals(this.iAwardTotalNum, that.iAwardTotalNum)))
                    result = false;
            } else {
                result = false;
            }
        }
        return result;
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.FCAwardInfo";
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public int getIAwardTotalNum() {
        return this.iAwardTotalNum;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    /**
     * The element order follows equals, so equal instances give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.iAwardTotalNum) });
    }

    /**
     * Reads tags in order 0, 1, 2. For example, on a fresh instance, data holding only tag 1 with
     * value 5 yields type 0, num 5 and total 0.
     */
    public void readFrom(JceInputStream inputStream) {
        setIAwardType(inputStream.read(this.iAwardType, 0, false));
        setIAwardNum(inputStream.read(this.iAwardNum, 1, false));
        setIAwardTotalNum(inputStream.read(this.iAwardTotalNum, 2, false));
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public void setIAwardTotalNum(int iAwardTotalNum) {
        this.iAwardTotalNum = iAwardTotalNum;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    /**
     * Every field is written unconditionally, since none of them can be null.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iAwardType, 0);
        outputStream.write(this.iAwardNum, 1);
        outputStream.write(this.iAwardTotalNum, 2);
    }

    /**
     * Puts the complete JCE encoding in the parcel as one byte array, and flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<FCAwardInfo> CREATOR = new Parcelable.Creator<FCAwardInfo>() {
        // Rebuilds an instance by wrapping the parcel's byte array and running readFrom on a
        // default object.
        public FCAwardInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            FCAwardInfo info = new FCAwardInfo();
            info.readFrom(inputStream);
            return info;
        }

        public FCAwardInfo[] newArray(int size) {
            return new FCAwardInfo[size];
        }
    };
}

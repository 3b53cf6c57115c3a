/*
 * Holds six numeric values, two int and four long, and converts them to and from the JCE tagged
 * binary format under tags 0 to 5. It has no nested structs, so it needs no cache template, and
 * every field is written on each call with no null checks. The Android Parcelable support wraps
 * the same encoding: writeToParcel stores the JCE bytes as one byte array and CREATOR reads them
 * back through readFrom, so a Parcel and the network carry identical bytes. GetSuperFortunePoolRsp
 * embeds an instance of this class under its tag 2.
 */
package com.calnorel.wup.fortunegiftstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SuperFortunePoolInfo extends JceStruct implements Cloneable, Parcelable {
    public int iStatus = 0;

    public int iRemainTime = 0;

    public long lScore = 0;

    public long lNextScore = 0;

    public long lSenderPrize = 0;

    public long lAnchorPrize = 0;

    /**
     * Re-applies the field initializers through the setters, so a fresh instance has all six
     * values at zero.
     */
    public SuperFortunePoolInfo() {
        setIStatus(0);
        setIRemainTime(this.iRemainTime);
        setLScore(this.lScore);
        setLNextScore(this.lNextScore);
        setLSenderPrize(this.lSenderPrize);
        setLAnchorPrize(this.lAnchorPrize);
    }

    /**
     * Arguments come in tag order, 0 through 5; nothing checks ranges, so negative or zero values
     * are stored exactly as given.
     */
    public SuperFortunePoolInfo(int iStatus, int iRemainTime, long lScore, long lNextScore, long lSenderPrize, long lAnchorPrize) {
        setIStatus(iStatus);
        setIRemainTime(iRemainTime);
        setLScore(lScore);
        setLNextScore(lNextScore);
        setLSenderPrize(lSenderPrize);
        setLAnchorPrize(lAnchorPrize);
    }

    public String className() {
        return "Nimo.SuperFortunePoolInfo";
    }

    /**
     * Every field is a primitive, so the shallow copy from Object.clone is already fully
     * independent of the original; null is returned only if cloning is refused, which the
     * Cloneable declaration prevents.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer _ds = new JceDisplayer(stringBuilder, level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iRemainTime, "iRemainTime");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.lNextScore, "lNextScore");
        _ds.display(this.lSenderPrize, "lSenderPrize");
        _ds.display(this.lAnchorPrize, "lAnchorPrize");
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
        SuperFortunePoolInfo t = (SuperFortunePoolInfo) o;
        // All six fields must match; a difference in any single one makes the objects unequal.
        if (!(JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iRemainTime, t.iRemainTime) && JceUtil.equals(this.lScore, t.lScore) && JceUtil.equals(this.lNextScore, t.lNextScore) && JceUtil.equals(this.lSenderPrize, t.lSenderPrize) && JceUtil.equals(this.lAnchorPrize, t.lAnchorPrize))) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.fortunegiftstruct.SuperFortunePoolInfo";
    }

    public int getIRemainTime() {
        return this.iRemainTime;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public long getLAnchorPrize() {
        return this.lAnchorPrize;
    }

    public long getLNextScore() {
        return this.lNextScore;
    }

    public long getLScore() {
        return this.lScore;
    }

    public long getLSenderPrize() {
        return this.lSenderPrize;
    }

    /**
     * Each value goes through JceUtil.hashCode to an int first, and Arrays.hashCode then combines
     * the six in field order, covering exactly the fields that equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iRemainTime), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.lNextScore), JceUtil.hashCode(this.lSenderPrize), JceUtil.hashCode(this.lAnchorPrize)});
    }

    /**
     * Reads in ascending tag order 0 to 5; each call passes the current value as its default with
     * required false, so a tag absent from the input leaves that field at its previous value, zero
     * on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        setIStatus(_is.read(this.iStatus, 0, false));
        setIRemainTime(_is.read(this.iRemainTime, 1, false));
        setLScore(_is.read(this.lScore, 2, false));
        setLNextScore(_is.read(this.lNextScore, 3, false));
        setLSenderPrize(_is.read(this.lSenderPrize, 4, false));
        setLAnchorPrize(_is.read(this.lAnchorPrize, 5, false));
    }

    public void setIRemainTime(int iRemainTime) {
        this.iRemainTime = iRemainTime;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setLAnchorPrize(long lAnchorPrize) {
        this.lAnchorPrize = lAnchorPrize;
    }

    public void setLNextScore(long lNextScore) {
        this.lNextScore = lNextScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public void setLSenderPrize(long lSenderPrize) {
        this.lSenderPrize = lSenderPrize;
    }

    /**
     * These tags must stay identical to the ones in readFrom; renumbering one side alone would put
     * values into the wrong fields when the other side decodes them.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        _os.write(this.iRemainTime, 1);
        _os.write(this.lScore, 2);
        _os.write(this.lNextScore, 3);
        _os.write(this.lSenderPrize, 4);
        _os.write(this.lAnchorPrize, 5);
    }

    /**
     * Decodes into a new default instance, so any field whose tag is missing from the bytes stays
     * zero.
     */
    public static final Creator<SuperFortunePoolInfo> CREATOR = new Creator<SuperFortunePoolInfo>() {
        @Override
        public SuperFortunePoolInfo createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            SuperFortunePoolInfo jceStruct = new SuperFortunePoolInfo();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public SuperFortunePoolInfo[] newArray(int size) {
            return new SuperFortunePoolInfo[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and never a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and writes the result as one byte array; flags has no effect on
     * the output.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}

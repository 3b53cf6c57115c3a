/*
 * Describes one reward condition as a JCE struct of two int codes, two long counters and a gift
 * name. writeTo tags the five fields 0 to 4, and readFrom reads those same tags back.
 * writeToParcel and CREATOR move the encoded bytes through an Android Parcel as one byte array.
 * LotteryInfo keeps a list of these under its tag 1 and decodes that list using a blank instance
 * of this class as the element template.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RewardCondition
        extends JceStruct
        implements Cloneable, Parcelable {

    public int limitType = 0;
    public int limitId = 0;
    public long limitNum = 0;
    public long curNum = 0;
    /**
     * Empty rather than null by default, so a new instance writes tag 4. A null value leaves the
     * tag out.
     */
    public String giftName = "";

    @Override
    public Object clone() {
        // The copy comes from the superclass clone. If that throws CloneNotSupportedException, the
        // exception is swallowed and null is returned.
        Object copy = null;
        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.limitType, "limitType");
        displayer.display(this.limitId, "limitId");
        displayer.display(this.limitNum, "limitNum");
        displayer.display(this.curNum, "curNum");
        displayer.display(this.giftName, "giftName");
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        // getClass equality means a subclass instance never equals a RewardCondition.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        RewardCondition other = (RewardCondition) o;
        // All five fields must match, and they are the same five that hashCode mixes, so equal
        // objects get equal hashes.
        if ((!JceUtil.equals(this.limitType, other.limitType)) || (!JceUtil.equals(this.limitId, other.limitId)) || (!JceUtil.equals(this.limitNum, other.limitNum)) || (!JceUtil.equals(this.curNum, other.curNum)) || (!JceUtil.equals(this.giftName, other.giftName))) {
            result = false;
        }
        return result;
    }

    public String className() {
        return "NimoLottery.RewardCondition";
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.RewardCondition";
    }


    public long getCurNum() {
        return this.curNum;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public int getLimitId() {
        return this.limitId;
    }

    public long getLimitNum() {
        return this.limitNum;
    }

    public int getLimitType() {
        return this.limitType;
    }

    @Override
    public int hashCode() {
        // Same result as Arrays.hashCode over the field hashes
        int result = 1;
        // Mixes the fields in tag order with a factor of 31 per step, so reordering these lines
        // changes every hash value.
        result = result * 31 + JceUtil.hashCode(this.limitType);
        result = result * 31 + JceUtil.hashCode(this.limitId);
        result = result * 31 + JceUtil.hashCode(this.limitNum);
        result = result * 31 + JceUtil.hashCode(this.curNum);
        result = result * 31 + JceUtil.hashCode(this.giftName);

        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the current value as the default for an absent optional tag.
        // The long overloads are used for tags 2 and 3 because limitNum and curNum are long.
        setLimitType(jceInputStream.read(this.limitType, 0, false));
        setLimitId(jceInputStream.read(this.limitId, 1, false));
        setLimitNum(jceInputStream.read(this.limitNum, 2, false));
        setCurNum(jceInputStream.read(this.curNum, 3, false));
        // Tag 4 is read without a default argument.
        setGiftName(jceInputStream.readString(4, false));
    }

    public void setCurNum(long curNum) {
        this.curNum = curNum;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setLimitId(int limitId) {
        this.limitId = limitId;
    }

    public void setLimitNum(long limitNum) {
        this.limitNum = limitNum;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.limitType, 0);
        jceOutputStream.write(this.limitId, 1);
        jceOutputStream.write(this.limitNum, 2);
        jceOutputStream.write(this.curNum, 3);
        // A null giftName is skipped, so tag 4 is absent from the stream, while the four numeric
        // tags are always written.
        String giftName = this.giftName;
        if (giftName != null) {
            jceOutputStream.write(giftName, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes to JCE bytes and writes them as one byte array, which CREATOR reads back with
        // createByteArray. The flags argument is not used.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<RewardCondition> CREATOR = new Parcelable.Creator<RewardCondition>() {

        @Override
        public RewardCondition createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            RewardCondition condition = new RewardCondition();
            condition.readFrom(inputStream);
            return condition;
        }

        @Override
        public RewardCondition[] newArray(int size) {
            return new RewardCondition[size];
        }

    };

    /**
     * Each setter gets the field's own initial value, so the instance keeps zeros and an empty
     * gift name.
     */
    public RewardCondition() {
        setLimitType(this.limitType);
        setLimitId(this.limitId);
        setLimitNum(this.limitNum);
        setCurNum(this.curNum);
        setGiftName(this.giftName);
    }

    /**
     * Stores the arguments as given. giftName may be null, in which case writeTo omits tag 4.
     */
    public RewardCondition(int limitType, int limitId, long limitNum, long curNum, String giftName) {
        setLimitType(limitType);
        setLimitId(limitId);
        setLimitNum(limitNum);
        setCurNum(curNum);
        setGiftName(giftName);
    }
}

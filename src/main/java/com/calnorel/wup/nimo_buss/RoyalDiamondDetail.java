/*
 * Holds three long values, amount, expireTime and timeDifference, tagged 0, 1 and 2. Every field
 * is primitive, so writeTo always emits all three tags, and readFrom fills each one through its
 * setter. Parcelling wraps that encoding in a byte array, and equals, hashCode and display all use
 * the three fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoyalDiamondDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * All three default to 0; the setters store any long unchanged, with no range or unit checks.
     */
    public long amount = 0;
    public long expireTime = 0;
    public long timeDifference = 0;

    /**
     * Each setter stores the current default back, leaving all three fields at 0.
     */
    public RoyalDiamondDetail() {
        setAmount(this.amount);
        setExpireTime(this.expireTime);
        setTimeDifference(this.timeDifference);
    }

    public RoyalDiamondDetail(long amount, long expireTime, long timeDifference) {
        setAmount(amount);
        setExpireTime(expireTime);
        setTimeDifference(timeDifference);
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public void setTimeDifference(long timeDifference) {
        this.timeDifference = timeDifference;
    }

    public long getTimeDifference() {
        return this.timeDifference;
    }

    /**
     * Writes the writeTo encoding as one byte array, which CREATOR reads back with createByteArray
     * into a default instance.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoyalDiamondDetail> CREATOR = new Parcelable.Creator<RoyalDiamondDetail>() {
        @Override // android.os.Parcelable.Creator
        public RoyalDiamondDetail createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            RoyalDiamondDetail result = new RoyalDiamondDetail();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public RoyalDiamondDetail[] newArray(int size) {
            return new RoyalDiamondDetail[size];
        }
    };

    /**
     * All three fields are written unconditionally in tag order, so even zeros appear in the
     * encoding; the tag numbers must match readFrom.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.amount, 0);
        _os.write(this.expireTime, 1);
        _os.write(this.timeDifference, 2);
    }

    /**
     * Each read passes the field's current value as its fallback, and the false flag marks every
     * tag optional.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setAmount(_is.read(this.amount, 0, false));
        setExpireTime(_is.read(this.expireTime, 1, false));
        setTimeDifference(_is.read(this.timeDifference, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.amount, "amount");
        _ds.display(this.expireTime, "expireTime");
        _ds.display(this.timeDifference, "timeDifference");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RoyalDiamondDetail that = (RoyalDiamondDetail) other;
        // The objects are equal only when all three longs match exactly.
        if (JceUtil.equals(this.amount, that.amount) && JceUtil.equals(this.expireTime, that.expireTime) && JceUtil.equals(this.timeDifference, that.timeDifference)) {
            return true;
        }
        return false;
    }

    /**
     * With a, b and c the JceUtil hashes of the three fields, Arrays.hashCode gives 31*(31*(31 +
     * a) + b) + c, which is 29791 + 961a + 31b + c, so field order matters.
     */
    @Override
    public int hashCode() {
        Object[] hashes = new Object[3];
        hashes[0] = Integer.valueOf(JceUtil.hashCode(this.amount));
        hashes[1] = Integer.valueOf(JceUtil.hashCode(this.expireTime));
        hashes[2] = Integer.valueOf(JceUtil.hashCode(this.timeDifference));
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null rather than throwing if CloneNotSupportedException is raised.
     */
    @Override
    public Object clone() {
        try {
            return (RoyalDiamondDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns the dotted schema name of this struct, whereas fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "NimoBuss.RoyalDiamondDetail";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoyalDiamondDetail";
    }
}

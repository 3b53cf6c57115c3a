/*
 * Holds three longs, amount, expireTime and timeDifference, and converts them to and from the JCE
 * binary form and Android parcels. writeTo puts them at positions 0, 1 and 2, and readFrom takes
 * them back in that order with the same numbers. Adding a field therefore means extending both
 * methods and display together. The parcel form is the writeTo output stored as a single byte
 * array.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoyalDiamondDetail extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<RoyalDiamondDetail> CREATOR = new Creator<RoyalDiamondDetail>() {
        @Override
        public RoyalDiamondDetail[] newArray(int i) {
            return new RoyalDiamondDetail[i];
        }

        @Override
        public RoyalDiamondDetail createFromParcel(Parcel parcel) {
            // Reads back the byte array that writeToParcel stored and decodes it into a freshly
            // constructed object.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RoyalDiamondDetail royalDiamondDetail = new RoyalDiamondDetail();
            royalDiamondDetail.readFrom(jceInputStream);
            return royalDiamondDetail;
        }
    };
    public long amount = 0;

    public long expireTime = 0;

    public long timeDifference = 0;

    /**
     * The setters receive the field initializers, so all three values start at 0.
     */
    public RoyalDiamondDetail() {
        setAmount(amount);
        setExpireTime(expireTime);
        setTimeDifference(timeDifference);
    }

    /**
     * Accepts any long values; nothing here checks signs or the relation between expireTime and
     * timeDifference.
     */
    public RoyalDiamondDetail(long amount, long expireTime, long timeDifference) {
        setAmount(amount);
        setExpireTime(expireTime);
        setTimeDifference(timeDifference);
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(long timeDifference) {
        this.timeDifference = timeDifference;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final RoyalDiamondDetail royalDiamondDetail = (RoyalDiamondDetail) o;
        // Checks for the exact class first, then compares the three longs in turn; a null or a
        // subclass instance never matches.
        return JceUtil.a(amount, royalDiamondDetail.amount) && JceUtil.a(expireTime, royalDiamondDetail.expireTime) && JceUtil.a(timeDifference, royalDiamondDetail.timeDifference);
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RoyalDiamondDetail";
    }

    public int hashCode() {
        // Uses the same three fields as equals, so the two stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.a(amount), JceUtil.a(expireTime), JceUtil.a(timeDifference)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // All three are primitives and are written on every call, including zeros.
        jceOutputStream.a(amount, 0);
        jceOutputStream.a(expireTime, 1);
        jceOutputStream.a(timeDifference, 2);
    }

    /**
     * n, the parcel flags, is not used; only the encoded bytes go into the parcel.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Each field's current value travels with its position number into the read call.
        setAmount(jceInputStream.a(amount, 0, false));
        setExpireTime(jceInputStream.a(expireTime, 1, false));
        setTimeDifference(jceInputStream.a(timeDifference, 2, false));
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(amount, "amount");
        jceDisplayer.a(expireTime, "expireTime");
        jceDisplayer.a(timeDifference, "timeDifference");
    }

    public String className() {
        return "NimoBuss.RoyalDiamondDetail";
    }
}

/*
 * Describes one gift bag entry with three int fields and two long diamond amounts, encoded as JCE
 * tags 0 to 4 in declaration order. Every field is a primitive, so writeTo writes all five tags on
 * each call and readFrom reads them back as optional tags. equals, hashCode and display walk the
 * same five fields, and the Parcel form is the JCE byte array.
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

public class GiftBagItem
        extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; amount, type and days share the int encoding, while the diamond fields use long.
     */
    public int amount = 0;
    public int type = 0;
    public int days = 0;
    /**
     * Tag 3, held as a long so diamond values beyond the int range survive encoding.
     */
    public long originDiamond = 0L;
    /**
     * Tag 4; it is stored independently of originDiamond, and nothing here derives one from the
     * other.
     */
    public long actualDiamond = 0L;

    public static final Creator<GiftBagItem> CREATOR = new Creator<GiftBagItem>() {
        @Override
        public GiftBagItem createFromParcel(Parcel in) {
            // Decodes the bytes produced by writeToParcel into a new item, where any missing tag
            // keeps its zero default.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GiftBagItem jceStruct = new GiftBagItem();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GiftBagItem[] newArray(int size) {
            return new GiftBagItem[size];
        }
    };

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDays() {
        return days;
    }

    public void setOriginDiamond(long originDiamond) {
        this.originDiamond = originDiamond;
    }

    public long getOriginDiamond() {
        return originDiamond;
    }

    public void setActualDiamond(long actualDiamond) {
        this.actualDiamond = actualDiamond;
    }

    public long getActualDiamond() {
        return actualDiamond;
    }

    /**
     * Keeps all five fields at their zero defaults.
     */
    public GiftBagItem() {
        setAmount(amount);
        setType(type);
        setDays(days);
        setOriginDiamond(originDiamond);
        setActualDiamond(actualDiamond);
    }

    /**
     * Arguments go in tag order, so new GiftBagItem(1, 2, 30, 100L, 80L) writes 1, 2 and 30 under
     * tags 0 to 2 and 100 and 80 under tags 3 and 4.
     */
    public GiftBagItem(int amount, int type, int days, long originDiamond, long actualDiamond) {
        setAmount(amount);
        setType(type);
        setDays(days);
        setOriginDiamond(originDiamond);
        setActualDiamond(actualDiamond);
    }

    public String className() {
        return "NimoBuss.GiftBagItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GiftBagItem";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // All five writes are unconditional, so even an all-zero item carries every tag.
        _os.write(amount, 0);
        _os.write(type, 1);
        _os.write(days, 2);
        _os.write(originDiamond, 3);
        _os.write(actualDiamond, 4);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(amount, "amount");
        _ds.display(type, "type");
        _ds.display(days, "days");
        _ds.display(originDiamond, "originDiamond");
        _ds.display(actualDiamond, "actualDiamond");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        GiftBagItem t = (GiftBagItem) o;
        // Short-circuits on the first differing field, checking them in tag order.
        return (JceUtil.equals(amount, t.amount)) &&
                (JceUtil.equals(type, t.type)) &&
                (JceUtil.equals(days, t.days)) &&
                (JceUtil.equals(originDiamond, t.originDiamond)) &&
                (JceUtil.equals(actualDiamond, t.actualDiamond));
    }

    public int hashCode() {
        // The hash list follows the same field order as equals, so equal items always share a
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(amount),
                JceUtil.hashCode(type),
                JceUtil.hashCode(days),
                JceUtil.hashCode(originDiamond),
                JceUtil.hashCode(actualDiamond)});
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, with tag numbers mirroring
        // writeTo; changing a tag breaks decoding of bytes written before the change.
        setAmount(_is.read(amount, 0, false));
        setType(_is.read(type, 1, false));
        setDays(_is.read(days, 2, false));
        setOriginDiamond(_is.read(originDiamond, 3, false));
        setActualDiamond(_is.read(actualDiamond, 4, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry this item only as JCE bytes, never as separate Parcel fields.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}

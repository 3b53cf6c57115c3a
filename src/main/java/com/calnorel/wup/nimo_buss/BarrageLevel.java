/*
 * Carries four integer fields as a JCE struct at tags 0 to 3, all defaulting to 0 and all written
 * on every encode. readFrom and writeTo share that tag numbering, the Parcelable methods ship the
 * encoded bytes as one byte array, and equals and hashCode cover the same four fields. For
 * example, new BarrageLevel(1, 2, 3, 4) encodes 1, 2, 3 and 4 at tags 0, 1, 2 and 3, and decoding
 * those bytes into a default instance gives an object equal to the original.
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

public class BarrageLevel extends JceStruct implements Cloneable, Parcelable {

    /**
     * No ranges are enforced on these fields; any int set here is encoded as it stands.
     */
    public int barrageType;
    public int fanLevel;
    public int color;
    public int open;

    /**
     * The zero defaults are also what readFrom falls back to when a tag is missing, because it
     * passes the current field values to read.
     */
    public BarrageLevel() {
        this.barrageType = 0;
        this.fanLevel = 0;
        this.color = 0;
        this.open = 0;
    }

    /**
     * Assigns the four values without validation.
     */
    public BarrageLevel(int barrageType, int fanLevel, int color, int open) {
        this.barrageType = barrageType;
        this.fanLevel = fanLevel;
        this.color = color;
        this.open = open;
    }

    public int getBarrageType() {
        return barrageType;
    }

    public void setBarrageType(int barrageType) {
        this.barrageType = barrageType;
    }

    public int getFanLevel() {
        return fanLevel;
    }

    public void setFanLevel(int fanLevel) {
        this.fanLevel = fanLevel;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }


    /**
     * Returns 0 because only a byte array is written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Whole-struct JCE encoding with flags unused; it must stay paired with createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<BarrageLevel> CREATOR =
            new Parcelable.Creator<BarrageLevel>() {

                @Override
                public BarrageLevel createFromParcel(Parcel source) {
                    // Decodes into a fresh default instance, so any field missing from the bytes
                    // comes back as 0.
                    byte[] mData = source.createByteArray();
                    JceInputStream is = new JceInputStream();
                    is.warp(mData);
                    BarrageLevel __stuct = new BarrageLevel();
                    __stuct.readFrom(is);
                    return __stuct;
                }

                @Override
                public BarrageLevel[] newArray(int size) {
                    return new BarrageLevel[size];
                }
            };

    public String className() {
        return "NimoBuss.BarrageLevel";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BarrageLevel";
    }

    /**
     * Tag numbers 0 to 3 must match writeTo; each optional read falls back to the current value,
     * which is 0 on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setBarrageType(_is.read(barrageType, 0, false));
        setFanLevel(_is.read(fanLevel, 1, false));
        setColor(_is.read(color, 2, false));
        setOpen(_is.read(open, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is written unconditionally, zeros included.
        _os.write(barrageType, 0);
        _os.write(fanLevel, 1);
        _os.write(color, 2);
        _os.write(open, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(barrageType, "barrageType");
        _ds.display(fanLevel, "fanLevel");
        _ds.display(color, "color");
        _ds.display(open, "open");
    }


    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Exact class match, so a subclass instance never compares equal to a BarrageLevel.
        if (getClass() != _o.getClass()) {
            return false;
        }

        BarrageLevel _t = (BarrageLevel) _o;

        return JceUtil.equals(barrageType, _t.barrageType) &&
                JceUtil.equals(fanLevel, _t.fanLevel) &&
                JceUtil.equals(color, _t.color) &&
                JceUtil.equals(open, _t.open);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal instances hash alike.
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(barrageType),
                JceUtil.hashCode(fanLevel),
                JceUtil.hashCode(color),
                JceUtil.hashCode(open)
        });
    }

    @Override
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException _e) {
        }
        return _o;
    }
}

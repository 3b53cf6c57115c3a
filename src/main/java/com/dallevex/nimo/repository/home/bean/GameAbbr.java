/*
 * A two-field JceStruct, holding a text value and a language id, that is also Parcelable. writeTo
 * and readFrom encode it with tag 0 for value and tag 1 for langId. Parceling reuses that
 * encoding: writeToParcel stores the encoded bytes, and CREATOR decodes them back. equals and
 * hashCode compare those same two fields.
 */
package com.dallevex.nimo.repository.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameAbbr extends JceStruct implements Cloneable, Parcelable {
    public String value = "";
    public int langId = 0;

    /**
     * The setters get the field defaults, so a new instance holds "" and 0.
     */
    public GameAbbr() {
        setValue(this.value);
        setLangId(this.langId);
    }

    public GameAbbr(String value, int langId) {
        setValue(value);
        setLangId(langId);
    }

    public String className() {
        return "NimoBuss.GameAbbr";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameAbbr";
    }

    /**
     * Reverses writeToParcel by reading one byte array, wrapping it in a JceInputStream and
     * decoding it into a fresh instance.
     */
    public static final Creator<GameAbbr> CREATOR = new Creator<GameAbbr>() {

        @Override
        public GameAbbr createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GameAbbr fs = new GameAbbr();
            fs.readFrom(jis);
            return fs;
        }

        @Override
        public GameAbbr[] newArray(int size) {
            return new GameAbbr[size];
        }
    };

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getLangId() {
        return this.langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    @Override
    public Object clone() {
        // Makes a shallow copy. The copy shares the same value String, which is immutable.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null value is not written, so tag 0 is absent in the output.
        if (null != this.value) {
            jos.write(this.value, 0);
        }
        jos.write(this.langId, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.value, "value");
        _out.display(this.langId, "langId");
    }

    @Override
    public boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (null == o1 || this.getClass() != o1.getClass()) {
            return false;
        }

        GameAbbr fs1 = (GameAbbr) o1;
        return (JceUtil.equals(this.value, fs1.value) && JceUtil.equals(this.langId, fs1.langId));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(value), JceUtil.hashCode(langId)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Tags must match writeTo. Both reads are optional, so a missing tag 1 leaves langId at
        // its current value, which is 0 on a new instance.
        setValue(jis.readString(0, false));
        setLangId(jis.read(this.langId, 1, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only this byte array. createFromParcel must read it back with
        // createByteArray, in the same order.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}

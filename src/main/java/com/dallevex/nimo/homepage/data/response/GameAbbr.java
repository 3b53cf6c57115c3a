/*
 * Pairs a string value with an integer language id and moves it between forms. writeTo and
 * readFrom exchange the pair with Jce streams, using tag 0 for value and tag 1 for langId. The
 * Parcelable side wraps those same Jce bytes in one byte array, so writeToParcel and CREATOR must
 * stay in step with writeTo and readFrom.
 */
package com.dallevex.nimo.homepage.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameAbbr extends JceStruct implements Parcelable, Cloneable {
    
    /**
     * Field initializers run before this body, so the setters only store the defaults back: an
     * empty value and langId 0.
     */
    public GameAbbr() {
        this.setValue(value);
        this.setLangId(langId);
    }

    public GameAbbr(String value, int langId) {
        this.setValue(value);
        this.setLangId(langId);
    }

    public String value = "";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int langId = 0;

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    /**
     * Equal only to an object of exactly this class, and only when the JceUtil checks on both
     * value and langId return true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameAbbr other = (GameAbbr) o;
        return (JceUtil.a((Object) value, (Object) other.value))
                && (JceUtil.a(langId, other.langId));
    }

    /**
     * Arrays.hashCode folds the two JceUtil results as 31*(31+h0)+h1; for h0 of 2 and h1 of 3 that
     * is 31*33+3 = 1026.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(value), JceUtil.a(langId)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the empty catch leaves o null and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null value is skipped, so the output then has no tag 0 entry; langId is written every
        // time.
        if (value != null) {
            jceOutputStream.c(value, 0);
        }
        jceOutputStream.a(langId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setValue(jceInputStream.a(0, false));
        this.setLangId(jceInputStream.a(langId, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.a(value, "value");
        displayer.a(langId, "langId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the byte array produced by writeTo; flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.b();
        parcel.writeByteArray(bytes);
    }


    public String className() {
        return "NimoBuss.GameAbbr";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.GameAbbr";
    }

    public static final Creator<GameAbbr> CREATOR = new Creator<GameAbbr>() {
        @Override
        public GameAbbr createFromParcel(Parcel source) {
            // Reverses writeToParcel: the single byte array is loaded into a fresh stream and read
            // into a default-constructed instance.
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            GameAbbr entity = new GameAbbr();
            entity.readFrom(inputStream);
            return entity;
        }

        @Override
        public GameAbbr[] newArray(int size) {
            return new GameAbbr[size];
        }
    };

}

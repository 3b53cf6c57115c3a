/*
 * Pairs a text value with a language id and converts the pair between JCE bytes and Android
 * parcels, with value under tag 0 and langId under tag 1. writeToParcel stores the writeTo output
 * as one byte array, and CREATOR decodes that array through readFrom into a new instance. equals
 * and hashCode both use the two fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameAbbr extends JceStruct
        implements Cloneable, Parcelable {
    public static final Creator<GameAbbr> CREATOR;
    public int langId;
    public String value;

    static {
        CREATOR = new Creator<GameAbbr>() {
            public GameAbbr createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceinputstream = new JceInputStream();
                jceinputstream.warp(bytes);
                GameAbbr abbr = new GameAbbr();
                abbr.readFrom(jceinputstream);
                return abbr;
            }

            public GameAbbr[] newArray(int size) {
                return new GameAbbr[size];
            }

        };
    }

    /**
     * The fields are reset to empty text and zero before the setters run, so a new instance starts
     * from those defaults.
     */
    public GameAbbr() {
        this.value = "";
        this.langId = 0;
        setValue("");
        setLangId(langId);
    }

    /**
     * The arguments overwrite the defaults straight away. A null value stays null and is later
     * skipped by writeTo.
     */
    public GameAbbr(String value, int langId) {
        this.value = "";
        this.langId = 0;
        setValue(value);
        setLangId(langId);
    }

    public String className() {
        return "NimoBuss.GameAbbr";
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(value, "value");
        jcedisplayer.display(langId, "langId");
        return;
    }

    /**
     * Requires an exact class match, then compares value and langId through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        boolean flag = true;
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                flag = false;
            } else {
                GameAbbr other = (GameAbbr) obj;
                if (!JceUtil.equals(value, other.value) || !JceUtil.equals(langId, other.langId))
                    flag = false;
            }
        }
        return flag;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameAbbr";
    }

    public int getLangId() {
        return this.langId;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * For element hashes a and b, Arrays.hashCode gives 31*(31+a)+b; for example, a=2 and b=3
     * yield 1026.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(value),
                JceUtil.hashCode(langId)
        });
    }

    /**
     * Both tags are read as optional, and the langId read passes the field's current value to the
     * stream.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setValue(jceinputstream.readString(0, false));
        setLangId(jceinputstream.read(langId, 1, false));
        return;
    }

    public void setLangId(int langId) {
        this.langId = langId;
        return;
    }

    public void setValue(String value) {
        this.value = value;
        return;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Null text is omitted, so the output then holds only tag 1.
        if (value != null)
            jceoutputstream.write(value, 0);
        jceoutputstream.write(langId, 1);
        return;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

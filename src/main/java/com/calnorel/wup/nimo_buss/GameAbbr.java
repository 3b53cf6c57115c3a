/*
 * Pairs a text value with an integer langId as a two-field JCE struct that can also travel in an
 * Android parcel. Parcelling goes through JCE bytes: writeToParcel encodes with writeTo, and
 * CREATOR decodes into a fresh instance with readFrom. Because of this, value must stay on tag 0
 * and langId on tag 1 in both methods.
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

public class GameAbbr extends JceStruct implements Cloneable, Parcelable {
    public int langId = 0;
    public String value = "";

    public GameAbbr() {
        // Re-applies the field defaults through the setters, so a new instance holds an empty
        // value and langId 0.
        setValue(this.value);
        setLangId(this.langId);
    }

    public GameAbbr(String value, int langId) {
        setValue(value);
        setLangId(langId);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GameAbbr> CREATOR = new Creator<GameAbbr>() {
        public GameAbbr createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            GameAbbr _tcls = new GameAbbr();
            _tcls.readFrom(jceInputStream);
            return _tcls;
        }

        public GameAbbr[] newArray(int size) {
            return new GameAbbr[size];
        }
    };

    public String className() {
        return "NimoBuss.GameAbbr";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameAbbr";
    }

    public void writeTo(JceOutputStream _os) {
        // Only value can be null. It is skipped when null, while langId, a primitive, is written
        // on every call.
        if (this.value != null) {
            _os.write(this.value, 0);
        }
        _os.write(this.langId, 1);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.value, "value");
        _ds.display(this.langId, "langId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameAbbr that = (GameAbbr) o;
        // Both fields must match for equality, and hashCode below hashes the same two fields so
        // equal objects hash alike.
        if (!JceUtil.equals(this.value, that.value) || !JceUtil.equals(this.langId, that.langId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.value), JceUtil.hashCode(this.langId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public int getLangId() {
        return this.langId;
    }

    public void readFrom(JceInputStream _is) {
        setValue(_is.readString(0, false));
        // The current langId is passed as the default, so if tag 1 is absent the field keeps its
        // value (0 on a freshly created instance).
        setLangId(_is.read(this.langId, 1, false));
    }
}

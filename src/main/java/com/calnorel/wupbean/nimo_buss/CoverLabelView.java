/*
 * Holds one cover label record of eight fields and moves it between objects, the JCE tag-based
 * binary format and Android Parcels. writeTo and readFrom map each field to a fixed tag, 0 for id
 * through 7 for timestamp. The Parcelable path reuses them: writeToParcel encodes to a byte array,
 * and CREATOR decodes that array into a fresh instance. equals, hashCode and display walk the same
 * eight fields, so a field added or removed must be changed in all of them and in both
 * constructors.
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

public class CoverLabelView extends JceStruct implements Cloneable, Parcelable {
    public int id = 0;
    public int colorType = 0;
    public String labelType = "";
    public int sort = 0;
    public String title = "";
    public String titleLang = "";
    public int number = 0;
    public long timestamp = 0;

    /**
     * Passes each field's initializer value back through its setter, so a default instance has
     * zeros and empty strings, not nulls.
     */
    public CoverLabelView() {
        this.setId(this.id);
        this.setColorType(this.colorType);
        this.setLabelType(this.labelType);
        this.setSort(this.sort);
        this.setTitle(this.title);
        this.setTitleLang(this.titleLang);
        this.setNumber(this.number);
        this.setTimestamp(this.timestamp);
    }

    /**
     * Stores each argument as given; a null string is kept here and then skipped by writeTo.
     */
    public CoverLabelView(int id, int colorType, String labelType, int sort, String title, String titleLang, int number, long timestamp) {
        this.setId(id);
        this.setColorType(colorType);
        this.setLabelType(labelType);
        this.setSort(sort);
        this.setTitle(title);
        this.setTitleLang(titleLang);
        this.setNumber(number);
        this.setTimestamp(timestamp);
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getColorType() {
        return this.colorType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String getLabelType() {
        return this.labelType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return this.sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitleLang(String titleLang) {
        this.titleLang = titleLang;
    }

    public String getTitleLang() {
        return this.titleLang;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return this.number;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Only an object of exactly the same runtime class can be equal, so a subclass instance never
     * equals a CoverLabelView; all eight fields must then match through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            CoverLabelView other = (CoverLabelView)o;
            return JceUtil.equals(this.id, other.id) && JceUtil.equals(this.colorType, other.colorType) && JceUtil.equals(this.labelType, other.labelType) && JceUtil.equals(this.sort, other.sort) && JceUtil.equals(this.title, other.title) && JceUtil.equals(this.titleLang, other.titleLang) && JceUtil.equals(this.number, other.number) && JceUtil.equals(this.timestamp, other.timestamp);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds each element as result = 31 * result + element.
        // With per-field hashes h0..h7 this is 31^8 + 31^7*h0 + ... + 31*h6 + h7, wrapping on int
        // overflow.
        int[] hashes = new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.colorType), JceUtil.hashCode(this.labelType), JceUtil.hashCode(this.sort), JceUtil.hashCode(this.title), JceUtil.hashCode(this.titleLang), JceUtil.hashCode(this.number), JceUtil.hashCode(this.timestamp)};
        return Arrays.hashCode(hashes);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CoverLabelView";
    }

    public String className() {
        return "NimoBuss.CoverLabelView";
    }

    /**
     * These tags are the wire contract with readFrom, so reordering or renumbering them breaks
     * decoding of bytes already written. Each number is written on every call, while a null string
     * field is left out of the stream entirely.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.id, 0);
        stream.write(this.colorType, 1);
        if(null != this.labelType) {
            stream.write(this.labelType, 2);
        }

        stream.write(this.sort, 3);
        if(null != this.title) {
            stream.write(this.title, 4);
        }

        if(null != this.titleLang) {
            stream.write(this.titleLang, 5);
        }

        stream.write(this.number, 6);
        stream.write(this.timestamp, 7);
    }

    public void readFrom(JceInputStream stream) {
        // Each read is marked not required, so a missing tag is not an error. For numeric fields
        // the current value is passed as the fallback, which keeps the 0 from the default
        // constructor when a tag is absent.
        this.setId(stream.read(this.id, 0, false));
        this.setColorType(stream.read(this.colorType, 1, false));
        this.setLabelType(stream.readString(2, false));
        this.setSort(stream.read(this.sort, 3, false));
        this.setTitle(stream.readString(4, false));
        this.setTitleLang(stream.readString(5, false));
        this.setNumber(stream.read(this.number, 6, false));
        this.setTimestamp(stream.read(this.timestamp, 7, false));
    }

    /**
     * Appends each field with its name at the given indent level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.colorType, "colorType");
        displayer.display(this.labelType, "labelType");
        displayer.display(this.sort, "sort");
        displayer.display(this.title, "title");
        displayer.display(this.titleLang, "titleLang");
        displayer.display(this.number, "number");
        displayer.display(this.timestamp, "timestamp");
    }

    /**
     * The parcel holds no file descriptors, so the contents flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct travels as one JCE byte array, so CREATOR must read it back with
     * createByteArray in the same shape.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<CoverLabelView> CREATOR = new Creator<CoverLabelView>() {
        public CoverLabelView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The decoded instance starts from the default constructor, so a numeric field with no
            // tag in the bytes stays 0.
            stream.warp(bytes);
            CoverLabelView view = new CoverLabelView();
            view.readFrom(stream);
            return view;
        }

        public CoverLabelView[] newArray(int size) {
            return new CoverLabelView[size];
        }
    };

    /**
     * Object.clone makes a shallow copy; the String fields are shared between the copy and the
     * original.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

}

/*
 * Describes one language entry by lcid, name, code and value, serialized as JCE tags 0 to 3 in
 * that order. WorldLangListView keeps lists of these entries. Each string is null-checked on its
 * own when writing, while lcid is always written. The Parcel path stores the same JCE bytes as one
 * array and decodes them through readFrom.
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

public class WorldLangEntity extends JceStruct implements Cloneable, Parcelable {
    public String code;
    public int lcid;
    public String name;
    public String value;
    public WorldLangEntity() {
        this.lcid = 0;
        this.name = "";
        this.code = "";
        this.value = "";
    }
    /**
     * Argument order follows tag order (lcid, name, code, value), not the order of the field
     * declarations above.
     */
    public WorldLangEntity(int lcid, String name, String code, String value) {
        this.lcid = 0;
        this.name = "";
        this.code = "";
        this.value = "";
        setLcid(lcid);
        setName(name);
        setCode(code);
        setValue(value);
    }
    public void setLcid(int lcid) {
        this.lcid = lcid;
    }
    public int getLcid() {
        return this.lcid;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return this.name;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getCode() {
        return this.code;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public String getValue() {
        return this.value;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer customDisplayer = new JceDisplayer(sb, level);
        // Prints the fields in tag order.
        customDisplayer.display(lcid, "lcid");
        customDisplayer.display(name, "name");
        customDisplayer.display(code, "code");
        customDisplayer.display(value, "value");
    }
    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        WorldLangEntity worldLangEntity = (WorldLangEntity) otherObj;
        // All four fields must match, and the Java class must be the same.
        return JceUtil.equals(lcid, worldLangEntity.lcid)
                && JceUtil.equals(name, worldLangEntity.name)
                && JceUtil.equals(code, worldLangEntity.code)
                && JceUtil.equals(value, worldLangEntity.value);
    }
    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal entries hash alike.
        return Arrays.hashCode(new Object[]{
                JceUtil.hashCode(lcid),
                JceUtil.hashCode(name),
                JceUtil.hashCode(code),
                JceUtil.hashCode(value)});
    }
    @Override
    public Object clone(){
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class is Cloneable
        }
        return null;
    }
    @Override
    public void readFrom(JceInputStream jis) {
        // lcid falls back to its current value. The three strings come from tags 1 to 3, each read
        // as optional.
        setLcid(jis.read(lcid, 0, false));
        setName(jis.readString(1, false));
        setCode(jis.readString(2, false));
        setValue(jis.readString(3, false));
    }
    @Override
    public void writeTo(JceOutputStream jos) {
        // The int is always present in the encoding.
        jos.write(lcid, 0);
        // Each string is checked separately, so one null does not suppress the others. For
        // example, name null and code "en" yields tags 0, 2 and 3.
        String nameValue = name;
        if (nameValue != null) {
            jos.write(nameValue, 1);
        }
        String codeValue = code;
        if (codeValue != null) {
            jos.write(codeValue, 2);
        }
        String valueValue = value;
        if (valueValue != null) {
            jos.write(valueValue, 3);
        }
    }
    public String className() {
        return "NimoBuss.WorldLangEntity";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WorldLangEntity";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Starts from a default entry, so strings missing from the bytes keep their constructor
     * defaults until readFrom sets them.
     */
    public static final Parcelable.Creator<WorldLangEntity> CREATOR = new Parcelable.Creator<WorldLangEntity>() {
        @Override
        public WorldLangEntity createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            WorldLangEntity worldLangEntity = new WorldLangEntity();
            worldLangEntity.readFrom(inputStream);
            return worldLangEntity;
        }
        @Override
        public WorldLangEntity[] newArray(int size) {
            return new WorldLangEntity[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the result as one byte array. flags are ignored.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}

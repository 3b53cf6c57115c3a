/*
 * Holds one tag as three fields (an id, a type and a name) and converts it to and from the JCE
 * tagged binary format. writeTo and readFrom both use field tags 0, 1 and 2. The Parcelable
 * support reuses that format. writeToParcel encodes through writeTo into a byte array, and CREATOR
 * decodes that array through readFrom into a new instance. Any field change must therefore be made
 * in both methods, with matching tags.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class Tag extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * 标签唯一ID
     */
    public String tagId = "";

    /**
     * 标签类型
     */
    public int tagType = 0;

    /**
     * 标签名称
     */
    public String tagName = "";

    /**
     * Fields keep their declared defaults: empty strings for id and name, and 0 for the type.
     */
    public Tag() {
        setTagId(this.tagId);
        setTagType(this.tagType);
        setTagName(this.tagName);
    }

    public Tag(String tagId, int tagType, String tagName) {
        setTagId(tagId);
        setTagType(tagType);
        setTagName(tagName);
    }

    public String className() {
        return "NimoBuss.Tag";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.Tag";
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return this.tagId;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getTagType() {
        return this.tagType;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return this.tagName;
    }

    /**
     * Null strings are skipped, so the stream then has no tag 0 or tag 2. tagType is a primitive
     * and is always written under tag 1, even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        String __var = null;
        if (null != (__var = tagId)) {
            _os.write(__var, 0);
        }
        _os.write(tagType, 1);
        if (null != (__var = tagName)) {
            _os.write(__var, 2);
        }
    }

    /**
     * Reads the same tag numbers that writeTo writes, and none of them is required. For tagType,
     * the current field value is passed as the default argument to read.
     */
    public void readFrom(JceInputStream _is) {
        setTagId(_is.readString(0, false));
        setTagType(_is.read(this.tagType, 1, false));
        setTagName(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tagId, "tagId");
        _ds.display(this.tagType, "tagType");
        _ds.display(this.tagName, "tagName");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        Tag _t = (Tag) _o;
        return JceUtil.equals(this.tagId, _t.tagId)
            && JceUtil.equals(this.tagType, _t.tagType)
            && JceUtil.equals(this.tagName, _t.tagName);
    }

    /**
     * Folds the per-field hashes with Arrays.hashCode over the same three fields that equals
     * compares, so equal tags hash alike.
     */
    @Override
    public int hashCode() {
        int[] _value = new int[3];
        _value[0] = JceUtil.hashCode(this.tagId);
        _value[1] = JceUtil.hashCode(this.tagType);
        _value[2] = JceUtil.hashCode(this.tagName);
        return java.util.Arrays.hashCode(_value);
    }

    /**
     * Shallow copy through the superclass clone. Returns null if the clone is refused, because the
     * exception is caught and dropped.
     */
    @Override
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return _o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {

        // Reverses writeToParcel: reads back the byte array, wraps it in a JCE input stream and
        // fills a new default Tag through readFrom.
        public Tag createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            Tag _o = new Tag();
            _o.readFrom(_is);
            return _o;
        }

        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}

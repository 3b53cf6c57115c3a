/*
 * Describes one category tag as three JCE fields: tagId at tag 0, tagName at tag 1 and tagType at
 * tag 2. writeTo and readFrom must keep these tag numbers matched, because decoding finds values
 * by tag rather than by position. Equality and hashing cover all three fields, and Parcel
 * transport wraps the JCE bytes from writeTo in a single byte array that the CREATOR decodes back
 * through readFrom.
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

public class CategoryTagRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to an empty string rather than null, so a default-built tag writes tag 0.
     */
    public String tagId = "";
    public String tagName = "";
    /**
     * Primitive, so it is always written, even when it is 0.
     */
    public int tagType = 0;

    public CategoryTagRsp() {
        // Passing each field its own value leaves the declared defaults in place: two empty
        // strings and 0.
        this.setTagId(this.tagId);
        this.setTagName(this.tagName);
        this.setTagType(this.tagType);
    }

    /**
     * Strings are stored as given, including null; a null string is later left out of the
     * encoding.
     */
    public CategoryTagRsp(String tagId, String tagName, int tagType) {
        this.setTagId(tagId);
        this.setTagName(tagName);
        this.setTagType(tagType);
    }

    public String className() {
        return "NimoBuss.CategoryTagRsp";
    }

    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            // ignored: null is returned
        }
        return object;
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.tagId, "tagId");
        jceDisplayer.display(this.tagName, "tagName");
        jceDisplayer.display(this.tagType, "tagType");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        CategoryTagRsp categoryTagRsp = (CategoryTagRsp)object;
        // All three fields must match, checked in tag order, and evaluation stops at the first
        // mismatch.
        return JceUtil.equals(this.tagId, categoryTagRsp.tagId) && JceUtil.equals(this.tagName, categoryTagRsp.tagName) && JceUtil.equals(this.tagType, categoryTagRsp.tagType);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CategoryTagRsp";
    }

    public String getTagId() {
        return this.tagId;
    }

    public String getTagName() {
        return this.tagName;
    }

    public int getTagType() {
        return this.tagType;
    }

    public int hashCode() {
        // With field hashes a, b and c, the result is ((31 + a) * 31 + b) * 31 + c in int
        // arithmetic; for a = b = c = 0 that gives 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tagId), JceUtil.hashCode(this.tagName), JceUtil.hashCode(this.tagType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // String tags 0 and 1 are read as optional, so a stream that lacks them can still be
        // decoded.
        this.setTagId(jceInputStream.readString(0, false));
        this.setTagName(jceInputStream.readString(1, false));
        // The current tagType is passed in so the stream reads an int for tag 2.
        this.setTagType(jceInputStream.read(this.tagType, 2, false));
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are skipped, so an object with a null tagId encodes only tags 1 and 2.
        if (this.tagId != null) {
            jceOutputStream.write(this.tagId, 0);
        }
        if (this.tagName != null) {
            jceOutputStream.write(this.tagName, 1);
        }
        // Written without a null check because int cannot be null.
        jceOutputStream.write(this.tagType, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The Parcel carries only this one byte array; its layout is the JCE encoding above.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CategoryTagRsp> CREATOR = new Parcelable.Creator<CategoryTagRsp>() {

        public CategoryTagRsp createFromParcel(Parcel parcel) {
            byte[] byArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byArray);
            CategoryTagRsp categoryTagRsp = new CategoryTagRsp();
            // Decodes onto a default-built instance, so the declared defaults are the starting
            // point for any tag the bytes lack.
            categoryTagRsp.readFrom(jceInputStream);
            return categoryTagRsp;
        }

        public CategoryTagRsp[] newArray(int n) {
            return new CategoryTagRsp[n];
        }
    };

}

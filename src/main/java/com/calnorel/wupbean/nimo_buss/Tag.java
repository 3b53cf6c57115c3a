/*
 * Carries a tag record made of an id, a numeric type and a name, and converts it to and from the
 * tagged JCE binary form under tags 0, 1 and 2. Parcelling uses the same encoding: writeToParcel
 * stores the bytes from writeTo, and CREATOR feeds them back into readFrom on a new instance.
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

public class Tag extends JceStruct implements Cloneable, Parcelable {
    public String tagId = "";

    public int tagType = 0;

    public String tagName = "";

    /**
     * Applies the initializer values again, leaving both strings empty and tagType 0.
     */
    public Tag() {
        setTagId(tagId);
        setTagType(tagType);
        setTagName(tagName);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(tagId, "tagId");
        jceDisplayer.display(tagType, "tagType");
        jceDisplayer.display(tagName, "tagName");
    }

    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        Tag tag = (Tag) object;
        // Compares the same three fields that hashCode uses, so tags that are equal also hash
        // alike.
        if (JceUtil.equals(tagId, tag.tagId) && JceUtil.equals(tagType, tag.tagType) && JceUtil.equals(tagName, tag.tagName)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.Tag";
    }


    public String getTagId() {
        return tagId;
    }


    public String getTagName() {
        return tagName;
    }


    public int getTagType() {
        return tagType;
    }


    /**
     * For three field hashes a, b and c, Arrays.hashCode gives ((31 + a) * 31 + b) * 31 + c.
     */
    public int hashCode() {
        return  Arrays.hashCode(new int[]{JceUtil.hashCode(tagId), JceUtil.hashCode(tagType), JceUtil.hashCode(tagName)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 2 must stay in step with writeTo. Every tag is optional, and the int read
        // returns the current tagType when tag 1 is missing.
        setTagId(jceInputStream.readString(0, false));
        setTagType(jceInputStream.read(tagType, 1, false));
        setTagName(jceInputStream.readString(2, false));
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

    /**
     * A null tagId or tagName leaves out tag 0 or tag 2, so an empty string and null encode
     * differently: the empty string is written and null is not.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tagId != null) {
            jceOutputStream.write(tagId, 0);
        }
        jceOutputStream.write(tagType, 1);
        if (this.tagName != null) {
            jceOutputStream.write(tagName, 2);
        }
    }

    public Tag(String tagId, int tagType, String tagName) {
        setTagId(tagId);
        setTagType(tagType);
        setTagName(tagName);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {

        // Decodes the bytes that writeToParcel stored into a new Tag through readFrom.
        public Tag createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            Tag tag = new Tag();
            tag.readFrom(jceInputStream);
            return tag;
        }


        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public String className() {
        return "NimoBuss.Tag";
    }
}

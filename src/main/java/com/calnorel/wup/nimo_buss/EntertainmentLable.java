/*
 * Describes a label entry with an id, a name, a weight, a type and an icon string, encoded with
 * Jce tags 0 through 4 in that order. writeTo and readFrom must keep the same tag for each field.
 * The Parcelable methods wrap that encoding as a single byte array, and createFromParcel decodes
 * it through readFrom. The class has no static templates, because every field is a primitive or a
 * string.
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

public class EntertainmentLable extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "NimoBuss.EntertainmentLable";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.EntertainmentLable";
    }

    /**
     * Initializers have run, so the two strings start as empty text and the ints as 0; a fresh
     * label encodes all five tags.
     */
    public EntertainmentLable() {
        setId(0);
        setLableName(this.lableName);
        setWeight(0);
        setType(0);
        setIcon(this.icon);
    }

    public EntertainmentLable(int id, String lableName, int weight, int type, String icon) {
        setId(id);
        setLableName(lableName);
        setWeight(weight);
        setType(type);
        setIcon(icon);
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getLableName() {
        return this.lableName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return this.icon;
    }

    /**
     * The three ints are always written, and each string only when non-null. For example, new
     * EntertainmentLable(3, null, 10, 1, "x") writes tags 0, 2, 3 and 4 but not tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        String name = this.lableName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        jceOutputStream.write(this.weight, 2);
        jceOutputStream.write(this.type, 3);
        String iconUrl = this.icon;
        if (iconUrl != null) {
            jceOutputStream.write(iconUrl, 4);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.lableName, "lableName");
        jceDisplayer.display(this.weight, "weight");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.icon, "icon");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EntertainmentLable rhs = (EntertainmentLable) obj;
        // Checks all five encoded fields in tag order; the first mismatch ends the check.
        if (!JceUtil.equals(this.id, rhs.id) || !JceUtil.equals(this.lableName, rhs.lableName) || !JceUtil.equals(this.weight, rhs.weight) || !JceUtil.equals(this.type, rhs.type) || !JceUtil.equals(this.icon, rhs.icon)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Per-field hashes are combined in tag order, so the same values placed in different
        // fields hash differently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.lableName), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.type), JceUtil.hashCode(this.icon)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current value as the fallback for a missing tag. On a fresh
        // label that is 0, so an absent weight or type decodes as 0.
        setId(jceInputStream.read(this.id, 0, false));
        // String reads take no fallback, so lableName and icon do not depend on their values
        // before the read.
        setLableName(jceInputStream.readString(1, false));
        setWeight(jceInputStream.read(this.weight, 2, false));
        setType(jceInputStream.read(this.type, 3, false));
        setIcon(jceInputStream.readString(4, false));
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Yields null rather than throwing when the copy is refused.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the Jce bytes are put in the parcel, so flags are unused and the field layout lives
        // solely in writeTo and readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<EntertainmentLable> CREATOR = new Parcelable.Creator<EntertainmentLable>() {

        @Override // android.os.Parcelable.Creator
        public EntertainmentLable createFromParcel(Parcel parcel) {
            // Expects the array written by writeToParcel; readFrom then fills a new label tag by
            // tag.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            EntertainmentLable entertainmentLable = new EntertainmentLable();
            entertainmentLable.readFrom(jceInputStream);
            return entertainmentLable;
        }

        @Override // android.os.Parcelable.Creator
        public EntertainmentLable[] newArray(int i) {
            return new EntertainmentLable[i];
        }
    };
    public String icon = "";
    public int id = 0;
    public String lableName = "";
    public int type = 0;
    public int weight = 0;
}

/*
 * Holds a uid, a level and an experience value as three primitive fields, and converts them to and
 * from Jce binary form and Android Parcels. Every field is always written, under tags 0, 1 and 2,
 * and readFrom reads the same tags in the same order, so the two methods must be changed together.
 * writeToParcel wraps the Jce bytes in a single parcel byte array, and CREATOR reverses this by
 * feeding that array to readFrom on a new instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorLevelDetail extends JceStruct implements Cloneable, Parcelable {
    public int iExp;
    public int iLevel;
    public long lUid;
    public static final Parcelable.Creator<AnchorLevelDetail> CREATOR = new Parcelable.Creator<AnchorLevelDetail>() {
        @Override // android.os.Parcelable.Creator
        public AnchorLevelDetail createFromParcel(Parcel p) {
            // Reads back the one array that writeToParcel stored, then decodes it into a freshly
            // built instance.
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AnchorLevelDetail ret = new AnchorLevelDetail();
            ret.readFrom(is);
            return ret;
        }

        @Override // android.os.Parcelable.Creator
        public AnchorLevelDetail[] newArray(int size) {
            return new AnchorLevelDetail[size];
        }
    };
    public AnchorLevelDetail() {
        this.lUid = 0L;
        this.iLevel = 0;
        this.iExp = 0;
        setLUid(this.lUid);
        setILevel(this.iLevel);
        setIExp(this.iExp);
    }
    /**
     * The zero defaults are overwritten at once by the setters with the given uid, level and
     * experience.
     */
    public AnchorLevelDetail(long lUid, int iLevel, int iExp) {
        this.lUid = 0L;
        this.iLevel = 0;
        this.iExp = 0;
        setLUid(lUid);
        setILevel(iLevel);
        setIExp(iExp);
    }
    public String className() {
        return "Nimo.AnchorLevelDetail";
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.iLevel, "iLevel");
        _os.display(this.iExp, "iExp");
    }
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorLevelDetail that = (AnchorLevelDetail) o;
        // Equal only when uid, level and experience all match; the class check rejects subclass
        // instances.
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.iLevel, that.iLevel) && JceUtil.equals(this.iExp, that.iExp);
    }
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public int hashCode() {
        // JceUtil.hashCode reduces the long uid to an int, and the three values are then combined
        // in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iExp)});
    }
    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Primitives have no null case, so all three tags are written even when a value is zero;
        // for example, a default instance still encodes tags 0, 1 and 2.
        _os.write(this.lUid, 0);
        _os.write(this.iLevel, 1);
        _os.write(this.iExp, 2);
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each current field value doubles as the default when its tag is absent, because the
        // false argument makes the tag optional; on an instance built by CREATOR that default is
        // zero.
        setLUid(_is.read(this.lUid, 0, false));
        setILevel(_is.read(this.iLevel, 1, false));
        setIExp(_is.read(this.iExp, 2, false));
    }
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The flags argument is ignored, and the parcel receives only the Jce bytes.
        p.writeByteArray(os.toByteArray());
    }
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AnchorLevelDetail";
    }
    public long getLUid() {
        return this.lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }
    public int getILevel() {
        return this.iLevel;
    }
    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }
    public int getIExp() {
        return this.iExp;
    }
    public void setIExp(int iExp) {
        this.iExp = iExp;
    }
}

/*
 * Describes one bonus item granted to a user by a box task, as three int values encoded under JCE
 * tags 0 to 2. Instances cross processes through a Parcel as the encoded bytes. The tag order in
 * writeTo and readFrom follows item type, count and then backpack gift id, which differs from the
 * order the fields are declared in.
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

public class BoxTaskBonusUserInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array from the Parcel into a new instance through readFrom.
     */
    public static final Creator<BoxTaskBonusUserInfo> CREATOR = new Creator<BoxTaskBonusUserInfo>() {
        public BoxTaskBonusUserInfo createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            BoxTaskBonusUserInfo ret = new BoxTaskBonusUserInfo();
            ret.readFrom(is);
            return ret;
        }

        public BoxTaskBonusUserInfo[] newArray(int size) {
            return new BoxTaskBonusUserInfo[size];
        }
    };
    /**
     * Declared first but encoded last, at tag 2. The order of the field declarations has no effect
     * on the wire.
     */
    public int iBackpackGiftId = 0;
    public int iItemCount = 0;
    public int iItemType = 0;

    /**
     * Runs each setter with its field's initial 0, so a new object has all three values at 0.
     */
    public BoxTaskBonusUserInfo() {
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setIBackpackGiftId(this.iBackpackGiftId);
    }

    /**
     * Arguments follow tag order: type at 0, count at 1, gift id at 2.
     */
    public BoxTaskBonusUserInfo(int iItemType, int iItemCount, int iBackpackGiftId) {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setIBackpackGiftId(iBackpackGiftId);
    }

    /**
     * Object.clone copy; since every field is an int, the clone is fully independent.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Equal when the runtime class matches and all three ints are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoxTaskBonusUserInfo boxTaskBonusUserInfo = (BoxTaskBonusUserInfo) o;
        if (JceUtil.equals(this.iItemType, boxTaskBonusUserInfo.iItemType) && JceUtil.equals(this.iItemCount, boxTaskBonusUserInfo.iItemCount) && JceUtil.equals(this.iBackpackGiftId, boxTaskBonusUserInfo.iBackpackGiftId)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same three fields, in the same order as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iBackpackGiftId)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the struct is written as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Output follows tag order rather than declaration order.
     */
    public void display(StringBuilder sb, int lvl) {
        JceDisplayer _ds = new JceDisplayer(sb, lvl);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iBackpackGiftId, "iBackpackGiftId");
    }

    public String className() {
        return "Nimo.BoxTaskBonusUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BoxTaskBonusUserInfo";
    }

    public int getIBackpackGiftId() {
        return this.iBackpackGiftId;
    }

    public void setIBackpackGiftId(int iBackpackGiftId) {
        this.iBackpackGiftId = iBackpackGiftId;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    /**
     * All three ints are always written, since primitives cannot be null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iItemCount, 1);
        _os.write(this.iBackpackGiftId, 2);
    }

    /**
     * All reads are optional. If a tag is missing, for example tag 1, iItemCount keeps its current
     * value, which is 0 on a freshly built object.
     */
    public void readFrom(JceInputStream _is) {
        setIItemType(_is.read(this.iItemType, 0, false));
        setIItemCount(_is.read(this.iItemCount, 1, false));
        setIBackpackGiftId(_is.read(this.iBackpackGiftId, 2, false));
    }
}

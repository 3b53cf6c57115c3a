/*
 * Holds one item's attributes, five ints and two strings, and moves them between a Java object and
 * the JCE tagged binary format. writeTo and readFrom give each field a fixed tag, 0 through 6. The
 * Android Parcelable path reuses those two methods: writeToParcel stores the writeTo bytes as one
 * byte array, and CREATOR rebuilds an instance by wrapping that array and calling readFrom.
 * equals, hashCode and display cover the same seven fields, so a field added to one of them should
 * be added to all of them and given an unused tag.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftItemInfo extends JceStruct implements Cloneable, Parcelable {

    public int iItemType = 0;
    public int iItemCount = 0;
    public int iItemValue = 0;
    public int iBoxAwardType = 0;
    public String sIconUrl = "";
    public int iItemId = 0;
    public String sItemName = "";

    /**
     * Passes each field's initializer value back through its setter, so a new instance starts with
     * zeros and empty strings; readFrom then uses the int values as per-field defaults.
     */
    public GiftItemInfo() {
        this.setIItemType(iItemType);
        this.setIItemCount(iItemCount);
        this.setIItemValue(iItemValue);
        this.setIBoxAwardType(iBoxAwardType);
        this.setSIconUrl(sIconUrl);
        this.setIItemId(iItemId);
        this.setSItemName(sItemName);
    }

    public GiftItemInfo(int iItemType, int iItemCount, int iItemValue, int iBoxAwardType, String sIconUrl, int iItemId, String sItemName) {
        this.setIItemType(iItemType);
        this.setIItemCount(iItemCount);
        this.setIItemValue(iItemValue);
        this.setIBoxAwardType(iBoxAwardType);
        this.setSIconUrl(sIconUrl);
        this.setIItemId(iItemId);
        this.setSItemName(sItemName);
    }

    public String className() {
        return "Nimo.GiftItemInfo";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(iItemType, "iItemType");
        jceDisplayer.display(iItemCount, "iItemCount");
        jceDisplayer.display(iItemValue, "iItemValue");
        jceDisplayer.display(iBoxAwardType, "iBoxAwardType");
        jceDisplayer.display(sIconUrl, "sIconUrl");
        jceDisplayer.display(iItemId, "iItemId");
        jceDisplayer.display(sItemName, "sItemName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        } else {
            GiftItemInfo that = (GiftItemInfo)o;
            // Compares all seven fields. The getClass check above makes an instance of a subclass
            // unequal to a GiftItemInfo even when every field matches.
            return JceUtil.equals(this.iItemType, that.iItemType) && JceUtil.equals(this.iItemCount, that.iItemCount) && JceUtil.equals(this.iItemValue, that.iItemValue) && JceUtil.equals(this.iBoxAwardType, that.iBoxAwardType) && JceUtil.equals(this.sIconUrl, that.sIconUrl) && JceUtil.equals(this.iItemId, that.iItemId) && JceUtil.equals(this.sItemName, that.sItemName);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.GiftItemInfo";
    }

    public int getIBoxAwardType() {
        return this.iBoxAwardType;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public int getIItemId() {
        return this.iItemId;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public int getIItemValue() {
        return this.iItemValue;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public String getSItemName() {
        return this.sItemName;
    }

    @Override
    public int hashCode() {
        // Combines the seven field hashes in the same order as equals. Arrays.hashCode starts from
        // 1 and, for each element, multiplies the running value by 31 and adds the element, so
        // changing the field order changes the hash.
        int[] arrayInt = new int[7];
        arrayInt[0] = JceUtil.hashCode(this.iItemType);
        arrayInt[1] = JceUtil.hashCode(this.iItemCount);
        arrayInt[2] = JceUtil.hashCode(this.iItemValue);
        arrayInt[3] = JceUtil.hashCode(this.iBoxAwardType);
        arrayInt[4] = JceUtil.hashCode(this.sIconUrl);
        arrayInt[5] = JceUtil.hashCode(this.iItemId);
        arrayInt[6] = JceUtil.hashCode(this.sItemName);
        return Arrays.hashCode(arrayInt);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags must match writeTo. Each int read passes the current field value as the default and
        // false as the required flag, so an absent tag is not an error. The two strings use
        // readString, which takes no default argument.
        this.setIItemType(jceInputStream.read(this.iItemType, 0, false));
        this.setIItemCount(jceInputStream.read(this.iItemCount, 1, false));
        this.setIItemValue(jceInputStream.read(this.iItemValue, 2, false));
        this.setIBoxAwardType(jceInputStream.read(this.iBoxAwardType, 3, false));
        this.setSIconUrl(jceInputStream.readString(4, false));
        this.setIItemId(jceInputStream.read(this.iItemId, 5, false));
        this.setSItemName(jceInputStream.readString( 6, false));
    }

    public void setIBoxAwardType(int iBoxAwardType) {
        this.iBoxAwardType = iBoxAwardType;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public void setIItemId(int iItemId) {
        this.iItemId = iItemId;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIItemValue(int iItemValue) {
        this.iItemValue = iItemValue;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public void setSItemName(String sItemName) {
        this.sItemName = sItemName;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iItemType, 0);
        jceOutputStream.write(this.iItemCount, 1);
        jceOutputStream.write(this.iItemValue, 2);
        jceOutputStream.write(this.iBoxAwardType, 3);
        // A null string is skipped rather than written, so tags 4 and 6 can be absent from the
        // stream; readFrom reads them as optional.
        String string = this.sIconUrl;
        if (null != string) {
            jceOutputStream.write(string, 4);
        }
        jceOutputStream.write(this.iItemId, 5);
        string = this.sItemName;
        if (null != string) {
            jceOutputStream.write(string, 6);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags is not used. The whole struct travels as one byte array produced by writeTo, which
        // CREATOR below reads back.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GiftItemInfo> CREATOR = new Parcelable.Creator<GiftItemInfo>() {
        @Override
        public GiftItemInfo createFromParcel(Parcel p) {
            // Reverses writeToParcel: the byte array is wrapped in a JCE stream and read into a
            // fresh default instance.
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GiftItemInfo info = new GiftItemInfo();
            info.readFrom(is);
            return info;
        }

        @Override
        public GiftItemInfo[] newArray(int size) {
            return new GiftItemInfo[size];
        }
    };
}

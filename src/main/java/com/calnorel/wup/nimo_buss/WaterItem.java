/*
 * Carries one record of six fields (a remark, an amount, an operation time, a sub type, an ExtInfo
 * and a change type) and converts it to and from the JCE tagged binary format. writeTo and
 * readFrom give each field the same tag, 0 to 5 in declaration order, and that pairing is what
 * lets another side decode the bytes. The Parcelable methods reuse this encoding: writeToParcel
 * packs the JCE bytes into a Parcel as one byte array, and CREATOR unpacks them into a fresh
 * instance through readFrom. equals, hashCode and display all cover the same six fields.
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
import com.duowan.NimoBuss.ExtInfo;

public class WaterItem extends JceStruct implements Cloneable, Parcelable {

    public String remark = "";
    public long amount = 0;
    public long opTime = 0;
    public int subType = 0;
    public ExtInfo extInfo = null;
    public int changeType = 0;

    /**
     * Shared by every WaterItem and created on the first readFrom. It is only handed to the stream
     * as the type template for decoding tag 4, and the object the stream returns is what gets
     * stored in extInfo.
     */
    static ExtInfo cache_extInfo;

    /**
     * Passes each field's initial value back through its setter, so a new item starts with an
     * empty remark, zero numbers and a null extInfo.
     */
    public WaterItem() {
        setRemark(this.remark);
        setAmount(this.amount);
        setOpTime(this.opTime);
        setSubType(this.subType);
        setExtInfo(this.extInfo);
        setChangeType(this.changeType);
    }

    public WaterItem(String remark, long amount, long opTime, int subType, ExtInfo extInfo, int changeType) {
        setRemark(remark);
        setAmount(amount);
        setOpTime(opTime);
        setSubType(subType);
        setExtInfo(extInfo);
        setChangeType(changeType);
    }

    public String className() {
        return "NimoBuss.WaterItem";
    }

    @Override
    public Object clone() {
        // Returns the copy from super.clone(); if that throws CloneNotSupportedException, the
        // exception is swallowed and null is returned.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.remark, "remark");
        jceDisplayer.display(this.amount, "amount");
        jceDisplayer.display(this.opTime, "opTime");
        jceDisplayer.display(this.subType, "subType");
        jceDisplayer.display(this.extInfo, "extInfo");
        jceDisplayer.display(this.changeType, "changeType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WaterItem waterItem = (WaterItem) obj;
        // Two items are equal only when all six fields match under JceUtil.equals; hashCode below
        // hashes the same six fields, so equal items hash alike.
        if (!JceUtil.equals(this.remark, waterItem.remark) || !JceUtil.equals(this.amount, waterItem.amount) || !JceUtil.equals(this.opTime, waterItem.opTime) || !JceUtil.equals(this.subType, waterItem.subType) || !JceUtil.equals(this.extInfo, waterItem.extInfo) || !JceUtil.equals(this.changeType, waterItem.changeType)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WaterItem";
    }

    public long getAmount() {
        return this.amount;
    }

    public int getChangeType() {
        return this.changeType;
    }

    public ExtInfo getExtInfo() {
        return this.extInfo;
    }

    public long getOpTime() {
        return this.opTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getSubType() {
        return this.subType;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.remark), JceUtil.hashCode(this.amount), JceUtil.hashCode(this.opTime), JceUtil.hashCode(this.subType), JceUtil.hashCode(this.extInfo), JceUtil.hashCode(this.changeType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each field is read under the same tag writeTo uses and is marked optional; the numeric
        // reads pass the current field value as the fallback for an absent tag.
        setRemark(jceInputStream.readString(0, false));
        setAmount(jceInputStream.read(this.amount, 1, false));
        setOpTime(jceInputStream.read(this.opTime, 2, false));
        setSubType(jceInputStream.read(this.subType, 3, false));
        if (cache_extInfo == null) {
            cache_extInfo = new ExtInfo();
        }
        setExtInfo((ExtInfo) jceInputStream.read(cache_extInfo, 4, false));
        setChangeType(jceInputStream.read(this.changeType, 5, false));
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String remark = this.remark;
        // A null remark is left out of the output rather than written, so readers see tag 0 as
        // absent.
        if (remark != null) {
            jceOutputStream.write(remark, 0);
        }
        jceOutputStream.write(this.amount, 1);
        jceOutputStream.write(this.opTime, 2);
        jceOutputStream.write(this.subType, 3);
        ExtInfo extInfo = this.extInfo;
        // Likewise, tag 4 is written only when extInfo is non-null.
        if (extInfo != null) {
            jceOutputStream.write(extInfo, 4);
        }
        jceOutputStream.write(this.changeType, 5);
    }

    public static final Creator<WaterItem> CREATOR = new Creator<WaterItem>() {

        @Override
        public WaterItem createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel, which stores the whole JCE encoding as a single byte
            // array.
            byte[] bytes = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            // Points the stream at the bytes before readFrom decodes them into the new item.
            jceInputStream.warp(bytes);
            WaterItem item = new WaterItem();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public WaterItem[] newArray(int size) {
            return new WaterItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a fresh stream on each call; flags are not consulted, and the parcel receives
        // exactly the bytes writeTo produces.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

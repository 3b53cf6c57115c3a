/*
 * Records one entry with a remark, a long amount, a long time value, two int type codes and an
 * ExtInfo, and maps it to and from Jce bytes. writeTo uses indices 0 to 5 in field order, and
 * readFrom reads them back through the setters. The Parcelable hooks carry the writeTo output as
 * one byte array, which CREATOR replays through readFrom on a fresh instance. readFrom hands one
 * static ExtInfo, created on first use and shared by every instance, to the stream call for index
 * 4.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WaterItem extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<WaterItem> CREATOR = new Creator<WaterItem>() {
        public WaterItem[] newArray(int size) {
            return new WaterItem[size];
        }

        // The parcel holds only the Jce byte array. A default instance is built first, and
        // readFrom then overwrites all six fields.
        public WaterItem createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.a(buf);
            WaterItem ret = new WaterItem();
            ret.readFrom(js);
            return ret;
        }
    };
    /**
     * Static, so all instances share it. It is created by the first readFrom and passed to the
     * index-4 read each time.
     */
    static ExtInfo cache_extInfo;
    public String remark = "";
    public long amount = 0;
    public long opTime = 0;
    public int subType = 0;
    /**
     * Null by default, in which case writeTo leaves out index 4.
     */
    public ExtInfo extInfo = null;
    public int changeType = 0;

    /**
     * Runs the setters with the initialisers: remark empty, the numbers 0 and extInfo null.
     */
    public WaterItem() {
        setRemark(this.remark);
        setAmount(this.amount);
        setOpTime(this.opTime);
        setSubType(this.subType);
        setExtInfo(this.extInfo);
        setChangeType(this.changeType);
    }

    /**
     * Stores the ExtInfo reference as passed, without copying it.
     */
    public WaterItem(String remark, long amount, long opTime, int subType, ExtInfo extInfo, int changeType) {
        setRemark(remark);
        setAmount(amount);
        setOpTime(opTime);
        setSubType(subType);
        setExtInfo(extInfo);
        setChangeType(changeType);
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getOpTime() {
        return this.opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public int getSubType() {
        return this.subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public ExtInfo getExtInfo() {
        return this.extInfo;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    public int getChangeType() {
        return this.changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String className() {
        return "NimoBuss.WaterItem";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WaterItem _o = (WaterItem) o;
        // remark is compared first; amount and opTime are compared as longs. The check returns
        // false at the first difference, and getClass() above excludes subclass instances.
        if (!JceUtil.a((Object) this.remark, (Object) _o.remark) || !JceUtil.a(this.amount, _o.amount) || !JceUtil.a(this.opTime, _o.opTime) || !JceUtil.a(this.subType, _o.subType) || !JceUtil.a(this.extInfo, _o.extInfo) || !JceUtil.a(this.changeType, _o.changeType)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.WaterItem";
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31 * result + element for each of the six
        // hashes. If all were 0, the result would be 31^6 = 887503681.
        return Arrays.hashCode(new int[]{JceUtil.a(this.remark), JceUtil.a(this.amount), JceUtil.a(this.opTime), JceUtil.a(this.subType), JceUtil.a(this.extInfo), JceUtil.a(this.changeType)});
    }

    /**
     * remark and extInfo are skipped when null, while the four numbers are always written. A
     * default instance therefore emits indices 0, 1, 2, 3 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.remark != null) {
            _os.c(this.remark, 0);
        }
        _os.a(this.amount, 1);
        _os.a(this.opTime, 2);
        _os.a(this.subType, 3);
        if (this.extInfo != null) {
            _os.a(this.extInfo, 4);
        }
        _os.a(this.changeType, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Setter calls follow writeTo's index order. The numeric reads pass the current field
        // value, which is 0 on an instance made by CREATOR.
        setRemark(_is.a(0, false));
        setAmount(_is.a(this.amount, 1, false));
        setOpTime(_is.a(this.opTime, 2, false));
        setSubType(_is.a(this.subType, 3, false));
        // The shared ExtInfo must exist before the index-4 read, which receives it as an argument.
        if (cache_extInfo == null) {
            cache_extInfo = new ExtInfo();
        }
        setExtInfo((ExtInfo) _is.b(cache_extInfo, 4, false));
        setChangeType(_is.a(this.changeType, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.remark, "remark");
        _ds.a(this.amount, "amount");
        _ds.a(this.opTime, "opTime");
        _ds.a(this.subType, "subType");
        _ds.a(this.extInfo, "extInfo");
        _ds.a(this.changeType, "changeType");
    }

    /**
     * flags is ignored. writeTo fills a fresh JceOutputStream, and only its byte array is written,
     * so createFromParcel must read exactly one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.b());
    }

    /**
     * Zero: the parcel carries only the byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown. Callers must check
     * for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

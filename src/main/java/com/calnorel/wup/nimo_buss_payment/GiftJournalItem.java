/*
 * Represents one gift journal entry with six fields under JCE tags 0 to 5, in this order: name,
 * num, time, desc, opsType and icon. Three fields are strings and three are ints. writeTo omits a
 * string that is null but always writes the ints, and readFrom reads the same tags back in
 * ascending order. The Parcelable side adds no format of its own: writeToParcel stores the JCE
 * bytes and CREATOR decodes them through readFrom. GiftJournalRsp carries a list of these items.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftJournalItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GiftJournalItem> CREATOR = new Parcelable.Creator<GiftJournalItem>() {
        @Override
        public GiftJournalItem createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GiftJournalItem giftJournalItem = new GiftJournalItem();
            giftJournalItem.readFrom(jceInputStream);
            return giftJournalItem;
        }

        @Override
        public GiftJournalItem[] newArray(int size) {
            return new GiftJournalItem[size];
        }
    };
    /**
     * The string fields start as empty strings rather than null, so a freshly built item writes
     * all six tags.
     */
    public String name = "";
    public int num = 0;
    public int time = 0;
    public String desc = "";
    public int opsType = 0;
    public String icon = "";

    /**
     * Each setter is called with the field's own initial value, leaving "" for the strings and 0
     * for the ints.
     */
    public GiftJournalItem() {
        setName(this.name);
        setNum(this.num);
        setTime(this.time);
        setDesc(this.desc);
        setOpsType(this.opsType);
        setIcon(this.icon);
    }

    public String className() {
        return "NimoBuss.GiftJournalItem";
    }

    /**
     * The copy is shallow, but Strings are immutable and the other fields are ints, so changing a
     * field on the clone never affects the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.num, "num");
        jceDisplayer.display(this.time, "time");
        jceDisplayer.display(this.desc, "desc");
        jceDisplayer.display(this.opsType, "opsType");
        jceDisplayer.display(this.icon, "icon");
    }

    /**
     * Fields are compared in tag order and the chain stops at the first difference; two items with
     * the same name but a different num are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GiftJournalItem giftJournalItem = (GiftJournalItem) obj;
        return JceUtil.equals(this.name, giftJournalItem.name) && JceUtil.equals(this.num, giftJournalItem.num) && JceUtil.equals(this.time, giftJournalItem.time) && JceUtil.equals(this.desc, giftJournalItem.desc) && JceUtil.equals(this.opsType, giftJournalItem.opsType) && JceUtil.equals(this.icon, giftJournalItem.icon);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.GiftJournalItem";
    }

    public String getDesc() {
        return this.desc;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public int getNum() {
        return this.num;
    }

    public int getOpsType() {
        return this.opsType;
    }

    public int getTime() {
        return this.time;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.name), JceUtil.hashCode(this.num), JceUtil.hashCode(this.time), JceUtil.hashCode(this.desc), JceUtil.hashCode(this.opsType), JceUtil.hashCode(this.icon)});
    }

    /**
     * String tags are read with readString, which takes no fallback value, whereas each int read
     * passes the current field value to keep it when its optional tag is missing.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setName(jceInputStream.readString(0, false));
        setNum(jceInputStream.read(this.num, 1, false));
        setTime(jceInputStream.read(this.time, 2, false));
        setDesc(jceInputStream.readString(3, false));
        setOpsType(jceInputStream.read(this.opsType, 4, false));
        setIcon(jceInputStream.readString(5, false));
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOpsType(int opsType) {
        this.opsType = opsType;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String name = this.name;
        // A null string is skipped, so its tag is absent from the output; an item built with the
        // six-argument constructor and a null desc writes tags 0, 1, 2, 4 and 5 only.
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        jceOutputStream.write(this.num, 1);
        jceOutputStream.write(this.time, 2);
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 3);
        }
        jceOutputStream.write(this.opsType, 4);
        String icon = this.icon;
        if (icon != null) {
            jceOutputStream.write(icon, 5);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Values are stored exactly as given; null strings are accepted here, and writeTo handles them
     * by leaving out their tags.
     */
    public GiftJournalItem(String name, int num, int time, String desc, int opsType, String icon) {
        setName(name);
        setNum(num);
        setTime(time);
        setDesc(desc);
        setOpsType(opsType);
        setIcon(icon);
    }

    /**
     * Returning 0 declares that the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

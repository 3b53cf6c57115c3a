/*
 * Carries two long values and a description string as a JCE struct that can also pass through an
 * Android Parcel. writeTo and readFrom share tags 0 to 2, with the longs always written and desc
 * written only when non-null. The Parcel methods wrap those same JCE bytes, so a round trip
 * depends on readFrom matching writeTo. equals and hashCode cover all three fields.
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

public class NextLiveNoticeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Android looks this field up by name when unparcelling, so its name and modifiers must not
     * change.
     */
    public static final Creator<NextLiveNoticeRsp> CREATOR;
    public String desc;
    public long nextLiveNoticeEndTime;
    public long nextLiveNoticeTimestamp;

    static class ParcelCreator implements Creator<NextLiveNoticeRsp> {
        ParcelCreator() {
        }

        /**
         * Decodes the byte array produced by writeToParcel. Any tag that is absent leaves the
         * default constructor's value in the field.
         */
        public NextLiveNoticeRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            NextLiveNoticeRsp nextLiveNoticeRsp = new NextLiveNoticeRsp();
            nextLiveNoticeRsp.readFrom(jceInputStream);
            return nextLiveNoticeRsp;
        }

        public NextLiveNoticeRsp[] newArray(int i) {
            return new NextLiveNoticeRsp[i];
        }
    }

    static {
        CREATOR = new ParcelCreator();
    }

    /**
     * desc starts as an empty string rather than null, so writeTo emits tag 2 for a freshly built
     * object.
     */
    public NextLiveNoticeRsp() {
        this.nextLiveNoticeTimestamp = 0;
        this.nextLiveNoticeEndTime = 0;
        this.desc = "";
        setNextLiveNoticeTimestamp(0);
        setNextLiveNoticeEndTime(this.nextLiveNoticeEndTime);
        setDesc(this.desc);
    }

    /**
     * No defaults are assigned first. Passing a null desc is allowed and makes writeTo skip tag 2.
     */
    public NextLiveNoticeRsp(long nextLiveNoticeTimestamp, long nextLiveNoticeEndTime, String desc) {
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setNextLiveNoticeEndTime(nextLiveNoticeEndTime);
        setDesc(desc);
    }

    public String className() {
        return "NimoBuss.NextLiveNoticeRsp";
    }

    /**
     * Yields null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        jceDisplayer.display(this.nextLiveNoticeEndTime, "nextLiveNoticeEndTime");
        jceDisplayer.display(this.desc, "desc");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NextLiveNoticeRsp nextLiveNoticeRsp = (NextLiveNoticeRsp) obj;
        // Checks the same three fields that hashCode combines, so the two methods stay consistent.
        return JceUtil.equals(this.nextLiveNoticeTimestamp, nextLiveNoticeRsp.nextLiveNoticeTimestamp) && JceUtil.equals(this.nextLiveNoticeEndTime, nextLiveNoticeRsp.nextLiveNoticeEndTime) && JceUtil.equals(this.desc, nextLiveNoticeRsp.desc);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NextLiveNoticeRsp";
    }

    public String getDesc() {
        return this.desc;
    }

    public long getNextLiveNoticeEndTime() {
        return this.nextLiveNoticeEndTime;
    }

    public long getNextLiveNoticeTimestamp() {
        return this.nextLiveNoticeTimestamp;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.nextLiveNoticeTimestamp), JceUtil.hashCode(this.nextLiveNoticeEndTime), JceUtil.hashCode(this.desc)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 and 1 must stay in step with writeTo. The current long values are handed to the
        // stream as the values for these reads.
        setNextLiveNoticeTimestamp(jceInputStream.read(this.nextLiveNoticeTimestamp, 0, false));
        setNextLiveNoticeEndTime(jceInputStream.read(this.nextLiveNoticeEndTime, 1, false));
        // Tag 2 is read as optional, and its result replaces desc outright.
        setDesc(jceInputStream.readString(2, false));
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNextLiveNoticeEndTime(long nextLiveNoticeEndTime) {
        this.nextLiveNoticeEndTime = nextLiveNoticeEndTime;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both longs are written unconditionally, so tags 0 and 1 appear even when their value is
        // 0.
        jceOutputStream.write(this.nextLiveNoticeTimestamp, 0);
        jceOutputStream.write(this.nextLiveNoticeEndTime, 1);
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument and stores the complete JCE encoding as one byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Carries a date split into year, month, day, hour and minute, plus two strings, an int and a
 * long, and moves them between objects and the JCE tagged binary format. writeTo emits each field
 * under a fixed tag from 0 to 8, and readFrom reads the same tags back, so the two methods must
 * stay in step with each other and with whatever peer decodes these bytes. The Parcel path reuses
 * this: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds a default
 * instance and calls readFrom on them. equals, hashCode and display all walk the same nine fields
 * in declaration order.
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

public class PostLiveNoticeReq extends JceStruct implements Cloneable, Parcelable {
    // 预告时间：直播年份
    public int year;
    // 预告时间：直播月份
    public int month;
    // 预告时间：直播日期
    public int day;
    // 预告时间：直播小时
    public int hour;
    // 预告时间：直播分钟
    public int minute;
    // 预告内容
    public String desc = "";
    /**
     * Encoded under tag 6 and stays zero unless set.
     */
    public int syncToLiveNotice;
    // 预告时间：时区
    public String timeZone = "";
    // 预告的时间戳
    public long nextValidTime;

    /**
     * Returns the dotted "NimoBuss." name, which differs from the Java package path returned by
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.PostLiveNoticeReq";
    }

    public int getYear() {
        return this.year;
    }

    public int getMonth() {
        return this.month;
    }

    public int getDay() {
        return this.day;
    }

    public int getHour() {
        return this.hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getSyncToLiveNotice() {
        return this.syncToLiveNotice;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public long getNextValidTime() {
        return this.nextValidTime;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSyncToLiveNotice(int syncToLiveNotice) {
        this.syncToLiveNotice = syncToLiveNotice;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setNextValidTime(long nextValidTime) {
        this.nextValidTime = nextValidTime;
    }

    /**
     * Runs each setter on the field's own initial value, so a new instance holds zero for every
     * number and an empty string, not null, for desc and timeZone.
     */
    public PostLiveNoticeReq() {
        setYear(0);
        setMonth(this.month);
        setDay(this.day);
        setHour(this.hour);
        setMinute(this.minute);
        setDesc(this.desc);
        setSyncToLiveNotice(this.syncToLiveNotice);
        setTimeZone(this.timeZone);
        setNextValidTime(this.nextValidTime);
    }

    /**
     * Stores the arguments as given; a null desc or timeZone is kept here and later left out of
     * the encoding by writeTo.
     */
    public PostLiveNoticeReq(int year, int month, int day, int hour, int minute, String desc, int syncToLiveNotice, String timeZone, long nextValidTime) {
        setYear(year);
        setMonth(month);
        setDay(day);
        setHour(hour);
        setMinute(minute);
        setDesc(desc);
        setSyncToLiveNotice(syncToLiveNotice);
        setTimeZone(timeZone);
        setNextValidTime(nextValidTime);
    }

    @Override
    public int hashCode() {
        // Feeds each field's JceUtil hash into Arrays.hashCode in declaration order, over the same
        // fields that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.year), JceUtil.hashCode(this.month), JceUtil.hashCode(this.day), JceUtil.hashCode(this.hour), JceUtil.hashCode(this.minute), JceUtil.hashCode(this.desc), JceUtil.hashCode(this.syncToLiveNotice), JceUtil.hashCode(this.timeZone), JceUtil.hashCode(this.nextValidTime)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PostLiveNoticeReq";
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers are each field's identity on the wire; renumbering one makes bytes written
        // before the change decode into the wrong field.
        jceOutputStream.write(this.year, 0);
        jceOutputStream.write(this.month, 1);
        jceOutputStream.write(this.day, 2);
        jceOutputStream.write(this.hour, 3);
        jceOutputStream.write(this.minute, 4);
        // A null string is skipped, so tag 5 is absent from the output rather than written empty.
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 5);
        }
        jceOutputStream.write(this.syncToLiveNotice, 6);
        if (this.timeZone != null) {
            jceOutputStream.write(this.timeZone, 7);
        }
        jceOutputStream.write(this.nextValidTime, 8);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false as the required flag, and the numeric reads pass the current
        // value as the fallback for a missing tag, so a default instance keeps zero for absent
        // numbers.
        setYear(jceInputStream.read(this.year, 0, false));
        setMonth(jceInputStream.read(this.month, 1, false));
        setDay(jceInputStream.read(this.day, 2, false));
        setHour(jceInputStream.read(this.hour, 3, false));
        setMinute(jceInputStream.read(this.minute, 4, false));
        // The string reads pass no fallback value, unlike the numeric reads around them.
        setDesc(jceInputStream.readString(5, false));
        setSyncToLiveNotice(jceInputStream.read(this.syncToLiveNotice, 6, false));
        setTimeZone(jceInputStream.readString(7, false));
        setNextValidTime(jceInputStream.read(this.nextValidTime, 8, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.year, "year");
        ds.display(this.month, "month");
        ds.display(this.day, "day");
        ds.display(this.hour, "hour");
        ds.display(this.minute, "minute");
        ds.display(this.desc, "desc");
        ds.display(this.syncToLiveNotice, "syncToLiveNotice");
        ds.display(this.timeZone, "timeZone");
        ds.display(this.nextValidTime, "nextValidTime");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class, which keeps equals symmetric.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PostLiveNoticeReq temp = (PostLiveNoticeReq) other;
        // Any single field mismatch returns false; all nine fields must match for true.
        if (!JceUtil.equals(this.year, temp.year) || !JceUtil.equals(this.month, temp.month) || !JceUtil.equals(this.day, temp.day) || !JceUtil.equals(this.hour, temp.hour) || !JceUtil.equals(this.minute, temp.minute) || !JceUtil.equals(this.desc, temp.desc) || !JceUtil.equals(this.syncToLiveNotice, temp.syncToLiveNotice) || !JceUtil.equals(this.timeZone, temp.timeZone) || !JceUtil.equals(this.nextValidTime, temp.nextValidTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        // The flags argument is ignored, and the parcel receives the whole JCE encoding as one
        // length-prefixed byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<PostLiveNoticeReq> CREATOR = new Creator<PostLiveNoticeReq>() {
        @Override
        public PostLiveNoticeReq createFromParcel(Parcel source) {
            // Reads back the array written by writeToParcel, wraps it as JCE input and decodes it
            // into a default-constructed instance, so numeric tags missing from the bytes stay
            // zero.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            PostLiveNoticeReq _jce = new PostLiveNoticeReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public PostLiveNoticeReq[] newArray(int size) {
            return new PostLiveNoticeReq[size];
        }
    };
}

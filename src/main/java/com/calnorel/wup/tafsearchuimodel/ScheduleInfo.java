/*
 * Holds one schedule entry's next live notice timestamp and its booking, vote and vote-switch
 * status codes as a JCE struct that can also travel in an Android Parcel. writeTo and readFrom map
 * the four fields to tags 0 to 3 in the same order. The Parcelable methods reuse those two methods
 * by packing the whole struct into one byte array. equals and hashCode cover the same four fields.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 节目单
 */
public class ScheduleInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Carried under tag 0 as a long with no range check, so any value, negative included,
     * round-trips unchanged.
     */
    public long nextLiveNoticeTimestamp = 0;
    //预约状态
    public int bookStatus = 0;
    //投票状态
    public int voteStatus = 0;
    //投票开关状态
    public int voteSwitchStatus = 0;

    /**
     * Sends each field's declared default back through its setter, so a fresh instance holds 0 in
     * all four fields until readFrom or a setter changes them.
     */
    public ScheduleInfo() {
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setBookStatus(bookStatus);
        setVoteStatus(voteStatus);
        setVoteSwitchStatus(voteSwitchStatus);
    }

    public ScheduleInfo(long nextLiveNoticeTimestamp, int bookStatus, int voteStatus, int voteSwitchStatus) {
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setBookStatus(bookStatus);
        setVoteStatus(voteStatus);
        setVoteSwitchStatus(voteSwitchStatus);
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.ScheduleInfo";
    }

    public String className() {
        return "NimoAnalysis.ScheduleInfo";
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        jceDisplayer.display(this.bookStatus, "bookStatus");
        jceDisplayer.display(this.voteStatus, "voteStatus");
        jceDisplayer.display(this.voteSwitchStatus, "voteSwitchStatus");
    }

    @Override
    public int hashCode() {
        // Folds the JceUtil hash of each field into one array hash in tag order, so swapping
        // values between fields, such as bookStatus 1 and voteStatus 0 versus the reverse, gives a
        // different array and usually a different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.nextLiveNoticeTimestamp), JceUtil.hashCode(this.bookStatus), JceUtil.hashCode(this.voteStatus), JceUtil.hashCode(this.voteSwitchStatus)});
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a
        // ScheduleInfo; after that every field must match, so (0,1,0,0) equals only another
        // (0,1,0,0).
        if (other != null && getClass() == other.getClass()) {
            ScheduleInfo scheduleInfo = (ScheduleInfo) other;
            if (JceUtil.equals(this.nextLiveNoticeTimestamp, scheduleInfo.nextLiveNoticeTimestamp) && JceUtil.equals(this.bookStatus, scheduleInfo.bookStatus) && JceUtil.equals(this.voteStatus, scheduleInfo.voteStatus) && JceUtil.equals(this.voteSwitchStatus, scheduleInfo.voteSwitchStatus)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // If the superclass throws CloneNotSupportedException, the exception is swallowed and
            // the method returns null.
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return object;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field value together with the tag and required=false, so a
        // stream without that tag leaves the field as it was instead of failing.
        setNextLiveNoticeTimestamp(jceInputStream.read(this.nextLiveNoticeTimestamp, 0, false));
        setBookStatus(jceInputStream.read(this.bookStatus, 1, false));
        setVoteStatus(jceInputStream.read(this.voteStatus, 2, false));
        setVoteSwitchStatus(jceInputStream.read(this.voteSwitchStatus, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags must match those in readFrom; all four are written unconditionally because
        // primitives cannot be null.
        jceOutputStream.write(this.nextLiveNoticeTimestamp, 0);
        jceOutputStream.write(this.bookStatus, 1);
        jceOutputStream.write(this.voteStatus, 2);
        jceOutputStream.write(this.voteSwitchStatus, 3);
    }

    public long getNextLiveNoticeTimestamp() {
        return this.nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public int getBookStatus() {
        return this.bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getVoteStatus() {
        return this.voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public int getVoteSwitchStatus() {
        return this.voteSwitchStatus;
    }

    public void setVoteSwitchStatus(int voteSwitchStatus) {
        this.voteSwitchStatus = voteSwitchStatus;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a byte array and stores it as a single Parcel entry; flags
     * is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ScheduleInfo> CREATOR = new Creator<ScheduleInfo>() {

        //android parcelable
        @Override
        public ScheduleInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array goes to the stream through warp and readFrom
            // decodes it into a fresh default instance, so any tag absent from the bytes keeps its
            // 0 default.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ScheduleInfo scheduleInfo = new ScheduleInfo();
            scheduleInfo.readFrom(jceInputStream);
            return scheduleInfo;
        }

        @Override
        public ScheduleInfo[] newArray(int size) {
            return new ScheduleInfo[size];
        }
    };
}

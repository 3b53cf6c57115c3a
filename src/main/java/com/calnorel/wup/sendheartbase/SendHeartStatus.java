/*
 * Holds one status record of six int values and a long update time, and encodes them as JCE tags 0
 * through 6. Besides standalone use through writeToParcel and CREATOR, SendHeartStatusNotify nests
 * it both as list elements and as a single member, so this tag layout is also part of that
 * struct's encoding. Every member here walks the seven fields in the same tag order, and changing
 * one of them without the others breaks the match between encoding, equality and display.
 */
package com.calnorel.wup.sendheartbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SendHeartStatus extends JceStruct implements Cloneable, Parcelable {
    public int iID = 0;
    public int iSource = 0;
    public int iArgument = 0;
    public int iAllClaimed = 0;
    public int iNowCount = 0;
    public int iLimitCount = 0;
    public long lLastUpdateTime = 0L;

    /**
     * Field initializers have already set every field to zero, so these calls store those same
     * values and leave an all-zero record for readFrom to fill.
     */
    public SendHeartStatus() {
        this.setIID(iID);
        this.setISource(iSource);
        this.setIArgument(iArgument);
        this.setIAllClaimed(iAllClaimed);
        this.setINowCount(iNowCount);
        this.setILimitCount(iLimitCount);
        this.setLLastUpdateTime(lLastUpdateTime);
    }

    /**
     * Stores each argument as given, with no range or consistency checks between the counts.
     */
    public SendHeartStatus(int iID, int iSource, int iArgument, int iAllClaimed, int iNowCount, int iLimitCount, long lLastUpdateTime) {
        this.setIID(iID);
        this.setISource(iSource);
        this.setIArgument(iArgument);
        this.setIAllClaimed(iAllClaimed);
        this.setINowCount(iNowCount);
        this.setILimitCount(iLimitCount);
        this.setLLastUpdateTime(lLastUpdateTime);
    }

    public String className() {
        return "Nimo.SendHeartStatus";
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * Appends each field with its name as label to sb at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        @SuppressWarnings("resource")
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(iID, "iID");
        _os.display(iSource, "iSource");
        _os.display(iArgument, "iArgument");
        _os.display(iAllClaimed, "iAllClaimed");
        _os.display(iNowCount, "iNowCount");
        _os.display(iLimitCount, "iLimitCount");
        _os.display(lLastUpdateTime, "lLastUpdateTime");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain one, then
     * compares all seven fields; two records that differ only in lLastUpdateTime are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        if (this == o) return true;
        if (getClass() != o.getClass()) return false;
        SendHeartStatus other = (SendHeartStatus) o;
        return (JceUtil.equals(iID, other.iID) &&
                JceUtil.equals(iSource, other.iSource) &&
                JceUtil.equals(iArgument, other.iArgument) &&
                JceUtil.equals(iAllClaimed, other.iAllClaimed) &&
                JceUtil.equals(iNowCount, other.iNowCount) &&
                JceUtil.equals(iLimitCount, other.iLimitCount) &&
                JceUtil.equals(lLastUpdateTime, other.lLastUpdateTime));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendheartbase.SendHeartStatus";
    }

    public int getIAllClaimed() {
        return iAllClaimed;
    }

    public int getIArgument() {
        return iArgument;
    }

    public int getIID() {
        return iID;
    }

    public int getILimitCount() {
        return iLimitCount;
    }

    public int getINowCount() {
        return iNowCount;
    }

    public int getISource() {
        return iSource;
    }

    public long getLLastUpdateTime() {
        return lLastUpdateTime;
    }

    /**
     * Uses the same 31-multiplier fold over the fields that equals compares, keeping the two
     * consistent; with field hashes h0 to h6 the value is 31^7 + 31^6·h0 + 31^5·h1 + … + h6,
     * wrapped to 32 bits.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(iID);
        ret = 31 * ret + JceUtil.hashCode(iSource);
        ret = 31 * ret + JceUtil.hashCode(iArgument);
        ret = 31 * ret + JceUtil.hashCode(iAllClaimed);
        ret = 31 * ret + JceUtil.hashCode(iNowCount);
        ret = 31 * ret + JceUtil.hashCode(iLimitCount);
        ret = 31 * ret + JceUtil.hashCode(lLastUpdateTime);
        return ret;
    }

    /**
     * Tags are read in ascending order to match writeTo. With required set to false, a missing tag
     * returns the default passed in, which is the current field value, so a payload without tag 6
     * leaves lLastUpdateTime as it was.
     */
    public void readFrom(JceInputStream _is) {
        this.setIID(_is.read(this.iID, 0, false));
        this.setISource(_is.read(this.iSource, 1, false));
        this.setIArgument(_is.read(this.iArgument, 2, false));
        this.setIAllClaimed(_is.read(this.iAllClaimed, 3, false));
        this.setINowCount(_is.read(this.iNowCount, 4, false));
        this.setILimitCount(_is.read(this.iLimitCount, 5, false));
        this.setLLastUpdateTime(_is.read(this.lLastUpdateTime, 6, false));
    }

    public void setIAllClaimed(int iAllClaimed) {
        this.iAllClaimed = iAllClaimed;
    }

    public void setIArgument(int iArgument) {
        this.iArgument = iArgument;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    public void setILimitCount(int iLimitCount) {
        this.iLimitCount = iLimitCount;
    }

    public void setINowCount(int iNowCount) {
        this.iNowCount = iNowCount;
    }

    public void setISource(int iSource) {
        this.iSource = iSource;
    }

    public void setLLastUpdateTime(long lLastUpdateTime) {
        this.lLastUpdateTime = lLastUpdateTime;
    }

    /**
     * Every field is written, zeros included, under tags 0 to 6; changing a tag number or a field
     * type breaks decoding by any reader built on this layout.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iID, 0);
        _os.write(this.iSource, 1);
        _os.write(this.iArgument, 2);
        _os.write(this.iAllClaimed, 3);
        _os.write(this.iNowCount, 4);
        _os.write(this.iLimitCount, 5);
        _os.write(this.lLastUpdateTime, 6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<SendHeartStatus> CREATOR = new Creator<SendHeartStatus>() {
        @Override
        public SendHeartStatus createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jInput = new JceInputStream();
            jInput.warp(bytes);
            SendHeartStatus jceStruct = new SendHeartStatus();
            jceStruct.readFrom(jInput);
            return jceStruct;
        }

        @Override
        public SendHeartStatus[] newArray(int size) {
            return new SendHeartStatus[size];
        }
    };
}

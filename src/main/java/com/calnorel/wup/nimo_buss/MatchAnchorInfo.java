/*
 * Holds a record of seven fields (five numeric, two strings) and converts it to and from the JCE
 * tagged binary format. writeTo and readFrom share tags 0 to 6, one per field in declaration
 * order. The Parcelable path reuses them: writeToParcel encodes with writeTo and stores the bytes
 * as one byte array, and CREATOR unwraps that array and decodes it with readFrom into a fresh
 * instance. equals, hashCode and display all walk the same seven fields in the same order.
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

public class MatchAnchorInfo extends JceStruct implements Cloneable, Parcelable {
    public long udbUserId = 0;
    public int matchStatus = 0;
    public long matchId = 0;
    public String title = "";
    public long scheduleId = 0;
    public String scheduleName = "";
    public long matchRoomId = 0;

    /**
     * The setters only assign, so this stores the initializer defaults again (zeros and empty
     * strings); the values a fresh instance holds before readFrom runs are these.
     */
    public MatchAnchorInfo() {
        this.setUdbUserId(this.udbUserId);
        this.setMatchStatus(this.matchStatus);
        this.setMatchId(this.matchId);
        this.setTitle(this.title);
        this.setScheduleId(this.scheduleId);
        this.setScheduleName(this.scheduleName);
        this.setMatchRoomId(this.matchRoomId);
    }

    public String className() {
        return "NimoBuss.MatchAnchorInfo";
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // Object.clone makes a shallow field copy; the two String references are shared, which
            // is enough because Strings cannot change. The class implements Cloneable, so the
            // catch is not reached in practice, and if it were, null would be returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Each display call appends one labelled value at the given nesting level, in declaration
        // order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.matchStatus, "matchStatus");
        displayer.display(this.matchId, "matchId");
        displayer.display(this.title, "title");
        displayer.display(this.scheduleId, "scheduleId");
        displayer.display(this.scheduleName, "scheduleName");
        displayer.display(this.matchRoomId, "matchRoomId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            MatchAnchorInfo info = (MatchAnchorInfo) other;
            // The fields compared here are exactly the ones hashed in hashCode, so equal objects
            // get equal hashes.
            return JceUtil.equals(this.udbUserId, info.udbUserId) && JceUtil.equals(this.matchStatus, info.matchStatus) && JceUtil.equals(this.matchId, info.matchId) && JceUtil.equals(this.title, info.title) && JceUtil.equals(this.scheduleId, info.scheduleId) && JceUtil.equals(this.scheduleName, info.scheduleName) && JceUtil.equals(this.matchRoomId, info.matchRoomId);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchAnchorInfo";
    }

    public long getMatchId() {
        return this.matchId;
    }

    public long getMatchRoomId() {
        return this.matchRoomId;
    }

    public int getMatchStatus() {
        return this.matchStatus;
    }

    public long getScheduleId() {
        return this.scheduleId;
    }

    public String getScheduleName() {
        return this.scheduleName;
    }

    public String getTitle() {
        return this.title;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    @Override
    public int hashCode() {
        // Per-field hashes go into the array in tag order, and Arrays.hashCode folds them as 31 *
        // h + e starting from 1, so reordering these lines changes every hash value.
        int[] hashes = new int[7];
        hashes[0] = JceUtil.hashCode(this.udbUserId);
        hashes[1] = JceUtil.hashCode(this.matchStatus);
        hashes[2] = JceUtil.hashCode(this.matchId);
        hashes[3] = JceUtil.hashCode(this.title);
        hashes[4] = JceUtil.hashCode(this.scheduleId);
        hashes[5] = JceUtil.hashCode(this.scheduleName);
        hashes[6] = JceUtil.hashCode(this.matchRoomId);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The current field value is passed as the default for the tag, and false marks the tag as
        // not required; tag numbers must match writeTo, since the tag alone identifies a field on
        // the wire.
        this.setUdbUserId(stream.read(this.udbUserId, 0, false));
        this.setMatchStatus(stream.read(this.matchStatus, 1, false));
        this.setMatchId(stream.read(this.matchId, 2, false));
        // Strings are read with readString and the tag only, so no current value is passed for
        // them.
        this.setTitle(stream.readString(3, false));
        this.setScheduleId(stream.read(this.scheduleId, 4, false));
        this.setScheduleName(stream.readString(5, false));
        this.setMatchRoomId(stream.read(this.matchRoomId, 6, false));
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchRoomId(long matchRoomId) {
        this.matchRoomId = matchRoomId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Numeric fields are written unconditionally, in tag order 0 to 6, matching readFrom.
        stream.write(this.udbUserId, 0);
        stream.write(this.matchStatus, 1);
        stream.write(this.matchId, 2);
        // A null string is left out of the stream rather than written, so the encoded form then
        // has no tag 3.
        if (this.title != null) {
            stream.write(this.title, 3);
        }

        stream.write(this.scheduleId, 4);
        if (this.scheduleName != null) {
            stream.write(this.scheduleName, 5);
        }

        stream.write(this.matchRoomId, 6);
    }

    /**
     * Android uses this factory to rebuild parcelled instances; it expects the single byte array
     * that writeToParcel writes.
     */
    public static final Creator<MatchAnchorInfo> CREATOR = new Creator<MatchAnchorInfo>() {
        public MatchAnchorInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The stream is given the whole array before a new instance decodes from it.
            stream.warp(bytes);
            MatchAnchorInfo info = new MatchAnchorInfo();
            info.readFrom(stream);
            return info;
        }

        public MatchAnchorInfo[] newArray(int size) {
            return new MatchAnchorInfo[size];
        }
    };

    /**
     * Returning 0 reports that the parcelled form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; the whole struct travels as one JCE byte array, so a reader must go
     * through CREATOR rather than reading fields from the Parcel one by one.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Field initializers run first, and then each setter overwrites its field with the argument;
     * null Strings are kept as given and are later skipped by writeTo.
     */
    public MatchAnchorInfo(long udbUserId, int matchStatus, long matchId, String title, long scheduleId, String scheduleName, long matchRoomId) {
        this.setUdbUserId(udbUserId);
        this.setMatchStatus(matchStatus);
        this.setMatchId(matchId);
        this.setTitle(title);
        this.setScheduleId(scheduleId);
        this.setScheduleName(scheduleName);
        this.setMatchRoomId(matchRoomId);
    }
}

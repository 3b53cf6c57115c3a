/*
 * Pairs a room id with a count as a two-field JCE struct, tag 0 for the room and tag 1 for the
 * count, that can also travel as an Android parcel. writeToParcel encodes both fields into one
 * byte array through writeTo, and CREATOR wraps that array in a stream and rebuilds an instance
 * with readFrom, so both directions depend on the same tag numbers.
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

public class ParticipantCount extends JceStruct implements Cloneable, Parcelable {

    public long lRoomId = 0L;

    public long lCount = 0L;

    /**
     * Both setters receive the fields' own initializers, so a new instance holds a zero room id
     * and a zero count.
     */
    public ParticipantCount() {
        setLRoomId(lRoomId);
        setLCount(lCount);
    }

    public static final Parcelable.Creator<ParticipantCount> CREATOR = new Parcelable.Creator<ParticipantCount>() {

        @Override
        public ParticipantCount createFromParcel(Parcel parcel) {
            Object parcelable = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp((byte[]) parcelable);
            ParticipantCount obj = new ParticipantCount();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public ParticipantCount[] newArray(int i) {
            return new ParticipantCount[i];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Both fields are primitives, so the shallow copy from Object.clone shares nothing
            // with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;

        }

        if (null == o || getClass() != o.getClass()) {
            return false;

        }
        ParticipantCount t = (ParticipantCount) o;
        // Equality needs both values to match; for example rooms 7 and 7 with counts 3 and 4 are
        // not equal.
        return (JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lCount, t.lCount));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects produce equal hashes.
        Object[] objects = new Object[]{JceUtil.hashCode(lRoomId), JceUtil.hashCode(lCount)};
        return Arrays.hashCode(objects);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Read in tag order to match writeTo; neither tag is required, and the current value is
        // passed to each read call.
        setLRoomId(jceInputStream.read(lRoomId, 0, false));
        setLCount(jceInputStream.read(lCount, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both values are primitives, so they are always written with no null check.
        jceOutputStream.write(lRoomId, 0);
        jceOutputStream.write(lCount, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.ParticipantCount";
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(lRoomId, "lRoomId");
        jceDisplayer.display(lCount, "lCount");
    }

    /**
     * Here the full name follows the Java package, while className returns the short struct name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ParticipantCount";
    }

    public long getLCount() {
        return lCount;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLCount(long lCount) {
        this.lCount = lCount;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ParticipantCount(long lRoomId, long lCount) {
        setLRoomId(lRoomId);
        setLCount(lCount);
    }
}

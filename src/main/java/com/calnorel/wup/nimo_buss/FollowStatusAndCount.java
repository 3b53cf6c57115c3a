/*
 * Holds an identifier, an integer flag and a long count, and encodes them under Jce tags 0, 1 and
 * 2. The Parcelable support wraps the same encoding in a byte array and decodes it with readFrom.
 * All the fields are primitives, so no static prototype objects are kept.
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

public class FollowStatusAndCount extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FollowStatusAndCount> CREATOR = new ParcelCreator();
    public long anchorId = 0;
    public long fanCount = 0;
    public int followed = 0;

    static class ParcelCreator implements Creator<FollowStatusAndCount> {
        ParcelCreator() {
        }

        /**
         * Decodes the byte array written by writeToParcel; the two methods must stay symmetric.
         */
        public FollowStatusAndCount createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            FollowStatusAndCount result = new FollowStatusAndCount();
            result.readFrom(is);
            return result;
        }

        public FollowStatusAndCount[] newArray(int size) {
            return new FollowStatusAndCount[size];
        }
    }

    /**
     * Runs the field defaults, all zero, through the setters.
     */
    public FollowStatusAndCount() {
        setAnchorId(this.anchorId);
        setFollowed(this.followed);
        setFanCount(this.fanCount);
    }

    public FollowStatusAndCount(long anchorId, int followed, long fanCount) {
        setAnchorId(anchorId);
        setFollowed(followed);
        setFanCount(fanCount);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowStatusAndCount";
    }

    public String className() {
        return "NimoBuss.FollowStatusAndCount";
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getFollowed() {
        return this.followed;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public long getFanCount() {
        return this.fanCount;
    }

    /**
     * Writes every field on each call, including zeros, in ascending tag order.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.anchorId, 0);
        os.write(this.followed, 1);
        os.write(this.fanCount, 2);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.anchorId, "anchorId");
        _os.display(this.followed, "followed");
        _os.display(this.fanCount, "fanCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only objects of exactly this runtime class can compare equal.
        if (o != null && getClass() == o.getClass()) {
            FollowStatusAndCount t = (FollowStatusAndCount) o;
            if (JceUtil.equals(this.anchorId, t.anchorId) && JceUtil.equals(this.followed, t.followed) && JceUtil.equals(this.fanCount, t.fanCount)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode over the three per-field hashes x, y and z gives ((31+x)*31+y)*31+z. The
        // fields match the ones equals checks, so equal objects hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.followed), JceUtil.hashCode(this.fanCount)});
    }

    /**
     * Reads tags 0 to 2 in the order writeTo produced them. If a tag is missing, the value already
     * in the field serves as the fallback.
     */
    public void readFrom(JceInputStream is) {
        setAnchorId(is.read(this.anchorId, 0, false));
        setFollowed(is.read(this.followed, 1, false));
        setFanCount(is.read(this.fanCount, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel receives a single byte array holding the Jce encoding; flags is unused.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}

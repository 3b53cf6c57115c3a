/*
 * Holds three numeric fields and moves them through the Jce tagged encoding under tags 0, 1 and 2,
 * with Parcel support built on that encoding. Every field is a primitive, so writeTo always writes
 * all three tags and readFrom needs no prototype caches. equals, hashCode and display each cover
 * the same three fields in tag order.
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

public class FollowRequestView extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FollowRequestView> CREATOR = new ParcelCreator();
    public long anchorId = 0;
    public int code = 0;
    public int relationship = 0;

    static class ParcelCreator implements Creator<FollowRequestView> {
        ParcelCreator() {
        }

        /**
         * The parcel carries only the Jce bytes from writeToParcel; they are decoded here into a
         * fresh default instance.
         */
        public FollowRequestView createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            FollowRequestView result = new FollowRequestView();
            result.readFrom(is);
            return result;
        }

        public FollowRequestView[] newArray(int size) {
            return new FollowRequestView[size];
        }
    }

    /**
     * Pushes the zero defaults through the setters, so a new object has relationship, anchorId and
     * code all equal to 0.
     */
    public FollowRequestView() {
        setRelationship(this.relationship);
        setAnchorId(this.anchorId);
        setCode(this.code);
    }

    public FollowRequestView(int relationship, long anchorId, int code) {
        setRelationship(relationship);
        setAnchorId(anchorId);
        setCode(code);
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
        return "com.calnorel.wup.nimo_buss.FollowRequestView";
    }

    public String className() {
        return "NimoBuss.FollowRequestView";
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getRelationship() {
        return this.relationship;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * All three fields are written unconditionally, so zero values still occupy their tags.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.relationship, 0);
        os.write(this.anchorId, 1);
        os.write(this.code, 2);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.relationship, "relationship");
        _os.display(this.anchorId, "anchorId");
        _os.display(this.code, "code");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class; a subclass instance is never considered equal.
        if (o != null && getClass() == o.getClass()) {
            FollowRequestView t = (FollowRequestView) o;
            if (JceUtil.equals(this.relationship, t.relationship) && JceUtil.equals(this.anchorId, t.anchorId) && JceUtil.equals(this.code, t.code)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Combines the three field hashes r, a and c as ((31+r)*31+a)*31+c, which is the formula
        // Arrays.hashCode applies.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.relationship), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.code)});
    }

    /**
     * Each read passes the field's current value as its fallback, so a missing tag keeps the
     * existing value rather than resetting it.
     */
    public void readFrom(JceInputStream is) {
        setRelationship(is.read(this.relationship, 0, false));
        setAnchorId(is.read(this.anchorId, 1, false));
        setCode(is.read(this.code, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and places the resulting bytes in the parcel as one array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}

/*
 * Holds a base-parameter struct and a list of long identifiers, and serializes them under Jce tags
 * 0 and 1. readFrom needs a static prototype for each field: a BaseParam, and a one-element list
 * of Long. Both are built once and shared across all instances. Parceling reuses writeTo and
 * readFrom through a single byte array.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FollowStatusReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FollowStatusReq> CREATOR = new ParcelCreator();
    /**
     * One-element list containing 0L, created on the first readFrom. Its element shows the reader
     * that tag 1 is a list of Long values.
     */
    static ArrayList<Long> cache_anchorIds = null;
    static BaseParam cache_baseParam = null;
    /**
     * Stored by reference: setAnchorIds keeps the caller's list, so later changes to that list
     * show up in what writeTo encodes.
     */
    public ArrayList<Long> anchorIds = null;
    public BaseParam baseParam = null;

    static class ParcelCreator implements Creator<FollowStatusReq> {
        ParcelCreator() {
        }

        public FollowStatusReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            FollowStatusReq result = new FollowStatusReq();
            result.readFrom(is);
            return result;
        }

        public FollowStatusReq[] newArray(int size) {
            return new FollowStatusReq[size];
        }
    }

    /**
     * Passes the null defaults through the setters, so both fields start out null.
     */
    public FollowStatusReq() {
        setBaseParam(this.baseParam);
        setAnchorIds(this.anchorIds);
    }

    public FollowStatusReq(BaseParam baseParam, ArrayList<Long> anchorIds) {
        setBaseParam(baseParam);
        setAnchorIds(anchorIds);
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
        return "com.calnorel.wup.nimo_buss.FollowStatusReq";
    }

    public String className() {
        return "NimoBuss.FollowStatusReq";
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setAnchorIds(ArrayList<Long> anchorIds) {
        this.anchorIds = anchorIds;
    }

    public ArrayList<Long> getAnchorIds() {
        return this.anchorIds;
    }

    /**
     * Null fields are skipped entirely. An empty but non-null list is still written under tag 1.
     */
    public void writeTo(JceOutputStream os) {
        if (this.baseParam != null) {
            os.write(this.baseParam, 0);
        }
        if (this.anchorIds != null) {
            os.write(this.anchorIds, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.baseParam, "baseParam");
        _os.display(this.anchorIds, "anchorIds");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            FollowStatusReq t = (FollowStatusReq) o;
            // Both the struct and the list are compared through JceUtil.equals, and only when the
            // runtime classes are identical.
            if (JceUtil.equals(this.baseParam, t.baseParam) && JceUtil.equals(this.anchorIds, t.anchorIds)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // The two field hashes b and l combine as (31+b)*31+l through Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorIds)});
    }

    public void readFrom(JceInputStream is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) is.read(cache_baseParam, 0, false));
        if (cache_anchorIds == null) {
            cache_anchorIds = new ArrayList();
            cache_anchorIds.add(Long.valueOf(0));
        }
        // The value read is cast to a raw ArrayList and stored unchecked as ArrayList<Long>.
        setAnchorIds((ArrayList) is.read(cache_anchorIds, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes to the parcel as one array, matching
     * createFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}

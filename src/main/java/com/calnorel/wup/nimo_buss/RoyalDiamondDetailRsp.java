/*
 * Wraps a single optional list of RoyalDiamondDetail records under tag 0. writeTo emits the list
 * only when it is non-null, and readFrom decodes it using a static one-element list as the
 * element-type sample. The Parcelable methods pass that encoding through a byte array, and equals,
 * hashCode and display look only at the list.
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

public class RoyalDiamondDetailRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * All instances share this cache, and readFrom builds it once; its single default element
     * tells the stream what type the elements of tag 0 decode into.
     */
    static ArrayList<RoyalDiamondDetail> cache_detailList;
    public ArrayList<RoyalDiamondDetail> detailList = null;

    public RoyalDiamondDetailRsp() {
        setDetailList(this.detailList);
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up in this object
     * and in its encoding.
     */
    public RoyalDiamondDetailRsp(ArrayList<RoyalDiamondDetail> detailList) {
        setDetailList(detailList);
    }

    public void setDetailList(ArrayList<RoyalDiamondDetail> detailList) {
        this.detailList = detailList;
    }

    public ArrayList<RoyalDiamondDetail> getDetailList() {
        return this.detailList;
    }

    /**
     * Writes the writeTo encoding as one byte array, which CREATOR reads back into a default
     * instance.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoyalDiamondDetailRsp> CREATOR = new Parcelable.Creator<RoyalDiamondDetailRsp>() {
        @Override // android.os.Parcelable.Creator
        public RoyalDiamondDetailRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            RoyalDiamondDetailRsp result = new RoyalDiamondDetailRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public RoyalDiamondDetailRsp[] newArray(int size) {
            return new RoyalDiamondDetailRsp[size];
        }
    };

    /**
     * A null list writes nothing, while an empty list is still written under tag 0, so null and
     * empty are encoded differently.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        ArrayList<RoyalDiamondDetail> detailList = this.detailList;
        if (detailList != null) {
            _os.write(detailList, 0);
        }
    }

    /**
     * The sample element is added only when the cache is first created, so the cache holds exactly
     * one entry; the unchecked cast relies on that sample for the element type.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_detailList == null) {
            cache_detailList = new ArrayList<>();
            cache_detailList.add(new RoyalDiamondDetail());
        }
        setDetailList((ArrayList) _is.read(cache_detailList, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.detailList, "detailList");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RoyalDiamondDetailRsp that = (RoyalDiamondDetailRsp) other;
        // Equality depends only on the two lists, compared through JceUtil.equals.
        if (JceUtil.equals(this.detailList, that.detailList)) {
            return true;
        }
        return false;
    }

    /**
     * With h the JceUtil hash of the list, Arrays.hashCode over one element gives 31 + h.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.detailList))});
    }

    /**
     * Returns null rather than throwing if CloneNotSupportedException is raised.
     */
    @Override
    public Object clone() {
        try {
            return (RoyalDiamondDetailRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.RoyalDiamondDetailRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoyalDiamondDetailRsp";
    }
}

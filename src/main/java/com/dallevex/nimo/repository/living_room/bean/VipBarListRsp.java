/*
 * Holds a paged VIP list response for a room as a Jce struct, and carries it both over the wire
 * and across Android parcels. writeTo and readFrom map the six fields to Jce tags 0 through 5, and
 * readFrom marks every tag optional. The parcel path reuses the same two methods by wrapping the
 * Jce bytes in one byte array, so the parcel format matches the network format. A static cached
 * list serves as the template that readFrom gives the Jce reader for tag 5.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.VipBarItem;

public class VipBarListRsp extends com.duowan.taf.jce.JceStruct implements Parcelable,Cloneable {

    public long lRoomId = 0L;

    public int iTotal = 0;

    public int iPageSize = 0;

    public int iCurPage = 0;

    public int iPage = 0;

    public java.util.ArrayList<VipBarItem> vVipList = null;

    /**
     * Passes each field's own initial value through its setter, so a new instance has lRoomId 0,
     * the four int fields at 0 and vVipList null.
     */
    public VipBarListRsp() {
        setLRoomId(this.lRoomId);
        setITotal(this.iTotal);
        setIPageSize(this.iPageSize);
        setICurPage(this.iCurPage);
        setIPage(this.iPage);
        setVVipList(this.vVipList);
    }

    /**
     * The list argument is kept by reference, so later changes the caller makes to it show up in
     * this object.
     */
    public VipBarListRsp(long lRoomId, int iTotal, int iPageSize, int iCurPage, int iPage, java.util.ArrayList<VipBarItem> vVipList) {
        setLRoomId(lRoomId);
        setITotal(iTotal);
        setIPageSize(iPageSize);
        setICurPage(iCurPage);
        setIPage(iPage);
        setVVipList(vVipList);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getITotal() {
        return iTotal;
    }

    public void setITotal(int iTotal) {
        this.iTotal = iTotal;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getICurPage() {
        return iCurPage;
    }

    public void setICurPage(int iCurPage) {
        this.iCurPage = iCurPage;
    }

    public int getIPage() {
        return iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public java.util.ArrayList<VipBarItem> getVVipList() {
        return vVipList;
    }

    public void setVVipList(java.util.ArrayList<VipBarItem> vVipList) {
        this.vVipList = vVipList;
    }

    /**
     * Needs an exact class match, so a subclass instance is never equal; the six fields are then
     * compared one by one in tag order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || getClass() != o.getClass())
            return false;

        VipBarListRsp that = (VipBarListRsp) o;
        return (JceUtil.equals(lRoomId, that.lRoomId)
                && JceUtil.equals(iTotal, that.iTotal)
                && JceUtil.equals(iPageSize, that.iPageSize)
                && JceUtil.equals(iCurPage, that.iCurPage)
                && JceUtil.equals(iPage, that.iPage)
                && JceUtil.equals(vVipList, that.vVipList));
    }

    /**
     * Hashes the same six fields that equals compares, in the same order, combined through
     * Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(iTotal),
                JceUtil.hashCode(iPageSize),
                JceUtil.hashCode(iCurPage),
                JceUtil.hashCode(iPage),
                JceUtil.hashCode(vVipList)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.iTotal, 1);
        _os.write(this.iPageSize, 2);
        _os.write(this.iCurPage, 3);
        _os.write(this.iPage, 4);
        // Tags 0 to 4 are written every time; tag 5 is written only for a non-null list, so a null
        // list is left out of the stream.
        if (this.vVipList != null) {
            _os.write(vVipList, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value and false, which marks the tag as not required,
        // and stores the result through the setter.
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setITotal(_is.read(this.iTotal, 1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));
        setICurPage(_is.read(this.iCurPage, 3, false));
        setIPage(_is.read(this.iPage, 4, false));

        // Built lazily on the first read: a list holding one empty VipBarItem. It is shared by
        // every instance from then on and tells the reader the element type for tag 5.
        if (null == cache_vVipList) {
            java.util.ArrayList<VipBarItem> list = new java.util.ArrayList<>();
            VipBarItem item = new VipBarItem();
            list.add(item);
            cache_vVipList = list;
        }
        // The reader returns a plain object, so the result is cast back to the element-typed list.
        setVVipList((java.util.ArrayList<VipBarItem>) _is.read(cache_vVipList, 5, false));
    }

    /**
     * Writes each field under its name into the builder, at the given indent level.
     */
    @Override
    public void display(StringBuilder _os, int level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iTotal, "iTotal");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iCurPage, "iCurPage");
        _ds.display(this.iPage, "iPage");
        _ds.display(this.vVipList, "vVipList");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh Jce stream and writes the bytes as one byte array;
     * flags is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Reverses writeToParcel: it wraps the byte array and reads it into a default-constructed
     * instance, so any field missing from the bytes starts from its default.
     */
    public static final Creator<VipBarListRsp> CREATOR = new Creator<VipBarListRsp>() {
        @Override
        public VipBarListRsp createFromParcel(Parcel source) {
            final byte buf[] = source.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.wrap(buf);
            VipBarListRsp vipBarListRsp = new VipBarListRsp();
            vipBarListRsp.readFrom(is);
            return vipBarListRsp;
        }

        @Override
        public VipBarListRsp[] newArray(int size) {
            return new VipBarListRsp[size];
        }
    };

    public String className() {
        return "Nimo.VipBarListRsp";
    }

    /**
     * Template list used by readFrom for tag 5; volatile, so a reference set by one thread is seen
     * by the others.
     */
    static volatile java.util.ArrayList<VipBarItem> cache_vVipList;

    public String fullClassName() {
        return "VipBarListRsp";
    }
}

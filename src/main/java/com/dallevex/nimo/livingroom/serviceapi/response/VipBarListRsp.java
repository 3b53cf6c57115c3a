/*
 * Holds one page of a list response: a room id, paging counters and an ArrayList of VipBarItem
 * entries. writeTo and readFrom carry the fields under tags 0 to 5, with the list at tag 5. On the
 * first readFrom, a static one-item list called cache_vVipList is built, and every instance then
 * hands that same list to the tag-5 read call. Parcel support works as in VipBarItem: the whole
 * struct travels as one byte array produced by writeTo and read back by readFrom on a default
 * instance.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VipBarListRsp extends JceStruct implements Parcelable, Cloneable {

    // 直播间ID
    public long lRoomId = 0L;
    // 总条数
    public int iTotal = 0;
    // 每页数量
    public int iPageSize = 0;
    // 当前页码
    public int iCurPage = 0;
    public int iPage = 0;
    // vip榜列表
    static volatile ArrayList<VipBarItem> cache_vVipList;

    /**
     * Null by default, and the no-arg constructor keeps it null, so callers must handle a missing
     * list.
     */
    public ArrayList<VipBarItem> vVipList = null;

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

    /**
     * Returns the stored list itself, so changes made through it affect this response.
     */
    public ArrayList<VipBarItem> getVVipList() {
        return vVipList;
    }

    /**
     * Stores the given reference without copying, and null is accepted.
     */
    public void setVVipList(ArrayList<VipBarItem> vVipList) {
        this.vVipList = vVipList;
    }

    /**
     * Each setter gets the field's own initial value, leaving 0 in every number and vVipList null.
     */
    public VipBarListRsp() {
        this.setLRoomId(lRoomId);
        this.setITotal(iTotal);
        this.setIPageSize(iPageSize);
        this.setICurPage(iCurPage);
        this.setIPage(iPage);
        this.setVVipList(vVipList);
    }

    public VipBarListRsp(long lRoomId, int iTotal, int iPageSize, int iCurPage, int iPage,
                         ArrayList<VipBarItem> vVipList) {
        this.setLRoomId(lRoomId);
        this.setITotal(iTotal);
        this.setIPageSize(iPageSize);
        this.setICurPage(iCurPage);
        this.setIPage(iPage);
        this.setVVipList(vVipList);
    }

    /**
     * The getClass comparison means subclasses never compare equal. Six fields are checked left to
     * right with JceUtil.a, the list through the Object overload.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        VipBarListRsp t = (VipBarListRsp) o;
        return (JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(iTotal, t.iTotal)
                && JceUtil.a(iPageSize, t.iPageSize) && JceUtil.a(iCurPage, t.iCurPage)
                && JceUtil.a(iPage, t.iPage) && JceUtil.a((Object) vVipList, (Object) t.vVipList));
    }

    /**
     * Covers the same six fields that equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(lRoomId), JceUtil.a(iTotal), JceUtil.a(iPageSize),
                JceUtil.a(iCurPage), JceUtil.a(iPage), JceUtil.a(vVipList)});
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tags 0 to 5 follow declaration order and must match readFrom. When vVipList is null, tag 5
     * is left out entirely.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.iTotal, 1);
        jceOutputStream.a(this.iPageSize, 2);
        jceOutputStream.a(this.iCurPage, 3);
        jceOutputStream.a(this.iPage, 4);
        if (null != this.vVipList) {
            jceOutputStream.a(this.vVipList, 5);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        this.setITotal(jceInputStream.a(this.iTotal, 1, false));
        this.setIPageSize(jceInputStream.a(this.iPageSize, 2, false));
        this.setICurPage(jceInputStream.a(this.iCurPage, 3, false));
        this.setIPage(jceInputStream.a(this.iPage, 4, false));
        // The list is created only while the static field is still null, so later calls go
        // straight to the tag-5 read.
        if (null == cache_vVipList) {
            ArrayList<VipBarItem> list = new ArrayList<>();
            VipBarItem item = new VipBarItem();
            list.add(item);
            cache_vVipList = list;
        }
        // The tag-5 result is cast to ArrayList<VipBarItem> and stored through the setter.
        this.setVVipList((ArrayList<VipBarItem>) jceInputStream.a((Object) cache_vVipList, 5, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iTotal, "iTotal");
        _ds.a(this.iPageSize, "iPageSize");
        _ds.a(this.iCurPage, "iCurPage");
        _ds.a(this.iPage, "iPage");
        _ds.a(this.vVipList, "vVipList");
    }

    /**
     * Creates a default response, then fills it with readFrom from the single byte array that
     * writeToParcel wrote.
     */
    public static final Creator<VipBarListRsp> CREATOR = new Creator<VipBarListRsp>() {
        @Override
        public VipBarListRsp createFromParcel(Parcel in) {
            final byte[] bytes = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(bytes);

            VipBarListRsp msg = new VipBarListRsp();
            msg.readFrom(input);
            return msg;
        }

        @Override
        public VipBarListRsp[] newArray(int size) {
            return new VipBarListRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        // The flags argument is not used, and the struct goes into the parcel as one byte array.
        parcel.writeByteArray(output.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.VipBarListRsp";
    }

    public String fullClassName() {
        return "VipBarListRsp";
    }
}

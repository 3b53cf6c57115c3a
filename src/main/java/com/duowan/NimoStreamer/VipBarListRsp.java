/*
 * Holds one page of VipBarItem entries together with lRoomId, iTotal, iPageSize, iCurPage and
 * iPage, bound to tags 0 to 5 in writeTo and readFrom. writeTo always passes the five numbers, and
 * passes the list only when it is non-null. readFrom reads the numbers in tag order, then reads
 * tag 5 against a static one-item list, cache_vVipList, built on first use. equals, hashCode and
 * display cover all six fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * VIP bar list response.
 */
public class VipBarListRsp extends JceStruct implements Cloneable {

    /**
     * Creates a new instance of VipBarListRsp.
     */
    public VipBarListRsp() {
        // Initializers have already run, so the numbers stay 0 and vVipList stays null. writeTo
        // then passes nothing under tag 5 until a list is set.
        this.setLRoomId(this.lRoomId);
        this.setITotal(this.iTotal);
        this.setIPageSize(this.iPageSize);
        this.setICurPage(this.iCurPage);
        this.setIPage(this.iPage);
        this.setVVipList(this.vVipList);
    }

    /**
     * Creates a new instance of VipBarListRsp.
     */
    public VipBarListRsp(long lRoomId, int iTotal, int iPageSize, int iCurPage, int iPage, ArrayList<VipBarItem> vVipList) {
        // The list is kept by reference, so adding items to it afterwards changes this response
        // and its hash.
        this.setLRoomId(lRoomId);
        this.setITotal(iTotal);
        this.setIPageSize(iPageSize);
        this.setICurPage(iCurPage);
        this.setIPage(iPage);
        this.setVVipList(vVipList);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getITotal() {
        return this.iTotal;
    }

    public void setITotal(int iTotal) {
        this.iTotal = iTotal;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getICurPage() {
        return this.iCurPage;
    }

    public void setICurPage(int iCurPage) {
        this.iCurPage = iCurPage;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public ArrayList<VipBarItem> getVVipList() {
        return this.vVipList;
    }

    public void setVVipList(ArrayList<VipBarItem> vVipList) {
        this.vVipList = vVipList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        VipBarListRsp that = (VipBarListRsp) o;

        return (JceUtil.a(this.lRoomId, that.lRoomId)) &&
                (JceUtil.a(this.iTotal, that.iTotal)) &&
                (JceUtil.a(this.iPageSize, that.iPageSize)) &&
                (JceUtil.a(this.iCurPage, that.iCurPage)) &&
                (JceUtil.a(this.iPage, that.iPage)) &&
                (JceUtil.a((Object) this.vVipList, (Object) that.vVipList));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lRoomId),
                JceUtil.a(iTotal),
                JceUtil.a(iPageSize),
                JceUtil.a(iCurPage),
                JceUtil.a(iPage),
                JceUtil.a(vVipList)
        });
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException from super.clone() turns into a null result that
            // callers must handle.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.iTotal, 1);
        _os.a(this.iPageSize, 2);
        _os.a(this.iCurPage, 3);
        _os.a(this.iPage, 4);
        // Only a null list is left out; an empty list is still passed under tag 5.
        if (null != this.vVipList) {
            _os.a(this.vVipList, 5);
        }
    }

    /**
     * Shared by all instances and marked volatile. Because the item is added before the list is
     * stored here, a thread that sees a non-null value also sees its one VipBarItem.
     */
    static volatile ArrayList<VipBarItem> cache_vVipList;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setITotal(_is.a(this.iTotal, 1, false));
        this.setIPageSize(_is.a(this.iPageSize, 2, false));
        this.setICurPage(_is.a(this.iCurPage, 3, false));
        this.setIPage(_is.a(this.iPage, 4, false));
        // The list is built in a local variable and stored only once it holds its item, so this
        // static field never refers to an empty list.
        if (cache_vVipList == null) {
            ArrayList<VipBarItem> list = new ArrayList<VipBarItem>();
            // Prototype element tells the stream what type the list holds
            VipBarItem item = new VipBarItem();
            list.add(item);
            cache_vVipList = list;
        }
        // The same cached list is passed on every read for tag 5. The result is cast to
        // ArrayList<VipBarItem> with no run-time check of its elements.
        this.setVVipList((ArrayList<VipBarItem>) _is.a((Object) cache_vVipList, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all six fields in tag order, with the list under the label vVipList.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iTotal, "iTotal");
        _ds.a(this.iPageSize, "iPageSize");
        _ds.a(this.iCurPage, "iCurPage");
        _ds.a(this.iPage, "iPage");
        _ds.a(this.vVipList, "vVipList");
    }

    /**
     * Returns the short name, which should be kept in step with fullClassName below.
     */
    public String className() {
        return "Nimo.VipBarListRsp";
    }

    /**
     * Returns the name with the com.duowan.Nimo prefix that the other structs here use.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.VipBarListRsp";
    }


    /**
     * room id
     */
    public long lRoomId = 0;

    /**
     * total
     */
    public int iTotal = 0;

    /**
     * page size
     */
    public int iPageSize = 0;

    /**
     * current page
     */
    public int iCurPage = 0;

    /**
     * page number
     */
    public int iPage = 0;

    /**
     * VIP list
     */
    public ArrayList<VipBarItem> vVipList = null;
}

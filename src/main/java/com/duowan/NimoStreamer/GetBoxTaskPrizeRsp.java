/*
 * Holds a prize reply: a status, a task id, an item type, a count, a list size, a list of
 * BoxTaskUserInfo entries and an item code. It carries these through the JCE stream classes.
 * writeTo numbers the fields 0 to 6 in declaration order, and readFrom reads the same numbers back
 * through the setters. display prints every field with its name. Only the list and the item code
 * can be left out of the output, when they are null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetBoxTaskPrizeRsp extends JceStruct implements Cloneable {
    public int iStatus = 0;
    public int iTaskId = 0;
    public int iItemType = 0;
    public int iCount = 0;
    /**
     * Set on its own; neither setter touches the other, so this count and vBoxList's size can
     * disagree.
     */
    public int iBoxListSize = 0;
    public ArrayList<BoxTaskUserInfo> vBoxList = null;
    /**
     * Starts as an empty string, but the setter accepts null, and writeTo then leaves the field
     * out.
     */
    public String sItemCode = "";

    /**
     * Passes the initializers through the setters: five zeros, a null list and an empty item code.
     */
    public GetBoxTaskPrizeRsp() {
        setIStatus(this.iStatus);
        setITaskId(this.iTaskId);
        setIItemType(this.iItemType);
        setICount(this.iCount);
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);
        setSItemCode(this.sItemCode);

    }

    /**
     * Takes all seven values in field order and stores them unchecked, so iBoxListSize is not
     * derived from vBoxList.
     */
    public GetBoxTaskPrizeRsp(int iStatus, int iTaskId, int iItemType, int iCount, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList, String sItemCode) {
        setIStatus(iStatus);
        setITaskId(iTaskId);
        setIItemType(iItemType);
        setICount(iCount);
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);
        setSItemCode(sItemCode);

    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    public String getSItemCode() {
        return this.sItemCode;
    }

    public void setSItemCode(String sItemCode) {
        this.sItemCode = sItemCode;
    }

    /**
     * Needs the exact same runtime class, then compares all seven fields through JceUtil. The
     * (Object) casts select the Object-taking overload for the list and the string.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBoxTaskPrizeRsp t = (GetBoxTaskPrizeRsp) o;
        if (!JceUtil.a(this.iStatus, t.iStatus) || !JceUtil.a(this.iTaskId, t.iTaskId) || !JceUtil.a(this.iItemType, t.iItemType) || !JceUtil.a(this.iCount, t.iCount) || !JceUtil.a(this.iBoxListSize, t.iBoxListSize) || !JceUtil.a((Object) this.vBoxList, (Object) t.vBoxList) || !JceUtil.a((Object) this.sItemCode, (Object) t.sItemCode)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace. Equal objects still hash alike,
     * but no two instances are told apart.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The five ints are always written, even when they are 0. The list and the string are written
     * only when non-null, so a null sItemCode is omitted rather than sent as an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iStatus, 0);
        _os.a(this.iTaskId, 1);
        _os.a(this.iItemType, 2);
        _os.a(this.iCount, 3);
        _os.a(this.iBoxListSize, 4);
        if (this.vBoxList != null) {
            _os.a(this.vBoxList, 5);
        }
        if (this.sItemCode != null) {
            _os.c(this.sItemCode, 6);
        }
    }

    /**
     * Static and shared by all instances. It is built on the first readFrom with one default
     * BoxTaskUserInfo, the only runtime hint of the element type after erasure.
     */
    static ArrayList<BoxTaskUserInfo> cache_vBoxList;

    /**
     * Reads numbers 0 to 4 into the ints, 5 into the list and 6 into the item code, in the order
     * writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        setIStatus(_is.a(this.iStatus, 0, false));
        setITaskId(_is.a(this.iTaskId, 1, false));
        setIItemType(_is.a(this.iItemType, 2, false));
        setICount(_is.a(this.iCount, 3, false));
        setIBoxListSize(_is.a(this.iBoxListSize, 4, false));
        if (cache_vBoxList == null) {
            cache_vBoxList = new ArrayList();
            cache_vBoxList.add(new BoxTaskUserInfo());
        }
        setVBoxList((ArrayList) _is.a((Object) cache_vBoxList, 5, false));
        // Unlike the int reads, this call passes no current value, only the number 6 and false.
        setSItemCode(_is.a(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.iTaskId, "iTaskId");
        _ds.a(this.iItemType, "iItemType");
        _ds.a(this.iCount, "iCount");
        _ds.a(this.iBoxListSize, "iBoxListSize");
        _ds.a(this.vBoxList, "vBoxList");
        _ds.a(this.sItemCode, "sItemCode");
    }

    /**
     * Returns null instead of throwing if the superclass clone refuses.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Fixed name strings that are independent of this Java class's package.
     */
    public String className() {
        return "Nimo.GetBoxTaskPrizeRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxTaskPrizeRsp";
    }
}

/*
 * Bundles the parameters of a paged video request as a JCE struct that can also be passed as an
 * Android Parcelable: a BaseParam, two long identifiers, a list of integers, a page size and
 * number, two strings and a tab number. writeTo and readFrom assign tags 0 to 8 in the
 * constructor's parameter order, and writeToParcel and CREATOR wrap exactly that encoding in a
 * single byte array. Both cached fields are static templates that readFrom creates once and shares
 * across instances.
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

public class TabVideoReqV1 extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates that tell the stream which types to decode at tags 0 and 2; readFrom
     * creates them lazily and all instances share them.
     */
    static BaseParam cache_baseParam;
    static ArrayList<Integer> cache_dotTypeList;
    public static final Parcelable.Creator<TabVideoReqV1> CREATOR = new Parcelable.Creator<TabVideoReqV1>() {

        @Override
        public TabVideoReqV1 createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TabVideoReqV1 tabVideoReqV1 = new TabVideoReqV1();
            tabVideoReqV1.readFrom(jceInputStream);
            return tabVideoReqV1;
        }

        @Override
        public TabVideoReqV1[] newArray(int size) {
            return new TabVideoReqV1[size];
        }
    };
    /**
     * Fields are declared alphabetically, but the wire tags are baseParam 0, anchorId 1,
     * dotTypeList 2, pageSize 3, pageNum 4, orderColumn 5, language 6, tabId 7 and id 8.
     */
    public long anchorId = 0;
    public BaseParam baseParam = null;
    public ArrayList<Integer> dotTypeList = null;
    public long id = 0;
    public String language = "";
    public String orderColumn = "";
    public int pageNum = 0;
    public int pageSize = 0;
    public int tabId = 0;

    /**
     * Runs each initial value through its setter: baseParam and dotTypeList start null, the two
     * strings start empty and the numbers start at 0.
     */
    public TabVideoReqV1() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setDotTypeList(this.dotTypeList);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
        setOrderColumn(this.orderColumn);
        setLanguage(this.language);
        setTabId(this.tabId);
        setId(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TabVideoReqV1(BaseParam baseParam, long anchorId, ArrayList<Integer> dotTypeList, int pageSize, int pageNum, String orderColumn, String language, int tabId, long id) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setDotTypeList(dotTypeList);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setOrderColumn(orderColumn);
        setLanguage(language);
        setTabId(tabId);
        setId(id);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The four reference fields are written only when they are not null, so a null one leaves
        // its tag out; the five numeric fields are always written, even as 0.
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        jceOutputStream.write(this.anchorId, 1);
        if (this.dotTypeList != null) {
            jceOutputStream.write(this.dotTypeList, 2);
        }
        jceOutputStream.write(this.pageSize, 3);
        jceOutputStream.write(this.pageNum, 4);
        if (this.orderColumn != null) {
            jceOutputStream.write(this.orderColumn, 5);
        }
        if (this.language != null) {
            jceOutputStream.write(this.language, 6);
        }
        jceOutputStream.write(this.tabId, 7);
        jceOutputStream.write(this.id, 8);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built before the first read at tag 0, because the stream needs an instance as a template
        // for the nested struct.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // Numeric reads pass the current value as the fallback for an absent optional tag, so a
        // missing pageNum stays 0 on a fresh instance.
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
        // The single 0 element marks the list at tag 2 as holding Integer values; the raw cast
        // below relies on that.
        if (cache_dotTypeList == null) {
            cache_dotTypeList = new ArrayList<>();
            cache_dotTypeList.add(0);
        }
        setDotTypeList((ArrayList) jceInputStream.read(cache_dotTypeList, 2, false));
        setPageSize(jceInputStream.read(this.pageSize, 3, false));
        setPageNum(jceInputStream.read(this.pageNum, 4, false));
        setOrderColumn(jceInputStream.readString(5, false));
        setLanguage(jceInputStream.readString(6, false));
        setTabId(jceInputStream.read(this.tabId, 7, false));
        setId(jceInputStream.read(this.id, 8, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.dotTypeList, "dotTypeList");
        jceDisplayer.display(this.pageSize, "pageSize");
        jceDisplayer.display(this.pageNum, "pageNum");
        jceDisplayer.display(this.orderColumn, "orderColumn");
        jceDisplayer.display(this.language, "language");
        jceDisplayer.display(this.tabId, "tabId");
        jceDisplayer.display(this.id, "id");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TabVideoReqV1 tabVideoReqV1 = (TabVideoReqV1) obj;
        // All nine fields must match through JceUtil.equals; two requests that differ only in
        // pageNum, say 1 and 2, are unequal.
        if (JceUtil.equals(this.baseParam, tabVideoReqV1.baseParam) && JceUtil.equals(this.anchorId, tabVideoReqV1.anchorId) && JceUtil.equals(this.dotTypeList, tabVideoReqV1.dotTypeList) && JceUtil.equals(this.pageSize, tabVideoReqV1.pageSize) && JceUtil.equals(this.pageNum, tabVideoReqV1.pageNum) && JceUtil.equals(this.orderColumn, tabVideoReqV1.orderColumn) && JceUtil.equals(this.language, tabVideoReqV1.language) && JceUtil.equals(this.tabId, tabVideoReqV1.tabId) && JceUtil.equals(this.id, tabVideoReqV1.id)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the nine field hashes in tag order with result = 31 * result + h, starting from 1,
        // over the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.dotTypeList), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.pageNum), JceUtil.hashCode(this.orderColumn), JceUtil.hashCode(this.language), JceUtil.hashCode(this.tabId), JceUtil.hashCode(this.id)});
    }

    @Override
    public Object clone() {
        try {
            // Makes a shallow copy: the clone shares the same BaseParam and dotTypeList objects
            // with the original, while the numbers and string references are copied.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public ArrayList<Integer> getDotTypeList() {
        return this.dotTypeList;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show up in this
     * request and in its encoding.
     */
    public void setDotTypeList(ArrayList<Integer> dotTypeList) {
        this.dotTypeList = dotTypeList;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getOrderColumn() {
        return this.orderColumn;
    }

    public void setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getTabId() {
        return this.tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TabVideoReqV1";
    }

    public String className() {
        return "NimoBuss.TabVideoReqV1";
    }
}

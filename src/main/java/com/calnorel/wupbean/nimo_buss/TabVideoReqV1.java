/*
 * Holds the fields of a paged video request for one tab and moves them between Java objects and
 * the tagged JCE binary form. writeTo encodes each field under a fixed tag from 0 to 8 and skips
 * null references. readFrom decodes the same tags back through the setters and treats every tag as
 * optional. Android parcelling reuses this path: writeToParcel stores the encoded bytes as one
 * byte array, and CREATOR rebuilds a new instance from them. equals and hashCode use the same nine
 * fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.ArrayList;
import java.util.Arrays;

public class TabVideoReqV1 extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;
    public long anchorId = 0L;
    /**
     * List of Integer values; it is null by default, and while it is null writeTo leaves out tag
     * 2.
     */
    public ArrayList<Integer> dotTypeList = null;
    public int pageSize = 0;
    public int pageNum = 0;
    public String orderColumn = "";
    public String language = "";
    public int tabId = 0;
    public long id = 0L;

    /**
     * Runs each setter with the value its initializer already gave it, so a new instance has null
     * baseParam and dotTypeList, empty orderColumn and language, and zero in every numeric field.
     */
    public TabVideoReqV1() {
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

    /**
     * The struct name in the NimoBuss namespace, which differs in form from the Java-style name
     * that fullClassName returns.
     */
    public String className() {
        return "NimoBuss.TabVideoReqV1";
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the same BaseParam and dotTypeList
     * objects: adding to the list through one instance shows in the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    /**
     * Appends each field with its label in tag order; level is passed unchanged to JceDisplayer.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(baseParam, "baseParam");
        jceDisplayer.display(anchorId, "anchorId");
        jceDisplayer.display(dotTypeList, "dotTypeList");
        jceDisplayer.display(pageSize, "pageSize");
        jceDisplayer.display(pageNum, "pageNum");
        jceDisplayer.display(orderColumn, "orderColumn");
        jceDisplayer.display(language, "language");
        jceDisplayer.display(tabId, "tabId");
        jceDisplayer.display(id, "id");
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because this compares getClass instead of using instanceof, a subclass instance never
        // equals a TabVideoReqV1.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        TabVideoReqV1 tabVideoReqV1 = (TabVideoReqV1) object;
        // All nine fields must match, and they are the same fields hashCode uses, so equal objects
        // hash alike.
        if (JceUtil.equals(baseParam, tabVideoReqV1.baseParam) && JceUtil.equals(anchorId, tabVideoReqV1.anchorId) && JceUtil.equals(dotTypeList, tabVideoReqV1.dotTypeList) && JceUtil.equals(pageSize, tabVideoReqV1.pageSize) && JceUtil.equals(pageNum, tabVideoReqV1.pageNum) && JceUtil.equals(orderColumn, tabVideoReqV1.orderColumn) && JceUtil.equals(language, tabVideoReqV1.language) && JceUtil.equals(tabId, tabVideoReqV1.tabId) && JceUtil.equals(id, tabVideoReqV1.id)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TabVideoReqV1";
    }


    public long getAnchorId() {
        return anchorId;
    }


    public BaseParam getBaseParam() {
        return baseParam;
    }


    public ArrayList<Integer> getDotTypeList() {
        return dotTypeList;
    }


    public long getId() {
        return id;
    }


    public String getLanguage() {
        return language;
    }


    public String getOrderColumn() {
        return orderColumn;
    }


    public int getPageNum() {
        return pageNum;
    }


    public int getPageSize() {
        return pageSize;
    }


    public int getTabId() {
        return tabId;
    }


    /**
     * Turns each field into an int hash and combines them with Arrays.hashCode, which starts at 1
     * and, for each element, multiplies by 31 and adds it: for two hashes a and b the result is
     * (31 + a) * 31 + b.
     */
    @Override
    public int hashCode() {
        return  Arrays.hashCode(new int[]{JceUtil.hashCode(baseParam), JceUtil.hashCode(anchorId), JceUtil.hashCode(dotTypeList), JceUtil.hashCode(pageSize), JceUtil.hashCode(pageNum), JceUtil.hashCode(orderColumn), JceUtil.hashCode(language), JceUtil.hashCode(tabId), JceUtil.hashCode(id)});
    }

    /**
     * Both caches are static, shared by every instance and created on the first readFrom; they
     * only serve as prototypes that tell the stream what type to decode for tags 0 and 2.
     */
    static BaseParam cache_baseParam;
    static ArrayList<Integer> cache_dotTypeList;

    public void readFrom(JceInputStream jceInputStream) {
        if (this.cache_baseParam == null) {
            this.cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) jceInputStream.read((JceStruct) this.cache_baseParam, 0, false));
        // Each primitive read passes in the field's current value, which the stream returns when
        // the optional tag is absent, so a missing tag 1 leaves anchorId unchanged.
        this.setAnchorId(jceInputStream.read(this.anchorId, 1, false));
        if (this.cache_dotTypeList == null) {
            // The single Integer 0 is a sample element that marks the list's element type for
            // decoding tag 2.
            this.cache_dotTypeList = new ArrayList();
            Integer integer = 0;
            this.cache_dotTypeList.add(integer);
        }
        this.setDotTypeList((ArrayList) jceInputStream.read(this.cache_dotTypeList, 2, false));
        this.setPageSize(jceInputStream.read(this.pageSize, 3, false));
        this.setPageNum(jceInputStream.read(this.pageNum, 4, false));
        // readString takes no default argument, so an absent tag 5 or 6 does not keep the earlier
        // text.
        this.setOrderColumn(jceInputStream.readString(5, false));
        this.setLanguage(jceInputStream.readString(6, false));
        this.setTabId(jceInputStream.read(this.tabId, 7, false));
        this.setId(jceInputStream.read(this.id, 8, false));
    }


    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }


    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }


    public void setDotTypeList(ArrayList<Integer> dotTypeList) {
        this.dotTypeList = dotTypeList;
    }


    public void setId(long id) {
        this.id = id;
    }


    public void setLanguage(String language) {
        this.language = language;
    }


    public void setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
    }


    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }


    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Each tag here must match its tag in readFrom. Null references are skipped, so their tags are
     * simply absent. The five numeric fields are always written, including when they are zero.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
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


    /**
     * Stores each argument through its setter without copying, so the caller's list and BaseParam
     * stay shared with this instance.
     */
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

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the fields into a fresh stream with writeTo and stores the result as one byte array;
     * flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<TabVideoReqV1> CREATOR = new Parcelable.Creator<TabVideoReqV1>() {

        // Reads the byte array that writeToParcel stored, wraps it in a JceInputStream and fills a
        // new instance through readFrom, so the parcel holds exactly the JCE encoding.
        public TabVideoReqV1 createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TabVideoReqV1 tabVideoReqV1 = new TabVideoReqV1();
            tabVideoReqV1.readFrom(jceInputStream);
            return tabVideoReqV1;
        }


        public TabVideoReqV1[] newArray(int size) {
            return new TabVideoReqV1[size];
        }
    };
}

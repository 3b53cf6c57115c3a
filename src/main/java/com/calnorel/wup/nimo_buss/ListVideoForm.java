/*
 * Holds the parameters of a paged video-list request and converts them to and from the JCE tagged
 * binary format under tags 0 to 11. writeTo and readFrom carry the same fields under the same
 * tags. Android parceling wraps that encoding: writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR reads them back through readFrom into a fresh instance. readFrom depends on
 * the static cache templates, which are built once on first use and shared by every instance.
 * equals, hashCode and display each cover all twelve fields in the same order.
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

public class ListVideoForm extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<ListVideoForm> CREATOR = new Creator<ListVideoForm>() {
        // Inverse of writeToParcel: createByteArray must pair with its single writeByteArray call.
        // readFrom then runs on a new default instance, so tags absent from the bytes keep the
        // constructor defaults.
        public ListVideoForm createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ListVideoForm tmpVideoForms = new ListVideoForm();
            tmpVideoForms.readFrom(stream);
            return tmpVideoForms;
        }

        public ListVideoForm[] newArray(int size) {
            return new ListVideoForm[size];
        }
    };
    /**
     * Templates handed to the stream when reading tags 0 to 2. readFrom creates them lazily, and
     * they are shared across all instances rather than holding one form's data.
     */
    static BaseParam cache_baseParam;
    static ArrayList<Integer> cache_status;
    static ArrayList<Integer> cache_dotType;
    /**
     * Null by default; writeTo leaves a null object field out of the stream entirely.
     */
    public BaseParam baseParam = null;
    public ArrayList<Integer> status = null;
    public ArrayList<Integer> dotType = null;
    /**
     * Primitive fields are always written by writeTo, so a zero is sent as a value rather than
     * omitted.
     */
    public int language = 0;
    public String orderColumn = "";
    public int tabId = 0;
    public long roomId = 0L;
    public int pageNum = 0;
    public int pageSize = 0;
    public long currentVid = 0L;
    public long authorId = 0L;
    public String mid = "";
    
    /**
     * Each setter call reassigns the field its own initializer value. A default form therefore has
     * a null baseParam, status and dotType, empty strings and zero numbers.
     */
    public ListVideoForm() {
        setBaseParam(baseParam);
        setStatus(status);
        setDotType(dotType);
        setLanguage(language);
        setOrderColumn(orderColumn);
        setTabId(tabId);
        setRoomId(roomId);
        setPageNum(pageNum);
        setPageSize(pageSize);
        setCurrentVid(currentVid);
        setAuthorId(authorId);
        setMid(mid);
    }

    /**
     * Stores the arguments as given; baseParam and both lists are kept by reference, not copied.
     */
    public ListVideoForm(BaseParam baseParam, ArrayList<Integer> status, ArrayList<Integer> dotType, int language, String orderColumn, int tabId, long roomId, int pageNum, int pageSize, long currentVid, long authorId, String mid) {
        setBaseParam(baseParam);
        setStatus(status);
        setDotType(dotType);
        setLanguage(language);
        setOrderColumn(orderColumn);
        setTabId(tabId);
        setRoomId(roomId);
        setPageNum(pageNum);
        setPageSize(pageSize);
        setCurrentVid(currentVid);
        setAuthorId(authorId);
        setMid(mid);
    }
    /**
     * JCE-side type name, distinct from the Java name returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.ListVideoForm";
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares baseParam and both lists with this
     * form.
     */
    public Object clone() {
        Object cloned = null;
        try{
            cloned = super.clone();
        }
        catch(CloneNotSupportedException ex) {}
        return cloned;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(baseParam, "baseParam");
        displayer.display(status, "status");
        displayer.display(dotType, "dotType");
        displayer.display(language, "language");
        displayer.display(orderColumn, "orderColumn");
        displayer.display(tabId, "tabId");
        displayer.display(roomId, "roomId");
        displayer.display(pageNum, "pageNum");
        displayer.display(pageSize, "pageSize");
        displayer.display(currentVid, "currentVid");
        displayer.display(authorId, "authorId");
        displayer.display(mid, "mid");
    }

    /**
     * Equal only when both are exactly this class and all twelve fields match through
     * JceUtil.equals; keep this field list in step with hashCode.
     */
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        ListVideoForm other = (ListVideoForm)o;
        return 
        JceUtil.equals(baseParam, other.baseParam) &&
        JceUtil.equals(status, other.status) &&
        JceUtil.equals(dotType, other.dotType) &&
        JceUtil.equals(language, other.language) &&
        JceUtil.equals(orderColumn, other.orderColumn) &&
        JceUtil.equals(tabId, other.tabId) &&
        JceUtil.equals(roomId, other.roomId) && 
        JceUtil.equals(pageNum, other.pageNum) &&
        JceUtil.equals(pageSize, other.pageSize) &&
        JceUtil.equals(currentVid, other.currentVid) &&
        JceUtil.equals(authorId, other.authorId) &&
        JceUtil.equals(mid, other.mid);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ListVideoForm";
    }

    public long getAuthorId() {
        return authorId;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public long getCurrentVid() {
        return currentVid;
    }

    public ArrayList<Integer> getDotType() {
        return dotType;
    }

    public int getLanguage() {
        return language;
    }

    public String getMid() {
        return mid;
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

    public long getRoomId() {
        return roomId;
    }

    public ArrayList<Integer> getStatus() {
        return status;
    }

    public int getTabId() {
        return tabId;
    }

    /**
     * Arrays.hashCode starts at 1 and folds each entry as 31 times the running result plus the
     * entry. For two entries 5 and 7 that gives (31 + 5) * 31 + 7 = 1123, so field order matters.
     */
    public int hashCode() {
        int hashes[] = new int[12];
        hashes[0] = JceUtil.hashCode(baseParam);
        hashes[1] = JceUtil.hashCode(status);
        hashes[2] = JceUtil.hashCode(dotType);
        hashes[3] = JceUtil.hashCode(language);
        hashes[4] = JceUtil.hashCode(orderColumn);
        hashes[5] = JceUtil.hashCode(tabId);
        hashes[6] = JceUtil.hashCode(roomId);
        hashes[7] = JceUtil.hashCode(pageNum);
        hashes[8] = JceUtil.hashCode(pageSize);
        hashes[9] = JceUtil.hashCode(currentVid);
        hashes[10] = JceUtil.hashCode(authorId);
        hashes[11] = JceUtil.hashCode(mid);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads fields by tag, passing the current value as the fallback, so a tag missing from the
     * stream leaves that field unchanged; the tags must match those in writeTo.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
        // The single Integer element lets the reader know the list holds integers; only its type
        // matters here.
        if(cache_status == null) {
            cache_status = new ArrayList<Integer>();
            Integer integer = Integer.valueOf(0);
            cache_status.add(integer);
        }
        setStatus((ArrayList)stream.read(cache_status, 1, false));
        if(cache_dotType == null) {
            cache_dotType = new ArrayList<Integer>();
            Integer integer = Integer.valueOf(0);
            cache_dotType.add(integer);
        }
        setDotType((ArrayList)stream.read(cache_dotType, 2, false));
        setLanguage(stream.read(language, 3, false));
        // Unlike the numeric reads, readString is given no fallback value.
        setOrderColumn(stream.readString(4, false));
        setTabId(stream.read(tabId, 5, false));
        setRoomId(stream.read(roomId, 6, false));
        setPageNum(stream.read(pageNum, 7, false));
        setPageSize(stream.read(pageSize, 8, false));

        setCurrentVid(stream.read(currentVid, 9, false));
        setAuthorId(stream.read(authorId, 10, false));
        setMid(stream.readString(11, false));
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setCurrentVid(long currentVid) {
        this.currentVid = currentVid;
    }

    public void setDotType(ArrayList<Integer> dotType) {
        this.dotType = dotType;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setMid(String mid) {
        this.mid = mid;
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

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show in getStatus and in the next
     * writeTo.
     */
    public void setStatus(ArrayList<Integer> status) {
        this.status = status;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Writes fields in ascending tag order; null object fields are skipped, so their tags are
     * absent from the output.
     */
    public void writeTo(JceOutputStream stream) {
        if(baseParam != null) {
            stream.write(baseParam, 0);
        }
        if(status != null) {
            stream.write(status, 1);
        }
        if(dotType != null) {
            stream.write(dotType, 2);
        }
        stream.write(language, 3);
        if(orderColumn != null) {
            stream.write(orderColumn, 4);
        }
        stream.write(tabId, 5);
        stream.write(roomId, 6);
        stream.write(pageNum, 7);
        stream.write(pageSize, 8);
        stream.write(currentVid, 9);
        stream.write(authorId, 10);
        if(mid != null) {
            stream.write(mid, 11);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the result as one byte array, the form CREATOR
     * expects; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

/*
 * Request struct with an optional BaseParam plus four numeric fields (type, pos, pageSize,
 * pageNum) under JCE tags 0 to 4. It can also be passed as an Android Parcelable by encoding
 * itself to JCE bytes. writeTo writes the numbers on every call but omits baseParam when it is
 * null. readFrom reads the tags back in the same order. When an optional numeric tag is missing
 * from the stream, readFrom keeps the field's current value. Because of that, the values a field
 * held before decoding can appear in the result. equals, hashCode and display all walk the five
 * fields in tag order.
 */
package com.calnorel.wup.nimo_buss_carlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class MyVoiceRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for decoding tag 0. It is created once on the first readFrom call and shared
     * by all instances of this class.
     */
    static BaseParam cache_baseParam;
    public static final Parcelable.Creator<MyVoiceRoomReq> CREATOR = new MyVoiceRoomReqCreator();
    public BaseParam baseParam;
    public int pageNum;
    public int pageSize;
    public long pos;
    public int type;

    static final class MyVoiceRoomReqCreator implements Creator<MyVoiceRoomReq> {
        /**
         * Rebuilds a request from the bytes written by writeToParcel. The new instance starts with
         * all numbers at 0 and baseParam null before readFrom runs.
         */
        public MyVoiceRoomReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            MyVoiceRoomReq myVoiceRoomReq = new MyVoiceRoomReq();
            myVoiceRoomReq.readFrom(jceInputStream);
            return myVoiceRoomReq;
        }

        public MyVoiceRoomReq[] newArray(int i) {
            return new MyVoiceRoomReq[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "NimoBuss.MyVoiceRoomReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomReq";
    }

    /**
     * Defaults are null for baseParam and 0 for each number. These are also the values readFrom
     * falls back to for an absent numeric tag on a freshly built instance.
     */
    public MyVoiceRoomReq() {
        this.baseParam = null;
        this.type = 0;
        this.pos = 0;
        this.pageSize = 0;
        this.pageNum = 0;
        setBaseParam(this.baseParam);
        setType(this.type);
        setPos(this.pos);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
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

    /**
     * Argument order matches tag order 0 to 4. Note that pos is a long while the other three
     * numbers are int.
     */
    public MyVoiceRoomReq(BaseParam baseParam, int type, long pos, int pageSize, int pageNum) {
        this.baseParam = null;
        this.type = 0;
        this.pos = 0;
        this.pageSize = 0;
        this.pageNum = 0;
        setBaseParam(baseParam);
        setType(type);
        setPos(pos);
        setPageSize(pageSize);
        setPageNum(pageNum);
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException, so callers must handle a
     * null result.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.pos, "pos");
        jceDisplayer.display(this.pageSize, "pageSize");
        jceDisplayer.display(this.pageNum, "pageNum");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MyVoiceRoomReq myVoiceRoomReq = (MyVoiceRoomReq) obj;
        // All five fields take part, in tag order. JceUtil.equals is called on primitives and on
        // the object field alike.
        if (JceUtil.equals(this.baseParam, myVoiceRoomReq.baseParam) && JceUtil.equals(this.type, myVoiceRoomReq.type) && JceUtil.equals(this.pos, myVoiceRoomReq.pos) && JceUtil.equals(this.pageSize, myVoiceRoomReq.pageSize) && JceUtil.equals(this.pageNum, myVoiceRoomReq.pageNum)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each field hash goes into a fixed-order int array before Arrays.hashCode combines them.
        // Reordering the array would change the hash values but not equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.type), JceUtil.hashCode(this.pos), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.pageNum)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Passes the static template rather than this instance's baseParam, and assigns the
        // stream's result through the setter.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // Each numeric read passes the current field value as the fallback. For example, decoding
        // a stream that lacks tag 3 into an instance whose pageSize is 20 leaves pageSize at 20,
        // while a fresh instance gets 0.
        setType(jceInputStream.read(this.type, 1, false));
        setPos(jceInputStream.read(this.pos, 2, false));
        setPageSize(jceInputStream.read(this.pageSize, 3, false));
        setPageNum(jceInputStream.read(this.pageNum, 4, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the object field is guarded against null. Leaving it null drops tag 0 from the
        // stream.
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        // The numbers are written on every call, even when zero, so tags 1 to 4 are always present
        // in bytes this method produces.
        jceOutputStream.write(this.type, 1);
        jceOutputStream.write(this.pos, 2);
        jceOutputStream.write(this.pageSize, 3);
        jceOutputStream.write(this.pageNum, 4);
    }
}

/*
 * Carries a request built from a base parameter block, an int size and a string cursor, encoded as
 * Jce tags 0, 1 and 2. writeTo and readFrom share that tag layout. Parceling stores the bytes from
 * writeTo as one array, and CREATOR decodes them back through readFrom. A static BaseParam
 * prototype, made on the first decode, tells the stream which struct type to build for tag 0.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCommunityHashTagByCountryReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetCommunityHashTagByCountryReq> CREATOR = new Parcelable.Creator<GetCommunityHashTagByCountryReq>() {
        @Override
        public GetCommunityHashTagByCountryReq createFromParcel(Parcel parcel) {
            // Wraps the byte array that writeToParcel stored so readFrom can decode it.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetCommunityHashTagByCountryReq getCommunityHashTagByCountryReq = new GetCommunityHashTagByCountryReq();
            getCommunityHashTagByCountryReq.readFrom(jceInputStream);
            return getCommunityHashTagByCountryReq;
        }

        @Override
        public GetCommunityHashTagByCountryReq[] newArray(int size) {
            return new GetCommunityHashTagByCountryReq[size];
        }
    };
    // Prototype value that tells the stream which type to decode.
    static BaseParam cache_baseParam = null;
    /**
     * Null until set; while it is null, writeTo leaves tag 0 out.
     */
    public BaseParam baseParam = null;
    public int size = 0;
    /**
     * Empty by default rather than null, so a fresh request still writes tag 2.
     */
    public String cursor = "";

    /**
     * Starts with a null baseParam, size 0 and an empty cursor by passing the initializers back
     * through the setters.
     */
    public GetCommunityHashTagByCountryReq() {
        setBaseParam(this.baseParam);
        setSize(this.size);
        setCursor(this.cursor);
    }

    /**
     * Stores baseParam by reference and does not check size or cursor.
     */
    public GetCommunityHashTagByCountryReq(BaseParam baseParam, int size, String cursor) {
        setBaseParam(baseParam);
        setSize(size);
        setCursor(cursor);
    }

    public String className() {
        return "NimoBuss.GetCommunityHashTagByCountryReq";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.size, "size");
        jceDisplayer.display(this.cursor, "cursor");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetCommunityHashTagByCountryReq getCommunityHashTagByCountryReq = (GetCommunityHashTagByCountryReq) obj;
        // All three fields must match, with baseParam compared through JceUtil.equals.
        return JceUtil.equals(this.baseParam, getCommunityHashTagByCountryReq.baseParam) && JceUtil.equals(this.size, getCommunityHashTagByCountryReq.size) && JceUtil.equals(this.cursor, getCommunityHashTagByCountryReq.cursor);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetCommunityHashTagByCountryReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public String getCursor() {
        return this.cursor;
    }

    public int getSize() {
        return this.size;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.size), JceUtil.hashCode(this.cursor)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once and then shared by every instance for later decodes.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // With the required flag false, a missing tag 1 returns the value passed in, so size keeps
        // its current value.
        setSize(jceInputStream.read(this.size, 1, false));
        setCursor(jceInputStream.readString(2, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // A null baseParam is skipped, so the bytes have no tag 0.
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        // size is always written, so tag 1 is present even when it is 0.
        jceOutputStream.write(this.size, 1);
        String cursor = this.cursor;
        // A null cursor leaves tag 2 out; an empty string is still written.
        if (cursor != null) {
            jceOutputStream.write(cursor, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a fresh stream and stores the result as one byte array; the flags argument
        // is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

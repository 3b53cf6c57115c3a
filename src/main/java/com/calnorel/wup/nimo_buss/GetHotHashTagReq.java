/*
 * Holds a request whose only content is a BaseParam, carried under JCE tag 0. writeTo skips the
 * tag when baseParam is null, and readFrom reads it back with a lazily created static template.
 * Parcelable reuses the same encoding: writeToParcel writes the JCE bytes, and CREATOR decodes
 * them through readFrom.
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

public class GetHotHashTagReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A template instance shared by all instances of this class. It is created on the first
     * readFrom call and passed to the stream as the type of tag 0.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam;

    public GetHotHashTagReq() {
        this.baseParam = null;
        setBaseParam(this.baseParam);
    }

    public String className() {
        return "NimoBuss.GetHotHashTagReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Writes the single field under its name into sb at the indent level i.
        new JceDisplayer(sb, i).display(this.baseParam, "baseParam");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality depends only on baseParam. Two instances that both hold null compare equal if
        // JceUtil.equals treats two nulls as equal.
        return JceUtil.equals(this.baseParam, ((GetHotHashTagReq) obj).baseParam);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetHotHashTagReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array so the hash is built the same way as in the
        // structs with more fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Allocated once, so repeated decodes do not create a new template each time.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With a null baseParam nothing is written, and the encoded struct carries no fields.
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
    }

    /**
     * Accepts null, which then leaves tag 0 out when written.
     */
    public GetHotHashTagReq(BaseParam baseParam) {
        this.baseParam = null;
        setBaseParam(baseParam);
    }

    public static final Parcelable.Creator<GetHotHashTagReq> CREATOR = new Parcelable.Creator<GetHotHashTagReq>() {
        @Override
        public GetHotHashTagReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decodes into a default instance whose baseParam starts as null.
            GetHotHashTagReq getHotHashTagReq = new GetHotHashTagReq();
            getHotHashTagReq.readFrom(jceInputStream);
            return getHotHashTagReq;
        }

        @Override
        public GetHotHashTagReq[] newArray(int i) {
            return new GetHotHashTagReq[i];
        }
    };
}

/*
 * Carries a request made of a base parameter block and an anchor id, encoded as Jce tags 0 and 1.
 * writeTo and readFrom fix that layout. The Parcelable path wraps the same encoding: writeToParcel
 * stores the bytes from writeTo, and CREATOR sends them back through readFrom into a fresh
 * instance.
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

public class GetBarrageListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetBarrageListReq> CREATOR = new Parcelable.Creator<GetBarrageListReq>() {
        @Override
        public GetBarrageListReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetBarrageListReq getBarrageListReq = new GetBarrageListReq();
            getBarrageListReq.readFrom(jceInputStream);
            return getBarrageListReq;
        }

        @Override
        public GetBarrageListReq[] newArray(int size) {
            return new GetBarrageListReq[size];
        }
    };
    // Prototype value that tells the stream which type to decode.
    static BaseParam cache_baseParam = null;
    /**
     * Null until set; while it is null, writeTo omits tag 0.
     */
    public BaseParam baseParam = null;
    public long anchorId = 0;

    /**
     * Leaves baseParam null and anchorId 0 by passing the initializers back through the setters.
     */
    public GetBarrageListReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
    }

    /**
     * Keeps the given BaseParam by reference without copying it.
     */
    public GetBarrageListReq(BaseParam baseParam, long anchorId) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
    }

    public String className() {
        return "NimoBuss.GetBarrageListReq";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same BaseParam object.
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
        jceDisplayer.display(this.anchorId, "anchorId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetBarrageListReq getBarrageListReq = (GetBarrageListReq) obj;
        // Both fields must match; the nested BaseParam is compared through JceUtil.equals.
        return JceUtil.equals(this.baseParam, getBarrageListReq.baseParam) && JceUtil.equals(this.anchorId, getBarrageListReq.anchorId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetBarrageListReq";
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created once and then reused by every instance for type information.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // If tag 1 is missing, the call returns the value passed in, so anchorId keeps its current
        // value.
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // A null baseParam is skipped, leaving tag 0 out of the bytes.
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        // The long is always written, so tag 1 is present even when the id is 0.
        jceOutputStream.write(this.anchorId, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Represents a request holding a BaseParam struct and a long anchorId, encoded by JCE under tags 0
 * and 1 and moved across Android Parcels as a byte array. The field declarations list anchorId
 * first, but readFrom and writeTo place baseParam at tag 0 and anchorId at tag 1, and equals,
 * hashCode and display follow that same order. The Parcel methods only wrap writeTo and readFrom,
 * so the two stay in step.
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

public class GetFanActivitySwitchReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetFanActivitySwitchReq> CREATOR = new Creator<GetFanActivitySwitchReq>() {
        public GetFanActivitySwitchReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            jceInputStream.warp(createByteArray);
            GetFanActivitySwitchReq getFanActivitySwitchReq = new GetFanActivitySwitchReq();
            getFanActivitySwitchReq.readFrom(jceInputStream);
            return getFanActivitySwitchReq;
        }

        public GetFanActivitySwitchReq[] newArray(int i) {
            return new GetFanActivitySwitchReq[i];
        }
    };
    /**
     * One BaseParam shared by every instance and created on the first readFrom; it names only the
     * struct type expected at tag 0.
     */
    static BaseParam cache_baseParam;
    public long anchorId = 0;
    public BaseParam baseParam = null;

    public int describeContents() {
        return 0;
    }

    public GetFanActivitySwitchReq(BaseParam baseParam, long anchorId) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
    }

    /**
     * Feeds each field's initial value back through its setter, so a new instance holds baseParam
     * null and anchorId 0.
     */
    public GetFanActivitySwitchReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
    }

    public String className() {
        return "NimoBuss.GetFanActivitySwitchReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFanActivitySwitchReq";
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFanActivitySwitchReq getFanActivitySwitchReq = (GetFanActivitySwitchReq) obj;
        if (JceUtil.equals(this.baseParam, getFanActivitySwitchReq.baseParam) && JceUtil.equals(this.anchorId, getFanActivitySwitchReq.anchorId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Field hashes 1 and 2 give 31*(31+1)+2 = 994, while swapping them gives 31*(31+2)+1 =
        // 1024, so the order of the fields counts.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId)});
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.anchorId, "anchorId");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // anchorId is read after baseParam and falls back to its own current value when tag 1 is
        // missing.
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        jceOutputStream.write(this.anchorId, 1);
    }

    /**
     * The flags argument is not used; the whole struct travels as one JCE byte array that CREATOR
     * decodes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Single-field request that wraps a BaseParam and encodes it as Jce tag 0, with no other data. The
 * Parcelable methods carry that same Jce byte array, and readFrom decodes tag 0 using the static
 * cache_baseParam template.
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

public class GetLoginPageStrategyInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the reader for tag 0; created once, on first use, and shared by all
     * instances.
     */
    static BaseParam cache_baseParam;
    /**
     * Restores an instance by wrapping the parcel's byte array and running readFrom.
     */
    public static final Creator<GetLoginPageStrategyInfoReq> CREATOR = new Creator<GetLoginPageStrategyInfoReq>() {
        public GetLoginPageStrategyInfoReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            GetLoginPageStrategyInfoReq ret = new GetLoginPageStrategyInfoReq();
            ret.readFrom(jis);
            return ret;
        }

        public GetLoginPageStrategyInfoReq[] newArray(int size) {
            return new GetLoginPageStrategyInfoReq[size];
        }
    };
    public BaseParam baseParam = null;

    /**
     * Leaves baseParam null, so writeTo on a default instance writes nothing at all.
     */
    public GetLoginPageStrategyInfoReq() {
        setBaseParam(this.baseParam);
    }

    public GetLoginPageStrategyInfoReq(BaseParam baseParam) {
        setBaseParam(baseParam);
    }

    public String className() {
        return "NimoBuss.GetLoginPageStrategyInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetLoginPageStrategyInfoReq";
    }

    public void setBaseParam(BaseParam value) {
        this.baseParam = value;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    /**
     * The only tag is 0, and a null baseParam means nothing is written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write((JceStruct) this.baseParam, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.baseParam, "baseParam");
    }

    /**
     * With one field, equality depends only on the exact class and baseParam.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (JceUtil.equals(this.baseParam, ((GetLoginPageStrategyInfoReq) o).baseParam)) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the single field hash in an array, matching the pattern of the multi-field structs.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.baseParam)});
    }

    /**
     * Tag 0 is optional; baseParam is replaced by whatever the reader returns.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read((JceStruct) cache_baseParam, 0, false));
    }

    /**
     * Returns null instead of throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The parcel gets the Jce encoding as one byte array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}

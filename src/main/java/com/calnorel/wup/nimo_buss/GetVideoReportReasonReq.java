/*
 * Request payload containing a single BaseParam, encoded with Jce tag 0. writeTo writes the field
 * only when it is set, and readFrom reads tag 0 back as optional, using a lazily built static
 * prototype to learn the struct type. For Parcel transport, the Jce bytes are stored as one byte
 * array, and CREATOR rebuilds an instance from them through readFrom.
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

public class GetVideoReportReasonReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;

    /**
     * With baseParam left null, a request built by this constructor encodes to no fields.
     */
    public GetVideoReportReasonReq() {
        setBaseParam(this.baseParam);
    }

    public String className() {
        return "NimoBuss.GetVideoReportReasonReq";
    }

    /**
     * Returns null instead of propagating the exception if super.clone refuses.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.baseParam, "baseParam");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.baseParam, ((GetVideoReportReasonReq) obj).baseParam);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetVideoReportReasonReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    /**
     * Derived from baseParam alone, the same field that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Builds the type prototype once; later decodes in any instance reuse it.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Marked optional because writeTo omits tag 0 whenever baseParam is null.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
    }

    public GetVideoReportReasonReq(BaseParam baseParam) {
        setBaseParam(baseParam);
    }

    /**
     * Ignores the flags argument and writes the Jce encoding as one byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    // Prototype instance that tells the Jce reader which type to decode
    static BaseParam cache_baseParam;

    public static final Creator<GetVideoReportReasonReq> CREATOR = new Creator<GetVideoReportReasonReq>() {
        // Reads the array from writeToParcel and decodes it into a fresh instance through
        // readFrom.
        public GetVideoReportReasonReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVideoReportReasonReq getVideoReportReasonReq = new GetVideoReportReasonReq();
            getVideoReportReasonReq.readFrom(jceInputStream);
            return getVideoReportReasonReq;
        }

        public GetVideoReportReasonReq[] newArray(int i) {
            return new GetVideoReportReasonReq[i];
        }
    };
}

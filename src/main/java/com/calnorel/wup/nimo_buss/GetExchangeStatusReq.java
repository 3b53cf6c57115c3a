/*
 * Holds a request made of a BaseParam struct at tag 0 and a mid string at tag 1, encoded and
 * decoded with JCE and passed through Android Parcels as one byte array. writeTo and readFrom must
 * keep the same tag numbers, because the tags, not the order of fields in the class, link each
 * value to its field. writeToParcel and the CREATOR mirror each other: one encodes with writeTo
 * into bytes, and the other decodes those bytes with readFrom.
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

public class GetExchangeStatusReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetExchangeStatusReq> CREATOR = new Creator<GetExchangeStatusReq>() {
        public GetExchangeStatusReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            jceInputStream.warp(createByteArray);
            GetExchangeStatusReq getExchangeStatusReq = new GetExchangeStatusReq();
            getExchangeStatusReq.readFrom(jceInputStream);
            return getExchangeStatusReq;
        }

        public GetExchangeStatusReq[] newArray(int i) {
            return new GetExchangeStatusReq[i];
        }
    };
    /**
     * A single BaseParam shared by every instance, built lazily in readFrom and handed to the
     * stream only as the struct type for tag 0.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String mid = "";

    public int describeContents() {
        return 0;
    }

    /**
     * Stores both arguments as given; a null value is accepted and only leaves its tag out when
     * written.
     */
    public GetExchangeStatusReq(BaseParam baseParam, String mid) {
        setBaseParam(baseParam);
        setMid(mid);
    }

    public GetExchangeStatusReq() {
        setBaseParam(this.baseParam);
        setMid(this.mid);
    }

    public String className() {
        return "NimoBuss.GetExchangeStatusReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetExchangeStatusReq";
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMid() {
        return this.mid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetExchangeStatusReq getExchangeStatusReq = (GetExchangeStatusReq) obj;
        // Both fields must match; the getClass check above means an instance of a subclass is
        // never equal to this class.
        return JceUtil.equals(this.baseParam, getExchangeStatusReq.baseParam) && JceUtil.equals(this.mid, getExchangeStatusReq.mid);
    }

    public int hashCode() {
        // The two-field Arrays.hashCode gives 31*(31+h1)+h2, so field hashes 2 and 3 yield 31*33+3
        // = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.mid)});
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
        jceDisplayer.display(this.mid, "mid");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // Read after tag 0; both tags use the optional flag, so a stream missing either one does
        // not throw.
        setMid(jceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        // mid defaults to an empty string but may be set to null, in which case tag 1 is omitted.
        if (this.mid != null) {
            jceOutputStream.write(this.mid, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

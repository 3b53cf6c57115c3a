/*
 * Defines a request message with one nested field, a BaseParam under tag 0, encoded in the JCE
 * tagged binary format and also passed between Android components as a Parcelable. writeTo and
 * readFrom are the single encoding path. writeToParcel puts the JCE bytes into the Parcel, and
 * CREATOR rebuilds an instance by feeding those bytes back through readFrom, so both channels
 * follow the same tag layout. The static cache_baseParam is shared by all instances and serves
 * only as a decoding template.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class GetOneDiamondLotteryStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily on the first readFrom of any instance and reused by every later decode as the
     * type template for tag 0; it never holds this object's data.
     */
    static BaseParam cache_baseParam;
    public static final Parcelable.Creator<GetOneDiamondLotteryStatusReq> CREATOR = new Parcelable.Creator<GetOneDiamondLotteryStatusReq>() {
        // Reverses writeToParcel by taking the byte array written there, wrapping it in a
        // JceInputStream and decoding it into a fresh instance, so tag changes in writeTo and
        // readFrom carry over here without edits.
        @Override
        public GetOneDiamondLotteryStatusReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetOneDiamondLotteryStatusReq getOneDiamondLotteryStatusReq = new GetOneDiamondLotteryStatusReq();
            getOneDiamondLotteryStatusReq.readFrom(jceInputStream);
            return getOneDiamondLotteryStatusReq;
        }

        @Override
        public GetOneDiamondLotteryStatusReq[] newArray(int size) {
            return new GetOneDiamondLotteryStatusReq[size];
        }
    };
    public BaseParam baseParam = null;

    public GetOneDiamondLotteryStatusReq() {
        setBaseParam(null);
    }

    public String className() {
        return "NimoBuss.GetOneDiamondLotteryStatusReq";
    }

    /**
     * Object.clone copies fields one by one, so the clone shares the same BaseParam object rather
     * than a copy of it.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.baseParam, "baseParam");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.baseParam, ((GetOneDiamondLotteryStatusReq) obj).baseParam);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    /**
     * Tag 0 is read as optional, matching writeTo, which omits it when baseParam is null.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // A null baseParam is skipped rather than written, so the tag is absent from the output
        // instead of being encoded as an empty struct.
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetOneDiamondLotteryStatusReq(BaseParam baseParam) {
        setBaseParam(baseParam);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

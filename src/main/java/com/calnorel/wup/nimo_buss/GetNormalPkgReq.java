/*
 * Carries a request with a BaseParam at tag 0, a payChannel int at tag 1 and a prodId string at
 * tag 2, encoded with the JCE stream classes. That encoding is what crosses Android Parcels:
 * writeToParcel stores the writeTo bytes, and CREATOR wraps them and runs readFrom on a new
 * instance. The static cache_baseParam is shared by every instance and only tells readFrom which
 * type to decode at tag 0.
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

/**
 * 获取APP包配置 .
 *
 */
public class GetNormalPkgReq extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<GetNormalPkgReq> CREATOR = new Parcelable.Creator<GetNormalPkgReq>() {

        public GetNormalPkgReq createFromParcel(Parcel parcel) {

            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetNormalPkgReq result = new GetNormalPkgReq();
            result.readFrom(jis);

            return result;
        }

        public GetNormalPkgReq[] newArray(int size) {

            return new GetNormalPkgReq[size];
        }

    };

    /**
     * Created lazily by the first readFrom and then reused by every later one.
     */
    static BaseParam cache_baseParam ;

    /**
     * 基础参数
     */
    public BaseParam baseParam = null;

    /**
     * 支付渠道
     */
    public int payChannel = 0;

    /**
     * 产品标识
     */
    public String prodId = "";

    /**
     * The setters restore the initial values: a null baseParam, payChannel 0 and an empty prodId.
     */
    public GetNormalPkgReq()
    {
        setBaseParam(this.baseParam);
        setPayChannel(this.payChannel);
        setProdId(this.prodId);
    }

    public GetNormalPkgReq(BaseParam baseParam, int payChannel, String prodId)
    {
        setBaseParam(baseParam);
        setPayChannel(payChannel);
        setProdId(prodId);
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public void setPayChannel(int payChannel)
    {
        this.payChannel = payChannel;
    }

    public int getPayChannel()
    {
        return this.payChannel;
    }

    public void setProdId(String prodId)
    {
        this.prodId = prodId;
    }

    public String getProdId()
    {
        return this.prodId;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream jos = new JceOutputStream();

        writeTo(jos);

        byte[] bb = jos.toByteArray();

        parcel.writeByteArray(bb);

    }


    public int describeContents() {

        return 0;

    }


    public void readFrom(JceInputStream _is)
    {

        if (null == cache_baseParam) {

            cache_baseParam = new BaseParam();

        }

        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));

        // payChannel falls back to its current value when tag 1 is missing, for example 0 on an
        // instance made by CREATOR.
        setPayChannel(_is.read(this.payChannel, 1, false));

        setProdId(_is.readString(2, false));

    }

    public void writeTo(JceOutputStream _os)
    {

        // baseParam and prodId are written only when non-null, while payChannel is always written.
        // A fresh instance therefore encodes tag 1 as 0 and tag 2 as the empty string.
        if (baseParam != null) {

            _os.write(baseParam, 0);

        }

        _os.write(payChannel, 1);

        if (prodId != null) {

            _os.write(prodId, 2);

        }

    }


    public void display(StringBuilder _os, int _level)
    {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(baseParam, "baseParam");
        _ds.display(payChannel, "payChannel");
        _ds.display(prodId, "prodId");

    }

    public boolean equals(Object o)
    {
        if (this == o) {

            return true;

        }

        if (null == o) {

            return false;

        }

        if (getClass() != o.getClass()) {

            return false;

        }

        GetNormalPkgReq tempThis = (GetNormalPkgReq) o;

        // All three fields take part, the same fields that hashCode combines.
        return (JceUtil.equals(this.baseParam, tempThis.baseParam) && JceUtil.equals(this.payChannel, tempThis.payChannel) && JceUtil.equals(this.prodId, tempThis.prodId));

    }

    public int hashCode()
    {

        int[] hashCodeList = new int[]{
                JceUtil.hashCode(this.baseParam),
                JceUtil.hashCode(this.payChannel),
                JceUtil.hashCode(this.prodId)
        };

        return Arrays.hashCode(hashCodeList);

    }

    /**
     * Shallow copy, so the clone and the original share baseParam.
     */
    public Object clone()
    {

        Object o = null;

        try {

            o = super.clone();

        } catch (CloneNotSupportedException e) {

        }

        return o;

    }


    /**
     * className returns a fixed dotted module-style name, and fullClassName returns the fixed Java
     * class name.
     */
    public String className() {

        return "NimoBuss.GetNormalPkgReq";

    }

    public String fullClassName() {

        return "com.calnorel.wup.nimo_buss.GetNormalPkgReq";

    }
}

/*
 * Holds a request of six tagged fields (a BaseParam at tag 0, strings at tags 1 and 4, ints at
 * tags 2, 3 and 5) and encodes it with the JCE stream classes. That encoding is also how the
 * object crosses Android Parcels: writeToParcel stores the writeTo bytes, and CREATOR wraps them
 * and runs readFrom on a new instance. writeTo and readFrom must therefore give each field the
 * same tag. The static cache_baseParam is shared by every instance and serves only as the sample
 * type for tag 0.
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
 * 获取抽奖开关请求 .
 *
 */
public class GetLotterySwitchReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds an instance from a Parcel by reading back the single byte array that writeToParcel
     * stored and decoding it with readFrom. newArray only sizes an empty array for the Parcelable
     * machinery.
     */
    public static final Parcelable.Creator<GetLotterySwitchReq> CREATOR = new Parcelable.Creator<GetLotterySwitchReq>() {

        public GetLotterySwitchReq createFromParcel(Parcel parcel) {

            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetLotterySwitchReq result = new GetLotterySwitchReq();
            result.readFrom(jis);

            return result;
        }

        public GetLotterySwitchReq[] newArray(int size) {

            return new GetLotterySwitchReq[size];
        }

    };

    /**
     * Shared by every instance. readFrom builds it once, on first use, and passes it to the stream
     * only as a sample of the type to decode at tag 0.
     */
    static BaseParam cache_baseParam ;

    /**
     * 基础参数
     */
    public BaseParam baseParam = null;

    /**
     * 国家码
     */
    public String countryCode = "";

    /**
     * 活动id
     */
    public int activityId = 0;

    /**
     * 客户端
     */
    public int device = 0;

    /**
     * 客户端版本
     */
    public String appVersion = "";

    /**
     * 类型
     */
    public int type = 0;

    /**
     * Each setter receives the field's own initial value, so a new instance has a null baseParam,
     * empty strings and zero ints.
     */
    public GetLotterySwitchReq()
    {
        setBaseParam(this.baseParam);
        setCountryCode(this.countryCode);
        setActivityId(this.activityId);
        setDevice(this.device);
        setAppVersion(this.appVersion);
        setType(this.type);
    }

    /**
     * Arguments are stored as given, with no checks. A null BaseParam or string is accepted, and
     * writeTo later leaves it out.
     */
    public GetLotterySwitchReq(BaseParam baseParam, String countryCode, int activityId, int device, String appVersion, int type)
    {
        setBaseParam(baseParam);
        setCountryCode(countryCode);
        setActivityId(activityId);
        setDevice(device);
        setAppVersion(appVersion);
        setType(type);
    }

    public void setActivityId(int activityId)
    {
        this.activityId = activityId;
    }

    public int getActivityId()
    {
        return this.activityId;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public String getAppVersion()
    {
        return this.appVersion;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public String getCountryCode()
    {
        return this.countryCode;
    }

    public void setDevice(int device)
    {
        this.device = device;
    }

    public int getDevice()
    {
        return this.device;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return this.type;
    }

    /**
     * Encodes the whole struct with writeTo and stores the result as one byte array, the format
     * CREATOR reads back. The flags are ignored.
     */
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

        setCountryCode(_is.readString(1, false));

        // Each int read passes the field's current value. The stream returns that value when the
        // tag is absent, because these fields are read as not required (false).
        setActivityId(_is.read(this.activityId, 2, false));

        setDevice(_is.read(this.device, 3, false));

        setAppVersion(_is.readString(4, false));

        setType(_is.read(this.type, 5, false));

    }

    public void writeTo(JceOutputStream _os)
    {

        // Null reference fields are skipped rather than written, so their tags are missing from
        // the bytes; readFrom accepts that because every tag is read as not required.
        if (baseParam != null) {

            _os.write(baseParam, 0);

        }

        if (countryCode != null) {

            _os.write(countryCode, 1);

        }

        // Int fields are always written, even when zero. Tags 2, 3 and 5 must stay equal to the
        // ones readFrom uses.
        _os.write(activityId, 2);

        _os.write(device, 3);

        if (appVersion != null) {

            _os.write(appVersion, 4);

        }

        _os.write(type, 5);

    }


    public void display(StringBuilder _os, int _level)
    {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(baseParam, "baseParam");
        _ds.display(countryCode, "countryCode");
        _ds.display(activityId, "activityId");
        _ds.display(device, "device");
        _ds.display(appVersion, "appVersion");
        _ds.display(type, "type");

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

        GetLotterySwitchReq tempThis = (GetLotterySwitchReq) o;

        // Two requests are equal only when all six fields match. hashCode combines the same six
        // fields, which keeps the two methods consistent.
        return (JceUtil.equals(this.baseParam, tempThis.baseParam) && JceUtil.equals(this.countryCode, tempThis.countryCode) && JceUtil.equals(this.activityId, tempThis.activityId) && JceUtil.equals(this.device, tempThis.device) && JceUtil.equals(this.appVersion, tempThis.appVersion) && JceUtil.equals(this.type, tempThis.type));

    }

    public int hashCode()
    {

        int[] hashCodeList = new int[]{
                JceUtil.hashCode(this.baseParam),
                JceUtil.hashCode(this.countryCode),
                JceUtil.hashCode(this.activityId),
                JceUtil.hashCode(this.device),
                JceUtil.hashCode(this.appVersion),
                JceUtil.hashCode(this.type)
        };

        return Arrays.hashCode(hashCodeList);

    }

    /**
     * Returns a shallow copy from Object.clone, so the copy and the original share the same
     * BaseParam object.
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


    public String className() {

        return "NimoBuss.GetLotterySwitchReq";

    }

    public String fullClassName() {

        return "com.calnorel.wup.nimo_buss.GetLotterySwitchReq";

    }
}

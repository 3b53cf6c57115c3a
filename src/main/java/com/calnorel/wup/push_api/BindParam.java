/*
 * Holds a nested BaseParam, a registration ID, platform, language, country, SDK, device ID, OS
 * version, version code and a list of integers, and converts them to and from JCE tagged binary
 * form with tags 0 through 9 in field order. writeTo emits each field under its tag, and readFrom
 * reads the same tags back as optional, so the two methods must keep matching tag numbers and
 * types. The Parcelable path reuses this encoding: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR feeds them to readFrom on a fresh instance. readFrom also uses two static
 * prototype objects shared by every instance of the class.
 */
package com.calnorel.wup.push_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 绑定参数
 */
public class BindParam extends JceStruct implements Cloneable, Parcelable {

    /**
     * 基础参数
     */
    public BaseParam baseParam = null;

    /**
     * 推送注册ID
     */
    public String registrationId = "";

    /**
     * 设备平台
     */
    public int platform = 0;

    /**
     * 语言ID
     */
    public int languageId = 0;

    /**
     * 国家代码
     */
    public String countryCode = "";

    /**
     * SDK版本
     */
    public int sdk = 0;

    /**
     * 设备唯一标识
     */
    public String deviceId = "";

    /**
     * 操作系统版本
     */
    public double osVersion = 0;

    /**
     * 版本号
     */
    public int versionCode = 0;

    /**
     * 局部更新的字段
     */
    public ArrayList<Integer> partialUpdateFields = null;


    /**
     * Reassigns each field its own initializer through the setters, so a new instance has empty
     * strings, zero numbers and a null BaseParam and list; CREATOR relies on these as the starting
     * values before readFrom runs.
     */
    public BindParam() {
        setBaseParam(this.baseParam);
        setRegistrationId(this.registrationId);
        setPlatform(this.platform);
        setLanguageId(this.languageId);
        setCountryCode(this.countryCode);
        setSdk(this.sdk);
        setDeviceId(this.deviceId);
        setOsVersion(this.osVersion);
        setVersionCode(this.versionCode);
        setPartialUpdateFields(this.partialUpdateFields);
    }

    /**
     * Stores every argument through its setter, which assigns the reference as given, so the
     * caller's BaseParam and list stay shared with this object.
     */
    public BindParam(BaseParam baseParam, String registrationId, int platform, int languageId, String countryCode, int sdk, String deviceId, double osVersion, int versionCode, ArrayList<Integer> partialUpdateFields) {
        setBaseParam(baseParam);
        setRegistrationId(registrationId);
        setPlatform(platform);
        setLanguageId(languageId);
        setCountryCode(countryCode);
        setSdk(sdk);
        setDeviceId(deviceId);
        setOsVersion(osVersion);
        setVersionCode(versionCode);
        setPartialUpdateFields(partialUpdateFields);
    }

    /**
     * Returns the dotted struct name, which differs from the Java package name returned by
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.BindParam";
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException the exception is
     * swallowed and null is returned, so callers must handle a null result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its label to sb through a JceDisplayer at the given indent level, in
     * the same order as the tags.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.registrationId, "registrationId");
        _ds.display(this.platform, "platform");
        _ds.display(this.languageId, "languageId");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.sdk, "sdk");
        _ds.display(this.deviceId, "deviceId");
        _ds.display(this.osVersion, "osVersion");
        _ds.display(this.versionCode, "versionCode");
        _ds.display(this.partialUpdateFields, "partialUpdateFields");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class, so an instance of a subclass never equals a BindParam
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        BindParam other = (BindParam) o;
        return
                JceUtil.equals(this.baseParam, other.baseParam) &&
                        JceUtil.equals(this.registrationId, other.registrationId) &&
                        JceUtil.equals(this.platform, other.platform) &&
                        JceUtil.equals(this.languageId, other.languageId) &&
                        JceUtil.equals(this.countryCode, other.countryCode) &&
                        JceUtil.equals(this.sdk, other.sdk) &&
                        JceUtil.equals(this.deviceId, other.deviceId) &&
                        JceUtil.equals(this.osVersion, other.osVersion) &&
                        JceUtil.equals(this.versionCode, other.versionCode) &&
                        JceUtil.equals(this.partialUpdateFields, other.partialUpdateFields);
    }

    public String fullClassName() {
        return "com.calnorel.wup.push_api.BindParam";
    }

    /**
     * 基础参数
     */
    public BaseParam getBaseParam() {
        return baseParam;
    }

    /**
     * 国家代码
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 设备唯一标识
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 语言ID
     */
    public int getLanguageId() {
        return languageId;
    }

    /**
     * 操作系统版本
     */
    public double getOsVersion() {
        return osVersion;
    }

    /**
     * 局部更新的字段
     */
    public ArrayList<Integer> getPartialUpdateFields() {
        return partialUpdateFields;
    }

    /**
     * 设备平台
     */
    public int getPlatform() {
        return platform;
    }

    /**
     * 推送注册ID
     */
    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * SDK版本
     */
    public int getSdk() {
        return sdk;
    }

    /**
     * 版本号
     */
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, then combines the per-field hashes with
        // Arrays.hashCode, so objects that are equal under equals get the same hash.
        int[] arr = new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.registrationId), JceUtil.hashCode(this.platform), JceUtil.hashCode(this.languageId), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.sdk), JceUtil.hashCode(this.deviceId), JceUtil.hashCode(this.osVersion), JceUtil.hashCode(this.versionCode), JceUtil.hashCode(this.partialUpdateFields)};
        return Arrays.hashCode(arr);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The BaseParam prototype is static and created lazily on the first decode, then reused by
        // every later readFrom call on any instance.
        if (cachedBaseParam == null) {
            cachedBaseParam = new BaseParam();
        }
        // Tag 0 holds the nested struct; the false flag marks it optional, so a stream without tag
        // 0 does not fail here.
        setBaseParam((BaseParam) _is.read(cachedBaseParam, 0, false));
        setRegistrationId(_is.readString(1, false));
        // For primitive tags the current field value is passed in as the value to keep when the
        // optional tag is missing, so an absent platform stays 0 after construction.
        setPlatform(_is.read(this.platform, 2, false));
        setLanguageId(_is.read(this.languageId, 3, false));
        setCountryCode(_is.readString(4, false));
        setSdk(_is.read(this.sdk, 5, false));
        setDeviceId(_is.readString(6, false));
        setOsVersion(_is.read(this.osVersion, 7, false));
        setVersionCode(_is.read(this.versionCode, 8, false));
        // The prototype list holds one Integer so the reader knows which element type to decode
        // for tag 9; it is built once and shared across all instances.
        if (cachedPartialUpdateFields == null) {
            cachedPartialUpdateFields = new ArrayList<Integer>();
            Integer jceEleTmp = 0;
            cachedPartialUpdateFields.add(jceEleTmp);
        }
        setPartialUpdateFields((ArrayList<Integer>) _is.read(cachedPartialUpdateFields, 9, false));
    }

    /**
     * 基础参数
     */
    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    /**
     * 国家代码
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 设备唯一标识
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 语言ID
     */
    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /**
     * 操作系统版本
     */
    public void setOsVersion(double osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * 局部更新的字段
     */
    public void setPartialUpdateFields(ArrayList<Integer> partialUpdateFields) {
        this.partialUpdateFields = partialUpdateFields;
    }

    /**
     * 设备平台
     */
    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * 推送注册ID
     */
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * SDK版本
     */
    public void setSdk(int sdk) {
        this.sdk = sdk;
    }

    /**
     * 版本号
     */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Object fields are written only when non-null, while primitives are always written; for
        // example, with deviceId null and platform 0, the output still carries tags 2 and 8 but
        // has no tag 6.
        if (null != baseParam) {
            _os.write(baseParam, 0);
        }
        if (null != registrationId) {
            _os.write(registrationId, 1);
        }
        _os.write(platform, 2);
        _os.write(languageId, 3);
        if (null != countryCode) {
            _os.write(countryCode, 4);
        }
        _os.write(sdk, 5);
        if (null != deviceId) {
            _os.write(deviceId, 6);
        }
        _os.write(osVersion, 7);
        _os.write(versionCode, 8);
        if (null != partialUpdateFields) {
            _os.write(partialUpdateFields, 9);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole struct through writeTo into a temporary JCE buffer; the flags argument
        // is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The parcel holds one length-prefixed byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds a BindParam by wrapping the parcel's byte array in a JceInputStream and decoding it
     * into a default instance, so any tag missing from the bytes keeps its constructor default or
     * whatever the reader returns for it.
     */
    public static final Creator<BindParam> CREATOR = new Creator<BindParam>() {
        @Override
        public BindParam createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            BindParam bindParam = new BindParam();
            bindParam.readFrom(is);
            return bindParam;
        }

        @Override
        public BindParam[] newArray(int i) {
            return new BindParam[i];
        }
    };

    /**
     * Static prototypes that readFrom creates on first use and that all BindParam instances share.
     */
    static BaseParam cachedBaseParam;
    static ArrayList<Integer> cachedPartialUpdateFields;
}

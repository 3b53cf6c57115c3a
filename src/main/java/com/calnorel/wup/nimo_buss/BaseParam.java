/*
 * Carries seventeen request-context values and converts them to and from the JCE tagged binary
 * format, with each field bound to its own numeric tag from 0 to 16. readFrom and writeTo must use
 * the same tag for each field, and display, equals and hashCode walk the fields in that same
 * order. Android parceling reuses the JCE path: writeToParcel encodes the struct into one byte
 * array, and CREATOR decodes that array into a fresh instance through readFrom. A static UserId
 * template is shared by every instance and is created only on the first decode.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class BaseParam extends JceStruct implements Cloneable, Parcelable {

    /**
     * The only struct-typed field; it starts null, and while it is null writeTo leaves tag 0 out
     * entirely.
     */
    public UserId userId = null;

    /**
     * String fields start as empty strings rather than null, so a fresh instance writes every
     * string tag; setting one to null drops its tag from the encoded output.
     */
    public String ip = "";

    public String reqSerialNum = "";

    public String requestSource = "";

    public String reqInterface = "";

    public String appVersion = "";

    /**
     * The three int fields, deviceType, versionCode and newUser, have no null state, so writeTo
     * emits tags 6, 11 and 14 even when they hold 0.
     */
    public int deviceType = 0;

    public String packageName = "";

    public String deviceInfo = "";

    public String imei = "";

    public String mac = "";

    public int versionCode = 0;

    public String apiVersionCode = "";

    public String deviceId = "";

    public int newUser = 0;

    public String region = "";

    public String language = "";

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }


    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }


    public String getReqSerialNum() {
        return reqSerialNum;
    }

    public void setReqSerialNum(String reqSerialNum) {
        this.reqSerialNum = reqSerialNum;
    }


    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }


    public String getReqInterface() {
        return reqInterface;
    }

    public void setReqInterface(String reqInterface) {
        this.reqInterface = reqInterface;
    }


    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }


    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }


    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }


    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }


    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }


    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }


    public String getApiVersionCode() {
        return apiVersionCode;
    }

    public void setApiVersionCode(String apiVersionCode) {
        this.apiVersionCode = apiVersionCode;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }


    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Each setter receives the field's own initializer value, so the instance keeps the declared
     * defaults: null userId, empty strings and zero ints.
     */
    public BaseParam() {
        setUserId(userId);
        setIp(ip);
        setReqSerialNum(reqSerialNum);
        setRequestSource(requestSource);
        setReqInterface(reqInterface);
        setAppVersion(appVersion);
        setDeviceType(deviceType);
        setPackageName(packageName);
        setDeviceInfo(deviceInfo);
        setImei(imei);
        setMac(mac);
        setVersionCode(versionCode);
        setApiVersionCode(apiVersionCode);
        setDeviceId(deviceId);
        setNewUser(newUser);
        setRegion(region);
        setLanguage(language);
    }

    /**
     * Values are stored as given, with no checks; null strings are accepted here and only change
     * which tags writeTo emits.
     */
    public BaseParam(
            UserId userId,
            String ip,
            String reqSerialNum,
            String requestSource,
            String reqInterface,
            String appVersion,
            int deviceType,
            String packageName,
            String deviceInfo,
            String imei,
            String mac,
            int versionCode,
            String apiVersionCode,
            String deviceId,
            int newUser,
            String region,
            String language
    ) {
        setUserId(userId);
        setIp(ip);
        setReqSerialNum(reqSerialNum);
        setRequestSource(requestSource);
        setReqInterface(reqInterface);
        setAppVersion(appVersion);
        setDeviceType(deviceType);
        setPackageName(packageName);
        setDeviceInfo(deviceInfo);
        setImei(imei);
        setMac(mac);
        setVersionCode(versionCode);
        setApiVersionCode(apiVersionCode);
        setDeviceId(deviceId);
        setNewUser(newUser);
        setRegion(region);
        setLanguage(language);
    }

    /**
     * Returns the dotted struct name, which differs from the Java package path that fullClassName
     * returns; both are constant strings.
     */
    public String className() {
        return "NimoBuss.BaseParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BaseParam";
    }

    /**
     * Shared template for decoding tag 0, built lazily by the first readFrom on any instance and
     * reused by every later call.
     */
    static UserId cachedUserId;

    @Override
    public void readFrom(JceInputStream _is) {
        // The stream is handed this template to decode the nested UserId; every tag is read with
        // the required flag false, so each of tags 0 to 16 may be absent from the input.
        if (null == cachedUserId) {
            cachedUserId = new UserId();
        }
        setUserId((UserId) _is.read(cachedUserId, 0, false));
        setIp(_is.readString(1, false));
        setReqSerialNum(_is.readString(2, false));
        setRequestSource(_is.readString(3, false));
        setReqInterface(_is.readString(4, false));
        setAppVersion(_is.readString(5, false));
        // For int tags the current field value is passed in alongside the tag number; on an
        // instance fresh from CREATOR that value is 0.
        setDeviceType(_is.read(deviceType, 6, false));
        setPackageName(_is.readString(7, false));
        setDeviceInfo(_is.readString(8, false));
        setImei(_is.readString(9, false));
        setMac(_is.readString(10, false));
        setVersionCode(_is.read(versionCode, 11, false));
        setApiVersionCode(_is.readString(12, false));
        setDeviceId(_is.readString(13, false));
        setNewUser(_is.read(newUser, 14, false));
        setRegion(_is.readString(15, false));
        setLanguage(_is.readString(16, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null, and primitives are written
        // unconditionally. For example, with ip null and deviceType 0, the output has no tag 1 but
        // does contain tag 6 with value 0. The tag numbers here must stay equal to the ones
        // readFrom uses.
        if (null != this.userId) {
            _os.write(userId, 0);
        }
        if (null != this.ip) {
            _os.write(ip, 1);
        }
        if (null != this.reqSerialNum) {
            _os.write(reqSerialNum, 2);
        }
        if (null != this.requestSource) {
            _os.write(requestSource, 3);
        }
        if (null != this.reqInterface) {
            _os.write(reqInterface, 4);
        }
        if (null != this.appVersion) {
            _os.write(appVersion, 5);
        }
        _os.write(this.deviceType, 6);
        if (null != this.packageName) {
            _os.write(packageName, 7);
        }
        if (null != this.deviceInfo) {
            _os.write(deviceInfo, 8);
        }
        if (null != this.imei) {
            _os.write(imei, 9);
        }
        if (null != this.mac) {
            _os.write(mac, 10);
        }
        _os.write(this.versionCode, 11);
        if (null != this.apiVersionCode) {
            _os.write(apiVersionCode, 12);
        }
        if (null != this.deviceId) {
            _os.write(deviceId, 13);
        }
        _os.write(this.newUser, 14);
        if (null != this.region) {
            _os.write(region, 15);
        }
        if (null != this.language) {
            _os.write(language, 16);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field to the builder under its field name at the given indent level, in tag
        // order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(ip, "ip");
        _ds.display(reqSerialNum, "reqSerialNum");
        _ds.display(requestSource, "requestSource");
        _ds.display(reqInterface, "reqInterface");
        _ds.display(appVersion, "appVersion");
        _ds.display(deviceType, "deviceType");
        _ds.display(packageName, "packageName");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(imei, "imei");
        _ds.display(mac, "mac");
        _ds.display(versionCode, "versionCode");
        _ds.display(apiVersionCode, "apiVersionCode");
        _ds.display(deviceId, "deviceId");
        _ds.display(newUser, "newUser");
        _ds.display(region, "region");
        _ds.display(language, "language");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass, a subclass instance never equals a BaseParam, even when
        // every field value is the same.
        if (null == o || getClass() != o.getClass()) return false;

        BaseParam that = (BaseParam) o;

        // The negated OR stops at the first field whose JceUtil comparison fails, and it returns
        // true only when all seventeen fields match.
        return !(!JceUtil.equals(userId, that.userId) ||
                !JceUtil.equals(ip, that.ip) ||
                !JceUtil.equals(reqSerialNum, that.reqSerialNum) ||
                !JceUtil.equals(requestSource, that.requestSource) ||
                !JceUtil.equals(reqInterface, that.reqInterface) ||
                !JceUtil.equals(appVersion, that.appVersion) ||
                !JceUtil.equals(deviceType, that.deviceType) ||
                !JceUtil.equals(packageName, that.packageName) ||
                !JceUtil.equals(deviceInfo, that.deviceInfo) ||
                !JceUtil.equals(imei, that.imei) ||
                !JceUtil.equals(mac, that.mac) ||
                !JceUtil.equals(versionCode, that.versionCode) ||
                !JceUtil.equals(apiVersionCode, that.apiVersionCode) ||
                !JceUtil.equals(deviceId, that.deviceId) ||
                !JceUtil.equals(newUser, that.newUser) ||
                !JceUtil.equals(region, that.region) ||
                !JceUtil.equals(language, that.language));
    }

    @Override
    public int hashCode() {
        // Combines the seventeen per-field hashes in the same field order as equals, so two
        // instances that are equal under equals build the same array and get the same hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(userId),
                JceUtil.hashCode(ip),
                JceUtil.hashCode(reqSerialNum),
                JceUtil.hashCode(requestSource),
                JceUtil.hashCode(reqInterface),
                JceUtil.hashCode(appVersion),
                JceUtil.hashCode(deviceType),
                JceUtil.hashCode(packageName),
                JceUtil.hashCode(deviceInfo),
                JceUtil.hashCode(imei),
                JceUtil.hashCode(mac),
                JceUtil.hashCode(versionCode),
                JceUtil.hashCode(apiVersionCode),
                JceUtil.hashCode(deviceId),
                JceUtil.hashCode(newUser),
                JceUtil.hashCode(region),
                JceUtil.hashCode(language)
        });
    }

    /**
     * Delegates to super.clone and casts the result; if that call throws
     * CloneNotSupportedException, the method returns null instead of propagating the exception.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (BaseParam) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct travels as one JCE-encoded byte array; the flags argument is not
        // consulted.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BaseParam> CREATOR = new Parcelable.Creator<BaseParam>() {
        @Override
        public BaseParam createFromParcel(Parcel _os) {
            // Reads back the single byte array that writeToParcel wrote, wraps it in a JCE input
            // stream and decodes it into a new instance through readFrom.
            byte[] _array = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_array);
            BaseParam jceStruct = new BaseParam();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public BaseParam[] newArray(int _size) {
            return new BaseParam[_size];
        }
    };
}

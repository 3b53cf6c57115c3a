/*
 * Carries a third-party login request in JCE tagged form: header, protocol and device info, the
 * external open id and its type, optional app ids, a cookie flag, an access token and a map of
 * extra parameters. writeTo emits tags 0 to 8 in ascending order, and readFrom decodes the same
 * tags in the same order. Static templates shared by every instance are used for the nested, list
 * and map tags. display and equals cover those nine fields.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.DeviceInfo;
import com.calnorel.wup.udbgateway.ProtoInfo;
import com.calnorel.wup.udbgateway.RequestHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AppThirdLoginReq extends JceStruct implements Cloneable {
    /**
     * Templates built on the first readFrom and reused afterwards; only their types guide
     * decoding.
     */
    static RequestHeader cachedHeader;
    static ProtoInfo cachedProtoInfo;
    static DeviceInfo cachedDeviceInfo;
    static int cachedOpenType;
    static ArrayList<String> cachedBizAppids;
    static Map<String, String> cachedThirdParams;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String openId = "";
    public int openType = 0;

    public ArrayList<String> bizAppids = null;
    /**
     * Defaults to true and keeps that value after readFrom when optional tag 6 is missing.
     */
    public boolean needCookie = true;
    public String accessToken = "";
    /**
     * Null unless set; writeTo omits tag 8 while it is null.
     */
    public Map<String, String> thirdParams = null;


    /**
     * Returns null if the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.openId, "openId");
        _ds.display(this.openType, "openType");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
        _ds.display(this.accessToken, "accessToken");
        _ds.display(this.thirdParams, "thirdParams");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (AppThirdLoginReq.class != o.getClass()) {
            return false;
        } else {
            AppThirdLoginReq t = (AppThirdLoginReq) o;
            // Compares all nine serialized fields; only another AppThirdLoginReq can be equal.
            return JceUtil.equals(this.header, t.header) && JceUtil.equals(this.protoInfo, t.protoInfo) && JceUtil.equals(this.deviceInfo, t.deviceInfo) && JceUtil.equals(this.openId, t.openId)
                    && JceUtil.equals(this.openType, t.openType) && JceUtil.equals(this.bizAppids, t.bizAppids) && JceUtil.equals(this.needCookie, t.needCookie) && JceUtil.equals(this.accessToken, t.accessToken)
                    && JceUtil.equals(this.thirdParams, t.thirdParams);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * header (0), protoInfo (1), openId (3) and openType (4) are required; deviceInfo and tags 5
     * to 8 are optional.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cachedHeader) {
            cachedHeader = new RequestHeader();
        }

        this.header = (RequestHeader) _is.read(cachedHeader, 0, true);
        if (null == cachedProtoInfo) {
            cachedProtoInfo = new ProtoInfo();
        }

        this.protoInfo = (ProtoInfo) _is.read(cachedProtoInfo, 1, true);
        if (null == cachedDeviceInfo) {
            cachedDeviceInfo = new DeviceInfo();
        }

        this.deviceInfo = (DeviceInfo) _is.read(cachedDeviceInfo, 2, false);
        this.openId = _is.readString(3, true);
        this.openType = _is.read(this.openType, 4, true);
        if (cachedBizAppids == null) {
            cachedBizAppids = new ArrayList<>();
            String appId = "";
            cachedBizAppids.add(appId);
        }

        this.bizAppids = (ArrayList<String>) _is.read(cachedBizAppids, 5, false);
        this.needCookie = _is.read(this.needCookie, 6, false);
        this.accessToken = _is.readString(7, false);
        // One entry with an empty key and an empty value marks the template as a String-to-String
        // map, so tag 8 decodes with those types.
        if (cachedThirdParams == null) {
            cachedThirdParams = new HashMap<>();
            String key = "";
            String value = "";
            cachedThirdParams.put(key, value);
        }

        this.thirdParams = (Map<String, String>) _is.read(cachedThirdParams, 8, false);
    }

    /**
     * header, protoInfo, openId, openType and needCookie are always written. deviceInfo,
     * bizAppids, accessToken and thirdParams are skipped when null, which matches their optional
     * reads.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        DeviceInfo deviceInfo = this.deviceInfo;
        if (null != deviceInfo) {
            _os.write(deviceInfo, 2);
        }

        _os.write(this.openId, 3);
        _os.write(this.openType, 4);
        ArrayList<String> bizAppids = this.bizAppids;
        if (null != bizAppids) {
            _os.write(bizAppids, 5);
        }

        _os.write(this.needCookie, 6);
        String accessToken = this.accessToken;
        if (null != accessToken) {
            _os.write(accessToken, 7);
        }

        Map<String, String> thirdParams = this.thirdParams;
        if (null != thirdParams) {
            _os.write(thirdParams, 8);
        }

    }

    public AppThirdLoginReq() {
    }

    /**
     * Stores each argument directly. The list and map are kept by reference, so later changes the
     * caller makes to them show in this request.
     */
    public AppThirdLoginReq(RequestHeader header, ProtoInfo
            protoInfo, DeviceInfo deviceInfo, String openId, int
                                    openType, ArrayList<String> bizAppids, boolean
                                    needCookie, String accessToken, Map<String, String> thirdParams) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.openId = openId;
        this.openType = openType;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
        this.accessToken = accessToken;
        this.thirdParams = thirdParams;
    }


}

/*
 * Carries a mobile-number registration request in JCE tagged form: header, protocol and device
 * info, phone number, password, SMS code, app ids, a cookie flag and session data. writeTo emits
 * tags 0 to 8 in ascending order, and readFrom reads them back in that order into the public
 * fields. display and equals cover the same nine fields. Static templates shared by every instance
 * tell the stream which types to decode for the nested and list tags.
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

public final class AppMobileRegisterReq extends JceStruct implements Cloneable {
    /**
     * Built on the first readFrom and reused by all later decodes; they serve only as type
     * templates, not as results.
     */
    static RequestHeader cachedHeader;
    static ProtoInfo cachedProtoInfo;
    static DeviceInfo cachedDeviceInfo;
    static ArrayList<String> cachedBizAppids;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String password = "";
    public String smsCode = "";
    public ArrayList<String> bizAppids = null;
    /**
     * Defaults to true. It stays true after readFrom when tag 7 is absent, because the current
     * value is passed as the default.
     */
    public boolean needCookie = true;
    public String sessionData = "";

    public AppMobileRegisterReq() {
    }

    /**
     * Stores each argument reference directly; no argument is checked for null.
     */
    public AppMobileRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String password, String smsCode, ArrayList<String> bizAppids, boolean needCookie, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
        this.sessionData = sessionData;
    }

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
        _ds.display(this.mobile, "mobile");
        _ds.display(this.password, "password");
        _ds.display(this.smsCode, "smsCode");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
        _ds.display(this.sessionData, "sessionData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (AppMobileRegisterReq.class != o.getClass()) {
            return false;
        } else {
            AppMobileRegisterReq t = (AppMobileRegisterReq) o;
            // Compares all nine serialized fields in tag order; only another AppMobileRegisterReq
            // can be equal.
            return JceUtil.equals(this.header, t.header) && JceUtil.equals(this.protoInfo, t.protoInfo) && JceUtil.equals(this.deviceInfo, t.deviceInfo) && JceUtil.equals(this.mobile, t.mobile) && JceUtil.equals(this.password, t.password) && JceUtil.equals(this.smsCode, t.smsCode) && JceUtil.equals(this.bizAppids, t.bizAppids) && JceUtil.equals(this.needCookie, t.needCookie) && JceUtil.equals(this.sessionData, t.sessionData);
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
     * Tags 0 (header), 1 (protoInfo) and 3 (mobile) are read as required; all others are optional.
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
        this.mobile = _is.readString(3, true);
        this.password = _is.readString(4, false);
        this.smsCode = _is.readString(5, false);
        // The single empty string makes the template a list of String, so tag 6 decodes as a
        // string list.
        if (cachedBizAppids == null) {
            cachedBizAppids = new ArrayList<>();
            String appId = "";
            cachedBizAppids.add(appId);
        }

        this.bizAppids = (ArrayList<String>) _is.read(cachedBizAppids, 6, false);
        this.needCookie = _is.read(this.needCookie, 7, false);
        this.sessionData = _is.readString(8, false);
    }

    /**
     * header, protoInfo, mobile and needCookie are written unconditionally. The other reference
     * fields are skipped when null, which matches their optional status in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        DeviceInfo deviceInfo = this.deviceInfo;
        if (null != deviceInfo) {
            _os.write(deviceInfo, 2);
        }

        _os.write(this.mobile, 3);
        String password = this.password;
        if (null != password) {
            _os.write(password, 4);
        }

        String smsCode = this.smsCode;
        if (null != smsCode) {
            _os.write(smsCode, 5);
        }

        ArrayList<String> bizAppids = this.bizAppids;
        if (null != bizAppids) {
            _os.write(bizAppids, 6);
        }

        _os.write(this.needCookie, 7);
        String sessionData = this.sessionData;
        if (null != sessionData) {
            _os.write(sessionData, 8);
        }

    }
}

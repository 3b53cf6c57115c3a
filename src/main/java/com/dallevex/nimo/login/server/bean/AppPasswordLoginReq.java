/*
 * Carries a password login request in JCE tagged form: header, protocol and device info, user
 * name, password, optional app ids and a cookie flag. writeTo emits tags 0 to 6 in order, and
 * readFrom decodes them back in the same order with static type templates shared across instances.
 * display and equals cover those seven fields. Unlike the registration and third-party requests,
 * device info is a required tag here.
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

public final class AppPasswordLoginReq extends JceStruct implements Cloneable {
    /**
     * Templates created on the first decode and reused by every later one; only their types matter
     * to the stream.
     */
    static RequestHeader cachedHeader;
    static ProtoInfo cachedProtoInfo;
    static DeviceInfo cachedDeviceInfo;
    static ArrayList<String> cachedBizAppids;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String user = "";
    public String password = "";
    public ArrayList<String> bizAppids = null;
    public boolean needCookie = true;

    /**
     * Returns a fixed name string with a prefix; fullClassName returns a different fixed string
     * without it.
     */
    public String className() {
        return "wup.AppPasswordLoginReq";
    }

    public AppPasswordLoginReq() {
    }

    public AppPasswordLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String user, String password, ArrayList<String> bizAppids, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.user = user;
        this.password = password;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
    }

    public String fullClassName() {
        return "AppPasswordLoginReq";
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
        _ds.display(this.user, "user");
        _ds.display(this.password, "password");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (AppPasswordLoginReq.class != o.getClass()) {
            return false;
        } else {
            AppPasswordLoginReq t = (AppPasswordLoginReq) o;
            // Compares the seven tagged fields; only another AppPasswordLoginReq can be equal.
            return JceUtil.equals(this.header, t.header) && JceUtil.equals(this.protoInfo, t.protoInfo) && JceUtil.equals(this.deviceInfo, t.deviceInfo) && JceUtil.equals(this.user, t.user) && JceUtil.equals(this.password, t.password) && JceUtil.equals(this.bizAppids, t.bizAppids) && JceUtil.equals(this.needCookie, t.needCookie);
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
     * Tags 0 to 4 (header, protoInfo, deviceInfo, user, password) are required. bizAppids and
     * needCookie are optional, and needCookie keeps its current value, true by default, when tag 6
     * is missing.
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

        this.deviceInfo = (DeviceInfo) _is.read(cachedDeviceInfo, 2, true);
        this.user = _is.readString(3, true);
        this.password = _is.readString(4, true);
        // One empty string marks the template as a list of String for tag 5.
        if (cachedBizAppids == null) {
            cachedBizAppids = new ArrayList<>();
            String appId = "";
            cachedBizAppids.add(appId);
        }

        this.bizAppids = (ArrayList<String>) _is.read(cachedBizAppids, 5, false);
        this.needCookie = _is.read(this.needCookie, 6, false);
    }

    /**
     * Tags 0 to 4 are written without null checks and read back as required, so those five fields
     * are expected to be set before encoding. Only bizAppids is skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        _os.write(this.deviceInfo, 2);
        _os.write(this.user, 3);
        _os.write(this.password, 4);
        ArrayList<String> bizAppids = this.bizAppids;
        if (null != bizAppids) {
            _os.write(bizAppids, 5);
        }

        _os.write(this.needCookie, 6);
    }
}

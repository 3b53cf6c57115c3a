/*
 * Holds a JCE-serialized request that asks for an SMS to be sent to a mobile number. Apart from
 * the number, it carries a request header, optional protocol and device info, a business type,
 * session data and a delivery type. readFrom and writeTo must agree on tags 0 to 6. Nested structs
 * are decoded through the static cache_ prototypes.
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

public final class RegServSmsSendReq extends JceStruct implements Cloneable {
    /**
     * These shared static instances serve only as type templates for JceInputStream.read on tags
     * 0, 1 and 2.
     */
    static RequestHeader cache_header = new RequestHeader();
    static ProtoInfo cache_protoInfo = new ProtoInfo();
    static DeviceInfo cache_deviceInfo = new DeviceInfo();
    static int cache_bizType = 0;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public int bizType = 0;
    public String sessiondData = "";
    public int deliverType = 0;

    /**
     * Cloneable is implemented, so the catch is not expected to run. If it did, this method would
     * return null.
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

    /**
     * Writes each field under its name, in tag order, through JceDisplayer at the given nesting
     * level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.header, "header");
        displayer.display(this.protoInfo, "protoInfo");
        displayer.display(this.deviceInfo, "deviceInfo");
        displayer.display(this.mobile, "mobile");
        displayer.display(this.bizType, "bizType");
        displayer.display(this.sessiondData, "sessiondData");
        displayer.display(this.deliverType, "deliverType");
    }

    /**
     * Compares all seven fields in tag order with JceUtil.equals and returns false at the first
     * difference.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(RegServSmsSendReq.class != o.getClass()) {
            return false;
        } else {
            RegServSmsSendReq req = (RegServSmsSendReq)o;
            return !JceUtil.equals(this.header, req.header)?false:(!JceUtil.equals(this.protoInfo, req.protoInfo)?false:(!JceUtil.equals(this.deviceInfo, req.deviceInfo)?false:(!JceUtil.equals(this.mobile, req.mobile)?false:(!JceUtil.equals(this.bizType, req.bizType)?false:(!JceUtil.equals(this.sessiondData, req.sessiondData)?false:JceUtil.equals(this.deliverType, req.deliverType))))));
        }
    }

    /**
     * Prints a stack trace and returns 0 on every call, so every instance has the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Header (tag 0), mobile (tag 3) and bizType (tag 4) are marked required. deliverType at tag 6
     * is optional and keeps the passed current value as its default.
     */
    public void readFrom(JceInputStream stream) {
        this.header = (RequestHeader)stream.read(cache_header, 0, true);
        this.protoInfo = (ProtoInfo)stream.read(cache_protoInfo, 1, false);
        this.deviceInfo = (DeviceInfo)stream.read(cache_deviceInfo, 2, false);
        this.mobile = stream.readString(3, true);
        this.bizType = stream.read(this.bizType, 4, true);
        this.sessiondData = stream.readString(5, false);
        this.deliverType = stream.read(this.deliverType, 6, false);
    }

    /**
     * mobile is written unconditionally at tag 3, matching its required read. sessiondData is
     * written only when non-null, and deliverType is always written even though it is read as
     * optional.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.header, 0);
        if(this.protoInfo != null) {
            stream.write(this.protoInfo, 1);
        }

        if(this.deviceInfo != null) {
            stream.write(this.deviceInfo, 2);
        }

        stream.write(this.mobile, 3);
        stream.write(this.bizType, 4);
        if(this.sessiondData != null) {
            stream.write(this.sessiondData, 5);
        }

        stream.write(this.deliverType, 6);
    }

    public RegServSmsSendReq() {
    }

    /**
     * Stores each argument as given, without copying.
     */
    public RegServSmsSendReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, int bizType, String sessiondData, int deliverType) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.bizType = bizType;
        this.sessiondData = sessiondData;
        this.deliverType = deliverType;
    }
}

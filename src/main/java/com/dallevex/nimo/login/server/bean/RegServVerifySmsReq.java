/*
 * Holds a JCE-serialized request that submits an SMS code for a mobile number. It also carries a
 * request header, optional protocol and device info, a business type, session data and a list of
 * app ids. readFrom and writeTo must agree on tags 0 to 7. readFrom builds the list prototype
 * lazily on the first read and then reuses it for all instances.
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

public final class RegServVerifySmsReq extends JceStruct implements Cloneable {
    /**
     * These shared static instances serve only as type templates for JceInputStream.read on tags
     * 0, 1 and 2.
     */
    static RequestHeader cache_header = new RequestHeader();
    static ProtoInfo cache_protoInfo = new ProtoInfo();
    static DeviceInfo cache_deviceInfo = new DeviceInfo();
    static int cache_bizType = 0;
    /**
     * Stays null until the first readFrom call fills it in, after which every instance shares it.
     */
    static ArrayList<String> cache_bizAppids;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String smsCode = "";
    public int bizType = 0;
    public String sessionData = "";
    public ArrayList<String> bizAppids = null;

    /**
     * Cloneable is implemented, so the catch is not expected to run; if it did, null would be
     * returned.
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
     * Writes all eight fields under their names, in tag order, through JceDisplayer.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.header, "header");
        displayer.display(this.protoInfo, "protoInfo");
        displayer.display(this.deviceInfo, "deviceInfo");
        displayer.display(this.mobile, "mobile");
        displayer.display(this.smsCode, "smsCode");
        displayer.display(this.bizType, "bizType");
        displayer.display(this.sessionData, "sessionData");
        displayer.display(this.bizAppids, "bizAppids");
    }

    /**
     * Compares all eight fields in tag order, including the bizAppids list, with JceUtil.equals.
     * It returns false at the first mismatch.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(RegServVerifySmsReq.class != o.getClass()) {
            return false;
        } else {
            RegServVerifySmsReq req = (RegServVerifySmsReq)o;
            return !JceUtil.equals(this.header, req.header)?false:(!JceUtil.equals(this.protoInfo, req.protoInfo)?false:(!JceUtil.equals(this.deviceInfo, req.deviceInfo)?false:(!JceUtil.equals(this.mobile, req.mobile)?false:(!JceUtil.equals(this.smsCode, req.smsCode)?false:(!JceUtil.equals(this.bizType, req.bizType)?false:(!JceUtil.equals(this.sessionData, req.sessionData)?false:JceUtil.equals(this.bizAppids, req.bizAppids)))))));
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
     * Header (tag 0), mobile (tag 3) and bizType (tag 5) are marked required. smsCode, sessionData
     * and bizAppids are optional.
     */
    public void readFrom(JceInputStream stream) {
        this.header = (RequestHeader)stream.read(cache_header, 0, true);
        this.protoInfo = (ProtoInfo)stream.read(cache_protoInfo, 1, false);
        this.deviceInfo = (DeviceInfo)stream.read(cache_deviceInfo, 2, false);
        this.mobile = stream.readString(3, true);
        this.smsCode = stream.readString(4, false);
        this.bizType = stream.read(this.bizType, 5, true);
        this.sessionData = stream.readString(6, false);
        // The check means the prototype list is built only once and then reused by later reads.
        if(cache_bizAppids == null) {
            // the prototype list needs one element so the stream knows the element type
            cache_bizAppids = new ArrayList<>();
            cache_bizAppids.add("");
        }

        // The list at tag 7 is decoded using the one-element prototype as its element template.
        this.bizAppids = (ArrayList<String>)stream.read(cache_bizAppids, 7, false);
    }

    /**
     * Mobile and bizType are always written. The code, session data and app-id list are skipped
     * when null, which leaves their tags absent for the reader.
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
        if(this.smsCode != null) {
            stream.write(this.smsCode, 4);
        }

        stream.write(this.bizType, 5);
        if(this.sessionData != null) {
            stream.write(this.sessionData, 6);
        }

        if(this.bizAppids != null) {
            stream.write(this.bizAppids, 7);
        }

    }

    public RegServVerifySmsReq() {
    }

    /**
     * Stores each argument as given; the bizAppids list and the nested structs are not copied.
     */
    public RegServVerifySmsReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String smsCode, int bizType, String sessionData, ArrayList<String> bizAppids) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.bizType = bizType;
        this.sessionData = sessionData;
        this.bizAppids = bizAppids;
    }
}

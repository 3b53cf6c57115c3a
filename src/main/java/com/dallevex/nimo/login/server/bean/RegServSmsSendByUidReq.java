/*
 * Holds a JCE-serialized request that asks for an SMS to be sent to the account identified by uid.
 * It carries a request header, optional protocol and device info, a business type, session data,
 * credential bytes, a token and a delivery type. readFrom and writeTo must use the same tag
 * numbers, 0 to 8, for the same fields. readFrom decodes nested structs and the byte array through
 * the static cache_ prototypes.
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

public final class RegServSmsSendByUidReq extends JceStruct implements Cloneable {
    /**
     * These static instances are shared by every request and serve only as type templates. They
     * are passed to JceInputStream.read so that it knows which struct to decode for tags 0, 1 and
     * 2.
     */
    static RequestHeader cache_header = new RequestHeader();
    static ProtoInfo cache_protoInfo = new ProtoInfo();
    static DeviceInfo cache_deviceInfo = new DeviceInfo();
    static int cache_bizType = 0;
    /**
     * This one-byte array serves only as a template, telling read that tag 6 holds a byte array.
     */
    static byte[] cache_cred = new byte[]{(byte)0};
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    public int bizType = 0;
    public String sessiondData = "";
    public byte[] cred = null;
    public String biztoken = "";
    public int deliverType = 0;

    /**
     * Cloneable is implemented, so super.clone is not expected to throw. If it did, the empty
     * catch would make this method return null.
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
     * Writes each field under its name, in tag order, into builder; level sets the nesting depth
     * for JceDisplayer.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.header, "header");
        displayer.display(this.protoInfo, "protoInfo");
        displayer.display(this.deviceInfo, "deviceInfo");
        displayer.display(this.uid, "uid");
        displayer.display(this.bizType, "bizType");
        displayer.display(this.sessiondData, "sessiondData");
        displayer.display(this.cred, "cred");
        displayer.display(this.biztoken, "biztoken");
        displayer.display(this.deliverType, "deliverType");
    }

    /**
     * Compares all nine fields in tag order with JceUtil.equals and stops at the first mismatch.
     * The exact class is required.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(RegServSmsSendByUidReq.class != o.getClass()) {
            return false;
        } else {
            RegServSmsSendByUidReq req = (RegServSmsSendByUidReq)o;
            return !JceUtil.equals(this.header, req.header)?false:(!JceUtil.equals(this.protoInfo, req.protoInfo)?false:(!JceUtil.equals(this.deviceInfo, req.deviceInfo)?false:(!JceUtil.equals(this.uid, req.uid)?false:(!JceUtil.equals(this.bizType, req.bizType)?false:(!JceUtil.equals(this.sessiondData, req.sessiondData)?false:(!JceUtil.equals(this.cred, req.cred)?false:(!JceUtil.equals(this.biztoken, req.biztoken)?false:JceUtil.equals(this.deliverType, req.deliverType))))))));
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
     * Tags 0, 3 and 4 are marked required, and the rest are optional. For a primitive, the current
     * field value is passed as the default the stream falls back on when an optional tag is
     * absent.
     */
    public void readFrom(JceInputStream stream) {
        this.header = (RequestHeader)stream.read(cache_header, 0, true);
        this.protoInfo = (ProtoInfo)stream.read(cache_protoInfo, 1, false);
        this.deviceInfo = (DeviceInfo)stream.read(cache_deviceInfo, 2, false);
        this.uid = stream.read(this.uid, 3, true);
        this.bizType = stream.read(this.bizType, 4, true);
        this.sessiondData = stream.readString(5, false);
        this.cred = stream.read(cache_cred, 6, false);
        this.biztoken = stream.readString(7, false);
        this.deliverType = stream.read(this.deliverType, 8, false);
    }

    /**
     * Header, uid, bizType and deliverType are written unconditionally. Nullable reference fields
     * are skipped when null, so readFrom then sees those tags as absent.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.header, 0);
        if(this.protoInfo != null) {
            stream.write(this.protoInfo, 1);
        }

        if(this.deviceInfo != null) {
            stream.write(this.deviceInfo, 2);
        }

        stream.write(this.uid, 3);
        stream.write(this.bizType, 4);
        if(this.sessiondData != null) {
            stream.write(this.sessiondData, 5);
        }

        if(this.cred != null) {
            stream.write(this.cred, 6);
        }

        if(this.biztoken != null) {
            stream.write(this.biztoken, 7);
        }

        stream.write(this.deliverType, 8);
    }

    public RegServSmsSendByUidReq() {
    }

    /**
     * Stores each argument as given; the cred array and the nested structs are not copied.
     */
    public RegServSmsSendByUidReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, int bizType, String sessiondData, byte[] cred, String biztoken, int deliverType) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.bizType = bizType;
        this.sessiondData = sessiondData;
        this.cred = cred;
        this.biztoken = biztoken;
        this.deliverType = deliverType;
    }
}

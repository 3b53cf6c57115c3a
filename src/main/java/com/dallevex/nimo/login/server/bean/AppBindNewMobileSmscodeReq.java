/*
 * Carries a request made of a header, protocol and device info, a user id, a mobile string,
 * session data and a delivery type, and serializes it to and from the tagged Jce format under tags
 * 0 through 6. Fields are public and are assigned directly, with no accessors. On read, tags 0, 3,
 * 4 and 5 are required, while protoInfo, deviceInfo and deliverType at tags 1, 2 and 6 are
 * optional. On write, only protoInfo and deviceInfo are skipped when null. The static cache_
 * fields are lazily created templates shared by all instances so the stream knows which struct
 * types to decode.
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

public final class AppBindNewMobileSmscodeReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and reused afterwards. They serve as type templates for tags 0
     * to 2.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    public String mobile = "";
    public String sessionData = "";
    /**
     * Defaults to 0, and readFrom passes that current value as the default for the optional tag 6.
     */
    public int deliverType = 0;

    public AppBindNewMobileSmscodeReq() {
    }

    public String className() {
        return "wup.AppBindNewMobileSmscodeReq";
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so nested header, protoInfo and deviceInfo objects
        // are shared with the clone.
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends each field with its label to builder at the given indent level, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.header, "header");
        displayer.display(this.protoInfo, "protoInfo");
        displayer.display(this.deviceInfo, "deviceInfo");
        displayer.display(this.uid, "uid");
        displayer.display(this.mobile, "mobile");
        displayer.display(this.sessionData, "sessionData");
        displayer.display(this.deliverType, "deliverType");
    }

    @Override
    public boolean equals(Object that) {
        if(this == that) {
            return true;
        } else if(that == null) {
            return false;
        } else {
            Class otherClass = that.getClass();
            if(AppBindNewMobileSmscodeReq.class != otherClass) {
                return false;
            } else {
                AppBindNewMobileSmscodeReq other = (AppBindNewMobileSmscodeReq)that;
                // Checks all seven fields in tag order through JceUtil.equals and stops at the
                // first difference. Only an instance of this exact class can be equal.
                return !JceUtil.equals(this.header, other.header)?false:(!JceUtil.equals(this.protoInfo, other.protoInfo)?false:(!JceUtil.equals(this.deviceInfo, other.deviceInfo)?false:(!JceUtil.equals(this.uid, other.uid)?false:(!JceUtil.equals(this.mobile, other.mobile)?false:(!JceUtil.equals(this.sessionData, other.sessionData)?false:JceUtil.equals(this.deliverType, other.deliverType))))));
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.wup.AppBindNewMobileSmscodeReq";
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(cache_header == null) {
            cache_header = new RequestHeader();
        }

        // The header at tag 0 is required, while protoInfo and deviceInfo at tags 1 and 2 are read
        // as optional.
        this.header = (RequestHeader)stream.read(cache_header, 0, true);
        if(cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }

        this.protoInfo = (ProtoInfo)stream.read(cache_protoInfo, 1, false);
        if(cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }

        this.deviceInfo = (DeviceInfo)stream.read(cache_deviceInfo, 2, false);
        // uid, mobile and sessionData at tags 3 to 5 are required. deliverType at tag 6 is
        // optional and passes its current value as the default.
        this.uid = stream.read(this.uid, 3, true);
        this.mobile = stream.readString(4, true);
        this.sessionData = stream.readString(5, true);
        this.deliverType = stream.read(this.deliverType, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.header, 0);
        // Skipping a null protoInfo or deviceInfo leaves tags 1 and 2 out, which the optional
        // reads in readFrom accept. The other tags are always written.
        if(this.protoInfo != null) {
            stream.write(this.protoInfo, 1);
        }

        if(this.deviceInfo != null) {
            stream.write(this.deviceInfo, 2);
        }

        stream.write(this.uid, 3);
        stream.write(this.mobile, 4);
        stream.write(this.sessionData, 5);
        stream.write(this.deliverType, 6);
    }

    /**
     * Stores each argument directly, without copies or null checks.
     */
    public AppBindNewMobileSmscodeReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String mobile, String sessionData, int deliverType) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.mobile = mobile;
        this.sessionData = sessionData;
        this.deliverType = deliverType;
    }
}

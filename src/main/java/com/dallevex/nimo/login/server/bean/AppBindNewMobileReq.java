/*
 * Holds a request with header, protocol and device info, a user id, a new mobile string, an sms
 * code and session data, and encodes it to and decodes it from the tagged Jce format under tags 0
 * through 6. All field access goes through plain getters and setters, and both readFrom and the
 * constructors assign through those setters. protoInfo and deviceInfo are the only optional parts:
 * writeTo omits them when they are null, and readFrom reads tags 1 and 2 as optional. The other
 * five tags are always written and are required on read. The static cache_ fields are lazily
 * created struct templates shared by all instances and used only to tell the stream what to
 * decode.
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

public final class AppBindNewMobileReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and reused afterwards. Their names differ from the protoInfo
     * and deviceInfo fields, but they serve tags 1 and 2.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_proto;
    static DeviceInfo cache_device;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    public String newmobile = "";
    public String smscode = "";
    public String sessionData = "";

    public AppBindNewMobileReq() {
        // Each setter is called with the field's own initializer value, so a default instance ends
        // with null structs, uid 0 and empty strings, the same as the initializers alone.
        this.setHeader(this.header);
        this.setProtoInfo(this.protoInfo);
        this.setDeviceInfo(this.deviceInfo);
        this.setUid(this.uid);
        this.setNewmobile(this.newmobile);
        this.setSmscode(this.smscode);
        this.setSessionData(this.sessionData);
    }

    public String className() {
        return "wup.AppBindNewMobileReq";
    }

    @Override
    public Object clone() {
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
        displayer.display(this.newmobile, "newmobile");
        displayer.display(this.smscode, "smscode");
        displayer.display(this.sessionData, "sessionData");
    }

    @Override
    public boolean equals(Object that) {
        if(this == that) {
            return true;
        } else if(that == null) {
            return false;
        } else {
            Class otherClass = that.getClass();
            if(AppBindNewMobileReq.class != otherClass) {
                return false;
            } else {
                AppBindNewMobileReq other = (AppBindNewMobileReq)that;
                // Compares all seven fields in tag order through JceUtil.equals and returns false
                // at the first mismatch. Equality also requires the exact same class.
                return !JceUtil.equals(this.header, other.header)?false:(!JceUtil.equals(this.protoInfo, other.protoInfo)?false:(!JceUtil.equals(this.deviceInfo, other.deviceInfo)?false:(!JceUtil.equals(this.uid, other.uid)?false:(!JceUtil.equals(this.newmobile, other.newmobile)?false:(!JceUtil.equals(this.smscode, other.smscode)?false:JceUtil.equals(this.sessionData, other.sessionData))))));
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.wup.AppBindNewMobileReq";
    }

    /**
     * These getters and the setters further down only read or assign the field, with no copying or
     * validation.
     */
    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public RequestHeader getHeader() {
        return this.header;
    }

    public String getNewmobile() {
        return this.newmobile;
    }

    public ProtoInfo getProtoInfo() {
        return this.protoInfo;
    }

    public String getSessionData() {
        return this.sessionData;
    }

    public String getSmscode() {
        return this.smscode;
    }

    public long getUid() {
        return this.uid;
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

        // Tag 0 is required. Tags 1 and 2 are read as optional, which pairs with writeTo skipping
        // them when they are null.
        this.setHeader((RequestHeader)stream.read(cache_header, 0, true));
        if(cache_proto == null) {
            cache_proto = new ProtoInfo();
        }

        this.setProtoInfo((ProtoInfo)stream.read(cache_proto, 1, false));
        if(cache_device == null) {
            cache_device = new DeviceInfo();
        }

        this.setDeviceInfo((DeviceInfo)stream.read(cache_device, 2, false));
        // Tags 3 to 6 are required. The uid read passes the current value so the stream decodes a
        // long.
        this.setUid(stream.read(this.uid, 3, true));
        this.setNewmobile(stream.readString(4, true));
        this.setSmscode(stream.readString(5, true));
        this.setSessionData(stream.readString(6, true));
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public void setNewmobile(String newmobile) {
        this.newmobile = newmobile;
    }

    public void setProtoInfo(ProtoInfo protoInfo) {
        this.protoInfo = protoInfo;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.header, 0);
        // Leaving a null protoInfo or deviceInfo out keeps tags 1 and 2 absent from the stream,
        // and readFrom accepts that. header and tags 3 to 6 are written every time.
        if(this.protoInfo != null) {
            stream.write(this.protoInfo, 1);
        }

        if(this.deviceInfo != null) {
            stream.write(this.deviceInfo, 2);
        }

        stream.write(this.uid, 3);
        stream.write(this.newmobile, 4);
        stream.write(this.smscode, 5);
        stream.write(this.sessionData, 6);
    }

    /**
     * Routes every argument through its setter, so values are stored as given, without copies or
     * checks.
     */
    public AppBindNewMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String newmobile, String smscode, String sessionData) {
        this.setHeader(header);
        this.setProtoInfo(protoInfo);
        this.setDeviceInfo(deviceInfo);
        this.setUid(uid);
        this.setNewmobile(newmobile);
        this.setSmscode(smscode);
        this.setSessionData(sessionData);
    }
}

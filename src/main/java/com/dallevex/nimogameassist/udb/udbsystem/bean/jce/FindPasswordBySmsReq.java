package com.dallevex.nimogameassist.udb.udbsystem.bean.jce;

import com.calnorel.wup.udbgateway.DeviceInfo;
import com.calnorel.wup.udbgateway.ProtoInfo;
import com.calnorel.wup.udbgateway.RequestHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Resets a forgotten password with an SMS code; newPassword is hashed by the request converter.
 */
public class FindPasswordBySmsReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String smscode = "";
    public String newPassword = "";
    public String sessionData = "";

    public FindPasswordBySmsReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYUDB.FindPasswordBySmsReq";
    }

    public String fullClassName() {
        return "com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.header, "header");
        displayer.display(this.protoInfo, "protoInfo");
        displayer.display(this.deviceInfo, "deviceInfo");
        displayer.display(this.mobile, "mobile");
        displayer.display(this.smscode, "smscode");
        displayer.display(this.newPassword, "newPassword");
        displayer.display(this.sessionData, "sessionData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FindPasswordBySmsReq other = (FindPasswordBySmsReq) o;
        return JceUtil.equals(this.header, other.header)
                && JceUtil.equals(this.protoInfo, other.protoInfo)
                && JceUtil.equals(this.deviceInfo, other.deviceInfo)
                && JceUtil.equals(this.mobile, other.mobile)
                && JceUtil.equals(this.smscode, other.smscode)
                && JceUtil.equals(this.newPassword, other.newPassword)
                && JceUtil.equals(this.sessionData, other.sessionData);
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        if (this.protoInfo != null) {
            _os.write(this.protoInfo, 1);
        }
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.mobile, 3);
        _os.write(this.smscode, 4);
        _os.write(this.newPassword, 5);
        _os.write(this.sessionData, 6);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        this.mobile = _is.readString(3, true);
        this.smscode = _is.readString(4, true);
        this.newPassword = _is.readString(5, true);
        this.sessionData = _is.readString(6, true);
    }
}

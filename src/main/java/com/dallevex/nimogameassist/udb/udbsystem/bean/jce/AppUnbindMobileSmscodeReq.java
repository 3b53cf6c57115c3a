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
 * Asks for a code on the bound mobile (deliverType 0 SMS, 1 voice call) before it is replaced.
 */
public class AppUnbindMobileSmscodeReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    public int deliverType = 0;

    public AppUnbindMobileSmscodeReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYUDB.AppUnbindMobileSmscodeReq";
    }

    public String fullClassName() {
        return "com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.header, "header");
        displayer.display(this.protoInfo, "protoInfo");
        displayer.display(this.deviceInfo, "deviceInfo");
        displayer.display(this.uid, "uid");
        displayer.display(this.deliverType, "deliverType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppUnbindMobileSmscodeReq other = (AppUnbindMobileSmscodeReq) o;
        return JceUtil.equals(this.header, other.header)
                && JceUtil.equals(this.protoInfo, other.protoInfo)
                && JceUtil.equals(this.deviceInfo, other.deviceInfo)
                && JceUtil.equals(this.uid, other.uid)
                && JceUtil.equals(this.deliverType, other.deliverType);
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
        _os.write(this.uid, 3);
        _os.write(this.deliverType, 4);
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
        this.uid = _is.read(this.uid, 3, true);
        this.deliverType = _is.read(this.deliverType, 4, false);
    }
}

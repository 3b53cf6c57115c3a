/*
 * Carries a request made of a request header, protocol info, device info, a user id, an otp
 * string, a mobile string and a delivery type, and converts it to and from the tagged Jce wire
 * format. writeTo emits the seven fields under tags 0 through 6, and readFrom reads them back
 * under the same tags, so the tag numbers in both methods must stay paired. On read, tags 0 to 5
 * are required and only deliverType at tag 6 is optional. The static cache_ fields are shared,
 * lazily created templates that tell the input stream which struct type to decode.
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

public final class AppBindLoginMobileSmscodeReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and then reused by every instance. They are passed to the
     * stream only as type templates for tags 0 to 2.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    public String otp = "";
    public String mobile = "";
    /**
     * Starts at 0, and that current value is passed as the default when readFrom decodes the
     * optional tag 6.
     */
    public int deliverType = 0;

    public AppBindLoginMobileSmscodeReq() {
    }

    public String className() {
        return "wup.AppBindLoginMobileSmscodeReq";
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
        // Appends each field with its label to builder at the given indent level, in tag order,
        // for debug output.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.header, "header");
        displayer.display(this.protoInfo, "protoInfo");
        displayer.display(this.deviceInfo, "deviceInfo");
        displayer.display(this.uid, "uid");
        displayer.display(this.otp, "otp");
        displayer.display(this.mobile, "mobile");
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
            if(AppBindLoginMobileSmscodeReq.class != otherClass) {
                return false;
            } else {
                AppBindLoginMobileSmscodeReq other = (AppBindLoginMobileSmscodeReq)that;
                // Compares all seven fields in tag order through JceUtil.equals and stops at the
                // first mismatch. The exact-class check above means only another instance of this
                // same class can be equal.
                return !JceUtil.equals(this.header, other.header)?false:(!JceUtil.equals(this.protoInfo, other.protoInfo)?false:(!JceUtil.equals(this.deviceInfo, other.deviceInfo)?false:(!JceUtil.equals(this.uid, other.uid)?false:(!JceUtil.equals(this.otp, other.otp)?false:(!JceUtil.equals(this.mobile, other.mobile)?false:JceUtil.equals(this.deliverType, other.deliverType))))));
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.wup.AppBindLoginMobileSmscodeReq";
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

        // Each struct read passes the shared cache_ template so the stream knows the type to
        // build. The returned value, not the template, becomes the instance field.
        this.header = (RequestHeader)stream.read(cache_header, 0, true);
        if(cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }

        this.protoInfo = (ProtoInfo)stream.read(cache_protoInfo, 1, true);
        if(cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }

        this.deviceInfo = (DeviceInfo)stream.read(cache_deviceInfo, 2, true);
        // Primitive reads pass the current field value so the stream knows the wire type: long for
        // uid and int for deliverType.
        this.uid = stream.read(this.uid, 3, true);
        this.otp = stream.readString(4, true);
        this.mobile = stream.readString(5, true);
        this.deliverType = stream.read(this.deliverType, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Writes every field unconditionally in tag order 0 to 6, matching readFrom. Renumbering a
        // tag here without changing it there breaks decoding on the other side.
        stream.write(this.header, 0);
        stream.write(this.protoInfo, 1);
        stream.write(this.deviceInfo, 2);
        stream.write(this.uid, 3);
        stream.write(this.otp, 4);
        stream.write(this.mobile, 5);
        stream.write(this.deliverType, 6);
    }

    /**
     * Stores the given references as they are, with no copying or null checks.
     */
    public AppBindLoginMobileSmscodeReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String otp, String mobile, int deliverType) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.otp = otp;
        this.mobile = mobile;
        this.deliverType = deliverType;
    }
}

/*
 * writeTo puts the fields on a tagged stream as tags 0 to 8, and readFrom reads them back with the
 * same tags, treating every tag but 4 (otp) as required. otp is written only when non-null,
 * matching its optional read. Static cache_ fields hold objects that readFrom creates on first use
 * and hands to the stream as the type to decode for the nested structs and the byte array. equals
 * compares all nine fields by value, while hashCode returns the same constant for every instance,
 * so the struct works as a value but gives hashed collections no spread.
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

/**
 * 绑定手机号登录
 */
public final class AppBindLoginMobileReq extends JceStruct implements Cloneable {
    public RequestHeader header = null;

    public ProtoInfo protoInfo = null;

    public DeviceInfo deviceInfo = null;

    public long uid = 0L;

    public byte[] otp = null;

    public String mobile = "";

    public String smscode = "";

    public String sha1Psw = "";

    public String sessionData = "";

    /**
     * The setters reassign the field defaults, leaving null header, protocol and device info, uid
     * 0, null otp and empty strings.
     */
    public AppBindLoginMobileReq() {
        this.setHeader(null);
        this.setProtoInfo(protoInfo);
        this.setDeviceInfo(deviceInfo);
        this.setUid(uid);
        this.setOtp(otp);
        this.setMobile(mobile);
        this.setSmscode(smscode);
        this.setSha1Psw(sha1Psw);
        this.setSessionData(sessionData);
    }

    public AppBindLoginMobileReq(RequestHeader header,
                                 ProtoInfo protoInfo,
                                 DeviceInfo deviceInfo,
                                 long uid, byte[] otp,
                                 String mobile,
                                 String smscode,
                                 String sha1Psw,
                                 String sessionData
    ) {
        this.setHeader(header);
        this.setProtoInfo(protoInfo);
        this.setDeviceInfo(deviceInfo);
        this.setUid(uid);
        this.setOtp(otp);
        this.setMobile(mobile);
        this.setSmscode(smscode);
        this.setSha1Psw(sha1Psw);
        this.setSessionData(sessionData);
    }

    /**
     * Object.clone is shallow, so the copy shares the header, info objects and the otp array with
     * this instance.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * Requires the exact class, so subclasses never compare equal; each field is compared with
     * JceUtil.equals in tag order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj) {
            Class<?> clazz = obj.getClass();
            if (AppBindLoginMobileReq.class == clazz) {
                AppBindLoginMobileReq lThis = (AppBindLoginMobileReq) obj;
                return (JceUtil.equals(this.header, lThis.header)
                        && JceUtil.equals(this.protoInfo, lThis.protoInfo)
                        && JceUtil.equals(this.deviceInfo, lThis.deviceInfo)
                        && JceUtil.equals(this.uid, lThis.uid)
                        && JceUtil.equals(this.otp, lThis.otp)
                        && JceUtil.equals(this.mobile, lThis.mobile)
                        && JceUtil.equals(this.smscode, lThis.smscode)
                        && JceUtil.equals(this.sha1Psw, lThis.sha1Psw)
                        && JceUtil.equals(this.sessionData, lThis.sessionData)
                );
            }
        }
        return false;
    }

    /**
     * @return int
     * @Note 如果关联的字段过多, 作为key有可能溢出, hashcode实现有可能不合理, 需要开发者自行定义key
     * @Result hash key
     */
    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call; that stays consistent with equals
        // because equal objects get the same value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads in the same tag order writeTo uses; the one-byte cache_otp array serves only to tell
     * the stream to decode a byte array.
     */
    @Override
    public void readFrom(JceInputStream ios) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        this.setHeader((RequestHeader) ios.read(cache_header, 0, true));
        if (null == cache_proto) {
            cache_proto = new ProtoInfo();
        }
        this.setProtoInfo((ProtoInfo) ios.read(cache_proto, 1, true));
        if (null == cache_device) {
            cache_device = new DeviceInfo();
        }
        this.setDeviceInfo((DeviceInfo) ios.read(cache_device, 2, true));
        this.setUid(ios.read(uid, 3, true));
        if (null == cache_otp) {
            cache_otp = new byte[1];
            cache_otp[0] = 0;
        }
        this.setOtp(ios.read(cache_otp, 4, false));
        this.setMobile(ios.readString(5, true));
        this.setSmscode(ios.readString(6, true));
        this.setSha1Psw(ios.readString(7, true));
        this.setSessionData(ios.readString(8, true));
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtp(byte[] otp) {
        this.otp = otp;
    }

    public void setProtoInfo(ProtoInfo protoInfo) {
        this.protoInfo = protoInfo;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public void setSha1Psw(String sha1Psw) {
        this.sha1Psw = sha1Psw;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Tag numbers here must stay in step with readFrom; changing one side alone breaks decoding of
     * the other.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(header, 0);
        os.write(protoInfo, 1);
        os.write(deviceInfo, 2);
        os.write(uid, 3);
        if (null != otp) {
            os.write(otp, 4);
        }
        os.write(mobile, 5);
        os.write(smscode, 6);
        os.write(sha1Psw, 7);
        os.write(sessionData, 8);
    }

    /**
     * fullClassName carries a package prefix while className below returns the short form.
     */
    public String fullClassName() {
        return "com.duowan.wup.AppBindLoginMobileReq";
    }

    @SuppressWarnings("unused")
    public String className() {
        return "wup.AppBindLoginMobileReq";
    }

    /**
     * Writes each field under its name in tag order into the builder, indented by level, as
     * readable debug text.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.uid, "uid");
        _ds.display(this.otp, "otp");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.smscode, "smscode");
        _ds.display(this.sha1Psw, "sha1Psw");
        _ds.display(this.sessionData, "sessionData");
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }


    public RequestHeader getHeader() {
        return header;
    }


    public String getMobile() {
        return mobile;
    }


    public byte[] getOtp() {
        return otp;
    }


    public ProtoInfo getProtoInfo() {
        return protoInfo;
    }


    public String getSessionData() {
        return sessionData;
    }


    public String getSha1Psw() {
        return sha1Psw;
    }


    public String getSmscode() {
        return smscode;
    }


    public long getUid() {
        return uid;
    }


    /**
     * Shared by every instance and created on the first readFrom, then reused as decode templates
     * for later reads.
     */
    static RequestHeader cache_header = null;
    static ProtoInfo cache_proto = null;
    static DeviceInfo cache_device = null;
    static byte[] cache_otp = null;
}

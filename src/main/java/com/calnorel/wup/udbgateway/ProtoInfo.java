package com.calnorel.wup.udbgateway;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ProtoInfo extends JceStruct implements Cloneable {

    public String clientIp = "";
    public String appSign = "";
    public String lcid = "";
    public String countryCode = "";
    public String sdkVer = "";
    public String appVer = "";
    public String channel = "";

    public ProtoInfo() {
        setClientIp(this.clientIp);
        setAppSign(this.appSign);
        setLcid(this.lcid);
        setCountryCode(this.countryCode);
        setSdkVer(this.sdkVer);
        setAppVer(this.appVer);
        setChannel(this.channel);
    }

    public ProtoInfo(String clientIp, String appSign, String lcid, String countryCode, String sdkVer, String appVer, String channel) {
        setClientIp(clientIp);
        setAppSign(appSign);
        setLcid(lcid);
        setCountryCode(countryCode);
        setSdkVer(sdkVer);
        setAppVer(appVer);
        setChannel(channel);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYUDB.ProtoInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.udbgateway.ProtoInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.clientIp, "clientIp");
        displayer.display(this.appSign, "appSign");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.sdkVer, "sdkVer");
        displayer.display(this.appVer, "appVer");
        displayer.display(this.channel, "channel");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProtoInfo that = (ProtoInfo) o;
        return JceUtil.equals(this.clientIp, that.clientIp) && JceUtil.equals(this.appSign, that.appSign) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.sdkVer, that.sdkVer) && JceUtil.equals(this.appVer, that.appVer) && JceUtil.equals(this.channel, that.channel);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.clientIp), JceUtil.hashCode(this.appSign), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.sdkVer), JceUtil.hashCode(this.appVer), JceUtil.hashCode(this.channel)});
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getAppSign() {
        return this.appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSdkVer() {
        return this.sdkVer;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public String getAppVer() {
        return this.appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.clientIp != null) {
            _os.write(this.clientIp, 0);
        }
        if (this.appSign != null) {
            _os.write(this.appSign, 1);
        }
        if (this.lcid != null) {
            _os.write(this.lcid, 2);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 3);
        }
        if (this.sdkVer != null) {
            _os.write(this.sdkVer, 4);
        }
        if (this.appVer != null) {
            _os.write(this.appVer, 5);
        }
        if (this.channel != null) {
            _os.write(this.channel, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setClientIp(_is.readString(0, false));
        setAppSign(_is.readString(1, false));
        setLcid(_is.readString(2, false));
        setCountryCode(_is.readString(3, false));
        setSdkVer(_is.readString(4, false));
        setAppVer(_is.readString(5, false));
        setChannel(_is.readString(6, false));
    }
}

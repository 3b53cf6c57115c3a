package com.calnorel.wup.nimosailactivity;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RegisterEventReportReq extends JceStruct implements Cloneable {

    static Map<String, String> cache_ext;

    public String appVersion = "";
    public String advertiseWay = "";
    public String countryCode = "";
    public int eType = 0;
    public String langCode = "";
    public String mid = "";
    public String platform = "";
    public long st = 0;
    public Map<String, String> ext = null;
    public String activityParameter = "";
    public long roomId = 0;
    public String frontId = "";
    public long udbUserId = 0;
    public long inviteUdbUserId = 0;

    public RegisterEventReportReq() {
        setAppVersion(this.appVersion);
        setAdvertiseWay(this.advertiseWay);
        setCountryCode(this.countryCode);
        setEType(this.eType);
        setLangCode(this.langCode);
        setMid(this.mid);
        setPlatform(this.platform);
        setSt(this.st);
        setExt(this.ext);
        setActivityParameter(this.activityParameter);
        setRoomId(this.roomId);
        setFrontId(this.frontId);
        setUdbUserId(this.udbUserId);
        setInviteUdbUserId(this.inviteUdbUserId);
    }

    public RegisterEventReportReq(String appVersion, String advertiseWay, String countryCode, int eType, String langCode, String mid, String platform, long st, Map<String, String> ext, String activityParameter, long roomId, String frontId, long udbUserId, long inviteUdbUserId) {
        setAppVersion(appVersion);
        setAdvertiseWay(advertiseWay);
        setCountryCode(countryCode);
        setEType(eType);
        setLangCode(langCode);
        setMid(mid);
        setPlatform(platform);
        setSt(st);
        setExt(ext);
        setActivityParameter(activityParameter);
        setRoomId(roomId);
        setFrontId(frontId);
        setUdbUserId(udbUserId);
        setInviteUdbUserId(inviteUdbUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.RegisterEventReportReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.RegisterEventReportReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.appVersion, "appVersion");
        displayer.display(this.advertiseWay, "advertiseWay");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.eType, "eType");
        displayer.display(this.langCode, "langCode");
        displayer.display(this.mid, "mid");
        displayer.display(this.platform, "platform");
        displayer.display(this.st, "st");
        displayer.display(this.ext, "ext");
        displayer.display(this.activityParameter, "activityParameter");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.frontId, "frontId");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.inviteUdbUserId, "inviteUdbUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegisterEventReportReq that = (RegisterEventReportReq) o;
        return JceUtil.equals(this.appVersion, that.appVersion) && JceUtil.equals(this.advertiseWay, that.advertiseWay) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.eType, that.eType) && JceUtil.equals(this.langCode, that.langCode) && JceUtil.equals(this.mid, that.mid) && JceUtil.equals(this.platform, that.platform) && JceUtil.equals(this.st, that.st) && JceUtil.equals(this.ext, that.ext) && JceUtil.equals(this.activityParameter, that.activityParameter) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.frontId, that.frontId) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.inviteUdbUserId, that.inviteUdbUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appVersion), JceUtil.hashCode(this.advertiseWay), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.eType), JceUtil.hashCode(this.langCode), JceUtil.hashCode(this.mid), JceUtil.hashCode(this.platform), JceUtil.hashCode(this.st), JceUtil.hashCode(this.ext), JceUtil.hashCode(this.activityParameter), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.frontId), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.inviteUdbUserId)});
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAdvertiseWay() {
        return this.advertiseWay;
    }

    public void setAdvertiseWay(String advertiseWay) {
        this.advertiseWay = advertiseWay;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getEType() {
        return this.eType;
    }

    public void setEType(int eType) {
        this.eType = eType;
    }

    public String getLangCode() {
        return this.langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public long getSt() {
        return this.st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public Map<String, String> getExt() {
        return this.ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public String getActivityParameter() {
        return this.activityParameter;
    }

    public void setActivityParameter(String activityParameter) {
        this.activityParameter = activityParameter;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getFrontId() {
        return this.frontId;
    }

    public void setFrontId(String frontId) {
        this.frontId = frontId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getInviteUdbUserId() {
        return this.inviteUdbUserId;
    }

    public void setInviteUdbUserId(long inviteUdbUserId) {
        this.inviteUdbUserId = inviteUdbUserId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.appVersion != null) {
            _os.write(this.appVersion, 0);
        }
        if (this.advertiseWay != null) {
            _os.write(this.advertiseWay, 1);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 2);
        }
        _os.write(this.eType, 3);
        if (this.langCode != null) {
            _os.write(this.langCode, 4);
        }
        if (this.mid != null) {
            _os.write(this.mid, 5);
        }
        if (this.platform != null) {
            _os.write(this.platform, 6);
        }
        _os.write(this.st, 7);
        if (this.ext != null) {
            _os.write(this.ext, 8);
        }
        if (this.activityParameter != null) {
            _os.write(this.activityParameter, 9);
        }
        _os.write(this.roomId, 10);
        if (this.frontId != null) {
            _os.write(this.frontId, 11);
        }
        _os.write(this.udbUserId, 12);
        _os.write(this.inviteUdbUserId, 13);
    }

    public void readFrom(JceInputStream _is) {
        setAppVersion(_is.readString(0, false));
        setAdvertiseWay(_is.readString(1, false));
        setCountryCode(_is.readString(2, false));
        setEType(_is.read(this.eType, 3, false));
        setLangCode(_is.readString(4, false));
        setMid(_is.readString(5, false));
        setPlatform(_is.readString(6, false));
        setSt(_is.read(this.st, 7, false));
        if (cache_ext == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_ext = __var;
        }
        setExt((Map) _is.read(cache_ext, 8, false));
        setActivityParameter(_is.readString(9, false));
        setRoomId(_is.read(this.roomId, 10, false));
        setFrontId(_is.readString(11, false));
        setUdbUserId(_is.read(this.udbUserId, 12, false));
        setInviteUdbUserId(_is.read(this.inviteUdbUserId, 13, false));
    }
}

package com.calnorel.wup.cardpage;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CardPageReq extends JceStruct implements Cloneable {

    public String body = "";
    public String mid = "";
    public long udbUserId = 0L;
    public String auids = "";
    public String ABConfig = "";
    public String language = "";
    public int lcId = 0;
    public String countryCode = "";
    public int reqType = 0;
    public int hotVideoShow = 0;
    public String country = "";

    public CardPageReq() {
    }

    public CardPageReq(String body, String mid, long udbUserId, String auids, String ABConfig, String language, int lcId, String countryCode, int reqType, int hotVideoShow, String country) {
        this.body = body;
        this.mid = mid;
        this.udbUserId = udbUserId;
        this.auids = auids;
        this.ABConfig = ABConfig;
        this.language = language;
        this.lcId = lcId;
        this.countryCode = countryCode;
        this.reqType = reqType;
        this.hotVideoShow = hotVideoShow;
        this.country = country;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CardPageReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.cardpage.CardPageReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.body, "body");
        displayer.display(this.mid, "mid");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.auids, "auids");
        displayer.display(this.ABConfig, "ABConfig");
        displayer.display(this.language, "language");
        displayer.display(this.lcId, "lcId");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.reqType, "reqType");
        displayer.display(this.hotVideoShow, "hotVideoShow");
        displayer.display(this.country, "country");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CardPageReq that = (CardPageReq) o;
        return JceUtil.equals(this.body, that.body) && JceUtil.equals(this.mid, that.mid) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.auids, that.auids) && JceUtil.equals(this.ABConfig, that.ABConfig) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.lcId, that.lcId) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.reqType, that.reqType) && JceUtil.equals(this.hotVideoShow, that.hotVideoShow) && JceUtil.equals(this.country, that.country);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.body), JceUtil.hashCode(this.mid), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.auids), JceUtil.hashCode(this.ABConfig), JceUtil.hashCode(this.language), JceUtil.hashCode(this.lcId), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.reqType), JceUtil.hashCode(this.hotVideoShow), JceUtil.hashCode(this.country)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.body != null) {
            _os.write(this.body, 0);
        }
        if (this.mid != null) {
            _os.write(this.mid, 1);
        }
        _os.write(this.udbUserId, 2);
        if (this.auids != null) {
            _os.write(this.auids, 3);
        }
        if (this.ABConfig != null) {
            _os.write(this.ABConfig, 4);
        }
        if (this.language != null) {
            _os.write(this.language, 5);
        }
        _os.write(this.lcId, 6);
        if (this.countryCode != null) {
            _os.write(this.countryCode, 7);
        }
        _os.write(this.reqType, 8);
        _os.write(this.hotVideoShow, 9);
        if (this.country != null) {
            _os.write(this.country, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.body = _is.readString(0, false);
        this.mid = _is.readString(1, false);
        this.udbUserId = _is.read(this.udbUserId, 2, false);
        this.auids = _is.readString(3, false);
        this.ABConfig = _is.readString(4, false);
        this.language = _is.readString(5, false);
        this.lcId = _is.read(this.lcId, 6, false);
        this.countryCode = _is.readString(7, false);
        this.reqType = _is.read(this.reqType, 8, false);
        this.hotVideoShow = _is.read(this.hotVideoShow, 9, false);
        this.country = _is.readString(10, false);
    }
}

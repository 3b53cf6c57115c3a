package com.dallevex.nimogameassist.udb.udbsystem.bean.jce;

import com.calnorel.wup.udbgateway.ResponseHeader;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AppThirdLoginResp extends JceStruct implements Cloneable {

    static ResponseHeader cache_header;

    /** Tag 0, as in the other UDB responses; UdbResponseConverter checks its returnCode. */
    public ResponseHeader header = null;

    static AppLoginData cache_loginData;

    public AppLoginData loginData = null;
    public String openId = "";

    public AppThirdLoginResp() {
        setLoginData(this.loginData);
        setOpenId(this.openId);
    }

    public AppThirdLoginResp(AppLoginData loginData, String openId) {
        setLoginData(loginData);
        setOpenId(openId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYUDB.AppThirdLoginResp";
    }

    public String fullClassName() {
        return "com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppThirdLoginResp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.header, "header");
        displayer.display(this.loginData, "loginData");
        displayer.display(this.openId, "openId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppThirdLoginResp that = (AppThirdLoginResp) o;
        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.loginData, that.loginData) && JceUtil.equals(this.openId, that.openId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.loginData), JceUtil.hashCode(this.openId)});
    }

    public AppLoginData getLoginData() {
        return this.loginData;
    }

    public void setLoginData(AppLoginData loginData) {
        this.loginData = loginData;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }
        if (this.loginData != null) {
            _os.write(this.loginData, 1);
        }
        if (this.openId != null) {
            _os.write(this.openId, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        setHeader((ResponseHeader) _is.read(cache_header, 0, true));
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        setLoginData((AppLoginData) _is.read(cache_loginData, 1, false));
        setOpenId(_is.readString(2, false));
    }
}

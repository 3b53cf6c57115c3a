package com.dallevex.nimogameassist.udb.udbsystem.bean.jce;


import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AppThirdLoginResp extends JceStruct implements Cloneable {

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
        return JceUtil.equals(this.loginData, that.loginData) && JceUtil.equals(this.openId, that.openId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.loginData), JceUtil.hashCode(this.openId)});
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

    public void writeTo(JceOutputStream _os) {
        if (this.loginData != null) {
            _os.write(this.loginData, 0);
        }
        if (this.openId != null) {
            _os.write(this.openId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        setLoginData((AppLoginData) _is.read(cache_loginData, 0, false));
        setOpenId(_is.readString(1, false));
    }
}

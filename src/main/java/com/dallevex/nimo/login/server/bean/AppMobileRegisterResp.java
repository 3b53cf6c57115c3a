/*
 * Carries the reply to a mobile registration: a response header at required tag 0, optional
 * AppLoginData at tag 1 and optional session data at tag 2. These are encoded and decoded in that
 * tag order through JCE streams, and the nested login data goes through its own readFrom and
 * writeTo.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.ResponseHeader;

public final class AppMobileRegisterResp extends JceStruct implements Cloneable {
    /**
     * Shared templates created on the first readFrom. cachedLoginData is an empty AppLoginData
     * used only to tell the stream the type of tag 1.
     */
    static ResponseHeader cachedHeader;
    static AppLoginData cachedLoginData;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;
    public String sessionData = "";

    public AppMobileRegisterResp() {
    }

    public AppMobileRegisterResp(ResponseHeader header, AppLoginData loginData, String sessionData) {
        this.header = header;
        this.loginData = loginData;
        this.sessionData = sessionData;
    }

    /**
     * Returns null if the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
        _ds.display(this.sessionData, "sessionData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (AppMobileRegisterResp.class != o.getClass()) {
            return false;
        } else {
            AppMobileRegisterResp t = (AppMobileRegisterResp) o;
            // Equality covers all three fields, with the nested login data compared through
            // JceUtil.
            return JceUtil.equals(this.header, t.header) && JceUtil.equals(this.loginData, t.loginData) && JceUtil.equals(this.sessionData, t.sessionData);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cachedHeader) {
            cachedHeader = new ResponseHeader();
        }

        this.header = (ResponseHeader) _is.read(cachedHeader, 0, true);
        if (null == cachedLoginData) {
            cachedLoginData = new AppLoginData();
        }

        // Tags 1 and 2 are optional, so a stream holding only the header still decodes.
        this.loginData = (AppLoginData) _is.read(cachedLoginData, 1, false);
        this.sessionData = _is.readString(2, false);
    }

    /**
     * The header is always written; loginData and sessionData are left out when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        AppLoginData loginData = this.loginData;
        if (null != loginData) {
            _os.write(loginData, 1);
        }

        String sessionData = this.sessionData;
        if (null != sessionData) {
            _os.write(sessionData, 2);
        }

    }
}

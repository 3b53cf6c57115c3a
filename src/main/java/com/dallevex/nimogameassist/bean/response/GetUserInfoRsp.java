/*
 * Holds a result code and a UserInfo struct, mapped to tags 0 and 1 for the JCE streams. writeTo
 * always writes the code but writes the user info only when it is non-null. readFrom reads the
 * code, then the user info through a static UserInfo that is created on first use and shared by
 * every instance. equals compares both fields, and display prints them by name.
 */
package com.dallevex.nimogameassist.bean.response;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

public final class GetUserInfoRsp extends JceStruct implements Cloneable {
    /**
     * Static and shared; readFrom creates it once and passes it on every later read of tag 1.
     */
    static UserInfo cache_tUserInfo;
    public int iCode = 0;
    public UserInfo tUserInfo = null;

    /**
     * Starts with code 0 and no user info, so writing a new instance emits only tag 0.
     */
    public GetUserInfoRsp() {
        setICode(this.iCode);
        setTUserInfo(this.tUserInfo);
    }

    public GetUserInfoRsp(int iCode, UserInfo tUserInfo) {
        setICode(iCode);
        setTUserInfo(tUserInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public UserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserInfoRsp other = (GetUserInfoRsp) o;
        if (!JceUtil.a(this.iCode, other.iCode) || !JceUtil.a(this.tUserInfo, other.tUserInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace first.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if (this.tUserInfo != null) {
            _os.a(this.tUserInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        // The value read for tag 1 is cast to UserInfo, so anything else there throws
        // ClassCastException.
        setTUserInfo((UserInfo) _is.b(cache_tUserInfo, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.tUserInfo, "tUserInfo");
    }

    public String className() {
        return "Nimo.GetUserInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.nimogameassist.bean.tafbean.GetUserInfoRsp";
    }
}

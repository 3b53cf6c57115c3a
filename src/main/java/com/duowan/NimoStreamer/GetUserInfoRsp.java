/*
 * Holds a response made of an int code and a UserInfo object, written to a JceOutputStream and
 * read from a JceInputStream with iCode at tag 0 and tUserInfo at tag 1. readFrom relies on a
 * static UserInfo template that is created once and shared by all instances. equals compares both
 * fields, and hashCode is 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

public final class GetUserInfoRsp extends JceStruct implements Cloneable {

    public int iCode = 0;
    public UserInfo tUserInfo = null;

    /**
     * Routes the default values (0 and null) through the setters, leaving them unchanged.
     */
    public GetUserInfoRsp() {
        this.setICode(this.iCode);
        this.setTUserInfo(this.tUserInfo);
    }

    public GetUserInfoRsp(int iCode, UserInfo tUserInfo) {
        this.setICode(iCode);
        this.setTUserInfo(tUserInfo);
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
        } else if (o != null && this.getClass() == o.getClass()) {
            GetUserInfoRsp other = (GetUserInfoRsp) o;
            // iCode is checked first, and tUserInfo is compared only when the codes match.
            return !JceUtil.a(iCode, other.iCode) ? false : (!JceUtil.a(this.tUserInfo, other.tUserInfo) ? false : true);
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Gives back null if super.clone throws CloneNotSupportedException.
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

    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        // iCode is always written, but tUserInfo only when it is non-null, so a default instance
        // writes tag 0 alone.
        if (tUserInfo != null) {
            stream.a(this.tUserInfo, 1);
        }
    }

    /**
     * Shared by every instance of the class and built on the first readFrom call.
     */
    static UserInfo cache_tUserInfo;

    public void readFrom(JceInputStream stream) {
        // iCode is read before the template is prepared; the reads follow tags 0 then 1, as in
        // writeTo.
        this.setICode(stream.a(this.iCode, 0, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        this.setTUserInfo((UserInfo) stream.b(cache_tUserInfo, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.tUserInfo, "tUserInfo");
    }

    public String className() {
        return "Nimo.GetUserInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserInfoRsp";
    }
}

/*
 * Jce request struct for fetching a game item list, carrying the user, language, client type, an
 * md5 and a version. writeTo and readFrom pair the fields with the numbers 0 to 4 in the same
 * order, and equals compares all five. The strings start empty and go to the stream only when
 * non-null, while iVersion always goes.
 */
package com.dallevex.nimogameassist.bean.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 拉取游戏道具列表
 */
public final class GetPropsListReq extends JceStruct implements Cloneable {
    /**
     * Shared template for the user field on reads; the first readFrom creates it and every
     * instance reuses it after that.
     */
    static UserId cache_user;
    /**
     * 请求用户信息
     */
    public UserId user = null;

    /**
     * 当前语言
     */
    public String sLang = "";


    public String sClientType = "";

    /**
     * md5
     */
    public String sMd5 = "";

    /**
     * 版本号，默认填0
     */
    public int iVersion = 0;


    /**
     * Passes the field defaults through the setters, so a new object has a null user, three empty
     * strings and version 0.
     */
    public GetPropsListReq() {
        setUser(this.user);
        setSLang(this.sLang);
        setSClientType(this.sClientType);
        setSMd5(this.sMd5);
        setIVersion(this.iVersion);
    }

    public GetPropsListReq(UserId user, String sLang, String sClientType, String sMd5, int iVersion) {
        setUser(user);
        setSLang(sLang);
        setSClientType(sClientType);
        setSMd5(sMd5);
        setIVersion(iVersion);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSClientType() {
        return this.sClientType;
    }

    public void setSClientType(String sClientType) {
        this.sClientType = sClientType;
    }

    public String getSMd5() {
        return this.sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetPropsListReq target = (GetPropsListReq) o;

        // The user and the three strings are compared as objects, and iVersion by value.
        return (JceUtil.a(this.user, target.user)
                && JceUtil.a((Object) this.sLang, (Object) target.sLang)
                && JceUtil.a((Object) this.sClientType, (Object) target.sClientType)
                && JceUtil.a((Object) this.sMd5, (Object) target.sMd5)
                && JceUtil.a(this.iVersion, target.iVersion));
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
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Each object field is checked for null before it goes to the stream because a setter may
        // have stored null; iVersion is an int and needs no check.
        if (null != this.user) {
            os.a(this.user, 0);
        }

        if (null != this.sLang) {
            os.c(this.sLang, 1);
        }

        if (null != this.sClientType) {
            os.c(this.sClientType, 2);
        }

        if (null != this.sMd5) {
            os.c(this.sMd5, 3);
        }

        os.a(this.iVersion, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        // Passes the shared cache_user with number 0, the same number writeTo uses for user.
        setUser((UserId) is.b(cache_user, 0, false));

        setSLang(is.a(1, false));

        setSClientType(is.a(2, false));

        setSMd5(is.a(3, false));

        setIVersion(is.a(this.iVersion, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.a(this.user, "user");
        _os.a(this.sLang, "sLang");
        _os.a(this.sClientType, "sClientType");
        _os.a(this.sMd5, "sMd5");
        _os.a(this.iVersion, "iVersion");
    }

    /**
     * className has the "Nimo." prefix, and fullClassName puts the "com.duowan." package in front
     * of that same name.
     */
    public String className() {
        return "Nimo.GetPropsListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetPropsListReq";
    }
}

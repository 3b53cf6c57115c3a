/*
 * Holds the five fields of a props-list request and moves them to and from a Jce stream, with user
 * at tag 0, sLang at 1, sClientType at 2, sMd5 at 3 and iVersion at 4. writeTo and readFrom must
 * use the same tag for each field, so a tag changed in one has to change in the other. equals
 * compares all five fields, while hashCode returns one constant.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetPropsListReq extends JceStruct implements Cloneable
{

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public String getSLang()
    {
        return sLang;
    }

    public void setSLang(String sLang)
    {
        this.sLang = sLang;
    }

    public String getSClientType()
    {
        return sClientType;
    }

    public void setSClientType(String sClientType)
    {
        this.sClientType = sClientType;
    }

    public String getSMd5()
    {
        return sMd5;
    }

    public void setSMd5(String sMd5)
    {
        this.sMd5 = sMd5;
    }

    public int getIVersion()
    {
        return iVersion;
    }

    public void setIVersion(int iVersion)
    {
        this.iVersion = iVersion;
    }

    /**
     * Field initializers run before this body, so each setter stores the default already in place:
     * user stays null, the three strings stay empty and iVersion stays 0.
     */
    public GetPropsListReq()
    {
        setUser(this.user);
        setSLang(this.sLang);
        setSClientType(this.sClientType);
        setSMd5(this.sMd5);
        setIVersion(this.iVersion);
    }

    public boolean equals(Object o)
    {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        GetPropsListReq that = (GetPropsListReq) o;
        return JceUtil.a(user, that.user) &&
                JceUtil.a(sLang, that.sLang) &&
                JceUtil.a(sClientType, that.sClientType) &&
                JceUtil.a(sMd5, that.sMd5) &&
                JceUtil.a(iVersion, that.iVersion);
    }

    /**
     * Every call builds, catches and prints an exception, then returns 0, so all instances give
     * the same hash whatever their fields hold.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same UserId object. If cloning is
     * refused, the empty catch leaves null as the result.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Created by the first readFrom that finds it null, then shared by every instance of this
     * class.
     */
    static UserId cache_user;

    /**
     * Null references are skipped, so a null user or string is left out. iVersion is primitive and
     * is always passed at tag 4, even when it is 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(null != this.user)
        {
            _os.a(user, 0);
        }
        if(null != this.sLang)
        {
            _os.c(sLang, 1);
        }
        if(null != this.sClientType)
        {
            _os.c(sClientType, 2);
        }
        if(null != this.sMd5)
        {
            _os.c(sMd5, 3);
        }
        _os.a(iVersion, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        if(null == cache_user)
        {
            cache_user = new UserId();
        }
        this.setUser((UserId) _is.b(cache_user, 0, false));
        this.setSLang(_is.a(1, false));
        this.setSClientType(_is.a(2, false));
        this.setSMd5(_is.a(3, false));
        // The current iVersion is passed together with tag 4; on a fresh instance that value is 0.
        this.setIVersion(_is.a(this.iVersion, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(sLang, "sLang");
        _ds.a(sClientType, "sClientType");
        _ds.a(sMd5, "sMd5");
        _ds.a(iVersion, "iVersion");
    }

    public String className()
    {
        return "Nimo.GetPropsListReq";
    }


    /**
     * The returned name carries a longer prefix than className, and neither matches this Java
     * package.
     */
    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPropsListReq";
    }

    public UserId user = null;

    public String sLang = "";

    public String sClientType = "";

    public String sMd5 = "";

    public int iVersion = 0;

    public GetPropsListReq(UserId user, String sLang, String sClientType, String sMd5, int iVersion)
    {
        setUser(user);
        setSLang(sLang);
        setSClientType(sClientType);
        setSMd5(sMd5);
        setIVersion(iVersion);
    }


}

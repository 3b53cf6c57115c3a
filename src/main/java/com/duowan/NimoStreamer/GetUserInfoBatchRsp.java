/*
 * Holds a reply made of a return code and a list of UserInfo, written to a JCE stream under number
 * 0 for iCode and number 1 for the list. readFrom reads the same numbers, passing in a static
 * one-element sample list, cache_tUserInfoList, which is shared by all instances and built on
 * first use. equals compares both fields, and hashCode gives 0 for every object.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

public final class GetUserInfoBatchRsp extends JceStruct implements Cloneable
{
     /**
     * 返回码
     */
    public int iCode = 0 ;

     /**
     * 用户info数组
     */
    public ArrayList<UserInfo> tUserInfoList = null ;


    /**
     * The setters receive the defaults, so a new reply has iCode 0 and a null list.
     */
    public GetUserInfoBatchRsp()
    {
        setICode(this.iCode );
        setTUserInfoList(this.tUserInfoList );
    }
    public GetUserInfoBatchRsp( int iCode , ArrayList<UserInfo> tUserInfoList )
    {
        setICode(iCode );
        setTUserInfoList(tUserInfoList );
    }
    public int getICode()
    {
        return this.iCode;
    }
    public void setICode( int iCode )
    {
        this.iCode = iCode;
    }
    public ArrayList<UserInfo> getTUserInfoList()
    {
        return this.tUserInfoList;
    }
    public void setTUserInfoList( ArrayList<UserInfo> tUserInfoList )
    {
        this.tUserInfoList = tUserInfoList;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ( o == null || getClass() != o.getClass()) return false;
        GetUserInfoBatchRsp that = (GetUserInfoBatchRsp) o;

        // Casting the list to Object selects that overload for the comparison.
        return JceUtil.a(iCode, that.iCode) && 
               JceUtil.a((Object) tUserInfoList, (Object) that.tUserInfoList);
    }

    public int hashCode()
    {
        try {
            // The exception is thrown and caught at once, so every call prints a stack trace and
            // gives 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If copying fails, o stays null and null comes back; the UserInfo list is not
            // duplicated here.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.iCode, 0);
        // A null list is skipped, so the output may hold only iCode.
        if ( null != this.tUserInfoList ) 
        {
        _os.a(this.tUserInfoList, 1);
        }
    }

    /**
     * Created by the first readFrom and then shared by every instance.
     */
    static ArrayList<UserInfo> cache_tUserInfoList;
    public void readFrom(JceInputStream _is)
    {
        this.iCode = _is.a(this.iCode, 0, false);
        {
            // The single UserInfo element is the only run-time sign of the list's element type, as
            // generics are erased.
            if ( null == GetUserInfoBatchRsp.cache_tUserInfoList) 
            {
                GetUserInfoBatchRsp.cache_tUserInfoList = new ArrayList<>();
                UserInfo tmpUserInfo;
                tmpUserInfo = new UserInfo();
                GetUserInfoBatchRsp.cache_tUserInfoList.add(tmpUserInfo);
            }

            // Read under number 1, as in writeTo, and cast back to a list of UserInfo.
            this.tUserInfoList = (ArrayList<UserInfo>)  _is.a((Object) GetUserInfoBatchRsp.cache_tUserInfoList,  1, false);
        }
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(tUserInfoList, "tUserInfoList");
    }

    public String className()
    {
        // A fixed name string that does not follow the class's Java package.
        return "Nimo.GetUserInfoBatchRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetUserInfoBatchRsp";
    }


}

/*
 * Holds a reply made of a user id, a box list size and a list of BoxTaskUserInfo, and writes it to
 * and reads it from a JCE stream under the numbers 0, 1 and 2. iBoxListSize is a separate field:
 * no constructor, setter or readFrom derives it from vBoxList, so the two can disagree, for
 * example a size of 3 stored beside a null list. readFrom relies on a static sample list,
 * cache_vBoxList, that all instances share. equals checks all three fields, and hashCode gives 0
 * for every object.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserBoxTaskInfoRsp extends JceStruct implements Cloneable
{
     /**
     * 接口查询用户ID
     */
    public long lUid = 0 ;

     /**
     * 宝箱列表大小
     */
    public int iBoxListSize = 0 ;

     /**
     * 宝箱任务信息列表
     */
    public ArrayList<BoxTaskUserInfo> vBoxList = null ;


    /**
     * The setters receive the defaults, so a new reply has lUid 0, iBoxListSize 0 and vBoxList
     * null.
     */
    public GetUserBoxTaskInfoRsp()
    {
        setLUid(this.lUid );
        setIBoxListSize(this.iBoxListSize );
        setVBoxList(this.vBoxList );
    }
    public GetUserBoxTaskInfoRsp( long lUid , int iBoxListSize , ArrayList<BoxTaskUserInfo> vBoxList )
    {
        setLUid(lUid );
        setIBoxListSize(iBoxListSize );
        setVBoxList(vBoxList );
    }
    public long getLUid()
    {
        return this.lUid;
    }
    public void setLUid( long lUid )
    {
        this.lUid = lUid;
    }
    public int getIBoxListSize()
    {
        return this.iBoxListSize;
    }
    public void setIBoxListSize( int iBoxListSize )
    {
        this.iBoxListSize = iBoxListSize;
    }
    public ArrayList<BoxTaskUserInfo> getVBoxList()
    {
        return this.vBoxList;
    }
    public void setVBoxList( ArrayList<BoxTaskUserInfo> vBoxList )
    {
        this.vBoxList = vBoxList;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ( o == null || getClass() != o.getClass()) return false;
        GetUserBoxTaskInfoRsp that = (GetUserBoxTaskInfoRsp) o;

        // Casting vBoxList to Object picks the Object overload, and the two numeric fields use
        // their own overloads.
        return JceUtil.a(lUid, that.lUid) && 
               JceUtil.a(iBoxListSize, that.iBoxListSize) && 
               JceUtil.a((Object) vBoxList, (Object) that.vBoxList);
    }

    public int hashCode()
    {
        try {
            // The exception is thrown and caught at once, so each call prints a trace and yields
            // 0.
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
            // On failure o stays null and null is returned; the vBoxList list is not duplicated
            // here.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lUid, 0);
        _os.a(this.iBoxListSize, 1);
        // Only the list is skipped when null; lUid and iBoxListSize are always written.
        if ( null != this.vBoxList ) 
        {
        _os.a(this.vBoxList, 2);
        }
    }

    /**
     * Built on the first readFrom call and then kept for every instance.
     */
    static ArrayList<BoxTaskUserInfo> cache_vBoxList;
    public void readFrom(JceInputStream _is)
    {
        this.lUid = _is.a(this.lUid, 0, false);
        this.iBoxListSize = _is.a(this.iBoxListSize, 1, false);
        {
            // The one BoxTaskUserInfo element is the only run-time record of the element type,
            // since generics are erased.
            if ( null == GetUserBoxTaskInfoRsp.cache_vBoxList) 
            {
                GetUserBoxTaskInfoRsp.cache_vBoxList = new ArrayList<>();
                BoxTaskUserInfo tmpBoxTaskUserInfo;
                tmpBoxTaskUserInfo = new BoxTaskUserInfo();
                GetUserBoxTaskInfoRsp.cache_vBoxList.add(tmpBoxTaskUserInfo);
            }

            // Read under number 2, matching writeTo, after both numeric fields.
            this.vBoxList = (ArrayList<BoxTaskUserInfo>)  _is.a((Object) GetUserBoxTaskInfoRsp.cache_vBoxList,  2, false);
        }
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(iBoxListSize, "iBoxListSize");
        _ds.a(vBoxList, "vBoxList");
    }

    public String className()
    {
        return "Nimo.GetUserBoxTaskInfoRsp";
    }

    public String fullClassName()
    {
        // This is a fixed name that does not follow the class's Java package.
        return "com.duowan.Nimo.GetUserBoxTaskInfoRsp";
    }


}

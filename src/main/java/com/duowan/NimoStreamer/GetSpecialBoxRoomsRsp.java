/*
 * Holds a reply made of an error code, a list of SpecialBoxInfo entries and a total room count,
 * and moves it to and from a JCE stream. writeTo and readFrom handle the three fields under the
 * numbers 0, 1 and 2. readFrom reuses one static sample list, cache_vData, which all instances
 * share. equals compares all three fields, hashCode gives 0 for every object, and display writes
 * each field by name into a StringBuilder.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSpecialBoxRoomsRsp extends JceStruct implements Cloneable
{
     /**
     * 错误码
     */
    public int iErrCode = 0 ;

     /**
     * 特殊宝箱房间列表
     */
    public ArrayList<SpecialBoxInfo> vData = null ;

     /**
     * 房间总数量
     */
    public int iTotalCount = 0 ;


    /**
     * The setters receive the fields' own initial values, so a new object has iErrCode 0, vData
     * null and iTotalCount 0.
     */
    public GetSpecialBoxRoomsRsp()
    {
        setIErrCode(this.iErrCode );
        setVData(this.vData );
        setITotalCount(this.iTotalCount );
    }
    public GetSpecialBoxRoomsRsp( int iErrCode , ArrayList<SpecialBoxInfo> vData , int iTotalCount )
    {
        setIErrCode(iErrCode );
        setVData(vData );
        setITotalCount(iTotalCount );
    }
    public int getIErrCode()
    {
        return this.iErrCode;
    }
    public void setIErrCode( int iErrCode )
    {
        this.iErrCode = iErrCode;
    }
    public ArrayList<SpecialBoxInfo> getVData()
    {
        return this.vData;
    }
    public void setVData( ArrayList<SpecialBoxInfo> vData )
    {
        this.vData = vData;
    }
    public int getITotalCount()
    {
        return this.iTotalCount;
    }
    public void setITotalCount( int iTotalCount )
    {
        this.iTotalCount = iTotalCount;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ( o == null || getClass() != o.getClass()) return false;
        GetSpecialBoxRoomsRsp that = (GetSpecialBoxRoomsRsp) o;

        // Casting the lists to Object selects that overload for the list comparison, while the two
        // ints go through the int overload.
        return JceUtil.a(iErrCode, that.iErrCode) && 
               JceUtil.a((Object) vData, (Object) that.vData) && 
               JceUtil.a(iTotalCount, that.iTotalCount);
    }

    public int hashCode()
    {
        try {
            // The exception is thrown and caught at once, so each call prints a stack trace and
            // returns 0, and every instance shares that one hash.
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
            // If the copy fails, o stays null and the caller gets null rather than an exception;
            // nothing here copies the vData list itself.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.iErrCode, 0);
        // A null vData is left out of the output, while both ints are written on every call.
        if ( null != this.vData ) 
        {
        _os.a(this.vData, 1);
        }
        _os.a(this.iTotalCount, 2);
    }

    /**
     * Created by the first readFrom call and then kept for all later reads by any instance.
     */
    static ArrayList<SpecialBoxInfo> cache_vData;
    public void readFrom(JceInputStream _is)
    {
        // Each field is read under the same number writeTo used for it, so changing a number on
        // one side alone would pair values with the wrong fields.
        this.iErrCode = _is.a(this.iErrCode, 0, false);
        {
            // The single SpecialBoxInfo element is the only run-time trace of the element type,
            // because the list's generic type is erased.
            if ( null == GetSpecialBoxRoomsRsp.cache_vData) 
            {
                GetSpecialBoxRoomsRsp.cache_vData = new ArrayList<>();
                SpecialBoxInfo tmpSpecialBoxInfo;
                tmpSpecialBoxInfo = new SpecialBoxInfo();
                GetSpecialBoxRoomsRsp.cache_vData.add(tmpSpecialBoxInfo);
            }

            this.vData = (ArrayList<SpecialBoxInfo>)  _is.a((Object) GetSpecialBoxRoomsRsp.cache_vData,  1, false);
        }
        this.iTotalCount = _is.a(this.iTotalCount, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iErrCode, "iErrCode");
        _ds.a(vData, "vData");
        _ds.a(iTotalCount, "iTotalCount");
    }

    public String className()
    {
        // A fixed string whose package part is Nimo rather than this Java package, so moving or
        // renaming the class does not change it.
        return "Nimo.GetSpecialBoxRoomsRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetSpecialBoxRoomsRsp";
    }


}

/*
 * Carries an int code and a list of Long values through the JCE stream types, using number 0 for
 * the int and 1 for the list. readFrom depends on a static sample list that is built once and
 * shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryActivityRoomIdsRsp extends JceStruct
        implements Cloneable
{

    /**
     * The list starts as null, so writeTo emits only iErrCode until a list is set.
     */
    public QueryActivityRoomIdsRsp()
    {
        iErrCode = 0;
        vRoomIds = null;
        setIErrCode(iErrCode);
        setVRoomIds(vRoomIds);
    }

    /**
     * The list is stored as given and not copied, so later changes the caller makes to it show
     * through this object.
     */
    public QueryActivityRoomIdsRsp(int iErrCode, ArrayList<Long> arraylist)
    {
        this.iErrCode = 0;
        vRoomIds = null;
        setIErrCode(iErrCode);
        setVRoomIds(arraylist);
    }

    public int getIErrCode()
    {
        return iErrCode;
    }

    public void setIErrCode(int iErrCode)
    {
        this.iErrCode = iErrCode;
    }

    public ArrayList<Long> getVRoomIds()
    {
        return vRoomIds;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds)
    {
        this.vRoomIds = vRoomIds;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        QueryActivityRoomIdsRsp queryactivityroomidsrsp = (QueryActivityRoomIdsRsp)o;
        // Equal only for the same runtime class; iErrCode is checked before vRoomIds, and both
        // must pass JceUtil.a.
        return JceUtil.a(iErrCode, queryactivityroomidsrsp.iErrCode) && JceUtil.a(vRoomIds, queryactivityroomidsrsp.vRoomIds);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return o;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(iErrCode, 0);
        // The list is written only when it is non-null, while iErrCode is always written.
        if(vRoomIds != null)
            jceoutputstream.a(vRoomIds, 1);
    }

    /**
     * Built on the first readFrom with a single 0L element and never rebuilt. Every later
     * readFrom, on any instance, passes this same list.
     */
    static ArrayList<Long> cache_vRoomIds;

    public void readFrom(JceInputStream jceinputstream)
    {
        setIErrCode(jceinputstream.a(iErrCode, 0, false));
        if (cache_vRoomIds == null) {
            cache_vRoomIds = new ArrayList<>();
            Long temp = 0L;
            cache_vRoomIds.add(temp);
        }
        // The result is cast to a raw ArrayList, so its element type goes unchecked at runtime
        // before it becomes vRoomIds.
        setVRoomIds((ArrayList)jceinputstream.a((Object)cache_vRoomIds, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // Lists iErrCode, then vRoomIds, each under its own name.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iErrCode, "iErrCode");
        jcedisplayer.a(vRoomIds, "vRoomIds");
    }

    public String className()
    {
        return "Nimo.QueryActivityRoomIdsRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.QueryActivityRoomIdsRsp";
    }

    public int iErrCode;
    public ArrayList<Long> vRoomIds;
}

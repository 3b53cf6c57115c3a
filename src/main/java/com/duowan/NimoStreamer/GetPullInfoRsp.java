/*
 * Holds a pull-info response made of an int code and a room-line record, with code at tag 0 and
 * roomLine at tag 1. writeTo always passes code and passes roomLine only when it is set. readFrom
 * reads the same two tags, using a shared static RoomLineInfo built on first use. hashCode returns
 * 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RoomLineInfo;

public final class GetPullInfoRsp extends JceStruct implements Cloneable
{

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public RoomLineInfo getRoomLine()
    {
        return roomLine;
    }

    public void setRoomLine(RoomLineInfo roomLine)
    {
        this.roomLine = roomLine;
    }

    /**
     * Initializers have already applied, so code starts at 0 and roomLine at null.
     */
    public GetPullInfoRsp()
    {
        setCode(this.code);
        setRoomLine(this.roomLine);
    }

    public boolean equals(Object o)
    {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        GetPullInfoRsp that = (GetPullInfoRsp) o;
        return JceUtil.a(code, that.code) &&
                JceUtil.a(roomLine, that.roomLine);
    }

    /**
     * Builds, catches and prints an exception on every call, then returns 0.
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
     * The copy is shallow, so the clone shares the RoomLineInfo object. Returns null if cloning is
     * refused.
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

    public void writeTo(JceOutputStream _os)
    {
        _os.a(code, 0);
        if(null != this.roomLine)
        {
            _os.a(roomLine, 1);
        }
    }

    static int cache_code;

    static RoomLineInfo cache_roomLine;

    /**
     * code is read first, with its current value passed at tag 0. Then the shared RoomLineInfo
     * sample is created if needed and passed with tag 1, and the result is cast to RoomLineInfo.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setCode(_is.a(this.code, 0, false));
        if(null == cache_roomLine)
        {
            cache_roomLine = new RoomLineInfo();
        }
        this.setRoomLine((RoomLineInfo) _is.b(cache_roomLine, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(code, "code");
        _ds.a(roomLine, "roomLine");
    }

    public String className()
    {
        return "Nimo.GetPullInfoRsp";
    }


    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPullInfoRsp";
    }

    public int code = 0;

    public RoomLineInfo roomLine = null;

    /**
     * The roomLine reference is stored as given, so the caller and this response share the same
     * object.
     */
    public GetPullInfoRsp(int code, RoomLineInfo roomLine)
    {
        setCode(code);
        setRoomLine(roomLine);
    }


}

/*
 * Holds a pull-info response made of an int code, a RoomLineInfo and a GetVideoListRsp. writeTo
 * and readFrom exchange these through JCE streams under tags 0 to 2 in the same order. readFrom
 * hands the stream static prototypes of the two nested types, which are built lazily on first use.
 */
package com.dallevex.nimo.entity.jce;

import com.calnorel.wup.nimobase.GetVideoListRsp;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RoomLineInfo;

/**
 * 拉流信息响应
 *
 */

public final class GetPullInfoRsp extends JceStruct implements Cloneable
{
    /**
     * Tag 0; this field is always written, so a zero code still appears in the output.
     */
    public int code = 0;

    public RoomLineInfo roomLine = null;

    public GetVideoListRsp playblackvideodata = null;

    /**
     * The setters only assign, so this constructor leaves code at 0 and both nested objects null.
     */
    public GetPullInfoRsp()
    {
        this.setCode(this.code);
        this.setRoomLine(this.roomLine);
        this.setPlayblackvideodata(this.playblackvideodata);
    }

    public GetPullInfoRsp(int code, RoomLineInfo roomLine, GetVideoListRsp playblackvideodata)
    {
        this.setCode(code);
        this.setRoomLine(roomLine);
        this.setPlayblackvideodata(playblackvideodata);
    }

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

    public GetVideoListRsp getPlayblackvideodata()
    {
        return playblackvideodata;
    }

    public void setPlayblackvideodata(GetVideoListRsp playblackvideodata)
    {
        this.playblackvideodata = playblackvideodata;
    }

    /**
     * Requires the same class; then code, roomLine and playblackvideodata must each pass the
     * JceUtil check in that order, stopping at the first failure.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetPullInfoRsp other = (GetPullInfoRsp)o;
        return (JceUtil.a(this.code, other.code) && JceUtil.a(this.roomLine, other.roomLine) && JceUtil.a(this.playblackvideodata, other.playblackvideodata));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown and swallowed
     * by the empty catch.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    /**
     * Nested objects are skipped when null, so a default instance carries only tag 0.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
    {
        _os.a(this.code, 0);
        if (this.roomLine != null)
        {
            _os.a(this.roomLine, 1);
        }
        if (this.playblackvideodata != null)
        {
            _os.a(this.playblackvideodata, 2);
        }
    }

    static int cache_code;

    /**
     * These prototypes are created on the first readFrom and then shared by every instance for all
     * later reads.
     */
    static RoomLineInfo cache_roomLine;

    static GetVideoListRsp cache_playblackvideodata;

    /**
     * Reads tags 0 to 2 in writeTo's order. The nested reads receive the static prototypes rather
     * than new objects on each call.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        this.setCode(_is.a(this.code, 0, false));
        if (cache_roomLine == null)
        {
            cache_roomLine = new RoomLineInfo();
        }
        this.setRoomLine((RoomLineInfo)_is.b(cache_roomLine, 1, false));
        if (cache_playblackvideodata == null)
        {
            cache_playblackvideodata = new GetVideoListRsp();
        }
        this.setPlayblackvideodata((GetVideoListRsp)_is.b(cache_playblackvideodata, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.code, "code");
        _ds.a(this.roomLine, "roomLine");
        _ds.a(this.playblackvideodata, "playblackvideodata");
    }

    /**
     * className carries the Nimo prefix, and fullClassName adds a further package-style prefix in
     * front of it.
     */
    public String className() {
        return "Nimo.GetPullInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetPullInfoRsp";
    }
}

/*
 * Request object holding two longs, a room id and a uid, written to and read from a Jce stream.
 * writeTo passes them under numbers 0 and 1 without any null check, since both are primitives, and
 * readFrom reads them back under the same numbers in the same order, passing each field's current
 * value along. It needs no static cache because it has no object fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportChannelCloseReq extends JceStruct implements Cloneable
{
    public ReportChannelCloseReq()
    {
        // Both ids start at 0, and that 0 is what readFrom passes along with each number when the
        // instance came from this constructor.
        this.lRoomId = 0L;
        this.lUid = 0L;
    }

    public ReportChannelCloseReq(long lRoomId, long lUid)
    {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        ReportChannelCloseReq other = (ReportChannelCloseReq)o;

        return (JceUtil.a(lRoomId, other.lRoomId) && JceUtil.a(lUid, other.lUid));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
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
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setLUid(_is.a(this.lUid, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
    }

    /**
     * className and fullClassName return fixed literals rather than anything taken from getClass,
     * so moving or renaming the Java class leaves them unchanged.
     */
    public String className()
    {
        return "Nimo.ReportChannelCloseReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.ReportChannelCloseReq";
    }

    public long lRoomId;
    public long lUid;
}

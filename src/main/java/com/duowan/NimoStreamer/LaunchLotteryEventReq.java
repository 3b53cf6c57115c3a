/*
 * Request pairing an event id string with a room id, encoded by writeTo with sEventId at tag 0 and
 * lRoomId at tag 1. readFrom decodes with the same tags. A caller constructs an instance and sets
 * its fields before writeTo, while readFrom overwrites both fields from the stream. equals and
 * display cover both fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LaunchLotteryEventReq extends JceStruct
    implements Cloneable
{

    public String sEventId;
    public long lRoomId;

    /**
     * Defaults are an empty event id and room 0.
     */
    public LaunchLotteryEventReq()
    {
        sEventId = "";
        lRoomId = 0L;
        setSEventId(sEventId);
        setLRoomId(lRoomId);
    }

    public LaunchLotteryEventReq(String sEventId, long lRoomId)
    {
        this.sEventId = "";
        this.lRoomId = 0L;
        setSEventId(sEventId);
        setLRoomId(lRoomId);
    }

    public String getSEventId()
    {
        return sEventId;
    }

    public void setSEventId(String sEventId)
    {
        this.sEventId = sEventId;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(other == null)
            return false;
        if(getClass() != other.getClass())
            return false;
        LaunchLotteryEventReq t = (LaunchLotteryEventReq)other;
        // Equal only for exactly the same class with both JceUtil.a checks true.
        return JceUtil.a(sEventId, t.sEventId) && JceUtil.a(lRoomId, t.lRoomId);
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
        catch(CloneNotSupportedException e) { }
        return o;
    }

    public void writeTo(JceOutputStream out)
    {
        // A null sEventId is skipped, which leaves only tag 1 in the stream.
        if(null != sEventId)
            out.c(sEventId, 0);
        out.a(lRoomId, 1);
    }

    public void readFrom(JceInputStream in)
    {
        // sEventId is replaced by the tag-0 read's result. lRoomId passes its current value with
        // tag 1.
        setSEventId(in.a(0, false));
        setLRoomId(in.a(lRoomId, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(sEventId, "sEventId");
        jd.a(lRoomId, "lRoomId");
    }

    public String className()
    {
        return "Nimo.LaunchLotteryEventReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.LaunchLotteryEventReq";
    }

}

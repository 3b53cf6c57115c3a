/*
 * Reply carrying an error code, a room id, an event id and an event status. writeTo and readFrom
 * use tags 0 to 3 in that field order. The two ints and the long are always passed to the output
 * stream, and the string only when it is not null. Callers decode by constructing an instance and
 * calling readFrom, which replaces each field in tag order. equals and display walk the same four
 * fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LaunchLotteryEventRsp extends JceStruct
    implements Cloneable
{

    public int iErrCode;
    public long lRoomId;
    public String sEventId;
    public int iEventStatus;

    /**
     * Defaults are zero for every number and an empty event id.
     */
    public LaunchLotteryEventRsp()
    {
        iErrCode = 0;
        lRoomId = 0L;
        sEventId = "";
        iEventStatus = 0;
        setIErrCode(iErrCode);
        setLRoomId(lRoomId);
        setSEventId(sEventId);
        setIEventStatus(iEventStatus);
    }

    /**
     * After the fields are reset, the four arguments are stored through the setters in tag order.
     */
    public LaunchLotteryEventRsp(int iErrCode, long lRoomId, String sEventId, int iEventStatus)
    {
        this.iErrCode = 0;
        this.lRoomId = 0L;
        this.sEventId = "";
        this.iEventStatus = 0;
        setIErrCode(iErrCode);
        setLRoomId(lRoomId);
        setSEventId(sEventId);
        setIEventStatus(iEventStatus);
    }

    public int getIErrCode()
    {
        return iErrCode;
    }

    public void setIErrCode(int iErrCode)
    {
        this.iErrCode = iErrCode;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String getSEventId()
    {
        return sEventId;
    }

    public void setSEventId(String sEventId)
    {
        this.sEventId = sEventId;
    }

    public int getIEventStatus()
    {
        return iEventStatus;
    }

    public void setIEventStatus(int iEventStatus)
    {
        this.iEventStatus = iEventStatus;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(other == null)
            return false;
        if(getClass() != other.getClass())
            return false;
        LaunchLotteryEventRsp t = (LaunchLotteryEventRsp)other;
        // Needs an exact class match and all four JceUtil.a checks to be true.
        return JceUtil.a(iErrCode, t.iErrCode) && JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(sEventId, t.sEventId) && JceUtil.a(iEventStatus, t.iEventStatus);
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
        // Tags are iErrCode 0, lRoomId 1, sEventId 2 and iEventStatus 3, and readFrom must keep
        // the same numbers.
        out.a(iErrCode, 0);
        out.a(lRoomId, 1);
        if(null != sEventId)
            out.c(sEventId, 2);
        out.a(iEventStatus, 3);
    }

    public void readFrom(JceInputStream in)
    {
        // Numeric reads pass each field's current value beside its tag, while the string read
        // passes only tag 2.
        setIErrCode(in.a(iErrCode, 0, false));
        setLRoomId(in.a(lRoomId, 1, false));
        setSEventId(in.a(2, false));
        setIEventStatus(in.a(iEventStatus, 3, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(iErrCode, "iErrCode");
        jd.a(lRoomId, "lRoomId");
        jd.a(sEventId, "sEventId");
        jd.a(iEventStatus, "iEventStatus");
    }

    public String className()
    {
        return "Nimo.LaunchLotteryEventRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.LaunchLotteryEventRsp";
    }

}

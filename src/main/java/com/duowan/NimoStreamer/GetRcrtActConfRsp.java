/*
 * Carries an activity id, a start time, an end time and a list of RcrtAwardConfInfo entries as a
 * JceStruct. readFrom works through the fields in tag order 0 to 3. For each int it hands the
 * field's current value and its tag to the input stream and stores the result through the setter.
 * The list goes last, paired with a lazily built static prototype list. writeTo mirrors that order
 * with the same tags, always passing the three ints and passing vAward only when it is non-null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRcrtActConfRsp
    extends JceStruct
    implements Cloneable
{

    /**
     * Leaves the ints at 0 and vAward null; the setter calls then pass those same defaults back
     * in.
     */
    public GetRcrtActConfRsp()
    {
        iActId = 0;
        iStartTime = 0;
        iEndTime = 0;
        vAward = null;
        setIActId(iActId);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setVAward(vAward);
    }

    /**
     * Arguments map in order to iActId, iStartTime and iEndTime, and the list reference is stored
     * as given. Nothing checks that startTime comes before endTime.
     */
    public GetRcrtActConfRsp(int actId, int startTime, int endTime, ArrayList<RcrtAwardConfInfo> arraylist)
    {
        iActId = 0;
        iStartTime = 0;
        iEndTime = 0;
        vAward = null;
        setIActId(actId);
        setIStartTime(startTime);
        setIEndTime(endTime);
        setVAward(arraylist);
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public String className()
    {
        return "Nimo.GetRcrtActConfRsp";
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer;
        jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iActId, "iActId");
        jcedisplayer.a(iStartTime, "iStartTime");
        jcedisplayer.a(iEndTime, "iEndTime");
        jcedisplayer.a(vAward, "vAward");
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetRcrtActConfRsp getrcrtactconfrsp = (GetRcrtActConfRsp)obj;
        // Fields are checked in constructor order and the first mismatch returns false. vAward is
        // compared last, through the Object overload.
        if(!JceUtil.a(iActId, getrcrtactconfrsp.iActId))
            return false;
        if(!JceUtil.a(iStartTime, getrcrtactconfrsp.iStartTime))
            return false;
        if(!JceUtil.a(iEndTime, getrcrtactconfrsp.iEndTime))
            return false;
        return JceUtil.a((Object)vAward, (Object)getrcrtactconfrsp.vAward);
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetRcrtActConfRsp";
    }

    public int getIActId()
    {
        return iActId;
    }

    public int getIEndTime()
    {
        return iEndTime;
    }

    public int getIStartTime()
    {
        return iStartTime;
    }

    public ArrayList<RcrtAwardConfInfo> getVAward()
    {
        return vAward;
    }

    /**
     * Each call prints a stack trace from a locally caught exception and then returns 0.
     */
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

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each int call receives the field's current value together with its tag. An instance
        // built with values passes those values in before the setter stores what the call returns.
        setIActId(jceinputstream.a(iActId, 0, false));
        setIStartTime(jceinputstream.a(iStartTime, 1, false));
        setIEndTime(jceinputstream.a(iEndTime, 2, false));
        // The static prototype list is created here only while it is still null, with one default
        // RcrtAwardConfInfo, and all instances share it.
        if(cache_vAward == null)
        {
            cache_vAward = new ArrayList<RcrtAwardConfInfo>();
            RcrtAwardConfInfo rcrtawardconfinfo = new RcrtAwardConfInfo();
            cache_vAward.add(rcrtawardconfinfo);
        }
        setVAward((ArrayList)jceinputstream.a((Object)cache_vAward, 3, false));
    }

    public void setIActId(int actId)
    {
        iActId = actId;
    }

    public void setIEndTime(int endTime)
    {
        iEndTime = endTime;
    }

    public void setIStartTime(int startTime)
    {
        iStartTime = startTime;
    }

    public void setVAward(ArrayList<RcrtAwardConfInfo> arraylist)
    {
        vAward = arraylist;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Tags 0 to 3 here must stay identical to those in readFrom, since each side pairs a field
        // with its number.
        jceoutputstream.a(iActId, 0);
        jceoutputstream.a(iStartTime, 1);
        jceoutputstream.a(iEndTime, 2);
        // A null vAward is skipped, while the ints are passed even when they are 0.
        if(vAward != null)
            jceoutputstream.a(vAward, 3);
    }

    /**
     * Shared across every instance and assigned only by readFrom's null check.
     */
    static ArrayList<RcrtAwardConfInfo> cache_vAward;
    public int iActId;
    public int iEndTime;
    public int iStartTime;
    public ArrayList<RcrtAwardConfInfo> vAward;
}

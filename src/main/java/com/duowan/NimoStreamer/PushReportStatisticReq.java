/*
 * Wraps an int timestamp and a list of PushReportStreamStatistic entries as a JceStruct. writeTo
 * sends the timestamp at index 0, and the list at index 1 when it is not null. readFrom reads both
 * back, passing a shared static one-element list, which holds a fresh PushReportStreamStatistic,
 * to the read for index 1. display prints both fields by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/*
* 上报直播流信息
*/
public final class PushReportStatisticReq extends JceStruct
        implements Cloneable
{

    public PushReportStatisticReq()
    {
        iTimestamp = 0;
        vStreams = null;
        setITimestamp(iTimestamp);
        setVStreams(vStreams);
    }

    public PushReportStatisticReq(int iTimestamp, ArrayList<PushReportStreamStatistic> arraylist)
    {
        // The defaults are 0 and null, then replaced by the arguments; the list is stored as
        // given, not copied, so later changes by the caller show through vStreams.
        this.iTimestamp = 0;
        vStreams = null;
        setITimestamp(iTimestamp);
        setVStreams(arraylist);
    }

    public int getITimestamp()
    {
        return iTimestamp;
    }

    public void setITimestamp(int iTimestamp)
    {
        this.iTimestamp = iTimestamp;
    }

    public ArrayList<PushReportStreamStatistic> getVStreams()
    {
        return vStreams;
    }

    public void setVStreams(ArrayList<PushReportStreamStatistic> vStreams)
    {
        this.vStreams = vStreams;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        PushReportStatisticReq pushreportstatisticreq = (PushReportStatisticReq)o;
        // The timestamp and the list are compared through JceUtil.a; getClass is checked first, so
        // a null or foreign object returns false before any field is read.
        return JceUtil.a(iTimestamp, pushreportstatisticreq.iTimestamp) && JceUtil.a(vStreams, pushreportstatisticreq.vStreams);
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
        Object obj = null;
        try
        {
            // Shallow copy: the clone and the original refer to the same vStreams list and the
            // same entries in it.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The timestamp is always written, even when it is 0; the list is skipped when null.
        jceoutputstream.a(iTimestamp, 0);
        if(vStreams != null)
            jceoutputstream.a(vStreams, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setITimestamp(jceinputstream.a(iTimestamp, 0, false));
        if(cache_vStreams == null)
        {
            // The static cache is built only on the first call and is then reused by every later
            // readFrom on any instance; its one element comes from the no-argument constructor.
            cache_vStreams = new ArrayList<>();
            PushReportStreamStatistic pushreportstreamstatistic = new PushReportStreamStatistic();
            cache_vStreams.add(pushreportstreamstatistic);
        }
        // The returned object is cast to a raw ArrayList before being stored, so the element type
        // is not checked at this point.
        setVStreams((ArrayList)jceinputstream.a((Object)cache_vStreams, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iTimestamp, "iTimestamp");
        jcedisplayer.a(vStreams, "vStreams");
    }

    public String className()
    {
        return "Nimo.PushReportStatisticReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PushReportStatisticReq";
    }

    public int iTimestamp;
    public ArrayList<PushReportStreamStatistic> vStreams;
    static ArrayList<PushReportStreamStatistic> cache_vStreams;
}

/*
 * Holds fifteen values for one stream entry: the strings sStreamId, sVideoCode, sAudiocode, sIp,
 * sStreamKey and sPushIP, the ints iWidth, iHeight, iBitrate, iOriBitrate, iDelay, iFramerate,
 * iOriFramerate and iStatTime, and the double iLfr. writeTo hands them to the stream under indices
 * 0 to 14 in declaration order, readFrom reads the same indices back, and display prints them by
 * name. PushReportStatisticReq carries a list of these and builds one with the no-argument
 * constructor for its static cache list.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PushReportStreamStatistic extends JceStruct
        implements Cloneable
{

    public PushReportStreamStatistic()
    {
        // Every string starts as "", every int as 0 and iLfr as 0.0; the setters then store the
        // same values, so a new instance has no null fields.
        sStreamId = "";
        iWidth = 0;
        iHeight = 0;
        iBitrate = 0;
        iOriBitrate = 0;
        iDelay = 0;
        iLfr = 0.0D;
        iFramerate = 0;
        iOriFramerate = 0;
        sVideoCode = "";
        sAudiocode = "";
        sIp = "";
        sStreamKey = "";
        iStatTime = 0;
        sPushIP = "";
        setSStreamId(sStreamId);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIBitrate(iBitrate);
        setIOriBitrate(iOriBitrate);
        setIDelay(iDelay);
        setILfr(iLfr);
        setIFramerate(iFramerate);
        setIOriFramerate(iOriFramerate);
        setSVideoCode(sVideoCode);
        setSAudiocode(sAudiocode);
        setSIp(sIp);
        setSStreamKey(sStreamKey);
        setIStatTime(iStatTime);
        setSPushIP(sPushIP);
    }

    /**
     * With fifteen positional parameters, swapping two ints such as iWidth and iHeight, or
     * iFramerate and iOriFramerate, still compiles, so callers must follow the declared order.
     */
    public PushReportStreamStatistic(String sStreamId, int iWidth, int iHeight, int iBitrate, int iOriBitrate, int iDelay, double iLfr, int iFramerate, int iOriFramerate, String sVideoCode,
                                     String sAudiocode, String sIp, String sStreamKey, int iStatTime, String sPushIP)
    {
        // The defaults below are overwritten at once by the setter calls, so only the arguments
        // decide the result, including any null string passed in.
        this.sStreamId = "";
        this.iWidth = 0;
        this.iHeight = 0;
        this.iBitrate = 0;
        this.iOriBitrate = 0;
        this.iDelay = 0;
        this.iLfr = 0.0D;
        this.iFramerate = 0;
        this.iOriFramerate = 0;
        this.sVideoCode = "";
        this.sAudiocode = "";
        this.sIp = "";
        this.sStreamKey = "";
        this.iStatTime = 0;
        this.sPushIP = "";
        setSStreamId(sStreamId);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIBitrate(iBitrate);
        setIOriBitrate(iOriBitrate);
        setIDelay(iDelay);
        setILfr(iLfr);
        setIFramerate(iFramerate);
        setIOriFramerate(iOriFramerate);
        setSVideoCode(sVideoCode);
        setSAudiocode(sAudiocode);
        setSIp(sIp);
        setSStreamKey(sStreamKey);
        setIStatTime(iStatTime);
        setSPushIP(sPushIP);
    }

    public String getSStreamId()
    {
        return sStreamId;
    }

    public void setSStreamId(String sStreamId)
    {
        this.sStreamId = sStreamId;
    }

    public int getIWidth()
    {
        return iWidth;
    }

    public void setIWidth(int iWidth)
    {
        this.iWidth = iWidth;
    }

    public int getIHeight()
    {
        return iHeight;
    }

    public void setIHeight(int iHeight)
    {
        this.iHeight = iHeight;
    }

    public int getIBitrate()
    {
        return iBitrate;
    }

    public void setIBitrate(int iBitrate)
    {
        this.iBitrate = iBitrate;
    }

    public int getIOriBitrate()
    {
        return iOriBitrate;
    }

    public void setIOriBitrate(int iOriBitrate)
    {
        this.iOriBitrate = iOriBitrate;
    }

    public int getIDelay()
    {
        return iDelay;
    }

    public void setIDelay(int iDelay)
    {
        this.iDelay = iDelay;
    }

    public double getILfr()
    {
        return iLfr;
    }

    public void setILfr(double iLfr)
    {
        this.iLfr = iLfr;
    }

    public int getIFramerate()
    {
        return iFramerate;
    }

    public void setIFramerate(int iFramerate)
    {
        this.iFramerate = iFramerate;
    }

    public int getIOriFramerate()
    {
        return iOriFramerate;
    }

    public void setIOriFramerate(int iOriFramerate)
    {
        this.iOriFramerate = iOriFramerate;
    }

    public String getSVideoCode()
    {
        return sVideoCode;
    }

    public void setSVideoCode(String sVideoCode)
    {
        this.sVideoCode = sVideoCode;
    }

    public String getSAudiocode()
    {
        return sAudiocode;
    }

    public void setSAudiocode(String sAudiocode)
    {
        this.sAudiocode = sAudiocode;
    }

    public String getSIp()
    {
        return sIp;
    }

    public void setSIp(String sIp)
    {
        this.sIp = sIp;
    }

    public String getSStreamKey()
    {
        return sStreamKey;
    }

    public void setSStreamKey(String sStreamKey)
    {
        this.sStreamKey = sStreamKey;
    }

    public int getIStatTime()
    {
        return iStatTime;
    }

    public void setIStatTime(int iStatTime)
    {
        this.iStatTime = iStatTime;
    }

    public String getSPushIP()
    {
        return sPushIP;
    }

    public void setSPushIP(String sPushIP)
    {
        this.sPushIP = sPushIP;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        PushReportStreamStatistic pushreportstreamstatistic = (PushReportStreamStatistic)o;
        // Compares all fifteen fields through JceUtil.a, the double iLfr included, joined with &&
        // so evaluation stops at the first mismatch.
        return JceUtil.a(sStreamId, pushreportstreamstatistic.sStreamId) && JceUtil.a(iWidth, pushreportstreamstatistic.iWidth) && JceUtil.a(iHeight, pushreportstreamstatistic.iHeight) && JceUtil.a(iBitrate, pushreportstreamstatistic.iBitrate) && JceUtil.a(iOriBitrate, pushreportstreamstatistic.iOriBitrate) && JceUtil.a(iDelay, pushreportstreamstatistic.iDelay) && JceUtil.a(iLfr, pushreportstreamstatistic.iLfr) &&
        JceUtil.a(iFramerate, pushreportstreamstatistic.iFramerate) && JceUtil.a(iOriFramerate, pushreportstreamstatistic.iOriFramerate) && JceUtil.a(sVideoCode, pushreportstreamstatistic.sVideoCode) && JceUtil.a(sAudiocode, pushreportstreamstatistic.sAudiocode) && JceUtil.a(sIp, pushreportstreamstatistic.sIp) && JceUtil.a(sStreamKey, pushreportstreamstatistic.sStreamKey) && JceUtil.a(iStatTime, pushreportstreamstatistic.iStatTime) && JceUtil.a(sPushIP, pushreportstreamstatistic.sPushIP);
    }

    public int hashCode()
    {
        try
        {
            // Each call creates, catches and prints an exception and then returns 0, so every
            // instance gets the same hash code.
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
            // Shallow copy; the fields are Strings or primitives, so the copy shares nothing
            // mutable with the original.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Only the String fields are guarded against null; the nine numeric fields, iLfr included,
        // are always written.
        if(sStreamId != null)
            jceoutputstream.c(sStreamId, 0);
        jceoutputstream.a(iWidth, 1);
        jceoutputstream.a(iHeight, 2);
        jceoutputstream.a(iBitrate, 3);
        jceoutputstream.a(iOriBitrate, 4);
        jceoutputstream.a(iDelay, 5);
        // iLfr is the only double, written at index 6 between iDelay and iFramerate.
        jceoutputstream.a(iLfr, 6);
        jceoutputstream.a(iFramerate, 7);
        jceoutputstream.a(iOriFramerate, 8);
        if(sVideoCode != null)
            jceoutputstream.c(sVideoCode, 9);
        if(sAudiocode != null)
            jceoutputstream.c(sAudiocode, 10);
        if(sIp != null)
            jceoutputstream.c(sIp, 11);
        if(sStreamKey != null)
            jceoutputstream.c(sStreamKey, 12);
        // iStatTime at index 13 sits between sStreamKey at 12 and sPushIP at 14, so the index
        // order follows declaration order, not field type.
        jceoutputstream.a(iStatTime, 13);
        if(sPushIP != null)
            jceoutputstream.c(sPushIP, 14);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each read uses the index writeTo used for that field; the int and double reads pass the
        // field's current value as the first argument and store what comes back.
        setSStreamId(jceinputstream.a(0, false));
        setIWidth(jceinputstream.a(iWidth, 1, false));
        setIHeight(jceinputstream.a(iHeight, 2, false));
        setIBitrate(jceinputstream.a(iBitrate, 3, false));
        setIOriBitrate(jceinputstream.a(iOriBitrate, 4, false));
        setIDelay(jceinputstream.a(iDelay, 5, false));
        // Because iLfr is a double, Java picks the double overload of the read here, matching the
        // double passed to writeTo at index 6.
        setILfr(jceinputstream.a(iLfr, 6, false));
        setIFramerate(jceinputstream.a(iFramerate, 7, false));
        setIOriFramerate(jceinputstream.a(iOriFramerate, 8, false));
        setSVideoCode(jceinputstream.a(9, false));
        setSAudiocode(jceinputstream.a(10, false));
        setSIp(jceinputstream.a(11, false));
        setSStreamKey(jceinputstream.a(12, false));
        setIStatTime(jceinputstream.a(iStatTime, 13, false));
        setSPushIP(jceinputstream.a(14, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        // Fields are printed in declaration order, with their Java names as labels, so the output
        // lines up with the indices used in writeTo.
        jcedisplayer.a(sStreamId, "sStreamId");
        jcedisplayer.a(iWidth, "iWidth");
        jcedisplayer.a(iHeight, "iHeight");
        jcedisplayer.a(iBitrate, "iBitrate");
        jcedisplayer.a(iOriBitrate, "iOriBitrate");
        jcedisplayer.a(iDelay, "iDelay");
        jcedisplayer.a(iLfr, "iLfr");
        jcedisplayer.a(iFramerate, "iFramerate");
        jcedisplayer.a(iOriFramerate, "iOriFramerate");
        jcedisplayer.a(sVideoCode, "sVideoCode");
        jcedisplayer.a(sAudiocode, "sAudiocode");
        jcedisplayer.a(sIp, "sIp");
        jcedisplayer.a(sStreamKey, "sStreamKey");
        jcedisplayer.a(iStatTime, "iStatTime");
        jcedisplayer.a(sPushIP, "sPushIP");
    }

    public String className()
    {
        // Like the other structs here, these names use the Nimo prefix rather than the Java
        // package, and they are fixed strings, so renaming the class does not change them.
        return "Nimo.PushReportStreamStatistic";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PushReportStreamStatistic";
    }

    public String sStreamId;
    public int iWidth;
    public int iHeight;
    public int iBitrate;
    public int iOriBitrate;
    public int iDelay;
    public double iLfr;
    public int iFramerate;
    public int iOriFramerate;
    public String sVideoCode;
    public String sAudiocode;
    public String sIp;
    public String sStreamKey;
    public int iStatTime;
    public String sPushIP;
}

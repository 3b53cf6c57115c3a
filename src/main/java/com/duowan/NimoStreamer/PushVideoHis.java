/*
 * Holds four strings and five ints and passes them to and from the JCE stream types. writeTo and
 * readFrom visit the fields in the same order with the same numbers, sUrl at 0 through
 * sTurnCodeKey at 8. display lists each field under its own name, and equals compares all nine.
 * The setters only assign and do no checks.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;


public final class PushVideoHis extends JceStruct
        implements Cloneable
{

    /**
     * Every string starts as the empty string and every int as 0. Because writeTo skips only null
     * strings, a new record writes all nine fields.
     */
    public PushVideoHis()
    {
        sUrl = "";
        iSize = 0;
        iStartTime = 0;
        iEndTime = 0;
        iDuration = 0;
        sVid = "";
        sFormat = "";
        iTurnCodeState = 0;
        sTurnCodeKey = "";
        setSUrl(sUrl);
        setISize(iSize);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setIDuration(iDuration);
        setSVid(sVid);
        setSFormat(sFormat);
        setITurnCodeState(iTurnCodeState);
        setSTurnCodeKey(sTurnCodeKey);
    }

    /**
     * The same defaults are set first, then each argument goes in through its setter. A null
     * string argument is kept as null, and writeTo then leaves that field out.
     */
    public PushVideoHis(String sUrl, int iSize, int iStartTime, int iEndTime, int iDuration, String sVid, String sFormat, int iTurnCodeState, String sTurnCodeKey)
    {
        this.sUrl = "";
        this.iSize = 0;
        this.iStartTime = 0;
        this.iEndTime = 0;
        this.iDuration = 0;
        this.sVid = "";
        this.sFormat = "";
        this.iTurnCodeState = 0;
        this.sTurnCodeKey = "";
        setSUrl(sUrl);
        setISize(iSize);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setIDuration(iDuration);
        setSVid(sVid);
        setSFormat(sFormat);
        setITurnCodeState(iTurnCodeState);
        setSTurnCodeKey(sTurnCodeKey);
    }

    public String getSUrl()
    {
        return sUrl;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
    }

    public int getISize()
    {
        return iSize;
    }

    public void setISize(int iSize)
    {
        this.iSize = iSize;
    }

    public int getIStartTime()
    {
        return iStartTime;
    }

    public void setIStartTime(int iStartTime)
    {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime()
    {
        return iEndTime;
    }

    public void setIEndTime(int iEndTime)
    {
        this.iEndTime = iEndTime;
    }

    public int getIDuration()
    {
        return iDuration;
    }

    public void setIDuration(int iDuration)
    {
        this.iDuration = iDuration;
    }

    public String getSVid()
    {
        return sVid;
    }

    public void setSVid(String sVid)
    {
        this.sVid = sVid;
    }

    public String getSFormat()
    {
        return sFormat;
    }

    public void setSFormat(String sFormat)
    {
        this.sFormat = sFormat;
    }

    public int getITurnCodeState()
    {
        return iTurnCodeState;
    }

    public void setITurnCodeState(int iTurnCodeState)
    {
        this.iTurnCodeState = iTurnCodeState;
    }

    public String getSTurnCodeKey()
    {
        return sTurnCodeKey;
    }

    public void setSTurnCodeKey(String sTurnCodeKey)
    {
        this.sTurnCodeKey = sTurnCodeKey;
    }

    /**
     * Two records are equal only when they share the same runtime class and all nine fields pass
     * JceUtil.a against the other record's fields. The check runs in declaration order and stops
     * at the first field that fails.
     */
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        PushVideoHis pushvideohis = (PushVideoHis)o;
        return JceUtil.a(sUrl, pushvideohis.sUrl) && JceUtil.a(iSize, pushvideohis.iSize) && JceUtil.a(iStartTime, pushvideohis.iStartTime) && JceUtil.a(iEndTime, pushvideohis.iEndTime) && JceUtil.a(iDuration, pushvideohis.iDuration) && JceUtil.a(sVid, pushvideohis.sVid) && JceUtil.a(sFormat, pushvideohis.sFormat) && JceUtil.a(iTurnCodeState, pushvideohis.iTurnCodeState) && JceUtil.a(sTurnCodeKey, pushvideohis.sTurnCodeKey);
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

    /**
     * The five ints are always written, with numbers 1 to 4 and 7. Each string is written only
     * when it is non-null, so a null sUrl, sVid, sFormat or sTurnCodeKey leaves number 0, 5, 6 or
     * 8 out of the output.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(sUrl != null)
            jceoutputstream.c(sUrl, 0);
        jceoutputstream.a(iSize, 1);
        jceoutputstream.a(iStartTime, 2);
        jceoutputstream.a(iEndTime, 3);
        jceoutputstream.a(iDuration, 4);
        if(sVid != null)
            jceoutputstream.c(sVid, 5);
        if(sFormat != null)
            jceoutputstream.c(sFormat, 6);
        jceoutputstream.a(iTurnCodeState, 7);
        if(sTurnCodeKey != null)
            jceoutputstream.c(sTurnCodeKey, 8);
    }

    /**
     * Reads in the same order as writeTo, with the same number for each field. Each int call also
     * receives that field's current value, and every result replaces its field through the setter.
     * Keep these numbers matched to writeTo when a field is added or moved.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setSUrl(jceinputstream.a(0, false));
        setISize(jceinputstream.a(iSize, 1, false));
        setIStartTime(jceinputstream.a(iStartTime, 2, false));
        setIEndTime(jceinputstream.a(iEndTime, 3, false));
        setIDuration(jceinputstream.a(iDuration, 4, false));
        setSVid(jceinputstream.a(5, false));
        setSFormat(jceinputstream.a(6, false));
        setITurnCodeState(jceinputstream.a(iTurnCodeState, 7, false));
        setSTurnCodeKey(jceinputstream.a(8, false));
    }

    /**
     * Builds a JceDisplayer over the given builder and i, then passes it each field with its name,
     * in writeTo's order.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(sUrl, "sUrl");
        jcedisplayer.a(iSize, "iSize");
        jcedisplayer.a(iStartTime, "iStartTime");
        jcedisplayer.a(iEndTime, "iEndTime");
        jcedisplayer.a(iDuration, "iDuration");
        jcedisplayer.a(sVid, "sVid");
        jcedisplayer.a(sFormat, "sFormat");
        jcedisplayer.a(iTurnCodeState, "iTurnCodeState");
        jcedisplayer.a(sTurnCodeKey, "sTurnCodeKey");
    }

    /**
     * The fixed name uses the Nimo namespace, not this class's Java package.
     */
    public String className()
    {
        return "Nimo.PushVideoHis";
    }

    /**
     * This name also differs from the real package, com.duowan.NimoStreamer.
     */
    public String fullClassName()
    {
        return "com.duowan.Nimo.PushVideoHis";
    }

    /**
     * The fields are public and are used directly by writeTo, equals and display, so a value can
     * change without going through a setter.
     */
    public String sUrl;
    public int iSize;
    public int iStartTime;
    public int iEndTime;
    public int iDuration;
    public String sVid;
    public String sFormat;
    public int iTurnCodeState;
    public String sTurnCodeKey;
}

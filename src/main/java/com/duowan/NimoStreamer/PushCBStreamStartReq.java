/*
 * Bundles eight values as a JceStruct: the strings sCode, sNodeIP, sPushIP, sStreamKey and sArgs
 * and the ints iWidth, iHeight and iOriBitrate. writeTo hands them to the stream under indices 0
 * to 7, readFrom asks for the same indices in the same order, and display prints them with their
 * names. The ints are always written, while each String is written only when it is not null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/*
* 推流开始通知请求
*/
public final class PushCBStreamStartReq extends JceStruct
        implements Cloneable
{

    public PushCBStreamStartReq()
    {
        // Strings default to "" and ints to 0; each value is then run through its setter, which
        // stores it unchanged.
        sCode = "";
        sNodeIP = "";
        sPushIP = "";
        sStreamKey = "";
        iWidth = 0;
        iHeight = 0;
        sArgs = "";
        iOriBitrate = 0;
        setSCode(sCode);
        setSNodeIP(sNodeIP);
        setSPushIP(sPushIP);
        setSStreamKey(sStreamKey);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setSArgs(sArgs);
        setIOriBitrate(iOriBitrate);
    }

    public PushCBStreamStartReq(String sCode, String sNodeIP, String sPushIP, String sStreamKey, int iWidth, int iHeight, String sArgs, int iOriBitrate)
    {
        // These are the same defaults as the empty constructor, and the arguments overwrite them
        // at once; nothing is checked, so negative sizes or null strings are kept as given.
        this.sCode = "";
        this.sNodeIP = "";
        this.sPushIP = "";
        this.sStreamKey = "";
        this.iWidth = 0;
        this.iHeight = 0;
        this.sArgs = "";
        this.iOriBitrate = 0;
        setSCode(sCode);
        setSNodeIP(sNodeIP);
        setSPushIP(sPushIP);
        setSStreamKey(sStreamKey);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setSArgs(sArgs);
        setIOriBitrate(iOriBitrate);
    }

    public String getSCode()
    {
        return sCode;
    }

    public void setSCode(String sCode)
    {
        this.sCode = sCode;
    }

    public String getSNodeIP()
    {
        return sNodeIP;
    }

    public void setSNodeIP(String sNodeIP)
    {
        this.sNodeIP = sNodeIP;
    }

    public String getSPushIP()
    {
        return sPushIP;
    }

    public void setSPushIP(String sPushIP)
    {
        this.sPushIP = sPushIP;
    }

    public String getSStreamKey()
    {
        return sStreamKey;
    }

    public void setSStreamKey(String sStreamKey)
    {
        this.sStreamKey = sStreamKey;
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

    public String getSArgs()
    {
        return sArgs;
    }

    public void setSArgs(String sArgs)
    {
        this.sArgs = sArgs;
    }

    public int getIOriBitrate()
    {
        return iOriBitrate;
    }

    public void setIOriBitrate(int iOriBitrate)
    {
        this.iOriBitrate = iOriBitrate;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        PushCBStreamStartReq pushcbstreamstartreq = (PushCBStreamStartReq)o;
        // Compares all eight fields pairwise through JceUtil.a in declaration order, both strings
        // and ints, and returns false at the first pair that fails.
        return JceUtil.a(sCode, pushcbstreamstartreq.sCode) && JceUtil.a(sNodeIP, pushcbstreamstartreq.sNodeIP) && JceUtil.a(sPushIP, pushcbstreamstartreq.sPushIP) && JceUtil.a(sStreamKey, pushcbstreamstartreq.sStreamKey) && JceUtil.a(iWidth, pushcbstreamstartreq.iWidth) && JceUtil.a(iHeight, pushcbstreamstartreq.iHeight) && JceUtil.a(sArgs, pushcbstreamstartreq.sArgs) && JceUtil.a(iOriBitrate, pushcbstreamstartreq.iOriBitrate);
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
            // Shallow copy; the fields are Strings or ints, so the clone shares no mutable state
            // with the original.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(sCode != null)
            jceoutputstream.c(sCode, 0);
        if(sNodeIP != null)
            jceoutputstream.c(sNodeIP, 1);
        if(sPushIP != null)
            jceoutputstream.c(sPushIP, 2);
        if(sStreamKey != null)
            jceoutputstream.c(sStreamKey, 3);
        // iWidth and iHeight are written even when they are 0, unlike the strings above, which are
        // skipped when null.
        jceoutputstream.a(iWidth, 4);
        jceoutputstream.a(iHeight, 5);
        if(sArgs != null)
            jceoutputstream.c(sArgs, 6);
        // iOriBitrate ends the output at index 7, after sArgs at 6, so the indices rise with
        // declaration order.
        jceoutputstream.a(iOriBitrate, 7);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setSCode(jceinputstream.a(0, false));
        setSNodeIP(jceinputstream.a(1, false));
        setSPushIP(jceinputstream.a(2, false));
        setSStreamKey(jceinputstream.a(3, false));
        // Each int read passes the field's present value as the first argument (0 on a fresh
        // object) and stores whatever the call returns.
        setIWidth(jceinputstream.a(iWidth, 4, false));
        setIHeight(jceinputstream.a(iHeight, 5, false));
        setSArgs(jceinputstream.a(6, false));
        setIOriBitrate(jceinputstream.a(iOriBitrate, 7, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(sCode, "sCode");
        jcedisplayer.a(sNodeIP, "sNodeIP");
        jcedisplayer.a(sPushIP, "sPushIP");
        jcedisplayer.a(sStreamKey, "sStreamKey");
        jcedisplayer.a(iWidth, "iWidth");
        jcedisplayer.a(iHeight, "iHeight");
        jcedisplayer.a(sArgs, "sArgs");
        jcedisplayer.a(iOriBitrate, "iOriBitrate");
    }

    /**
     * Both names use the Nimo prefix rather than the Java package com.duowan.NimoStreamer, so they
     * cannot be derived from getClass.
     */
    public String className()
    {
        return "Nimo.PushCBStreamStartReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PushCBStreamStartReq";
    }

    public String sCode;
    public String sNodeIP;
    public String sPushIP;
    public String sStreamKey;
    public int iWidth;
    public int iHeight;
    public String sArgs;
    public int iOriBitrate;
}

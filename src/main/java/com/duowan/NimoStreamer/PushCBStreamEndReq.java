/*
 * Carries three strings, a code, a stream key and extra args, as a JceStruct. writeTo and readFrom
 * use indices 0, 1 and 2 in the same order, and display lists each field by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/*
* 推流结束通知请求
*/
public final class PushCBStreamEndReq extends JceStruct
        implements Cloneable
{

    public PushCBStreamEndReq()
    {
        sCode = "";
        sStreamKey = "";
        sArgs = "";
        setSCode(sCode);
        setSStreamKey(sStreamKey);
        setSArgs(sArgs);
    }

    public PushCBStreamEndReq(String sCode, String sStreamKey, String sArgs)
    {
        // The defaults are set first and then replaced through the setters, which store the
        // arguments without checks, so a null argument leaves that field null.
        this.sCode = "";
        this.sStreamKey = "";
        this.sArgs = "";
        setSCode(sCode);
        setSStreamKey(sStreamKey);
        setSArgs(sArgs);
    }

    public String getSCode()
    {
        return sCode;
    }

    public void setSCode(String sCode)
    {
        this.sCode = sCode;
    }

    public String getSStreamKey()
    {
        return sStreamKey;
    }

    public void setSStreamKey(String sStreamKey)
    {
        this.sStreamKey = sStreamKey;
    }

    public String getSArgs()
    {
        return sArgs;
    }

    public void setSArgs(String sArgs)
    {
        this.sArgs = sArgs;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        PushCBStreamEndReq pushcbstreamendreq = (PushCBStreamEndReq)o;
        // All three strings must match through JceUtil.a, and the getClass test above means only
        // another PushCBStreamEndReq can be equal.
        return JceUtil.a(sCode, pushcbstreamendreq.sCode) && JceUtil.a(sStreamKey, pushcbstreamendreq.sStreamKey) && JceUtil.a(sArgs, pushcbstreamendreq.sArgs);
    }

    public int hashCode()
    {
        try
        {
            // Every call creates, catches and prints an exception and then returns 0, so all
            // instances get the same hash code.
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
            // Shallow copy; every field is a String, so the clone shares nothing mutable with the
            // original.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Each null string is skipped, so a field set to null is absent from the output rather
        // than written as empty.
        if(sCode != null)
            jceoutputstream.c(sCode, 0);
        if(sStreamKey != null)
            jceoutputstream.c(sStreamKey, 1);
        if(sArgs != null)
            jceoutputstream.c(sArgs, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Reads indices 0 to 2 in the order writeTo writes them; changing an index on one side
        // alone would leave that field mismatched.
        setSCode(jceinputstream.a(0, false));
        setSStreamKey(jceinputstream.a(1, false));
        setSArgs(jceinputstream.a(2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(sCode, "sCode");
        jcedisplayer.a(sStreamKey, "sStreamKey");
        jcedisplayer.a(sArgs, "sArgs");
    }

    public String className()
    {
        return "Nimo.PushCBStreamEndReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PushCBStreamEndReq";
    }

    public String sCode;
    public String sStreamKey;
    public String sArgs;
}

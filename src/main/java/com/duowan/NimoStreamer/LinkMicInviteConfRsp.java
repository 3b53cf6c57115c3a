/*
 * Reply with a result code, a message and the invite mode, encoded by writeTo with tags 0, 1 and
 * 2. readFrom decodes with the same tags in the same order. The message is the only field that is
 * left out of the stream, and only when it is null. equals, hashCode and display each cover all
 * three fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class LinkMicInviteConfRsp extends JceStruct
    implements Cloneable
{

    public int iCode;
    public String sMessage;
    public int iInviteMode;

    /**
     * Defaults are code 0, an empty message and mode 0.
     */
    public LinkMicInviteConfRsp()
    {
        iCode = 0;
        sMessage = "";
        iInviteMode = 0;
        setICode(iCode);
        setSMessage(sMessage);
        setIInviteMode(iInviteMode);
    }

    public LinkMicInviteConfRsp(int iCode, String sMessage, int iInviteMode)
    {
        this.iCode = 0;
        this.sMessage = "";
        this.iInviteMode = 0;
        setICode(iCode);
        setSMessage(sMessage);
        setIInviteMode(iInviteMode);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public String getSMessage()
    {
        return sMessage;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public int getIInviteMode()
    {
        return iInviteMode;
    }

    public void setIInviteMode(int iInviteMode)
    {
        this.iInviteMode = iInviteMode;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(other == null)
            return false;
        if(getClass() != other.getClass())
            return false;
        LinkMicInviteConfRsp t = (LinkMicInviteConfRsp)other;
        return JceUtil.a(iCode, t.iCode) && JceUtil.a(sMessage, t.sMessage) && JceUtil.a(iInviteMode, t.iInviteMode);
    }

    public int hashCode()
    {
        int r = 1;
        // The three-field fold from 1 gives 29791 + 961*h(iCode) + 31*h(sMessage) +
        // h(iInviteMode). For example, hashes 0, 0 and 2 give 29793.
        r = 31 * r + JceUtil.a(iCode);
        r = 31 * r + JceUtil.a(sMessage);
        r = 31 * r + JceUtil.a(iInviteMode);
        return r;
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
        // Tags are iCode 0, sMessage 1 (skipped when null) and iInviteMode 2.
        out.a(iCode, 0);
        if(null != sMessage)
            out.c(sMessage, 1);
        out.a(iInviteMode, 2);
    }

    public void readFrom(JceInputStream in)
    {
        // Both ints pass their current values beside their tags, and sMessage takes the tag-1
        // read's result.
        setICode(in.a(iCode, 0, false));
        setSMessage(in.a(1, false));
        setIInviteMode(in.a(iInviteMode, 2, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(iCode, "iCode");
        jd.a(sMessage, "sMessage");
        jd.a(iInviteMode, "iInviteMode");
    }

    /**
     * The name strings are fixed and independent of getClass, so a subclass reports the same
     * names.
     */
    public String className()
    {
        return "Nimo.LinkMicInviteConfRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.LinkMicInviteConfRsp";
    }

}

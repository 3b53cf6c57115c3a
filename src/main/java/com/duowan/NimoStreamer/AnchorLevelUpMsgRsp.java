/*
 * Holds an int code and a list of AnchorLevelUpMsg records, moved to and from JCE streams as
 * numbers 0 and 1. Constructors store through the setters. The first time readFrom runs it builds
 * a static one-element prototype list containing a default AnchorLevelUpMsg, and it passes that
 * list to the stream for number 1.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AnchorLevelUpMsgRsp extends JceStruct implements Cloneable
{
    /**
     * Defaults to 0 and, unlike the list, is passed to the stream on every writeTo.
     */
    public int iCode = 0;
    public ArrayList<AnchorLevelUpMsg> vMsg = null;


    public AnchorLevelUpMsgRsp()
    {
        setICode(iCode);
        setVMsg(vMsg);
    }

    public AnchorLevelUpMsgRsp(int iCode, ArrayList<AnchorLevelUpMsg> vMsg)
    {
        setICode(iCode);
        setVMsg(vMsg);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public ArrayList<AnchorLevelUpMsg> getVMsg()
    {
        return vMsg;
    }

    public void setVMsg(ArrayList<AnchorLevelUpMsg> vMsg)
    {
        this.vMsg = vMsg;
    }

    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        AnchorLevelUpMsgRsp anchorlevelupmsgrsp = (AnchorLevelUpMsgRsp)o;
        return JceUtil.a(iCode, anchorlevelupmsgrsp.iCode) && JceUtil.a((Object)vMsg, (Object)anchorlevelupmsgrsp.vMsg);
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
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Order follows the numbers: the code with 0, then the list with 1 only when it is not
        // null.
        jceoutputstream.a(iCode, 0);
        if(vMsg != null)
        {
            jceoutputstream.a(vMsg, 1);
        }
    }

    static ArrayList<AnchorLevelUpMsg> cache_vMsg;

    public void readFrom(JceInputStream jceinputstream)
    {
        setICode(jceinputstream.a(iCode, 0, false));
        if(cache_vMsg == null)
        {
            cache_vMsg = new ArrayList<AnchorLevelUpMsg>();
            // Creating this default record also runs its constructor, which leaves its own
            // privilege list null and its flag true.
            AnchorLevelUpMsg anchorlevelupmsg = new AnchorLevelUpMsg();
            cache_vMsg.add(anchorlevelupmsg);
        }
        // Uses the same number 1 as writeTo; if a number moves, readFrom and writeTo must change
        // together.
        setVMsg((ArrayList<AnchorLevelUpMsg>)jceinputstream.a((Object)cache_vMsg, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.a(iCode, "iCode");
        jceDisplayer.a(vMsg, "vMsg");
    }

    public String className()
    {
        return "Nimo.AnchorLevelUpMsgRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorLevelUpMsgRsp";
    }

}

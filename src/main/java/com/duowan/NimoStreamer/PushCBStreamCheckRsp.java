/*
 * Holds a code string and a list of integers as a JceStruct. writeTo and readFrom move both fields
 * through the stream under indices 0 and 1, and display prints them by name. On its first call,
 * readFrom fills a shared static one-element list and hands it to the stream read for the list
 * field.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/*
* 回调信息返回
*/
public final class PushCBStreamCheckRsp extends JceStruct
        implements Cloneable
{

    public PushCBStreamCheckRsp()
    {
        // The fields start as "" and null and are then passed back through the setters, so a
        // default object carries an empty code and no list.
        sCode = "";
        iPushToCdn = null;
        setSCode(sCode);
        setIPushToCdn(iPushToCdn);
    }

    public PushCBStreamCheckRsp(String sCode, ArrayList<Integer> arraylist)
    {
        this.sCode = "";
        iPushToCdn = null;
        setSCode(sCode);
        setIPushToCdn(arraylist);
    }

    public String getSCode()
    {
        return sCode;
    }

    public void setSCode(String sCode)
    {
        this.sCode = sCode;
    }

    public ArrayList<Integer> getIPushToCdn()
    {
        return iPushToCdn;
    }

    public void setIPushToCdn(ArrayList<Integer> iPushToCdn)
    {
        this.iPushToCdn = iPushToCdn;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        PushCBStreamCheckRsp pushcbstreamcheckrsp = (PushCBStreamCheckRsp)o;
        // Compares the two fields pairwise through JceUtil.a, in declaration order, and the &&
        // stops at the first pair that fails.
        return JceUtil.a(sCode, pushcbstreamcheckrsp.sCode) && JceUtil.a(iPushToCdn, pushcbstreamcheckrsp.iPushToCdn);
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
            // The class implements Cloneable, so Object.clone does not throw here; the copy is
            // shallow, so the clone and the original share the same iPushToCdn list.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(sCode != null)
            jceoutputstream.c(sCode, 0);
        // A null list is left out of the output entirely, while an empty list still goes through
        // the call because only null is checked.
        if(iPushToCdn != null)
            jceoutputstream.a(iPushToCdn, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setSCode(jceinputstream.a(0, false));
        if(cache_iPushToCdn == null)
        {
            cache_iPushToCdn = new ArrayList<>();
            Integer integer = Integer.valueOf(0);
            cache_iPushToCdn.add(integer);
        }
        // The stream result is cast to a raw ArrayList before the setter stores it.
        setIPushToCdn((ArrayList)jceinputstream.a((Object)cache_iPushToCdn, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(sCode, "sCode");
        jcedisplayer.a(iPushToCdn, "iPushToCdn");
    }

    public String className()
    {
        return "Nimo.PushCBStreamCheckRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PushCBStreamCheckRsp";
    }

    public String sCode;
    public ArrayList<Integer> iPushToCdn;
    static ArrayList<Integer> cache_iPushToCdn;
}

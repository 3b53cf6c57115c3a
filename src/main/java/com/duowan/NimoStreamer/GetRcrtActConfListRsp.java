/*
 * Holds one list of RcrtActConf entries as a JceStruct. readFrom hands tag 0 and a shared static
 * prototype list to the input stream, then stores whatever comes back through setVConf. writeTo
 * passes vConf to the output stream under the same tag, but only when vConf is non-null. The
 * constructors, readFrom and callers all assign through setVConf or the public field, so every
 * path sees the same list reference.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRcrtActConfListRsp
    extends JceStruct
    implements Cloneable
{

    public GetRcrtActConfListRsp()
    {
        vConf = null;
        setVConf(vConf);
    }

    public GetRcrtActConfListRsp(ArrayList<RcrtActConf> arraylist)
    {
        vConf = null;
        setVConf(arraylist);
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead.
     */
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
        return "Nimo.GetRcrtActConfListRsp";
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer;
        jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(vConf, "vConf");
    }

    /**
     * Only another instance of exactly this runtime class can be equal; the decision on the two
     * vConf references is left to JceUtil.a through its Object overload.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetRcrtActConfListRsp getrcrtactconflistrsp = (GetRcrtActConfListRsp)obj;
        return JceUtil.a((Object)vConf, (Object)getrcrtactconflistrsp.vConf);
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetRcrtActConfListRsp";
    }

    public ArrayList<RcrtActConf> getVConf()
    {
        return vConf;
    }

    /**
     * Every call builds and catches an exception, prints its stack trace and returns 0, so all
     * instances report the same hash value.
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
        // The static cache is created on the first readFrom that finds it null, holding one
        // default RcrtActConf, and is then reused by every instance.
        if(cache_vConf == null)
        {
            cache_vConf = new ArrayList<RcrtActConf>();
            RcrtActConf rcrtactconf = new RcrtActConf();
            cache_vConf.add(rcrtactconf);
        }
        // The raw ArrayList cast is unchecked, so the stored list is whatever the stream call
        // returns for tag 0.
        setVConf((ArrayList)jceinputstream.a((Object)cache_vConf, 0, false));
    }

    public void setVConf(ArrayList<RcrtActConf> arraylist)
    {
        vConf = arraylist;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null list is left out entirely; the tag 0 used here must stay equal to the tag 0 in
        // readFrom.
        if(vConf != null)
            jceoutputstream.a(vConf, 0);
    }

    /**
     * Static and shared by every instance, and only readFrom assigns it.
     */
    static ArrayList<RcrtActConf> cache_vConf;
    public ArrayList<RcrtActConf> vConf;
}

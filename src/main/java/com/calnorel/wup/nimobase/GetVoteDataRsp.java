/*
 * Holds a response of a status code, a VoteBroadData and a show time, and converts it to and from
 * JCE tagged fields 0 to 2, with no Parcel support. writeTo and readFrom must keep each field on
 * the same tag. vbdata is the only field that can be left out, and only when it is null.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetVoteDataRsp extends JceStruct implements Cloneable{
    public int iCode = 0;
    public VoteBroadData vbdata = null;
    public long lshowtime = 0L;

    public GetVoteDataRsp() {
        setICode(iCode);
        setVbdata(vbdata);
        setLshowtime(lshowtime);
    }

    public GetVoteDataRsp(int iCode, VoteBroadData vbdata, long lshowtime) {
        setICode(iCode);
        setVbdata(vbdata);
        setLshowtime(lshowtime);
    }

    public String className()
    {
        return "Nimo.getVoteDataRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.getVoteDataRsp";
    }

    /**
     * The shallow copy shares the same VoteBroadData object with the original.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iCode, 0);

        if (null != vbdata) {
            _os.write(vbdata, 1);
        }

        // lshowtime is written even when it is 0L, and iCode is always written too.
        _os.write(lshowtime, 2);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(vbdata, "vbdata");
        _ds.display(lshowtime, "lshowtime");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (GetVoteDataRsp.class != o.getClass())
            return false;
        GetVoteDataRsp t = (GetVoteDataRsp) o;
        return (JceUtil.equals(iCode, t.iCode))
                && (JceUtil.equals(vbdata, t.vbdata))
                && (JceUtil.equals(lshowtime, t.lshowtime));
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance has the same hash, while
     * equals still compares all three fields.
     */
    @Override
    public int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Static, built on the first readFrom and passed to the stream for tag 1 on every later read
     * by any instance.
     */
    static VoteBroadData cache_vbdata;
    @Override
    public void readFrom(JceInputStream _is)
    {
        setICode(_is.read(iCode, 0, false));

        if (null == cache_vbdata)
        {
            cache_vbdata = new VoteBroadData();
        }
        setVbdata((VoteBroadData) (_is.read(cache_vbdata, 1, false)));

        // The current lshowtime is passed in as the fallback, so a response without tag 2 keeps
        // the value it had before the read.
        setLshowtime(_is.read(lshowtime, 2, false));

    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int _iCode)
    {
        iCode = _iCode;
    }

    public VoteBroadData getVbdata()
    {
        return vbdata;
    }

    public void setVbdata(VoteBroadData _vbdata)
    {
        vbdata = _vbdata;
    }

    public long getLshowtime()
    {
        return lshowtime;
    }

    public void setLshowtime(long _lshowtime)
    {
        lshowtime = _lshowtime;
    }

}

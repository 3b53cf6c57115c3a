/*
 * Response object carrying a status, an award id, coin and gem counts and two lists of
 * RcrtAwardUserInfo, written to and read from a Jce stream. writeTo passes the four ints under
 * numbers 0 to 3 and each list under 4 or 5, and readFrom reads them back under the same numbers
 * in the same order. Two static single-element lists are built on the first readFrom and shared by
 * all instances, each holding one RcrtAwardUserInfo that is passed to the stream along with its
 * number.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RecvRcrtAwardRsp extends JceStruct implements Cloneable
{
    public RecvRcrtAwardRsp()
    {
        this.iStatus = 0;
        this.iAwardId = 0;
        this.iCoin = 0;
        this.iGem = 0;
        // Both lists start null, which writeTo treats as absent, so a default response carries
        // only numbers 0 to 3.
        this.vDailyAward = null;
        this.vCumulAward = null;
    }

    /**
     * The lists are stored as given, not copied, so later changes the caller makes to them show up
     * in this response and in what writeTo sends.
     */
    public RecvRcrtAwardRsp(int iStatus, int iAwardId, int iCoin, int iGem, ArrayList<RcrtAwardUserInfo> vDailyAward, ArrayList<RcrtAwardUserInfo> vCumulAward)
    {
        this.iStatus = iStatus;
        this.iAwardId = iAwardId;
        this.iCoin = iCoin;
        this.iGem = iGem;
        this.vDailyAward = vDailyAward;
        this.vCumulAward = vCumulAward;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public int getIAwardId()
    {
        return iAwardId;
    }

    public void setIAwardId(int iAwardId)
    {
        this.iAwardId = iAwardId;
    }

    public int getICoin()
    {
        return iCoin;
    }

    public void setICoin(int iCoin)
    {
        this.iCoin = iCoin;
    }

    public int getIGem()
    {
        return iGem;
    }

    public void setIGem(int iGem)
    {
        this.iGem = iGem;
    }

    /**
     * Returns the stored list itself, which is null unless the constructor or a setter supplied
     * one.
     */
    public ArrayList<RcrtAwardUserInfo> getVDailyAward()
    {
        return vDailyAward;
    }

    public void setVDailyAward(ArrayList<RcrtAwardUserInfo> vDailyAward)
    {
        this.vDailyAward = vDailyAward;
    }

    public ArrayList<RcrtAwardUserInfo> getVCumulAward()
    {
        return vCumulAward;
    }

    public void setVCumulAward(ArrayList<RcrtAwardUserInfo> vCumulAward)
    {
        this.vCumulAward = vCumulAward;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        RecvRcrtAwardRsp other = (RecvRcrtAwardRsp)o;

        // The four ints are compared first and the lists last, cast to Object; the && chain stops
        // at the first mismatch.
        return (JceUtil.a(iStatus, other.iStatus) && JceUtil.a(iAwardId, other.iAwardId) && JceUtil.a(iCoin, other.iCoin) && JceUtil.a(iGem, other.iGem) && JceUtil.a((Object)vDailyAward, (Object)other.vDailyAward) && JceUtil.a((Object)vCumulAward, (Object)other.vCumulAward));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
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
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.iStatus, 0);
        _os.a(this.iAwardId, 1);
        _os.a(this.iCoin, 2);
        _os.a(this.iGem, 3);
        // These null checks keep a missing list from reaching the stream; the ints before them
        // need none because they are primitives.
        if (null != this.vDailyAward) {
            _os.a(this.vDailyAward, 4);
        }
        if (null != this.vCumulAward) {
            _os.a(this.vCumulAward, 5);
        }
    }

    static ArrayList<RcrtAwardUserInfo> cache_vDailyAward;
    static ArrayList<RcrtAwardUserInfo> cache_vCumulAward;

    public void readFrom(JceInputStream _is)
    {
        this.setIStatus(_is.a(this.iStatus, 0, false));
        this.setIAwardId(_is.a(this.iAwardId, 1, false));
        this.setICoin(_is.a(this.iCoin, 2, false));
        this.setIGem(_is.a(this.iGem, 3, false));
        // Built only while still null, so the single RcrtAwardUserInfo element is created once per
        // class and reused by every later read.
        if (cache_vDailyAward == null) {
            cache_vDailyAward = new ArrayList<RcrtAwardUserInfo>();
            cache_vDailyAward.add(new RcrtAwardUserInfo());
        }
        this.setVDailyAward((ArrayList<RcrtAwardUserInfo>)_is.a((Object)cache_vDailyAward, 4, false));
        // Kept separate from the daily cache even though its content is built the same way, so
        // each list number has its own shared instance.
        if (cache_vCumulAward == null) {
            cache_vCumulAward = new ArrayList<RcrtAwardUserInfo>();
            cache_vCumulAward.add(new RcrtAwardUserInfo());
        }
        this.setVCumulAward((ArrayList<RcrtAwardUserInfo>)_is.a((Object)cache_vCumulAward, 5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.iAwardId, "iAwardId");
        _ds.a(this.iCoin, "iCoin");
        _ds.a(this.iGem, "iGem");
        _ds.a(this.vDailyAward, "vDailyAward");
        _ds.a(this.vCumulAward, "vCumulAward");
    }

    public String className()
    {
        return "Nimo.RecvRcrtAwardRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.RecvRcrtAwardRsp";
    }

    public int iStatus;
    public int iAwardId;
    public int iCoin;
    public int iGem;
    public ArrayList<RcrtAwardUserInfo> vDailyAward;
    public ArrayList<RcrtAwardUserInfo> vCumulAward;
}

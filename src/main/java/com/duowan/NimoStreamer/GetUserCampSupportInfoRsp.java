/*
 * Holds a reply with an int iHadRound, a CampSupportInfo and the user's camp, written to and read
 * from a JCE stream under the numbers 0, 1 and 2. The two ints are always written, and tInfo is
 * written only when it is not null. readFrom passes in a static CampSupportInfo, cache_tInfo,
 * which is made on first use and shared by every instance. equals compares all three fields, and
 * hashCode gives 0 for every object.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserCampSupportInfoRsp extends JceStruct implements Cloneable
{
    public int iHadRound = 0 ;

     /**
     * 阵营支持信息
     */
    public CampSupportInfo tInfo = null ;

     /**
     * 用户对应阵营
     */
    public int iCamp = 0 ;


    /**
     * The setters receive the defaults, so a new reply has iHadRound 0, tInfo null and iCamp 0.
     */
    public GetUserCampSupportInfoRsp()
    {
        setIHadRound(this.iHadRound );
        setTInfo(this.tInfo );
        setICamp(this.iCamp );
    }
    public GetUserCampSupportInfoRsp( int iHadRound , CampSupportInfo tInfo , int iCamp )
    {
        setIHadRound(iHadRound );
        setTInfo(tInfo );
        setICamp(iCamp );
    }
    public int getIHadRound()
    {
        return this.iHadRound;
    }
    public void setIHadRound( int iHadRound )
    {
        this.iHadRound = iHadRound;
    }
    public CampSupportInfo getTInfo()
    {
        return this.tInfo;
    }
    public void setTInfo( CampSupportInfo tInfo )
    {
        this.tInfo = tInfo;
    }
    public int getICamp()
    {
        return this.iCamp;
    }
    public void setICamp( int iCamp )
    {
        this.iCamp = iCamp;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ( o == null || getClass() != o.getClass()) return false;
        GetUserCampSupportInfoRsp that = (GetUserCampSupportInfoRsp) o;

        return JceUtil.a(iHadRound, that.iHadRound) && 
               JceUtil.a(tInfo, that.tInfo) && 
               JceUtil.a(iCamp, that.iCamp);
    }

    public int hashCode()
    {
        try {
            // The exception is thrown and caught right away, so each call prints a trace and
            // returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If the copy fails, o remains null and is returned; tInfo is not copied here.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.iHadRound, 0);
        // When tInfo is null, only numbers 0 and 2 appear in the output.
        if ( null != this.tInfo ) 
        {
        _os.a(this.tInfo, 1);
        }
        _os.a(this.iCamp, 2);
    }

    static CampSupportInfo cache_tInfo;
    public void readFrom(JceInputStream _is)
    {
        this.iHadRound = _is.a(this.iHadRound, 0, false);
        // Created once and then passed in by every instance's readFrom.
        if ( null == GetUserCampSupportInfoRsp.cache_tInfo) 
        {
            GetUserCampSupportInfoRsp.cache_tInfo = new CampSupportInfo();
        }
        // Read under number 1 between the two ints, the same order writeTo uses, and cast to
        // CampSupportInfo.
        this.tInfo = (CampSupportInfo)  _is.b(GetUserCampSupportInfoRsp.cache_tInfo,  1, false);
        this.iCamp = _is.a(this.iCamp, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iHadRound, "iHadRound");
        _ds.a(tInfo, "tInfo");
        _ds.a(iCamp, "iCamp");
    }

    public String className()
    {
        // The returned name is a fixed string, not derived from the class.
        return "Nimo.GetUserCampSupportInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetUserCampSupportInfoRsp";
    }


}

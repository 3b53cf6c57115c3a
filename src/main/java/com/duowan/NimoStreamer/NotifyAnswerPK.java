/*
 * Holds a PK id, a PKUserBase named to and an int result as a JceStruct. writeTo, readFrom and
 * display handle the three fields in the same order, using numbers 0 to 2. The nested PKUserBase
 * is written only when it is non-null. readFrom fills it using a PKUserBase kept in a static field
 * that every instance of the class shares.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NotifyAnswerPK extends JceStruct implements Cloneable
{
    public long lPKID = 0L;
    public PKUserBase to = null;
    public int iResult = 0;
    
    /**
     * Reassigns the initial values, so to starts out null and both numbers start at zero.
     */
    public NotifyAnswerPK()
    {
        setLPKID(this.lPKID);
        setTo(this.to);
        setIResult(this.iResult);
    }
    public NotifyAnswerPK(long lPKID, PKUserBase to, int iResult)
    {
        setLPKID(lPKID);
        setTo(to);
        setIResult(iResult);
    }
    
    public long getLPKID()
    {
        return this.lPKID;
    }
    public void setLPKID(long lPKID)
    {
        this.lPKID = lPKID;
    }
    public PKUserBase getTo()
    {
        return this.to;
    }
    public void setTo(PKUserBase to)
    {
        this.to = to;
    }
    public int getIResult()
    {
        return this.iResult;
    }
    public void setIResult(int iResult)
    {
        this.iResult = iResult;
    }
    /**
     * Requires exactly this class. The nested to is compared through JceUtil.a along with the two
     * numbers, so equality also depends on how that call treats PKUserBase.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(null == obj)
        {
            return false;
        }
        if(getClass() != obj.getClass())
        {
            return false;
        }
        NotifyAnswerPK other = (NotifyAnswerPK)obj;
        return 
            JceUtil.a(this.lPKID, other.lPKID)
            && JceUtil.a(this.to, other.to)
            && JceUtil.a(this.iResult, other.iResult)
       ;
    }

    public int hashCode()
    {
        int result = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return result;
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

    /**
     * lPKID and iResult are always written, under numbers 0 and 2. to goes out under number 1 only
     * when it is non-null.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lPKID, 0);
        if(null != this.to)
        {
            _os.a(this.to, 1);
        }
        _os.a(this.iResult, 2);
    }
    
	/**
	 * Static, so one object serves reads on every NotifyAnswerPK. It stays null until the first
	 * readFrom creates it.
	 */
	static PKUserBase cacheTo;
    
    public void readFrom(JceInputStream _is)
    {
        this.setLPKID(_is.a(this.lPKID, 0, false));
        if (null == cacheTo)
        {
            cacheTo = new PKUserBase();
        }
        // Whatever _is.b returns for number 1 is cast to PKUserBase before being stored in to.
        this.setTo((PKUserBase)_is.b(cacheTo, 1, false));
        this.setIResult(_is.a(this.iResult, 2, false));
    }
    /**
     * Labels the three fields with their names in the same order that writeTo uses.
     */
    public void display(StringBuilder sb, int level)
    {
    	JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.lPKID, "lPKID");
        _ds.a(this.to, "to");
        _ds.a(this.iResult, "iResult");
    }

    public String className()
    {
        return "Nimo.NotifyAnswerPK";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.NotifyAnswerPK";
    }

}

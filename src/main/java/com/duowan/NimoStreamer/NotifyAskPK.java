/*
 * Packs a PK id, a PKBaseInfo, a PKUserDisplay named from and an int iExpireSeconds into a
 * JceStruct. The struct is written, read and displayed in that order under numbers 0 to 3. The two
 * nested structs are written only when they are non-null. readFrom fills them using one static
 * PKBaseInfo and one static PKUserDisplay that every instance shares, each created the first time
 * a read needs it.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NotifyAskPK extends JceStruct implements Cloneable
{
    public long lPKID = 0L;
    public PKBaseInfo pk = null;
    public PKUserDisplay from = null;
    public int iExpireSeconds = 0;
    
    /**
     * Leaves pk and from null and both numbers at zero.
     */
    public NotifyAskPK()
    {
        setLPKID(this.lPKID);
        setPk(this.pk);
        setFrom(this.from);
        setIExpireSeconds(this.iExpireSeconds);
    }
    /**
     * Stores the given references as they are; null for pk or from is accepted and simply skipped
     * by writeTo.
     */
    public NotifyAskPK(long lPKID, PKBaseInfo pk, PKUserDisplay from, int iExpireSeconds)
    {
        setLPKID(lPKID);
        setPk(pk);
        setFrom(from);
        setIExpireSeconds(iExpireSeconds);
    }
    
    public long getLPKID()
    {
        return this.lPKID;
    }
    public void setLPKID(long lPKID)
    {
        this.lPKID = lPKID;
    }
    public PKBaseInfo getPk()
    {
        return this.pk;
    }
    public void setPk(PKBaseInfo pk)
    {
        this.pk = pk;
    }
    public PKUserDisplay getFrom()
    {
        return this.from;
    }
    public void setFrom(PKUserDisplay from)
    {
        this.from = from;
    }
    public int getIExpireSeconds()
    {
        return this.iExpireSeconds;
    }
    public void setIExpireSeconds(int iExpireSeconds)
    {
        this.iExpireSeconds = iExpireSeconds;
    }
    /**
     * Matches only an object of exactly this class. The four fields are compared in order, so the
     * nested structs are checked only after lPKID matches.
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
        NotifyAskPK other = (NotifyAskPK)obj;
        return 
            JceUtil.a(this.lPKID, other.lPKID)
            && JceUtil.a(this.pk, other.pk)
            && JceUtil.a(this.from, other.from)
            && JceUtil.a(this.iExpireSeconds, other.iExpireSeconds)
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
     * Numbers 0 and 3 are always written. An instance with both structs null therefore still
     * produces lPKID and iExpireSeconds.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lPKID, 0);
        if(null != this.pk)
        {
            _os.a(this.pk, 1);
        }
        if(null != this.from)
        {
            _os.a(this.from, 2);
        }
        _os.a(this.iExpireSeconds, 3);
    }
    
	/**
	 * Both caches are static and shared across all NotifyAskPK instances, and each stays null
	 * until the first readFrom.
	 */
	static PKBaseInfo cachePk;
	static PKUserDisplay cacheFrom;
    
    /**
     * Each cache is checked for null just before its own read. So the PKBaseInfo cache exists
     * before number 1 is read, and the PKUserDisplay cache exists before number 2.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setLPKID(_is.a(this.lPKID, 0, false));
        if (null == cachePk)
        {
            cachePk = new PKBaseInfo();
        }
        this.setPk((PKBaseInfo)_is.b(cachePk, 1, false));
        if (null == cacheFrom)
        {
            cacheFrom = new PKUserDisplay();
        }
        // The result for number 2 is cast to PKUserDisplay before it replaces from.
        this.setFrom((PKUserDisplay)_is.b(cacheFrom, 2, false));
        this.setIExpireSeconds(_is.a(this.iExpireSeconds, 3, false));
    }
    /**
     * Lists the four fields under their own names, in the order used by writeTo.
     */
    public void display(StringBuilder sb, int level)
    {
    	JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.lPKID, "lPKID");
        _ds.a(this.pk, "pk");
        _ds.a(this.from, "from");
        _ds.a(this.iExpireSeconds, "iExpireSeconds");
    }

    public String className()
    {
        return "Nimo.NotifyAskPK";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.NotifyAskPK";
    }

}

/*
 * Carries a PK id and a PKUserBase named from as a JceStruct using numbers 0 and 1. The nested
 * struct is written only when it is non-null. It is read back through a static PKUserBase that all
 * instances share, created on the first read.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NotifyCancelPK extends JceStruct implements Cloneable
{
    public long lPKID = 0L;
    public PKUserBase from = null;
    
    /**
     * Keeps lPKID at 0 and from null.
     */
    public NotifyCancelPK()
    {
        setLPKID(this.lPKID);
        setFrom(this.from);
    }
    public NotifyCancelPK(long lPKID, PKUserBase from)
    {
        setLPKID(lPKID);
        setFrom(from);
    }
    
    public long getLPKID()
    {
        return this.lPKID;
    }
    public void setLPKID(long lPKID)
    {
        this.lPKID = lPKID;
    }
    public PKUserBase getFrom()
    {
        return this.from;
    }
    public void setFrom(PKUserBase from)
    {
        this.from = from;
    }
    /**
     * Requires exactly this class, then compares lPKID first and from second through JceUtil.a.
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
        NotifyCancelPK other = (NotifyCancelPK)obj;
        return 
            JceUtil.a(this.lPKID, other.lPKID)
            && JceUtil.a(this.from, other.from)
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
     * With from null, only lPKID under number 0 is written.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lPKID, 0);
        if(null != this.from)
        {
            _os.a(this.from, 1);
        }
    }
    
	/**
	 * This class keeps its own static PKUserBase, separate from the one in NotifyAnswerPK. It
	 * stays null until the first readFrom here.
	 */
	static PKUserBase cacheFrom;
    
    /**
     * Reads number 0 into lPKID. It then creates the cache if needed, before reading number 1 into
     * from.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setLPKID(_is.a(this.lPKID, 0, false));
        if (null == cacheFrom)
        {
            cacheFrom = new PKUserBase();
        }
        this.setFrom((PKUserBase)_is.b(cacheFrom, 1, false));
    }
    /**
     * Prints lPKID and from under their field names.
     */
    public void display(StringBuilder sb, int level)
    {
    	JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.lPKID, "lPKID");
        _ds.a(this.from, "from");
    }

    public String className()
    {
        return "Nimo.NotifyCancelPK";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.NotifyCancelPK";
    }

}

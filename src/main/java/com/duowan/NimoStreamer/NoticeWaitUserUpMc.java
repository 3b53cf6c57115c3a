/*
 * Carries ten values about a room, an anchor and a user as a JceStruct that can be written to a
 * JceOutputStream, read back from a JceInputStream and printed through a JceDisplayer. writeTo and
 * readFrom walk the fields in the same order and give each field the same number, from 0 to 9. A
 * field's number must therefore match on both sides for its data to round-trip. writeTo skips the
 * three String fields when they are null. Both constructors and readFrom set every field through
 * its setter.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeWaitUserUpMc extends JceStruct implements Cloneable
{
    public long lRoomId = 0L;
    public long lAnchorUid = 0L;
    /**
     * An int, unlike sStreamKey below, which is a long; writeTo and readFrom pass these two under
     * numbers 2 and 6 with those types, so changing either type changes what goes on the wire.
     */
    public int sAnchorStreamKey = 0;
    public String sAnchorName = "";
    public String sAnchorImageUrl = "";
    public long lUid = 0L;
    public long sStreamKey = 0L;
    public int iIndex = 0;
    public int iAnchorSex = 0;
    public String sGuid = "";
    
    /**
     * Passes each field's own initial value back through its setter, so a new instance holds zeros
     * and empty strings rather than null strings.
     */
    public NoticeWaitUserUpMc()
    {
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setSAnchorStreamKey(this.sAnchorStreamKey);
        setSAnchorName(this.sAnchorName);
        setSAnchorImageUrl(this.sAnchorImageUrl);
        setLUid(this.lUid);
        setSStreamKey(this.sStreamKey);
        setIIndex(this.iIndex);
        setIAnchorSex(this.iAnchorSex);
        setSGuid(this.sGuid);
    }
    /**
     * Assigns all ten fields through their setters in declaration order. No value is checked, so
     * null strings are accepted here and later left out by writeTo.
     */
    public NoticeWaitUserUpMc(long lRoomId, long lAnchorUid, int sAnchorStreamKey, String sAnchorName, String sAnchorImageUrl, long lUid, long sStreamKey, int iIndex, int iAnchorSex, String sGuid)
    {
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setSAnchorStreamKey(sAnchorStreamKey);
        setSAnchorName(sAnchorName);
        setSAnchorImageUrl(sAnchorImageUrl);
        setLUid(lUid);
        setSStreamKey(sStreamKey);
        setIIndex(iIndex);
        setIAnchorSex(iAnchorSex);
        setSGuid(sGuid);
    }
    
    public long getLRoomId()
    {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }
    public long getLAnchorUid()
    {
        return this.lAnchorUid;
    }
    public void setLAnchorUid(long lAnchorUid)
    {
        this.lAnchorUid = lAnchorUid;
    }
    public int getSAnchorStreamKey()
    {
        return this.sAnchorStreamKey;
    }
    public void setSAnchorStreamKey(int sAnchorStreamKey)
    {
        this.sAnchorStreamKey = sAnchorStreamKey;
    }
    public String getSAnchorName()
    {
        return this.sAnchorName;
    }
    public void setSAnchorName(String sAnchorName)
    {
        this.sAnchorName = sAnchorName;
    }
    public String getSAnchorImageUrl()
    {
        return this.sAnchorImageUrl;
    }
    public void setSAnchorImageUrl(String sAnchorImageUrl)
    {
        this.sAnchorImageUrl = sAnchorImageUrl;
    }
    public long getLUid()
    {
        return this.lUid;
    }
    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }
    public long getSStreamKey()
    {
        return this.sStreamKey;
    }
    public void setSStreamKey(long sStreamKey)
    {
        this.sStreamKey = sStreamKey;
    }
    public int getIIndex()
    {
        return this.iIndex;
    }
    public void setIIndex(int iIndex)
    {
        this.iIndex = iIndex;
    }
    public int getIAnchorSex()
    {
        return this.iAnchorSex;
    }
    public void setIAnchorSex(int iAnchorSex)
    {
        this.iAnchorSex = iAnchorSex;
    }
    public String getSGuid()
    {
        return this.sGuid;
    }
    public void setSGuid(String sGuid)
    {
        this.sGuid = sGuid;
    }
    /**
     * Equal only to an object of exactly this class whose ten fields JceUtil.a matches pairwise.
     * The fields are checked in declaration order, and the && chain stops at the first pair that
     * does not match.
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
        NoticeWaitUserUpMc other = (NoticeWaitUserUpMc)obj;
        return 
            JceUtil.a(this.lRoomId, other.lRoomId)
            && JceUtil.a(this.lAnchorUid, other.lAnchorUid)
            && JceUtil.a(this.sAnchorStreamKey, other.sAnchorStreamKey)
            && JceUtil.a(this.sAnchorName, other.sAnchorName)
            && JceUtil.a(this.sAnchorImageUrl, other.sAnchorImageUrl)
            && JceUtil.a(this.lUid, other.lUid)
            && JceUtil.a(this.sStreamKey, other.sStreamKey)
            && JceUtil.a(this.iIndex, other.iIndex)
            && JceUtil.a(this.iAnchorSex, other.iAnchorSex)
            && JceUtil.a(this.sGuid, other.sGuid)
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
     * Numeric fields are written every time, so zero values still appear in the output. A null
     * string is left out, and a reader then finds nothing under that string's number.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lRoomId, 0);
        _os.a(this.lAnchorUid, 1);
        _os.a(this.sAnchorStreamKey, 2);
        if(null != this.sAnchorName)
        {
            _os.c(this.sAnchorName, 3);
        }
        if(null != this.sAnchorImageUrl)
        {
            _os.c(this.sAnchorImageUrl, 4);
        }
        _os.a(this.lUid, 5);
        _os.a(this.sStreamKey, 6);
        _os.a(this.iIndex, 7);
        _os.a(this.iAnchorSex, 8);
        if(null != this.sGuid)
        {
            _os.c(this.sGuid, 9);
        }
    }
    
    /**
     * Reads in the same order and with the same numbers as writeTo. Each numeric read is handed
     * the field's current value along with its number, while the three string reads get only the
     * number. Every result overwrites its field through the setter.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setLAnchorUid(_is.a(this.lAnchorUid, 1, false));
        this.setSAnchorStreamKey(_is.a(this.sAnchorStreamKey, 2, false));
		this.setSAnchorName(_is.a(3, false));
		this.setSAnchorImageUrl(_is.a(4, false));
        this.setLUid(_is.a(this.lUid, 5, false));
        this.setSStreamKey(_is.a(this.sStreamKey, 6, false));
        this.setIIndex(_is.a(this.iIndex, 7, false));
        this.setIAnchorSex(_is.a(this.iAnchorSex, 8, false));
		this.setSGuid(_is.a(9, false));
    }
    /**
     * Hands every field, null strings included, to one JceDisplayer built over sb at the given
     * level. Each field is labelled with its own name and passed in declaration order.
     */
    public void display(StringBuilder sb, int level)
    {
    	JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lAnchorUid, "lAnchorUid");
        _ds.a(this.sAnchorStreamKey, "sAnchorStreamKey");
        _ds.a(this.sAnchorName, "sAnchorName");
        _ds.a(this.sAnchorImageUrl, "sAnchorImageUrl");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sStreamKey, "sStreamKey");
        _ds.a(this.iIndex, "iIndex");
        _ds.a(this.iAnchorSex, "iAnchorSex");
        _ds.a(this.sGuid, "sGuid");
    }

    /**
     * A fixed string; fullClassName below returns the same name with a longer prefix.
     */
    public String className()
    {
        return "Nimo.NoticeWaitUserUpMc";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.NoticeWaitUserUpMc";
    }

}

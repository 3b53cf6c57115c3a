/*
 * Holds one emoticon group record as a JceStruct: a type, an owner id, a group id and a list of
 * EmoticonInfo entries. writeTo hands the fields to an output stream under tags 0 to 3, and
 * readFrom pulls them back from an input stream under the same tags, so the two must keep the same
 * tag for each field. Both constructors and readFrom store values through the setters, and display
 * writes each field beside its name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EmoticonGroup extends JceStruct implements Cloneable
{
    public int iType = 0;

    public long lOwnerId = 0L;

    public int iGroupId = 0;

    public ArrayList<EmoticonInfo> vEmoticonInfo = null;

    /**
     * Routes the field defaults (0, 0L, 0 and null) through the setters, leaving a group with no
     * list.
     */
    public EmoticonGroup()
    {
        setIType(this.iType);
        setLOwnerId(this.lOwnerId);
        setIGroupId(this.iGroupId);
        setVEmoticonInfo(this.vEmoticonInfo);
    }

    public EmoticonGroup(int iType, long lOwnerId, int iGroupId, ArrayList<EmoticonInfo> vEmoticonInfo)
    {
        setIType(iType);
        setLOwnerId(lOwnerId);
        setIGroupId(iGroupId);
        setVEmoticonInfo(vEmoticonInfo);
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public long getLOwnerId()
    {
        return lOwnerId;
    }

    public void setLOwnerId(long lOwnerId)
    {
        this.lOwnerId = lOwnerId;
    }

    public int getIGroupId()
    {
        return iGroupId;
    }

    public void setIGroupId(int iGroupId)
    {
        this.iGroupId = iGroupId;
    }

    public ArrayList<EmoticonInfo> getVEmoticonInfo()
    {
        return vEmoticonInfo;
    }

    public void setVEmoticonInfo(ArrayList<EmoticonInfo> vEmoticonInfo)
    {
        this.vEmoticonInfo = vEmoticonInfo;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        // The cast cannot fail because the classes were compared just above. The result is true
        // only when all four field checks pass, and checking stops at the first one that fails.
        EmoticonGroup t = (EmoticonGroup) o;
        return (JceUtil.a(iType, t.iType)) && (JceUtil.a(lOwnerId, t.lOwnerId)) && (JceUtil.a(iGroupId, t.iGroupId)) && (JceUtil.a(vEmoticonInfo, t.vEmoticonInfo));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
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
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(iType, 0);
        _os.a(lOwnerId, 1);
        _os.a(iGroupId, 2);
        // The list goes out under tag 3 only when it is set, so a group with a null list writes
        // just tags 0 to 2.
        if(vEmoticonInfo != null)
        {
            _os.a(vEmoticonInfo, 3);
        }
    }

    /**
     * Static, so one list is shared by every EmoticonGroup and is built only on the first readFrom
     * call.
     */
    static ArrayList<EmoticonInfo> cache_vEmoticonInfo;

    public void readFrom(JceInputStream _is)
    {
        this.setIType(_is.a(this.iType, 0, false));
        this.setLOwnerId(_is.a(this.lOwnerId, 1, false));
        this.setIGroupId(_is.a(this.iGroupId, 2, false));
        // Creates that shared list on first use, holding a single default EmoticonInfo, before it
        // is passed along for tag 3.
        if(null == cache_vEmoticonInfo)
        {
            cache_vEmoticonInfo = new ArrayList<EmoticonInfo>();
            EmoticonInfo tmp0 = new EmoticonInfo();
            cache_vEmoticonInfo.add(tmp0);
        }
        // The returned object is cast to ArrayList<EmoticonInfo> before being stored.
        this.setVEmoticonInfo((ArrayList<EmoticonInfo>) _is.a((Object) cache_vEmoticonInfo, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iType, "iType");
        _ds.a(lOwnerId, "lOwnerId");
        _ds.a(iGroupId, "iGroupId");
        _ds.a(vEmoticonInfo, "vEmoticonInfo");
    }

    /**
     * Uses the prefix "Nimo" rather than the Java package, which fullClassName gives in full.
     */
    public String className()
    {
        return "Nimo.EmoticonGroup";
    }

    public String fullClassName()
    {
        return "com.duowan.NimoStreamer.EmoticonGroup";
    }
}

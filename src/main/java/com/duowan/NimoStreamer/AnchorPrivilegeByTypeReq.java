/*
 * Holds three scalars, a long uid and two ints for type and language, all starting at 0. Because
 * none can be null, writeTo passes all three on every call with numbers 0, 1 and 2. readFrom asks
 * for the same numbers, handing each field's current value along with its number and storing the
 * result through the setter. No static caches are needed, since there are no reference fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorPrivilegeByTypeReq extends JceStruct implements Cloneable
{
    public long lUid = 0;
    public int iType = 0;
    public int iLangID = 0;


    public AnchorPrivilegeByTypeReq()
    {
        setLUid(lUid);
        setIType(iType);
        setILangID(iLangID);
    }

    public AnchorPrivilegeByTypeReq(long lUid, int iType, int iLangID)
    {
        setLUid(lUid);
        setIType(iType);
        setILangID(iLangID);
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public int getILangID()
    {
        return iLangID;
    }

    public void setILangID(int iLangID)
    {
        this.iLangID = iLangID;
    }

    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        AnchorPrivilegeByTypeReq anchorprivilegebytypereq = (AnchorPrivilegeByTypeReq)o;
        // All three fields must match through JceUtil.a, checked in the order uid, type, language;
        // the first mismatch ends the check.
        return JceUtil.a(lUid, anchorprivilegebytypereq.lUid) && JceUtil.a(iType, anchorprivilegebytypereq.iType) && JceUtil.a(iLangID, anchorprivilegebytypereq.iLangID);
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
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(lUid, 0);
        jceoutputstream.a(iType, 1);
        jceoutputstream.a(iLangID, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each call passes the current field value first, so a default-built request hands 0 for
        // all three.
        setLUid(jceinputstream.a(lUid, 0, false));
        setIType(jceinputstream.a(iType, 1, false));
        setILangID(jceinputstream.a(iLangID, 2, false));
    }

    /**
     * Fields appear in declared order, each labelled with its own name.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.a(lUid, "lUid");
        jceDisplayer.a(iType, "iType");
        jceDisplayer.a(iLangID, "iLangID");
    }

    public String className()
    {
        return "Nimo.AnchorPrivilegeByTypeReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorPrivilegeByTypeReq";
    }

}

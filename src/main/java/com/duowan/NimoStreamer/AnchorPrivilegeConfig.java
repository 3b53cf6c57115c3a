/*
 * Holds one config entry: two int IDs, a name, a description, an enable level, a String-to-String
 * map and a photo string. The strings start empty and the map starts null. writeTo passes the
 * fields with numbers 0 to 6 in declared order, using the stream's c method for the three strings
 * and a for the rest, and skips any null reference; readFrom reads the same numbers back in the
 * same order. AnchorLevelUpMsg and AnchorPrivilegeByTypeRsp both hold lists of this type and build
 * default instances of it as prototypes.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class AnchorPrivilegeConfig extends JceStruct implements Cloneable
{
    public int iID = 0;
    public int iType = 0;
    /**
     * Strings default to empty rather than null, so a default-built entry still passes numbers 2,
     * 3 and 6 in writeTo; setting one to null drops that number.
     */
    public String sName = "";
    public String sDesc = "";
    public int iEnableLevel = 0;
    /**
     * The only field that starts null, so a default-built entry leaves out number 5.
     */
    public Map<String, String> mExt = null;
    public String sPhoto = "";


    /**
     * Routes the defaults through the setters, leaving 0, 0, empty, empty, 0, null and empty.
     */
    public AnchorPrivilegeConfig()
    {
        setIID(iID);
        setIType(iType);
        setSName(sName);
        setSDesc(sDesc);
        setIEnableLevel(iEnableLevel);
        setMExt(mExt);
        setSPhoto(sPhoto);
    }

    public AnchorPrivilegeConfig(int iID, int iType, String sName, String sDesc, int iEnableLevel, Map<String, String> mExt, String sPhoto)
    {
        setIID(iID);
        setIType(iType);
        setSName(sName);
        setSDesc(sDesc);
        setIEnableLevel(iEnableLevel);
        setMExt(mExt);
        setSPhoto(sPhoto);
    }

    public int getIID()
    {
        return iID;
    }

    public void setIID(int iID)
    {
        this.iID = iID;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    public String getSDesc()
    {
        return sDesc;
    }

    public void setSDesc(String sDesc)
    {
        this.sDesc = sDesc;
    }

    public int getIEnableLevel()
    {
        return iEnableLevel;
    }

    public void setIEnableLevel(int iEnableLevel)
    {
        this.iEnableLevel = iEnableLevel;
    }

    public Map<String, String> getMExt()
    {
        return mExt;
    }

    public void setMExt(Map<String, String> mExt)
    {
        this.mExt = mExt;
    }

    public String getSPhoto()
    {
        return sPhoto;
    }

    public void setSPhoto(String sPhoto)
    {
        this.sPhoto = sPhoto;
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
        AnchorPrivilegeConfig anchorprivilegeconfig = (AnchorPrivilegeConfig)o;
        // Seven checks joined with && in declared order; the string fields are cast to Object,
        // while mExt is passed as a Map without a cast.
        return JceUtil.a(iID, anchorprivilegeconfig.iID) && JceUtil.a(iType, anchorprivilegeconfig.iType) && JceUtil.a((Object)sName, (Object)anchorprivilegeconfig.sName) && JceUtil.a((Object)sDesc, (Object)anchorprivilegeconfig.sDesc) && JceUtil.a(iEnableLevel, anchorprivilegeconfig.iEnableLevel) && JceUtil.a(mExt, anchorprivilegeconfig.mExt) && JceUtil.a((Object)sPhoto, (Object)anchorprivilegeconfig.sPhoto);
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
        jceoutputstream.a(iID, 0);
        jceoutputstream.a(iType, 1);
        // Each reference field has its own null check; the int fields between them are passed
        // unconditionally.
        if(sName != null)
        {
            jceoutputstream.c(sName, 2);
        }
        if(sDesc != null)
        {
            jceoutputstream.c(sDesc, 3);
        }
        jceoutputstream.a(iEnableLevel, 4);
        if(mExt != null)
        {
            jceoutputstream.a(mExt, 5);
        }
        if(sPhoto != null)
        {
            jceoutputstream.c(sPhoto, 6);
        }
    }

    /**
     * Static prototype map with a single entry, created by the first readFrom that finds it null
     * and shared by all instances afterwards.
     */
    static Map<String, String> cache_mExt;

    public void readFrom(JceInputStream jceinputstream)
    {
        setIID(jceinputstream.a(iID, 0, false));
        setIType(jceinputstream.a(iType, 1, false));
        // Unlike the int fields, the string reads pass no current value, only the number and
        // false, so the field's existing string is not handed to the stream.
        setSName(jceinputstream.a(2, false));
        setSDesc(jceinputstream.a(3, false));
        setIEnableLevel(jceinputstream.a(iEnableLevel, 4, false));
        if(cache_mExt == null)
        {
            cache_mExt = new HashMap<String, String>();
            cache_mExt.put("", "");
        }
        // The returned object is cast unchecked to Map<String, String> before the setter stores
        // it.
        setMExt((Map<String, String>)jceinputstream.a((Object)cache_mExt, 5, false));
        // Read last, matching number 6, the last number writeTo uses.
        setSPhoto(jceinputstream.a(6, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.a(iID, "iID");
        jceDisplayer.a(iType, "iType");
        jceDisplayer.a(sName, "sName");
        jceDisplayer.a(sDesc, "sDesc");
        jceDisplayer.a(iEnableLevel, "iEnableLevel");
        jceDisplayer.a(mExt, "mExt");
        jceDisplayer.a(sPhoto, "sPhoto");
    }

    public String className()
    {
        return "Nimo.AnchorPrivilegeConfig";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorPrivilegeConfig";
    }

}

/*
 * Pairs an int code with a list of AnchorPrivilegeConfig entries, the same element type that
 * AnchorLevelUpMsg carries. Getters and setters hold the state. writeTo sends the code as number 0
 * every time and the list as number 1 only when it is set. readFrom mirrors those numbers and, on
 * first use, builds a shared one-element prototype list for the stream call.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AnchorPrivilegeByTypeRsp extends JceStruct implements Cloneable
{
    public int iCode = 0;
    /**
     * Null until set; a response with no list leaves out number 1 when written.
     */
    public ArrayList<AnchorPrivilegeConfig> vPrivileges = null;


    public AnchorPrivilegeByTypeRsp()
    {
        setICode(iCode);
        setVPrivileges(vPrivileges);
    }

    public AnchorPrivilegeByTypeRsp(int iCode, ArrayList<AnchorPrivilegeConfig> vPrivileges)
    {
        setICode(iCode);
        setVPrivileges(vPrivileges);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public ArrayList<AnchorPrivilegeConfig> getVPrivileges()
    {
        return vPrivileges;
    }

    public void setVPrivileges(ArrayList<AnchorPrivilegeConfig> vPrivileges)
    {
        this.vPrivileges = vPrivileges;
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
        AnchorPrivilegeByTypeRsp anchorprivilegebytypersp = (AnchorPrivilegeByTypeRsp)o;
        // The code is compared first; the list is cast to Object so the Object overload of
        // JceUtil.a is used.
        return JceUtil.a(iCode, anchorprivilegebytypersp.iCode) && JceUtil.a((Object)vPrivileges, (Object)anchorprivilegebytypersp.vPrivileges);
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
        jceoutputstream.a(iCode, 0);
        if(vPrivileges != null)
        {
            jceoutputstream.a(vPrivileges, 1);
        }
    }

    /**
     * Static, so one prototype list with a single default AnchorPrivilegeConfig serves every
     * instance and every later readFrom.
     */
    static ArrayList<AnchorPrivilegeConfig> cache_vPrivileges;

    public void readFrom(JceInputStream jceinputstream)
    {
        setICode(jceinputstream.a(iCode, 0, false));
        if(cache_vPrivileges == null)
        {
            cache_vPrivileges = new ArrayList<AnchorPrivilegeConfig>();
            AnchorPrivilegeConfig anchorprivilegeconfig = new AnchorPrivilegeConfig();
            cache_vPrivileges.add(anchorprivilegeconfig);
        }
        // The result is cast back to the list type unchecked and stored through the setter,
        // replacing any previous list.
        setVPrivileges((ArrayList<AnchorPrivilegeConfig>)jceinputstream.a((Object)cache_vPrivileges, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.a(iCode, "iCode");
        jceDisplayer.a(vPrivileges, "vPrivileges");
    }

    public String className()
    {
        return "Nimo.AnchorPrivilegeByTypeRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorPrivilegeByTypeRsp";
    }

}

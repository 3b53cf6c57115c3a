/*
 * Holds one record of four values: a long ID, an int level, a boolean that starts true, and a list
 * of AnchorPrivilegeConfig, all kept behind plain getters and setters that every constructor
 * routes through. writeTo and readFrom hand the fields to the JCE output and input streams with
 * the numbers 0 to 3 in declared order, and display passes them with their names to a
 * JceDisplayer. AnchorLevelUpMsgRsp keeps lists of these records, so reading one response reaches
 * into this type and, through it, AnchorPrivilegeConfig.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AnchorLevelUpMsg extends JceStruct implements Cloneable
{
    public long lMsgID = 0;
    public int iToLevel = 0;
    /**
     * Starts true, unlike the other scalar fields, and this current value is what readFrom hands
     * to the stream along with number 2.
     */
    public boolean bNewPrivilege = true;
    /**
     * Null until set; writeTo leaves it out entirely while it stays null, and equals passes it
     * through the Object overload.
     */
    public ArrayList<AnchorPrivilegeConfig> vPrivilege = null;


    /**
     * Feeds each field's initializer back through its setter, so a new record holds 0, 0, true and
     * null.
     */
    public AnchorLevelUpMsg()
    {
        setLMsgID(lMsgID);
        setIToLevel(iToLevel);
        setBNewPrivilege(bNewPrivilege);
        setVPrivilege(vPrivilege);
    }

    public AnchorLevelUpMsg(long lMsgID, int iToLevel, boolean bNewPrivilege, ArrayList<AnchorPrivilegeConfig> vPrivilege)
    {
        setLMsgID(lMsgID);
        setIToLevel(iToLevel);
        setBNewPrivilege(bNewPrivilege);
        setVPrivilege(vPrivilege);
    }

    public long getLMsgID()
    {
        return lMsgID;
    }

    public void setLMsgID(long lMsgID)
    {
        this.lMsgID = lMsgID;
    }

    public int getIToLevel()
    {
        return iToLevel;
    }

    public void setIToLevel(int iToLevel)
    {
        this.iToLevel = iToLevel;
    }

    public boolean getBNewPrivilege()
    {
        return bNewPrivilege;
    }

    public void setBNewPrivilege(boolean bNewPrivilege)
    {
        this.bNewPrivilege = bNewPrivilege;
    }

    public ArrayList<AnchorPrivilegeConfig> getVPrivilege()
    {
        return vPrivilege;
    }

    public void setVPrivilege(ArrayList<AnchorPrivilegeConfig> vPrivilege)
    {
        this.vPrivilege = vPrivilege;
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
        AnchorLevelUpMsg anchorlevelupmsg = (AnchorLevelUpMsg)o;
        // Each field pair goes to JceUtil.a and the results are joined with &&, so the first false
        // stops the checks on later fields; the list is cast to Object to pick that overload.
        return JceUtil.a(lMsgID, anchorlevelupmsg.lMsgID) && JceUtil.a(iToLevel, anchorlevelupmsg.iToLevel) && JceUtil.a(bNewPrivilege, anchorlevelupmsg.bNewPrivilege) && JceUtil.a((Object)vPrivilege, (Object)anchorlevelupmsg.vPrivilege);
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

    /**
     * The three scalars are passed on every call with numbers 0, 1 and 2; only the list can be
     * skipped, and readFrom must use the same number for each field.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(lMsgID, 0);
        jceoutputstream.a(iToLevel, 1);
        jceoutputstream.a(bNewPrivilege, 2);
        if(vPrivilege != null)
        {
            jceoutputstream.a(vPrivilege, 3);
        }
    }

    /**
     * Static and shared by every instance: created by the first readFrom that finds it null, then
     * reused, holding one default AnchorPrivilegeConfig.
     */
    static ArrayList<AnchorPrivilegeConfig> cache_vPrivilege;

    public void readFrom(JceInputStream jceinputstream)
    {
        setLMsgID(jceinputstream.a(lMsgID, 0, false));
        setIToLevel(jceinputstream.a(iToLevel, 1, false));
        setBNewPrivilege(jceinputstream.a(bNewPrivilege, 2, false));
        if(cache_vPrivilege == null)
        {
            cache_vPrivilege = new ArrayList<AnchorPrivilegeConfig>();
            AnchorPrivilegeConfig anchorprivilegeconfig = new AnchorPrivilegeConfig();
            cache_vPrivilege.add(anchorprivilegeconfig);
        }
        // The cached list, not this record's own vPrivilege, is what goes to the stream with
        // number 3; whatever comes back is cast unchecked and stored through the setter.
        setVPrivilege((ArrayList<AnchorPrivilegeConfig>)jceinputstream.a((Object)cache_vPrivilege, 3, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.a(lMsgID, "lMsgID");
        jceDisplayer.a(iToLevel, "iToLevel");
        jceDisplayer.a(bNewPrivilege, "bNewPrivilege");
        jceDisplayer.a(vPrivilege, "vPrivilege");
    }

    public String className()
    {
        return "Nimo.AnchorLevelUpMsg";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorLevelUpMsg";
    }

}

/*
 * Describes one team entry: an int id, a logo URL string, two ints (iCamp and iCampStat) and a
 * name string. It moves this data through the Jce stream classes. CampSupportInfo holds these
 * entries in its camp list and uses a fresh CampTeam as the sample for reading that list. writeTo
 * passes the fields with numbers 0 to 4 and skips either string when it is null. readFrom uses the
 * same numbers, passing current values for the ints and nothing extra for the strings.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CampTeam extends JceStruct implements Cloneable
{
    public int lTid = 0;
    public String sLogoUrl = "";
    public int iCamp = 0;
    public int iCampStat = 0;
    public String sName = "";

    /**
     * Leaves the ints at 0 and the strings empty by passing each field back through its setter.
     */
    public CampTeam(){
        this.setLTid(this.lTid);
        this.setSLogoUrl(this.sLogoUrl);
        this.setICamp(this.iCamp);
        this.setICampStat(this.iCampStat);
        this.setSName(this.sName);
    }

    public CampTeam(int lTid, String sLogoUrl, int iCamp, int iCampStat, String sName)
    {
        this.setLTid(lTid);
        this.setSLogoUrl(sLogoUrl);
        this.setICamp(iCamp);
        this.setICampStat(iCampStat);
        this.setSName(sName);
    }

    public int getLTid()
    {
        return this.lTid;
    }

    public void setLTid(int lTid)
    {
        this.lTid = lTid;
    }

    public String getSLogoUrl()
    {
        return this.sLogoUrl;
    }

    public void setSLogoUrl(String sLogoUrl)
    {
        this.sLogoUrl = sLogoUrl;
    }

    public int getICamp()
    {
        return this.iCamp;
    }

    public void setICamp(int iCamp)
    {
        this.iCamp = iCamp;
    }

    public int getICampStat()
    {
        return this.iCampStat;
    }

    public void setICampStat(int iCampStat)
    {
        this.iCampStat = iCampStat;
    }

    public String getSName()
    {
        return this.sName;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass()))
        {
            return false;
        }
        CampTeam campTeam = (CampTeam)other;
        // Returns true only when all five per-field JceUtil.a checks pass. They run in field order
        // and stop at the first one that fails.
        return (JceUtil.a(this.lTid, campTeam.lTid)) && (JceUtil.a((Object) this.sLogoUrl, (Object) campTeam.sLogoUrl)) && (JceUtil.a(this.iCamp, campTeam.iCamp)) && (JceUtil.a(this.iCampStat, campTeam.iCampStat)) && (JceUtil.a((Object) this.sName, (Object) campTeam.sName));
    }

    public int hashCode()
    {
        // No key fields are defined for this struct, so every instance hashes to 0.
        try
        {
            // Each call creates an exception and prints its stack trace before the return.
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of a copy.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.lTid, 0);
        // A null logo URL is skipped, so number 1 is then missing from the output. A null name at
        // number 4 is handled the same way.
        if (this.sLogoUrl != null)
        {
            stream.c(this.sLogoUrl, 1);
        }
        stream.a(this.iCamp, 2);
        stream.a(this.iCampStat, 3);
        if (this.sName != null)
        {
            stream.c(this.sName, 4);
        }
    }

    public void readFrom(JceInputStream stream)
    {
        setLTid(stream.a(this.lTid, 0, false));

        // The two string reads pass only a number, with no current value as the int reads have.
        setSLogoUrl(stream.a(1, false));

        setICamp(stream.a(this.iCamp, 2, false));

        setICampStat(stream.a(this.iCampStat, 3, false));

        setSName(stream.a(4, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lTid, "lTid");
        displayer.a(this.sLogoUrl, "sLogoUrl");
        displayer.a(this.iCamp, "iCamp");
        displayer.a(this.iCampStat, "iCampStat");
        displayer.a(this.sName, "sName");
    }

    /**
     * Both returned names use the Nimo namespace, not this class's Java package.
     */
    public String className() {
        return "Nimo.CampTeam";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CampTeam";
    }
}

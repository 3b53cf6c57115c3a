/*
 * Holds three long ids (room, match and round) and two ints, iBlue and iRed, and moves them
 * through the Jce stream classes. writeTo passes every field with numbers 0 to 4, and readFrom
 * uses the same numbers in the same order. A new field therefore needs a fresh number in both
 * methods. equals checks all five fields, while hashCode ignores them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CampStat extends JceStruct implements Cloneable
{
    public long lRoomId = 0L;
    public long lMatchId = 0L;
    public long lRoundId = 0L;
    public int iBlue = 0;
    public int iRed = 0;

    /**
     * Leaves every field at its initial value of 0 by passing it back through its setter.
     */
    public CampStat(){
        this.setLRoomId(this.lRoomId);
        this.setLMatchId(this.lMatchId);
        this.setLRoundId(this.lRoundId);
        this.setIBlue(this.iBlue);
        this.setIRed(this.iRed);
    }

    public CampStat(long lRoomId, long lMatchId, long lRoundId, int iBlue, int iRed)
    {
        this.setLRoomId(lRoomId);
        this.setLMatchId(lMatchId);
        this.setLRoundId(lRoundId);
        this.setIBlue(iBlue);
        this.setIRed(iRed);
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLMatchId()
    {
        return this.lMatchId;
    }

    public void setLMatchId(long lMatchId)
    {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId()
    {
        return this.lRoundId;
    }

    public void setLRoundId(long lRoundId)
    {
        this.lRoundId = lRoundId;
    }

    public int getIBlue()
    {
        return this.iBlue;
    }

    public void setIBlue(int iBlue)
    {
        this.iBlue = iBlue;
    }

    public int getIRed()
    {
        return this.iRed;
    }

    public void setIRed(int iRed)
    {
        this.iRed = iRed;
    }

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
        CampStat campStat = (CampStat)other;
        // Returns true only when all five per-field JceUtil.a checks pass. They run in field order
        // and stop at the first one that fails.
        return (JceUtil.a(this.lRoomId, campStat.lRoomId)) && (JceUtil.a(this.lMatchId, campStat.lMatchId)) && (JceUtil.a(this.lRoundId, campStat.lRoundId)) && (JceUtil.a(this.iBlue, campStat.iBlue)) && (JceUtil.a(this.iRed, campStat.iRed));
    }

    public int hashCode()
    {
        // No key fields are defined for this struct, so every instance hashes to 0.
        try
        {
            // Each call creates an exception and prints its stack trace before the return. Every
            // hash lookup on a CampStat therefore writes a trace.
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
        // All five fields are primitives, so none needs the null check that the object fields in
        // the other structs here get.
        stream.a(this.lRoomId, 0);
        stream.a(this.lMatchId, 1);
        stream.a(this.lRoundId, 2);
        stream.a(this.iBlue, 3);
        stream.a(this.iRed, 4);
    }

    public void readFrom(JceInputStream stream)
    {
        // Each call passes the field's current value with its number. On an object made by the
        // no-argument constructor, that value is 0 for every field.
        setLRoomId(stream.a(this.lRoomId, 0, false));

        setLMatchId(stream.a(this.lMatchId, 1, false));

        setLRoundId(stream.a(this.lRoundId, 2, false));

        setIBlue(stream.a(this.iBlue, 3, false));

        setIRed(stream.a(this.iRed, 4, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lMatchId, "lMatchId");
        displayer.a(this.lRoundId, "lRoundId");
        displayer.a(this.iBlue, "iBlue");
        displayer.a(this.iRed, "iRed");
    }

    /**
     * Both returned names use the Nimo namespace, not this class's Java package.
     */
    public String className() {
        return "Nimo.CampStat";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CampStat";
    }
}

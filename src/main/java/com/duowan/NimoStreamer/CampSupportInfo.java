/*
 * Carries room, match and round ids, an int state, a list of CampTeam entries and a list of room
 * ids, and moves them through the Jce stream classes. writeTo always passes the four primitives
 * with numbers 0 to 3, and passes each list with 4 or 5 only when it is not null. readFrom uses
 * the same numbers. For the two lists it relies on static sample lists that are built on the first
 * readFrom and then shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CampSupportInfo extends JceStruct implements Cloneable
{
    public long lRoomId = 0L;
    public long lMatchId = 0L;
    public long lRoundId = 0L;
    public int iState = 0;
    /**
     * Starts as null rather than empty, and writeTo leaves it out while it stays null.
     */
    public ArrayList<CampTeam> vCamps = null;
    public ArrayList<Long> vRoomIds = null;

    public CampSupportInfo(){

        this.setLRoomId(this.lRoomId);
        this.setLMatchId(this.lMatchId);
        this.setLRoundId(this.lRoundId);
        this.setIState(this.iState);
        this.setVCamps(this.vCamps);
        this.setVRoomIds(this.vRoomIds);
    }

    /**
     * Stores the caller's lists themselves, so later changes to those lists show up in this
     * object.
     */
    public CampSupportInfo(long lRoomId, long lMatchId, long lRoundId, int iState, ArrayList<CampTeam> vCamps, ArrayList<Long> vRoomIds)
    {
        this.setLRoomId(lRoomId);
        this.setLMatchId(lMatchId);
        this.setLRoundId(lRoundId);
        this.setIState(iState);
        this.setVCamps(vCamps);
        this.setVRoomIds(vRoomIds);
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

    public int getIState()
    {
        return this.iState;
    }

    public void setIState(int iState)
    {
        this.iState = iState;
    }

    /**
     * Returns the stored list itself, so a caller who changes it also changes this object.
     */
    public ArrayList<CampTeam> getVCamps()
    {
        return this.vCamps;
    }

    public void setVCamps(ArrayList<CampTeam> vCamps)
    {
        this.vCamps = vCamps;
    }

    public ArrayList<Long> getVRoomIds()
    {
        return this.vRoomIds;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds)
    {
        this.vRoomIds = vRoomIds;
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
        CampSupportInfo campSupportInfo = (CampSupportInfo)other;
        // Returns true only when all six per-field JceUtil.a checks pass. The checks stop at the
        // first failure, so the lists are reached only after the four primitives have passed.
        return (JceUtil.a(this.lRoomId, campSupportInfo.lRoomId)) && (JceUtil.a(this.lMatchId, campSupportInfo.lMatchId)) && (JceUtil.a(this.lRoundId, campSupportInfo.lRoundId)) && (JceUtil.a(this.iState, campSupportInfo.iState)) && (JceUtil.a((Object) this.vCamps, (Object) campSupportInfo.vCamps)) && (JceUtil.a((Object) this.vRoomIds, (Object) campSupportInfo.vRoomIds));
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
        stream.a(this.lRoomId, 0);
        stream.a(this.lMatchId, 1);
        stream.a(this.lRoundId, 2);
        stream.a(this.iState, 3);

        // Only a null list is skipped. An empty list is not null and is still handed to the
        // stream.
        if (this.vCamps != null)
        {
            stream.a(this.vCamps, 4);
        }
        if (this.vRoomIds != null)
        {
            stream.a(this.vRoomIds, 5);
        }
    }

    public void readFrom(JceInputStream stream)
    {
        setLRoomId(stream.a(this.lRoomId, 0, false));

        setLMatchId(stream.a(this.lMatchId, 1, false));

        setLRoundId(stream.a(this.lRoundId, 2, false));

        setIState(stream.a(this.iState, 3, false));

        // The cached lists hold one sample element that tells the reader the element type.
        if (cache_vCamps == null)
        {
            // The field is static, so this list is built once per class, not once per object.
            cache_vCamps = new ArrayList<>();

            CampTeam campTeam=new CampTeam();

            cache_vCamps.add(campTeam);
        }
        // The result is cast to a raw ArrayList, so its element type is not checked at this point.
        setVCamps((ArrayList) stream.a((Object) cache_vCamps, 4, false));

        if (cache_vRoomIds == null)
        {
            cache_vRoomIds=new ArrayList<>();

            // A boxed 0L gives the sample its Long element.
            Long sampleRoomId = 0L;
            cache_vRoomIds.add(sampleRoomId);
        }
        setVRoomIds((ArrayList) stream.a((Object) cache_vRoomIds, 5, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lMatchId, "lMatchId");
        displayer.a(this.lRoundId, "lRoundId");
        displayer.a(this.iState, "iState");
        displayer.a(this.vCamps, "vCamps");
        displayer.a(this.vRoomIds, "vRoomIds");
    }

    public String className() {
        return "Nimo.CampSupportInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CampSupportInfo";
    }

    /**
     * Shared by every instance and filled only inside readFrom.
     */
    static ArrayList<CampTeam> cache_vCamps;
    static ArrayList<Long> cache_vRoomIds;
}

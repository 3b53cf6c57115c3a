/*
 * Carries a boolean flag and a list of RoomNum entries, and moves them to and from the Jce stream
 * format with the flag under number 0 and the list under number 1. The flag starts as true, so a
 * new instance reports bIsAll as true until it is set otherwise. The list may be null: writeTo
 * then leaves it out, and readFrom reads it using a static sample list that holds one RoomNum.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomsNumRsp extends JceStruct
        implements Cloneable
{
    public boolean bIsAll = true;

    public ArrayList<RoomNum> roomsNum = null;

    /**
     * Reapplies the field initializers through the setters, leaving bIsAll true and roomsNum null.
     */
    public GetRoomsNumRsp()
    {
        setBIsAll(this.bIsAll);
        setRoomsNum(this.roomsNum);
    }

    public GetRoomsNumRsp(boolean isAll, ArrayList<RoomNum> rooms)
    {
        setBIsAll(isAll);
        setRoomsNum(rooms);
    }

    public boolean getBIsAll()
    {
        return this.bIsAll;
    }

    public void setBIsAll(boolean isAll)
    {
        this.bIsAll = isAll;
    }

    public ArrayList<RoomNum> getRoomsNum()
    {
        return this.roomsNum;
    }

    public void setRoomsNum(ArrayList<RoomNum> rooms)
    {
        this.roomsNum = rooms;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetRoomsNumRsp rsp = (GetRoomsNumRsp)other;
        // The list is passed as an Object, so this line calls the Object overload of JceUtil.a
        // rather than one for another type.
        return (JceUtil.a(this.bIsAll, rsp.bIsAll)) && (JceUtil.a((Object)this.roomsNum, (Object)rsp.roomsNum));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    /**
     * The flag is always passed under number 0; the list under number 1 only when it is not null.
     */
    public void writeTo(JceOutputStream out)
    {
        out.a(this.bIsAll, 0);
        if (this.roomsNum != null)
            out.a(this.roomsNum, 1);
    }

    /**
     * Built on the first readFrom of any instance and then shared by all of them; its single new
     * RoomNum gives the element type for number 1.
     */
    static ArrayList<RoomNum> cache_roomsNum;
    public void readFrom(JceInputStream in)
    {
        setBIsAll(in.a(this.bIsAll, 0, false));
        if (cache_roomsNum == null)
        {
            cache_roomsNum = new ArrayList();
            RoomNum roomNum = new RoomNum();
            cache_roomsNum.add(roomNum);
        }
        // The returned Object is cast to a raw ArrayList and its elements are not checked.
        setRoomsNum((ArrayList)in.a((Object)cache_roomsNum, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.bIsAll, "bIsAll");
        displayer.a(this.roomsNum, "roomsNum");
    }

    public String className()
    {
        return "Nimo.GetRoomsNumRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetRoomsNumRsp";
    }
}

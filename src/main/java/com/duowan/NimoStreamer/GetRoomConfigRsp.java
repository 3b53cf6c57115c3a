/*
 * Carries room resolution settings as a JceStruct: a list of RoomReso for presenter rooms under
 * tag 0 and a single RoomReso under tag 1. readFrom handles them in tag order, pairing each with
 * its own static prototype created on first use. writeTo passes each one back under the same tag,
 * but only when it is non-null. The constructors and readFrom store both values through the two
 * setters, which assign the references directly.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomConfigRsp
    extends JceStruct
    implements Cloneable
{

    public GetRoomConfigRsp()
    {
        vPresenterRoomResos = null;
        tMcRoomReso = null;
        setVPresenterRoomResos(vPresenterRoomResos);
        setTMcRoomReso(tMcRoomReso);
    }

    /**
     * The list and the single RoomReso are stored as given; either may be null.
     */
    public GetRoomConfigRsp(ArrayList<RoomReso> arraylist, RoomReso roomreso)
    {
        vPresenterRoomResos = null;
        tMcRoomReso = null;
        setVPresenterRoomResos(arraylist);
        setTMcRoomReso(roomreso);
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public String className()
    {
        return "Nimo.GetRoomConfigRsp";
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer;
        jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(vPresenterRoomResos, "vPresenterRoomResos");
        jcedisplayer.a(tMcRoomReso, "tMcRoomReso");
    }

    /**
     * The list is compared through the Object overload of JceUtil.a and the single RoomReso
     * through the other; both must match for the result to be true.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetRoomConfigRsp getroomconfigrsp = (GetRoomConfigRsp)obj;
        if(!JceUtil.a((Object)vPresenterRoomResos, (Object)getroomconfigrsp.vPresenterRoomResos))
            return false;
        return JceUtil.a(tMcRoomReso, getroomconfigrsp.tMcRoomReso);
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetRoomConfigRsp";
    }

    public RoomReso getTMcRoomReso()
    {
        return tMcRoomReso;
    }

    public ArrayList<RoomReso> getVPresenterRoomResos()
    {
        return vPresenterRoomResos;
    }

    /**
     * Always prints a caught exception's stack trace and returns 0.
     */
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

    public void readFrom(JceInputStream jceinputstream)
    {
        // Built once into a one-element list holding a default RoomReso, then shared by every
        // instance.
        if(cache_vPresenterRoomResos == null)
        {
            cache_vPresenterRoomResos = new ArrayList<RoomReso>();
            RoomReso roomreso = new RoomReso();
            cache_vPresenterRoomResos.add(roomreso);
        }
        // The raw cast is unchecked, so the list stored is whatever the call returns for tag 0.
        setVPresenterRoomResos((ArrayList)jceinputstream.a((Object)cache_vPresenterRoomResos, 0, false));
        // The lone RoomReso gets its own static prototype, separate from the element inside the
        // list cache.
        if(cache_tMcRoomReso == null)
            cache_tMcRoomReso = new RoomReso();
        setTMcRoomReso((RoomReso)jceinputstream.b(cache_tMcRoomReso, 1, false));
    }

    public void setTMcRoomReso(RoomReso roomreso)
    {
        tMcRoomReso = roomreso;
    }

    public void setVPresenterRoomResos(ArrayList<RoomReso> arraylist)
    {
        vPresenterRoomResos = arraylist;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Each field is checked for null separately, so one can be omitted while the other is
        // still passed.
        if(vPresenterRoomResos != null)
            jceoutputstream.a(vPresenterRoomResos, 0);
        if(tMcRoomReso != null)
            jceoutputstream.a(tMcRoomReso, 1);
    }

    /**
     * Both prototypes are static, so every instance's readFrom shares them.
     */
    static RoomReso cache_tMcRoomReso;
    static ArrayList<RoomReso> cache_vPresenterRoomResos;
    public RoomReso tMcRoomReso;
    public ArrayList<RoomReso> vPresenterRoomResos;
}

/*
 * Holds three long identifiers, for a room, a user and a live session, as a JceStruct with
 * accessors, value equality and cloning. writeTo, readFrom and display all visit the fields in the
 * same order, each with the same field number 0, 1 or 2. readFrom stores each value back through
 * its setter, so a field's number in writeTo must stay paired with the same number in readFrom.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveInfo extends JceStruct implements Cloneable
{
    public LiveInfo()
    {
        // Field initializers run before this body wherever they sit in the class, so these calls
        // only store the existing zeros again; because the setters are public on a non-final
        // class, a subclass override of them would also run here.
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setLLiveId(this.lLiveId);
    }

    public LiveInfo(long rid, long uid, long liveId)
    {
        setLRoomId(rid);
        setLUid(uid);
        setLLiveId(liveId);
    }

    public long lRoomId = 0;

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long mLRoomId)
    {
        this.lRoomId = mLRoomId;
    }

    public long lUid = 0;

    public long getLUid()
    {
        return this.lUid;
    }

    public void setLUid(long mLUid)
    {
        this.lUid = mLUid;
    }

    public long lLiveId = 0;

    public long getLLiveId()
    {
        return this.lLiveId;
    }

    public void setLLiveId(long mLLiveId)
    {
        this.lLiveId = mLLiveId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing getClass() instead of using instanceof means a subclass instance is never
        // equal to a plain LiveInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        LiveInfo t = (LiveInfo) o;
        return (JceUtil.a(this.lRoomId, t.lRoomId)) && (JceUtil.a(this.lUid, t.lUid)) && (JceUtil.a(this.lLiveId, t.lLiveId));
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode folds the three JceUtil.a results in field order, so the hash depends on
        // exactly the fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.lLiveId) });
    }

    @Override
    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // caller gets null instead.
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        _os.a(this.lLiveId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read passes the field's current value along with its number, and the result goes
        // through the setter.
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLUid(_is.a(this.lUid, 1, false));
        setLLiveId(_is.a(this.lLiveId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.lLiveId, "lLiveId");
    }

    public String className()
    {
        // The fixed name returned here does not follow this class's own Java package.
        return "Nimo.LiveInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.LiveInfo";
    }
}

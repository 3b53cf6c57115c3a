/*
 * Describes a request to end an activity for a user in an anchor's room, keyed by the
 * sWealthSeatId string, and converts it to and from the JCE tagged format. writeTo puts the user,
 * anchor uid, room id and seat id under tags 0 to 3 in that order, and readFrom reads the same
 * tags back, so tag numbers and field types must match on both sides. display, equals and hashCode
 * cover the same four fields.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * <p>结束爵位活动</p>
 */
public class EndWealthSeatActivityReq extends JceStruct implements Cloneable
{
    /**
     * 用户id
     */
    public UserId tUserId = null;

    /**
     * 主播uid
     */
    public long lAnchorUid = 0L;

    /**
     * 主播房间id
     */
    public long lRoomId = 0L;

    /**
     * 爵位id
     */
    public String sWealthSeatId = "";

    public EndWealthSeatActivityReq()
    {
        // The no-arg constructor routes the declared defaults through the setters: no user, zero
        // ids and an empty seat id.
        setTUserId(tUserId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setSWealthSeatId(sWealthSeatId);
    }

    public EndWealthSeatActivityReq(UserId tUserId,long lAnchorUid,long lRoomId,String sWealthSeatId)
    {
        setTUserId(tUserId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setSWealthSeatId(sWealthSeatId);
    }

    public String className()
    {
        return "Nimo.EndWealthSeatActivityReq";
    }

    public String fullClassName()
    {
        return "EndWealthSeatActivityReq";
    }

    public void setTUserId(UserId tUserId)
    {
        this.tUserId = tUserId;
    }

    public UserId getTUserId()
    {
        return this.tUserId;
    }

    public void setLAnchorUid(long lAnchorUid)
    {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLAnchorUid()
    {
        return this.lAnchorUid;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setSWealthSeatId(String sWealthSeatId)
    {
        this.sWealthSeatId = sWealthSeatId;
    }

    public String getSWealthSeatId()
    {
        return this.sWealthSeatId;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null object fields, the user at tag 0 and the seat id at tag 3, are omitted from the
        // output; the longs at tags 1 and 2 are always written.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lAnchorUid, 1);
        _os.write(this.lRoomId, 2);
        if (null != this.sWealthSeatId) {
            _os.write(this.sWealthSeatId, 3);
        }
    }

    /**
     * Static template shared across instances and created lazily on the first readFrom call; the
     * stream uses it to know which type tag 0 holds.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // The cast narrows the struct read from tag 0 to UserId.
        this.setTUserId(( com.calnorel.wup.nimobase.UserId ) _is.read(cache_tUserId, 0, false));
        // Each long passes its current value as the default that is kept if its tag is missing.
        this.setLAnchorUid(_is.read(this.lAnchorUid, 1, false));
        this.setLRoomId(_is.read(this.lRoomId, 2, false));
        this.setSWealthSeatId(_is.readString( 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sWealthSeatId, "sWealthSeatId");
    }

    @Override
    public Object clone()
    {
        try {
            // The clone is shallow: its tUserId points at the same UserId object as the
            // original's.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // should not happen
        }
        return null;
    }


    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lAnchorUid),
                JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sWealthSeatId)});
    }


    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (null == _o || !(this.getClass() == _o.getClass())) {
            return false;
        }
        EndWealthSeatActivityReq _t = (EndWealthSeatActivityReq) _o;
        // Two requests are equal only when all four fields match one by one through
        // JceUtil.equals.
        return (JceUtil.equals(this.tUserId, _t.tUserId))
            && (JceUtil.equals(this.lAnchorUid, _t.lAnchorUid))
            && (JceUtil.equals(this.lRoomId, _t.lRoomId))
            && (JceUtil.equals(this.sWealthSeatId, _t.sWealthSeatId));
    }
}

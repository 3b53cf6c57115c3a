/*
 * Holds a request to end a vote, naming the requesting user, the anchor uid and the room id, and
 * converts it to and from the JCE tagged binary format. writeTo emits the fields under tags 0, 1
 * and 2, and readFrom reads the same tags back, so both sides must keep the same tag numbers and
 * types. display, equals and hashCode walk the same three fields.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * <p>用户结束投票</p>
 */
public class EndVoteReq extends JceStruct implements Cloneable
{
    /**
     * 请求者id
     */
    public UserId userid = null;

    /**
     * 主播uid
     */
    public long lAnchorUid = 0L;

    /**
     * 主播房间id
     */
    public long lRoomId = 0L;

    public EndVoteReq()
    {
        // Passes each field's declared default back through its setter, so a new instance starts
        // with no user and zero anchor and room ids.
        setUserid(userid);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
    }

    public EndVoteReq(UserId userid,long lAnchorUid,long lRoomId)
    {
        setUserid(userid);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
    }

    public String className()
    {
        return "Nimo.EndVoteReq";
    }

    public String fullClassName()
    {
        return "EndVoteReq";
    }

    public void setUserid(UserId userid)
    {
        this.userid = userid;
    }

    public UserId getUserid()
    {
        return this.userid;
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

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null user is left out, so tag 0 is absent from the output; the two long fields are
        // always written.
        if (null != this.userid) {
            _os.write(this.userid, 0);
        }
        _os.write(this.lAnchorUid, 1);
        _os.write(this.lRoomId, 2);
    }

    /**
     * Shared by every instance and created on the first readFrom call; the stream uses it as the
     * template for the struct type under tag 0.
     */
    static UserId cache_userid;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_userid) {
            cache_userid = new UserId();
        }
        this.setUserid(( com.calnorel.wup.nimobase.UserId ) _is.read(cache_userid, 0, false));
        // The current value is passed as the default, so it is kept when tag 1 is not in the
        // stream.
        this.setLAnchorUid(_is.read(this.lAnchorUid, 1, false));
        this.setLRoomId(_is.read(this.lRoomId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userid, "userid");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.lRoomId, "lRoomId");
    }

    @Override
    public Object clone()
    {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one UserId
            // object.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // should not happen
        }
        return null;
    }


    @Override
    public int hashCode()
    {
        // Folds the three field hashes with Arrays.hashCode; for field hashes 1, 2 and 3 it gives
        // ((31*1+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userid), JceUtil.hashCode(this.lAnchorUid),
                JceUtil.hashCode(this.lRoomId)});
    }


    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals an
        // EndVoteReq.
        if (null == _o || !(this.getClass() == _o.getClass())) {
            return false;
        }
        EndVoteReq _t = (EndVoteReq) _o;
        return (JceUtil.equals(this.userid, _t.userid))
            && (JceUtil.equals(this.lAnchorUid, _t.lAnchorUid))
            && (JceUtil.equals(this.lRoomId, _t.lRoomId));
    }
}

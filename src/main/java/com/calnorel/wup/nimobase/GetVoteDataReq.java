/*
 * Builds a request from a UserId, a room id and two int type codes, and converts it to and from
 * JCE tagged fields 0 to 3. Unlike the response classes next to it, it is not Parcelable, and
 * readFrom assigns the fields directly instead of going through the setters. Only userid can be
 * left out when writing; readFrom treats all four tags as optional.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class GetVoteDataReq extends JceStruct implements Cloneable{
    public UserId userid = null;
    public long lRoomId = 0L;
    public int iReqSourceType = 0;
    public int iReqType = 0;

    /**
     * Sets userid to null explicitly and keeps the room id and both type codes at their
     * initializer value of 0.
     */
    public GetVoteDataReq() {
        setUserid(null);
        setLRoomId(lRoomId);
        setIReqSourceType(iReqSourceType);
        setIReqType(iReqType);
    }

    public GetVoteDataReq(UserId userid, long lRoomId, int iReqSourceType, int iReqType) {
        setUserid(userid);
        setLRoomId(lRoomId);
        setIReqSourceType(iReqSourceType);
        setIReqType(iReqType);
    }

    public String className()
    {
        return "Nimo.getVoteDataReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.getVoteDataReq";
    }

    /**
     * The copy is shallow and shares the same UserId object with the original.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != userid) {
            _os.write(userid, 0);
        }

        // lRoomId and both type codes are written even when they are 0, so userid is the only
        // field a reader may find missing.
        _os.write(lRoomId, 1);

        _os.write(iReqSourceType, 2);

        _os.write(iReqType, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userid, "userid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iReqSourceType, "iReqSourceType");
        _ds.display(iReqType, "iReqType");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Comparing against the class literal works the same as getClass here, because the class
        // is final and cannot have subclasses.
        if (GetVoteDataReq.class != o.getClass())
            return false;
        GetVoteDataReq t = (GetVoteDataReq) o;
        return (JceUtil.equals(userid, t.userid))
                && (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(iReqSourceType, t.iReqSourceType))
                && (JceUtil.equals(iReqType, t.iReqType));
    }

    @Override
    public int hashCode()
    {
        int ret = 0;
        ret =
                Arrays.hashCode(new int[] { JceUtil.hashCode(userid), JceUtil.hashCode(lRoomId), JceUtil.hashCode(iReqSourceType),
                        JceUtil.hashCode(iReqType) });
        return ret;
    }

    /**
     * Static, created on the first readFrom and passed to the stream for tag 0 on every later
     * read.
     */
    static UserId cache_userid;
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_userid)
        {
            cache_userid = new UserId();
        }
        userid = (UserId) (_is.read(cache_userid, 0, false));

        // The current field value is passed in as the fallback for when the tag is missing, so a
        // missing tag leaves the field unchanged.
        lRoomId = (long) (_is.read(lRoomId, 1, false));

        iReqSourceType = (int) (_is.read(iReqSourceType, 2, false));

        iReqType = (int) (_is.read(iReqType, 3, false));

    }

    public UserId getUserid()
    {
        return userid;
    }

    public void setUserid(UserId _userid)
    {
        userid = _userid;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long _lRoomId)
    {
        lRoomId = _lRoomId;
    }

    public int getIReqSourceType()
    {
        return iReqSourceType;
    }

    public void setIReqSourceType(int _iReqSourceType)
    {
        iReqSourceType = _iReqSourceType;
    }

    public int getIReqType()
    {
        return iReqType;
    }

    public void setIReqType(int _iReqType)
    {
        iReqType = _iReqType;
    }

}

/*
 * Holds a user id, a title string, a string-to-string topic map and an int time type, and converts
 * them to and from JCE tags 0 to 3. It is final and not Parcelable, so it moves only through
 * writeTo and readFrom. The three reference fields are skipped on write when null, while TimeType
 * is always written. readFrom reads the tags in that same order and uses class-wide templates for
 * the user id and the map.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SetVoteDataReq extends JceStruct implements Cloneable
{
    public UserId userid = null;
    /**
     * Starts as the empty string rather than null, so a fresh instance still writes tag 1.
     */
    public String sTitle = "";
    public Map<String, String> mVoteTopic = null;
    public int TimeType = 0;

    /**
     * Setters receive the field initializers, so a new request has a null user, an empty title, a
     * null map and TimeType 0.
     */
    public SetVoteDataReq()
    {
        setUserid(userid);
        setSTitle(sTitle);
        setMVoteTopic(mVoteTopic);
        setTimeType(TimeType);
    }

    public SetVoteDataReq(UserId userid, String sTitle, Map<String, String> mVoteTopic, int TimeType)
    {
        setUserid(userid);
        setSTitle(sTitle);
        setMVoteTopic(mVoteTopic);
        setTimeType(TimeType);
    }

    @SuppressWarnings("unused")
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        // Compares all four fields; the exact-class check above keeps subclasses from matching.
        SetVoteDataReq t = (SetVoteDataReq) o;
        return JceUtil.equals(userid, t.userid) &&
                JceUtil.equals(sTitle, t.sTitle) &&
                JceUtil.equals(mVoteTopic, t.mVoteTopic) &&
                JceUtil.equals(TimeType, t.TimeType);
    }

    @Override
    public int hashCode()
    {
        // Every instance hashes to 0, whatever its fields; each call also prints a stack trace of
        // an exception thrown and caught here.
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

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Each reference field is written only when non-null. Tag 3 is written unconditionally, so
        // an otherwise empty request still encodes TimeType.
        if (this.userid != null)
        {
            _os.write(userid, 0);
        }
        if (this.sTitle != null)
        {
            _os.write(sTitle, 1);
        }
        if (this.mVoteTopic != null)
        {
            _os.write(mVoteTopic, 2);
        }
        _os.write(TimeType, 3);
    }

    /**
     * Templates shared by all instances and created on the first readFrom; they give the stream
     * the UserId type for tag 0 and the map types for tag 2.
     */
    static UserId cache_userid;
    static Map<String, String> cache_mVoteTopic;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_userid)
        {
            cache_userid = new UserId();
        }
        setUserid((UserId) _is.read(cache_userid, 0, false));
        // The title is read directly as a string at tag 1, with no template needed.
        setSTitle(_is.readString(1, false));
        if (null == cache_mVoteTopic)
        {
            cache_mVoteTopic = new HashMap<>();
            // Only the String key and value types of this entry matter for decoding tag 2.
            cache_mVoteTopic.put("", "");
        }
        setMVoteTopic((Map<String, String>) _is.read(cache_mVoteTopic, 2, false));
        // The current TimeType is passed as the default, so an absent tag 3 leaves the value
        // unchanged.
        setTimeType(_is.read(TimeType, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userid, "userid");
        _ds.display(sTitle, "sTitle");
        _ds.display(mVoteTopic, "mVoteTopic");
        _ds.display(TimeType, "TimeType");
    }

    public String className()
    {
        return "Nimo.SetVoteDataReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.SetVoteDataReq";
    }

    public UserId getUserid()
    {
        return userid;
    }

    public void setUserid(UserId userid)
    {
        this.userid = userid;
    }

    public String getSTitle()
    {
        return sTitle;
    }

    public void setSTitle(String sTitle)
    {
        this.sTitle = sTitle;
    }

    public Map<String, String> getMVoteTopic()
    {
        return mVoteTopic;
    }

    public void setMVoteTopic(Map<String, String> mVoteTopic)
    {
        this.mVoteTopic = mVoteTopic;
    }

    public int getTimeType()
    {
        return TimeType;
    }

    public void setTimeType(int TimeType)
    {
        this.TimeType = TimeType;
    }
}

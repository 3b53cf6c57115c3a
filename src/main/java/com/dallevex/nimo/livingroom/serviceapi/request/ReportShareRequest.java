/*
 * A final serializable struct holding a user and a room id, with equality, cloning and debug
 * printing. writeTo passes user with 0, only when it is non-null, then lRoomId with 1. readFrom
 * reads them back in the same order with the same numbers, so a change to one method must be made
 * in the other. readFrom fills user through a static cache object that every instance shares.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimobase.UserId;

public final class ReportShareRequest extends JceStruct implements Cloneable
{
    public UserId user = null;

    public long lRoomId = 0;

    /**
     * Calls the setters with the fields' defaults, so a new request starts with no user and
     * lRoomId 0.
     */
    public ReportShareRequest()
    {
        setUser(user);
        setLRoomId(lRoomId);
    }

    public ReportShareRequest(UserId user, long lRoomId)
    {
        setUser(user);
        setLRoomId(lRoomId);
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)  return true;
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        ReportShareRequest that = (ReportShareRequest) o;

        if (!JceUtil.a(user, that.user))
        {
            return false;
        }
        return JceUtil.a(lRoomId, that.lRoomId);
    }

    @Override
    public int hashCode()
    {
        // Throws its own exception and catches it at once, printing the stack trace, then returns
        // 0. Every instance therefore has the same hash code, and each call writes a trace to the
        // error stream.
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
    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // "Never reach here"
        }
        return o;
    }

	/**
	 * 写入jce输出流
	 * @param stream ：jce输出流
	 */
    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (user != null)
        {
            stream.a(user, 0);
        }
        stream.a(lRoomId, 1);
    }

	/**
	 * 读取jce输入流
	 * @param stream ： jce输入流
	 */
    @Override
    public void readFrom(JceInputStream stream)
    {
        // cache_user is static, so it is created on the first readFrom of any instance and reused
        // for all later reads.
        if (cache_user == null)
        {
            cache_user = new UserId();
        }
        setUser((UserId) stream.b(cache_user, 0, false));

        setLRoomId(stream.a(lRoomId, 1, false));

    }

	/**
	 * 打印至StringBuilder
	 * @param sb 字符
	 * @param level 级别
	 */
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(user, "user");

        ds.a(lRoomId, "lRoomId");

    }

    public String className() {
        // className and fullClassName return two different names, and neither one is this class's
        // Java name.
        return "Nimo.ReportShareRequest";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.ReportShareRequest";
    }

    static UserId cache_user;
}

/*
 * Request carrying a UserId and a long room id, using the JceStruct write, read and display flow.
 * writeTo sends tUser as field 0 only when it is non-null and lRoomId as field 1. readFrom
 * restores both under the same numbers, using a static UserId sample built on first use.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class QueryMultiNodeLotteryReq extends JceStruct implements Cloneable
{

	/**
	 * Starts with no user and room id 0, then runs both setters with those values.
	 */
	public QueryMultiNodeLotteryReq()
	{
		this.tUser = null;
		this.lRoomId = 0L;
		setTUser(this.tUser);
		setLRoomId(this.lRoomId);
	}

	public QueryMultiNodeLotteryReq(UserId tUser, long lRoomId)
	{
		this.tUser = null;
		this.lRoomId = 0L;
		setTUser(tUser);
		setLRoomId(lRoomId);
	}

	public UserId getTUser()
	{
		return tUser;
	}

	public void setTUser(UserId tUser)
	{
		this.tUser = tUser;
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
		{
			return false;
		} else
		{
			QueryMultiNodeLotteryReq that = (QueryMultiNodeLotteryReq)o;
			// Equal only when the exact class matches and both tUser and lRoomId match.
			return JceUtil.a(tUser, that.tUser) && JceUtil.a(lRoomId, that.lRoomId);
		}
	}

	/**
	 * Prints the stack trace of a locally thrown exception and returns 0 for every instance.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) { }
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null tUser writes nothing for field 0; lRoomId is always written as field 1.
		if(tUser != null)
			_os.a(tUser, 0);
		_os.a(lRoomId, 1);
	}

	/**
	 * Shared static UserId, created once on the first readFrom and reused by every later call.
	 */
	static UserId cache_tUser;

	public void readFrom(JceInputStream _is)
	{
		if(cache_tUser == null)
			cache_tUser = new UserId();
		// The cached sample is passed in rather than tUser, and the cast result replaces tUser.
		setTUser((UserId)_is.b(cache_tUser, 0, false));
		setLRoomId(_is.a(lRoomId, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(tUser, "tUser");
		_ds.a(lRoomId, "lRoomId");
	}

	public UserId tUser;
	public long lRoomId;

	public String className()
	{
		return "Nimo.QueryMultiNodeLotteryReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.QueryMultiNodeLotteryReq";
	}
}

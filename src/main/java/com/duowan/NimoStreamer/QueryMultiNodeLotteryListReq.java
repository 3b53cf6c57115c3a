/*
 * Request for a page of lottery list entries, filtered by user, room, event status, config status,
 * time range and winner uid. All nine fields pass through the JceStruct contract: writeTo sends
 * them as fields 0 to 8 in declaration order, readFrom reads each back under the same number, and
 * display prints them by name in that order. Only tUser may be left out of the output, when it is
 * null. readFrom uses a static UserId sample that is built once and shared.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class QueryMultiNodeLotteryListReq extends JceStruct implements Cloneable
{

	/**
	 * Every number starts at 0 and tUser at null; each setter is then called with those defaults,
	 * so a plain instance filters on nothing set by the caller.
	 */
	public QueryMultiNodeLotteryListReq()
	{
		this.tUser = null;
		this.lRoomId = 0L;
		this.iEventStatus = 0;
		this.iConfigStatus = 0;
		this.iPageSize = 0;
		this.iCurrentPage = 0;
		this.lStartTime = 0L;
		this.lEndTime = 0L;
		this.lWinnerUid = 0L;
		setTUser(this.tUser);
		setLRoomId(this.lRoomId);
		setIEventStatus(this.iEventStatus);
		setIConfigStatus(this.iConfigStatus);
		setIPageSize(this.iPageSize);
		setICurrentPage(this.iCurrentPage);
		setLStartTime(this.lStartTime);
		setLEndTime(this.lEndTime);
		setLWinnerUid(this.lWinnerUid);
	}

	/**
	 * Fields are reset and then set from the nine arguments in declaration order; no value is
	 * checked, so an iPageSize of 0 or a negative page number is stored as given.
	 */
	public QueryMultiNodeLotteryListReq(UserId tUser, long lRoomId, int iEventStatus, int iConfigStatus, int iPageSize, int iCurrentPage, long lStartTime, long lEndTime, long lWinnerUid)
	{
		this.tUser = null;
		this.lRoomId = 0L;
		this.iEventStatus = 0;
		this.iConfigStatus = 0;
		this.iPageSize = 0;
		this.iCurrentPage = 0;
		this.lStartTime = 0L;
		this.lEndTime = 0L;
		this.lWinnerUid = 0L;
		setTUser(tUser);
		setLRoomId(lRoomId);
		setIEventStatus(iEventStatus);
		setIConfigStatus(iConfigStatus);
		setIPageSize(iPageSize);
		setICurrentPage(iCurrentPage);
		setLStartTime(lStartTime);
		setLEndTime(lEndTime);
		setLWinnerUid(lWinnerUid);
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

	public int getIEventStatus()
	{
		return iEventStatus;
	}

	public void setIEventStatus(int iEventStatus)
	{
		this.iEventStatus = iEventStatus;
	}

	public int getIConfigStatus()
	{
		return iConfigStatus;
	}

	public void setIConfigStatus(int iConfigStatus)
	{
		this.iConfigStatus = iConfigStatus;
	}

	public int getIPageSize()
	{
		return iPageSize;
	}

	public void setIPageSize(int iPageSize)
	{
		this.iPageSize = iPageSize;
	}

	public int getICurrentPage()
	{
		return iCurrentPage;
	}

	public void setICurrentPage(int iCurrentPage)
	{
		this.iCurrentPage = iCurrentPage;
	}

	public long getLStartTime()
	{
		return lStartTime;
	}

	/**
	 * Start and end times are stored as given; nothing here requires lStartTime to be less than or
	 * equal to lEndTime.
	 */
	public void setLStartTime(long lStartTime)
	{
		this.lStartTime = lStartTime;
	}

	public long getLEndTime()
	{
		return lEndTime;
	}

	public void setLEndTime(long lEndTime)
	{
		this.lEndTime = lEndTime;
	}

	public long getLWinnerUid()
	{
		return lWinnerUid;
	}

	public void setLWinnerUid(long lWinnerUid)
	{
		this.lWinnerUid = lWinnerUid;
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
			QueryMultiNodeLotteryListReq that = (QueryMultiNodeLotteryListReq)o;
			// All nine fields are compared in declaration order, stopping at the first mismatch;
			// the exact class must match.
			return JceUtil.a(tUser, that.tUser) && JceUtil.a(lRoomId, that.lRoomId) && JceUtil.a(iEventStatus, that.iEventStatus) && JceUtil.a(iConfigStatus, that.iConfigStatus) && JceUtil.a(iPageSize, that.iPageSize) && JceUtil.a(iCurrentPage, that.iCurrentPage) && JceUtil.a(lStartTime, that.lStartTime) && JceUtil.a(lEndTime, that.lEndTime) && JceUtil.a(lWinnerUid, that.lWinnerUid);
		}
	}

	/**
	 * Prints the stack trace of a locally thrown exception and returns 0 for every instance, so
	 * equal requests share a hash.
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

	/**
	 * Returns null if super.clone() raises CloneNotSupportedException.
	 */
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
		// Only tUser is optional: when it is null nothing is written for field 0, while fields 1
		// to 8 are always written.
		if(tUser != null)
			_os.a(tUser, 0);
		// Numbers 1 to 8 here must match those in readFrom, for example lWinnerUid uses 8 in both
		// methods.
		_os.a(lRoomId, 1);
		_os.a(iEventStatus, 2);
		_os.a(iConfigStatus, 3);
		_os.a(iPageSize, 4);
		_os.a(iCurrentPage, 5);
		_os.a(lStartTime, 6);
		_os.a(lEndTime, 7);
		_os.a(lWinnerUid, 8);
	}

	/**
	 * Static sample shared by every instance, created on the first readFrom.
	 */
	static UserId cache_tUser;

	public void readFrom(JceInputStream _is)
	{
		if(cache_tUser == null)
			cache_tUser = new UserId();
		// The cached sample is passed in, not tUser, and the cast result becomes tUser.
		setTUser((UserId)_is.b(cache_tUser, 0, false));
		// Each remaining call passes the field's current value together with the same number
		// writeTo used for it.
		setLRoomId(_is.a(lRoomId, 1, false));
		setIEventStatus(_is.a(iEventStatus, 2, false));
		setIConfigStatus(_is.a(iConfigStatus, 3, false));
		setIPageSize(_is.a(iPageSize, 4, false));
		setICurrentPage(_is.a(iCurrentPage, 5, false));
		setLStartTime(_is.a(lStartTime, 6, false));
		setLEndTime(_is.a(lEndTime, 7, false));
		setLWinnerUid(_is.a(lWinnerUid, 8, false));
	}

	/**
	 * Prints in the same order and with the same names as the field declarations.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(tUser, "tUser");
		_ds.a(lRoomId, "lRoomId");
		_ds.a(iEventStatus, "iEventStatus");
		_ds.a(iConfigStatus, "iConfigStatus");
		_ds.a(iPageSize, "iPageSize");
		_ds.a(iCurrentPage, "iCurrentPage");
		_ds.a(lStartTime, "lStartTime");
		_ds.a(lEndTime, "lEndTime");
		_ds.a(lWinnerUid, "lWinnerUid");
	}

	public UserId tUser;
	public long lRoomId;
	public int iEventStatus;
	public int iConfigStatus;
	public int iPageSize;
	public int iCurrentPage;
	public long lStartTime;
	public long lEndTime;
	public long lWinnerUid;

	public String className()
	{
		return "Nimo.QueryMultiNodeLotteryListReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.QueryMultiNodeLotteryListReq";
	}
}

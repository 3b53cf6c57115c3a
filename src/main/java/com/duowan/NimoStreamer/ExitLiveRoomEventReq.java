/*
 * Describes a user leaving a live room with the same four fields as the enter event: user id, room
 * id, registration origin and browser information. writeTo and readFrom use field numbers 0 to 3
 * in matching order. equals compares all four fields, and display prints each by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ExitLiveRoomEventReq extends JceStruct implements Cloneable
{
	// 退出房间用户id
	public long lUid = 0;

	// 房间id
	public long lRoomId = 0;

	// 注册来源
	public int iRegOrigin = 0;

	// 浏览器信息
	public String sUA = "";

	/**
	 * Passes the zero ids, zero origin and empty sUA back through the setters, so nothing changes
	 * from the field initializers.
	 */
	public ExitLiveRoomEventReq()
	{
		setLUid(this.lUid);
		setLRoomId(this.lRoomId);
		setIRegOrigin(this.iRegOrigin);
		setSUA(this.sUA);
	}
	/**
	 * Copies the arguments unchanged. sUA may be null and is then skipped by writeTo.
	 */
	public ExitLiveRoomEventReq(long lUid, long lRoomId, int iRegOrigin, String sUA)
	{
		setLUid(lUid);
		setLRoomId(lRoomId);
		setIRegOrigin(iRegOrigin);
		setSUA(sUA);
	}
	public long getLUid()
	{
		return this.lUid;
	}
	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}
	public long getLRoomId()
	{
		return this.lRoomId;
	}
	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}
	public int getIRegOrigin()
	{
		return this.iRegOrigin;
	}
	public void setIRegOrigin(int iRegOrigin)
	{
		this.iRegOrigin = iRegOrigin;
	}
	public String getSUA()
	{
		return this.sUA;
	}
	public void setSUA(String sUA)
	{
		this.sUA = sUA;
	}

	/**
	 * Matches only the exact runtime class, then both ids, the origin and sUA, checked pairwise
	 * through JceUtil.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		ExitLiveRoomEventReq other = (ExitLiveRoomEventReq) o;
		return (
			JceUtil.a(this.lUid, other.lUid)
			 && JceUtil.a(this.lRoomId, other.lRoomId)
			 && JceUtil.a(this.iRegOrigin, other.iRegOrigin)
			 && JceUtil.a((Object) this.sUA, (Object) other.sUA)
		);
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return 0;
	}

	/**
	 * Gives back super.clone()'s object, or null when CloneNotSupportedException is thrown.
	 */
	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch( CloneNotSupportedException ex )
		{
		}

		return o;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		// The user id, room id and origin are always passed, and sUA is passed only when it is
		// non-null.
		os.a(this.lUid, 0);
		os.a(this.lRoomId, 1);
		os.a(this.iRegOrigin, 2);
		if (this.sUA != null) os.c(this.sUA, 3);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		// Uses the same numbers as writeTo. Each numeric read is given the field's current value
		// and false besides the number.
		setLUid(is.a(this.lUid, 0, false));
		setLRoomId(is.a(this.lRoomId, 1, false));
		setIRegOrigin(is.a(this.iRegOrigin, 2, false));
		setSUA(is.a(3, false));
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _d = new JceDisplayer(sb, level);
		_d.a(this.lUid, "lUid");
		_d.a(this.lRoomId, "lRoomId");
		_d.a(this.iRegOrigin, "iRegOrigin");
		_d.a(this.sUA, "sUA");
	}

	/**
	 * Both methods return constant names under the Nimo prefix.
	 */
	public String className()
	{
		return "Nimo.ExitLiveRoomEventReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.ExitLiveRoomEventReq";
	}
}

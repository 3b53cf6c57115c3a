/*
 * Holds a long, a String and an int and serializes them with JceOutputStream and JceInputStream
 * only. It does not implement Parcelable, so it has no CREATOR and no parcel path. writeTo always
 * writes the long and the int, but writes the string only when it is non-null; it uses numbers 0,
 * 1 and 2, and readFrom reads the same numbers back.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansLevelUpNotice extends JceStruct implements Cloneable
{
	public long lRoomId = 0L;
	/**
	 * Starts as an empty string, so a fresh instance writes it; setting it to null makes writeTo
	 * skip number 1.
	 */
	public String sUserNick = "";
	public int iFansLevel = 0;

	public FansLevelUpNotice()
	{
		setLRoomId(lRoomId);
		setSUserNick(sUserNick);
		setIFansLevel(iFansLevel);
	}

	public FansLevelUpNotice(long lRoomId, String sUserNick, int iFansLevel)
	{
		setLRoomId(lRoomId);
		setSUserNick(sUserNick);
		setIFansLevel(iFansLevel);
	}

	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public String getSUserNick()
	{
		return this.sUserNick;
	}

	public void setSUserNick(String sUserNick)
	{
		this.sUserNick = sUserNick;
	}

	public int getIFansLevel()
	{
		return this.iFansLevel;
	}

	public void setIFansLevel(int iFansLevel)
	{
		this.iFansLevel = iFansLevel;
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if ((o == null) || (getClass() != o.getClass()))
		{
			return false;
		}
		FansLevelUpNotice ooo = (FansLevelUpNotice)o;
		// && evaluates the fields in order and stops at the first false helper result.
		return (JceUtil.a(this.lRoomId, ooo.lRoomId)) && (JceUtil.a((Object)this.sUserNick, (Object)ooo.sUserNick)) && (JceUtil.a(this.iFansLevel, ooo.iFansLevel));
	}

	public int hashCode()
	{
		// Arrays.hashCode over three helper values a, b and c gives 29791 + 961a + 31b + c.
		return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.sUserNick), JceUtil.a(this.iFansLevel)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ce)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.a(this.lRoomId, 0);
		if (this.sUserNick != null)
		{
			_os.c(this.sUserNick, 1);
		}
		_os.a(this.iFansLevel, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		setLRoomId(_is.a(this.lRoomId, 0, false));
		// Unlike the numeric reads, no current value is passed for the string, only its number 1
		// and false.
		setSUserNick(_is.a(1, false));
		setIFansLevel(_is.a(this.iFansLevel, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.sUserNick, "sUserNick");
		_ds.a(this.iFansLevel, "iFansLevel");
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.FansLevelUpNotice";
	}

	public String className()
	{
		return "Nimo.FansLevelUpNotice";
	}
}

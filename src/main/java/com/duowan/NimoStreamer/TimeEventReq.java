/*
 * Holds one timed-event request of eight fields and moves it to and from a tagged stream. writeTo
 * hands each field to the stream with a tag from 0 to 7 in declaration order, and readFrom fills
 * the same fields back by the same tags through the setters. The fields are public, so callers can
 * set them directly or through the accessors. equals compares all eight fields, while hashCode
 * gives every instance the same value.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TimeEventReq extends JceStruct implements Cloneable
{

	/**
	 * Every string starts empty rather than null, and iHash starts at -1 where the other numbers
	 * start at 0.
	 */
	public TimeEventReq()
	{
		sObjName = "";
		iEventId = 0;
		lUid = 0L;
		iDelay = 0;
		iPeriod = 0;
		iHash = -1;
		iBroadcast = 0;
		sCBData = "";
	}

	/**
	 * Fields first take the defaults of the no-argument constructor and are then overwritten, so
	 * each ends up holding its argument, including a null string.
	 */
	public TimeEventReq(String sObjName, int iEventId, long lUid, int iDelay, int iPeriod, int iHash, int iBroadcast, String sCBData)
	{
		this.sObjName = "";
		this.iEventId = 0;
		this.lUid = 0L;
		this.iDelay = 0;
		this.iPeriod = 0;
		this.iHash = -1;
		this.iBroadcast = 0;
		this.sCBData = "";
		this.sObjName = sObjName;
		this.iEventId = iEventId;
		this.lUid = lUid;
		this.iDelay = iDelay;
		this.iPeriod = iPeriod;
		this.iHash = iHash;
		this.iBroadcast = iBroadcast;
		this.sCBData = sCBData;
	}

	public String getSObjName()
	{
		return sObjName;
	}

	public void setSObjName(String sObjName)
	{
		this.sObjName = sObjName;
	}

	public int getIEventId()
	{
		return iEventId;
	}

	public void setIEventId(int iEventId)
	{
		this.iEventId = iEventId;
	}

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public int getIDelay()
	{
		return iDelay;
	}

	public void setIDelay(int iDelay)
	{
		this.iDelay = iDelay;
	}

	public int getIPeriod()
	{
		return iPeriod;
	}

	public void setIPeriod(int iPeriod)
	{
		this.iPeriod = iPeriod;
	}

	public int getIHash()
	{
		return iHash;
	}

	public void setIHash(int iHash)
	{
		this.iHash = iHash;
	}

	public int getIBroadcast()
	{
		return iBroadcast;
	}

	public void setIBroadcast(int iBroadcast)
	{
		this.iBroadcast = iBroadcast;
	}

	public String getSCBData()
	{
		return sCBData;
	}

	public void setSCBData(String sCBData)
	{
		this.sCBData = sCBData;
	}

	@SuppressWarnings("rawtypes")
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		// Comparing getClass means only another TimeEventReq can be equal; null or any other type
		// gives false.
		if(o == null || getClass() != o.getClass())
			return false;
		TimeEventReq t = (TimeEventReq)o;
		// The && chain stops at the first field pair that does not match, in declaration order.
		return JceUtil.a(sObjName, t.sObjName) && JceUtil.a(iEventId, t.iEventId) && JceUtil.a(lUid, t.lUid) && JceUtil.a(iDelay, t.iDelay) && JceUtil.a(iPeriod, t.iPeriod) && JceUtil.a(iHash, t.iHash) && JceUtil.a(iBroadcast, t.iBroadcast) && JceUtil.a(sCBData, t.sCBData);
	}

	/**
	 * Every call creates and catches its own exception, prints its stack trace and returns 0, so
	 * all instances share one hash value.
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
		catch(CloneNotSupportedException cloneNotSupportedException) { }
		// If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
		// returned.
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null string is skipped, so nothing goes to the stream under tag 0; sCBData under tag 7
		// is handled the same way.
		if(sObjName != null)
			_os.c(sObjName, 0);
		_os.a(iEventId, 1);
		_os.a(lUid, 2);
		_os.a(iDelay, 3);
		_os.a(iPeriod, 4);
		_os.a(iHash, 5);
		_os.a(iBroadcast, 6);
		if(sCBData != null)
			_os.c(sCBData, 7);
	}

	public void readFrom(JceInputStream _is)
	{
		// Tags must match those used in writeTo; numeric reads also pass the field's current
		// value, while string reads pass only the tag and the false flag.
		this.setSObjName(_is.a(0, false));
		this.setIEventId(_is.a(this.iEventId, 1, false));
		this.setLUid(_is.a(this.lUid, 2, false));
		this.setIDelay(_is.a(this.iDelay, 3, false));
		this.setIPeriod(_is.a(this.iPeriod, 4, false));
		this.setIHash(_is.a(this.iHash, 5, false));
		this.setIBroadcast(_is.a(this.iBroadcast, 6, false));
		this.setSCBData(_is.a(7, false));
	}

	/**
	 * Hands each field and its name to a JceDisplayer built over the caller's builder and indent
	 * level, in declaration order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(sObjName, "sObjName");
		_ds.a(iEventId, "iEventId");
		_ds.a(lUid, "lUid");
		_ds.a(iDelay, "iDelay");
		_ds.a(iPeriod, "iPeriod");
		_ds.a(iHash, "iHash");
		_ds.a(iBroadcast, "iBroadcast");
		_ds.a(sCBData, "sCBData");
	}

	public String className()
	{
		return "Nimo.TimeEventReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.TimeEventReq";
	}

	public String sObjName;
	public int iEventId;
	public long lUid;
	public int iDelay;
	public int iPeriod;
	public int iHash;
	public int iBroadcast;
	public String sCBData;
}

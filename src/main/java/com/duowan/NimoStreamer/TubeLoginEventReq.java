/*
 * Records a login event with a user id, a timestamp, an IP string, a request id, a UA string and a
 * registration origin. writeTo hands the fields to the stream under tags 0 to 5 in declaration
 * order, and readFrom reads them back by the same tags through the setters. equals compares all
 * six fields, and hashCode gives every instance 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TubeLoginEventReq extends JceStruct implements Cloneable
{

	/**
	 * The two strings start empty and the numbers start at 0.
	 */
	public TubeLoginEventReq()
	{
		lUid = 0L;
		lTimestamp = 0L;
		sIp = "";
		lRequestId = 0L;
		sUA = "";
		iRegOrigin = 0;
	}

	/**
	 * Each field is set to its default and then to the argument, so the arguments always win, null
	 * strings included.
	 */
	public TubeLoginEventReq(long lUid, long lTimestamp, String sIp, long lRequestId, String sUA, int iRegOrigin)
	{
		this.lUid = 0L;
		this.lTimestamp = 0L;
		this.sIp = "";
		this.lRequestId = 0L;
		this.sUA = "";
		this.iRegOrigin = 0;
		this.lUid = lUid;
		this.lTimestamp = lTimestamp;
		this.sIp = sIp;
		this.lRequestId = lRequestId;
		this.sUA = sUA;
		this.iRegOrigin = iRegOrigin;
	}

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public long getLTimestamp()
	{
		return lTimestamp;
	}

	public void setLTimestamp(long lTimestamp)
	{
		this.lTimestamp = lTimestamp;
	}

	public String getSIp()
	{
		return sIp;
	}

	public void setSIp(String sIp)
	{
		this.sIp = sIp;
	}

	public long getLRequestId()
	{
		return lRequestId;
	}

	public void setLRequestId(long lRequestId)
	{
		this.lRequestId = lRequestId;
	}

	public String getSUA()
	{
		return sUA;
	}

	public void setSUA(String sUA)
	{
		this.sUA = sUA;
	}

	public int getIRegOrigin()
	{
		return iRegOrigin;
	}

	public void setIRegOrigin(int iRegOrigin)
	{
		this.iRegOrigin = iRegOrigin;
	}

	@SuppressWarnings("rawtypes")
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		// Null or any class other than TubeLoginEventReq is never equal.
		if(o == null || getClass() != o.getClass())
			return false;
		TubeLoginEventReq t = (TubeLoginEventReq)o;
		// Compares all six fields pairwise and stops at the first mismatch.
		return JceUtil.a(lUid, t.lUid) && JceUtil.a(lTimestamp, t.lTimestamp) && JceUtil.a(sIp, t.sIp) && JceUtil.a(lRequestId, t.lRequestId) && JceUtil.a(sUA, t.sUA) && JceUtil.a(iRegOrigin, t.iRegOrigin);
	}

	/**
	 * Prints the stack trace of a self-thrown exception and returns 0 for every instance.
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
	 * Yields null rather than throwing if super.clone raises CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException cloneNotSupportedException) { }
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Numbers at tags 0, 1, 3 and 5 are always passed to the stream; sIp at tag 2 and sUA at
		// tag 4 are skipped when null.
		_os.a(lUid, 0);
		_os.a(lTimestamp, 1);
		if(sIp != null)
			_os.c(sIp, 2);
		_os.a(lRequestId, 3);
		if(sUA != null)
			_os.c(sUA, 4);
		_os.a(iRegOrigin, 5);
	}

	public void readFrom(JceInputStream _is)
	{
		// Tags must stay in step with writeTo; the numeric reads pass the current field value
		// along with the tag.
		this.setLUid(_is.a(lUid, 0, false));
		this.setLTimestamp(_is.a(lTimestamp, 1, false));
		this.setSIp(_is.a(2, false));
		this.setLRequestId(_is.a(lRequestId, 3, false));
		this.setSUA(_is.a(4, false));
		this.setIRegOrigin(_is.a(iRegOrigin, 5, false));
	}

	/**
	 * Lists the six fields by name through a JceDisplayer at the caller's indent level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lUid, "lUid");
		_ds.a(lTimestamp, "lTimestamp");
		_ds.a(sIp, "sIp");
		_ds.a(lRequestId, "lRequestId");
		_ds.a(sUA, "sUA");
		_ds.a(iRegOrigin, "iRegOrigin");
	}

	public String className()
	{
		return "Nimo.TubeLoginEventReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.TubeLoginEventReq";
	}

	public long lUid;
	public long lTimestamp;
	public String sIp;
	public long lRequestId;
	public String sUA;
	public int iRegOrigin;
}

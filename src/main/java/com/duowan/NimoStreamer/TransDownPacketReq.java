/*
 * Carries a four-field packet request: a numeric id, an id type, a protocol name and a data
 * string. writeTo hands them to the stream under tags 0 to 3, and readFrom reads them back by the
 * same tags through the setters. equals compares all four fields, and hashCode returns 0 for every
 * instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TransDownPacketReq extends JceStruct implements Cloneable
{

	public TransDownPacketReq()
	{
		lId = 0L;
		iIdType = 0;
		sProtocolName = "";
		sData = "";
	}

	/**
	 * Defaults are set first and then replaced by the arguments, so a null string argument stays
	 * null.
	 */
	public TransDownPacketReq(long lId, int iIdType, String sProtocolName, String sData)
	{
		this.lId = 0L;
		this.iIdType = 0;
		this.sProtocolName = "";
		this.sData = "";
		this.lId = lId;
		this.iIdType = iIdType;
		this.sProtocolName = sProtocolName;
		this.sData = sData;
	}

	public long getLId()
	{
		return lId;
	}

	public void setLId(long lId)
	{
		this.lId = lId;
	}

	public int getIIdType()
	{
		return iIdType;
	}

	public void setIIdType(int iIdType)
	{
		this.iIdType = iIdType;
	}

	public String getSProtocolName()
	{
		return sProtocolName;
	}

	public void setSProtocolName(String sProtocolName)
	{
		this.sProtocolName = sProtocolName;
	}

	public String getSData()
	{
		return sData;
	}

	public void setSData(String sData)
	{
		this.sData = sData;
	}

	@SuppressWarnings("rawtypes")
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		// Only another TransDownPacketReq can be equal; null or a different class returns false.
		if(o == null || getClass() != o.getClass())
			return false;
		TransDownPacketReq t = (TransDownPacketReq)o;
		return JceUtil.a(lId, t.lId) && JceUtil.a(iIdType, t.iIdType) && JceUtil.a(sProtocolName, t.sProtocolName) && JceUtil.a(sData, t.sData);
	}

	/**
	 * Prints the stack trace of an exception it throws and catches itself, then returns 0 on every
	 * call.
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
	 * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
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
		// Both numbers go to the stream unconditionally, while each string goes only when
		// non-null, so a null sProtocolName leaves tag 2 absent.
		_os.a(lId, 0);
		_os.a(iIdType, 1);
		if(sProtocolName != null)
			_os.c(sProtocolName, 2);
		if(sData != null)
			_os.c(sData, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		// Reads in the tag order that writeTo uses; the numeric reads pass the field's current
		// value, and the string reads pass only the tag and false.
		this.setLId(_is.a(lId, 0, false));
		this.setIIdType(_is.a(iIdType, 1, false));
		this.setSProtocolName(_is.a(2, false));
		this.setSData(_is.a(3, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lId, "lId");
		_ds.a(iIdType, "iIdType");
		_ds.a(sProtocolName, "sProtocolName");
		_ds.a(sData, "sData");
	}

	/**
	 * className and fullClassName return fixed strings, and the full form adds the com.duowan
	 * prefix.
	 */
	public String className()
	{
		return "Nimo.TransDownPacketReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.TransDownPacketReq";
	}

	public long lId;
	public int iIdType;
	public String sProtocolName;
	public String sData;
}

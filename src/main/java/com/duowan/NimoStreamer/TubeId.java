/*
 * Bundles twelve identity and session fields — an id type, a user id, a request id, a registration
 * origin and eight strings such as token, GUID, UA, country, region and language. writeTo hands
 * them to the stream under tags 0 to 11 in declaration order, and readFrom reads the same tags
 * back through the setters, so the two methods must keep the same tag for each field. equals
 * checks all twelve fields, display lists them by name, and hashCode returns 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TubeId extends JceStruct implements Cloneable
{

	/**
	 * All eight strings start as empty strings and all four numbers as 0.
	 */
	public TubeId()
	{
		iIdType = 0;
		lUserid = 0L;
		sToken = "";
		sGuid = "";
		lRequestId = 0L;
		sUDBVer = "";
		iRegOrigin = 0;
		sUA = "";
		sCountry = "";
		sRegion = "";
		sOpSeq = "";
		sLang = "";
	}

	/**
	 * Assigns the defaults first and then the arguments, so every field ends up holding the
	 * caller's value, null strings included.
	 */
	public TubeId(int iIdType, long lUserid, String sToken, String sGuid, long lRequestId, String sUDBVer, int iRegOrigin, String sUA, String sCountry, String sRegion, String sOpSeq, String sLang)
	{
		this.iIdType = 0;
		this.lUserid = 0L;
		this.sToken = "";
		this.sGuid = "";
		this.lRequestId = 0L;
		this.sUDBVer = "";
		this.iRegOrigin = 0;
		this.sUA = "";
		this.sCountry = "";
		this.sRegion = "";
		this.sOpSeq = "";
		this.sLang = "";
		this.iIdType = iIdType;
		this.lUserid = lUserid;
		this.sToken = sToken;
		this.sGuid = sGuid;
		this.lRequestId = lRequestId;
		this.sUDBVer = sUDBVer;
		this.iRegOrigin = iRegOrigin;
		this.sUA = sUA;
		this.sCountry = sCountry;
		this.sRegion = sRegion;
		this.sOpSeq = sOpSeq;
		this.sLang = sLang;
	}

	public int getIIdType()
	{
		return iIdType;
	}

	public void setIIdType(int iIdType)
	{
		this.iIdType = iIdType;
	}

	public long getLUserid()
	{
		return lUserid;
	}

	public void setLUserid(long lUserid)
	{
		this.lUserid = lUserid;
	}

	public String getSToken()
	{
		return sToken;
	}

	public void setSToken(String sToken)
	{
		this.sToken = sToken;
	}

	public String getSGuid()
	{
		return sGuid;
	}

	public void setSGuid(String sGuid)
	{
		this.sGuid = sGuid;
	}

	public long getLRequestId()
	{
		return lRequestId;
	}

	public void setLRequestId(long lRequestId)
	{
		this.lRequestId = lRequestId;
	}

	public String getSUDBVer()
	{
		return sUDBVer;
	}

	public void setSUDBVer(String sUDBVer)
	{
		this.sUDBVer = sUDBVer;
	}

	public int getIRegOrigin()
	{
		return iRegOrigin;
	}

	public void setIRegOrigin(int iRegOrigin)
	{
		this.iRegOrigin = iRegOrigin;
	}

	public String getSUA()
	{
		return sUA;
	}

	public void setSUA(String sUA)
	{
		this.sUA = sUA;
	}

	public String getSCountry()
	{
		return sCountry;
	}

	public void setSCountry(String sCountry)
	{
		this.sCountry = sCountry;
	}

	public String getSRegion()
	{
		return sRegion;
	}

	public void setSRegion(String sRegion)
	{
		this.sRegion = sRegion;
	}

	public String getSOpSeq()
	{
		return sOpSeq;
	}

	public void setSOpSeq(String sOpSeq)
	{
		this.sOpSeq = sOpSeq;
	}

	public String getSLang()
	{
		return sLang;
	}

	public void setSLang(String sLang)
	{
		this.sLang = sLang;
	}

	@SuppressWarnings("rawtypes")
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		// getClass equality means only another TubeId instance can compare equal.
		if(o == null || getClass() != o.getClass())
			return false;
		TubeId t = (TubeId)o;
		// Checks the fields in declaration order and stops at the first mismatch.
		return JceUtil.a(iIdType, t.iIdType) && JceUtil.a(lUserid, t.lUserid) && JceUtil.a(sToken, t.sToken) && JceUtil.a(sGuid, t.sGuid) && JceUtil.a(lRequestId, t.lRequestId) && JceUtil.a(sUDBVer, t.sUDBVer) && JceUtil.a(iRegOrigin, t.iRegOrigin) && JceUtil.a(sUA, t.sUA) && JceUtil.a(sCountry, t.sCountry) && JceUtil.a(sRegion, t.sRegion) && JceUtil.a(sOpSeq, t.sOpSeq) && JceUtil.a(sLang, t.sLang);
	}

	/**
	 * Always prints a stack trace and returns 0, so hash-based collections put every TubeId in the
	 * same bucket.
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
	 * A CloneNotSupportedException from super.clone is swallowed, leaving null as the result.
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
		// The numeric fields at tags 0, 1, 4 and 6 always go to the stream, while each string at
		// tags 2, 3, 5 and 7 to 11 is skipped when null; a TubeId whose sToken is null therefore
		// sends nothing under tag 2.
		_os.a(iIdType, 0);
		_os.a(lUserid, 1);
		if(sToken != null)
			_os.c(sToken, 2);
		if(sGuid != null)
			_os.c(sGuid, 3);
		_os.a(lRequestId, 4);
		if(sUDBVer != null)
			_os.c(sUDBVer, 5);
		_os.a(iRegOrigin, 6);
		if(sUA != null)
			_os.c(sUA, 7);
		if(sCountry != null)
			_os.c(sCountry, 8);
		if(sRegion != null)
			_os.c(sRegion, 9);
		if(sOpSeq != null)
			_os.c(sOpSeq, 10);
		if(sLang != null)
			_os.c(sLang, 11);
	}

	static int cache_iIdType;
	public void readFrom(JceInputStream _is)
	{
		// Every read uses the false flag; the numeric reads also pass the field's current value,
		// while the string reads pass only their tag.
		this.setIIdType(_is.a(this.iIdType, 0, false));
		this.setLUserid(_is.a(this.lUserid, 1, false));
		this.setSToken(_is.a(2, false));
		this.setSGuid(_is.a(3, false));
		this.setLRequestId(_is.a(this.lRequestId, 4, false));
		this.setSUDBVer(_is.a(5, false));
		this.setIRegOrigin(_is.a(this.iRegOrigin, 6, false));
		this.setSUA(_is.a(7, false));
		this.setSCountry(_is.a(8, false));
		this.setSRegion(_is.a(9, false));
		this.setSOpSeq(_is.a(10, false));
		this.setSLang(_is.a(11, false));
	}

	/**
	 * Emits all twelve fields with their names through a JceDisplayer over the given builder and
	 * level, in declaration order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iIdType, "iIdType");
		_ds.a(lUserid, "lUserid");
		_ds.a(sToken, "sToken");
		_ds.a(sGuid, "sGuid");
		_ds.a(lRequestId, "lRequestId");
		_ds.a(sUDBVer, "sUDBVer");
		_ds.a(iRegOrigin, "iRegOrigin");
		_ds.a(sUA, "sUA");
		_ds.a(sCountry, "sCountry");
		_ds.a(sRegion, "sRegion");
		_ds.a(sOpSeq, "sOpSeq");
		_ds.a(sLang, "sLang");
	}

	/**
	 * Returns a fixed type name; fullClassName gives the same name with the com.duowan prefix.
	 */
	public String className()
	{
		return "Nimo.TubeId";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.TubeId";
	}

	public int iIdType;
	public long lUserid;
	public String sToken;
	public String sGuid;
	public long lRequestId;
	public String sUDBVer;
	public int iRegOrigin;
	public String sUA;
	public String sCountry;
	public String sRegion;
	public String sOpSeq;
	public String sLang;
}

/*
 * Carries a request made of a type code, a UserId, a room id, a name, an image URL, a sex code and
 * a country, and converts it to and from JCE streams. writeTo emits the fields under tags 0
 * through 6 in declaration order and skips any reference field that is null. readFrom reads the
 * same tags back in the same order, so a field's tag must match in both methods. equals, display
 * and the constructors also walk the fields in that order.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class RequestUpMcReq extends JceStruct
		implements
			Cloneable
{
	public int iType = 0;

	public UserId sUser = null;

	public long lRoomId = 0L;

	public String sName = "";

	public String sImageUrl = "";

	public int iSex = 0;

	public String sCountry = "";

	/**
	 * Each field's initializer goes through its setter, so a new instance starts with iType 0,
	 * sUser null, lRoomId 0, iSex 0 and empty strings.
	 */
	public RequestUpMcReq()
	{
		setIType(this.iType);
		setSUser(this.sUser);
		setLRoomId(this.lRoomId);
		setSName(this.sName);
		setSImageUrl(this.sImageUrl);
		setISex(this.iSex);
		setSCountry(this.sCountry);
	}

	/**
	 * Stores the arguments as given. Null references are accepted, and writeTo then skips them.
	 */
	public RequestUpMcReq(int iType, UserId sUser, long lRoomId, String sName, String sImageUrl, int iSex, String sCountry)
	{
		setIType(iType);
		setSUser(sUser);
		setLRoomId(lRoomId);
		setSName(sName);
		setSImageUrl(sImageUrl);
		setISex(iSex);
		setSCountry(sCountry);
	}

	public int getIType()
	{
		return this.iType;
	}

	public void setIType(int iType)
	{
		this.iType = iType;
	}

	public UserId getSUser()
	{
		return this.sUser;
	}

	public void setSUser(UserId sUser)
	{
		this.sUser = sUser;
	}

	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public String getSName()
	{
		return this.sName;
	}

	public void setSName(String sName)
	{
		this.sName = sName;
	}

	public String getSImageUrl()
	{
		return this.sImageUrl;
	}

	public void setSImageUrl(String sImageUrl)
	{
		this.sImageUrl = sImageUrl;
	}

	public int getISex()
	{
		return this.iSex;
	}

	public void setISex(int iSex)
	{
		this.iSex = iSex;
	}

	public String getSCountry()
	{
		return this.sCountry;
	}

	public void setSCountry(String sCountry)
	{
		this.sCountry = sCountry;
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		RequestUpMcReq t = (RequestUpMcReq)o;
		// All seven fields must match. A difference in any one of them, including sUser, makes the
		// requests unequal.
		return (JceUtil.a(this.iType, t.iType))
				&& (JceUtil.a(this.sUser, t.sUser))
				&& (JceUtil.a(this.lRoomId, t.lRoomId))
				&& (JceUtil.a((Object) this.sName, (Object) t.sName))
				&& (JceUtil.a((Object) this.sImageUrl, (Object) t.sImageUrl))
				&& (JceUtil.a(this.iSex, t.iSex))
				&& (JceUtil.a((Object) this.sCountry, (Object) t.sCountry));
	}

	// No key fields are defined for this struct, so every instance hashes to 0.
	public int hashCode()
	{
		try {
			// Each call prints a stack trace from an exception that is thrown and caught here,
			// then returns 0.
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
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
		catch (CloneNotSupportedException ce)
		{
		}
		// This is null when super.clone threw CloneNotSupportedException.
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.a(this.iType, 0);
		// sUser, sName, sImageUrl and sCountry are written only when non-null, so a null one is
		// absent from the stream. iType, lRoomId and iSex are always written.
		if (null != this.sUser)
			_os.a(this.sUser, 1);
		_os.a(this.lRoomId, 2);
		if (null != this.sName)
			_os.c(this.sName, 3);
		if (null != this.sImageUrl)
			_os.c(this.sImageUrl, 4);
		_os.a(this.iSex, 5);
		if (null != this.sCountry)
			_os.c(this.sCountry, 6);
	}

	// Template instance handed to the decoder when reading sUser.
	static UserId cache_sUser;

	public void readFrom(JceInputStream _is)
	{
		setIType(_is.a(this.iType, 0, false));
		// The static template is created on the first readFrom call and then shared by every
		// instance of this class.
		if (cache_sUser == null) {
			cache_sUser = new UserId();
		}
		setSUser((UserId)_is.b(cache_sUser, 1, false));
		setLRoomId(_is.a(this.lRoomId, 2, false));
		setSName(_is.a(3, false));
		setSImageUrl(_is.a(4, false));
		setISex(_is.a(this.iSex, 5, false));
		setSCountry(_is.a(6, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iType, "iType");
		_ds.a(this.sUser, "sUser");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.sName, "sName");
		_ds.a(this.sImageUrl, "sImageUrl");
		_ds.a(this.iSex, "iSex");
		_ds.a(this.sCountry, "sCountry");
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.RequestUpMcReq";
	}

	public String className()
	{
		return "Nimo.RequestUpMcReq";
	}
}

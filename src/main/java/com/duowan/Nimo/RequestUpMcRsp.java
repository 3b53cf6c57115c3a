/*
 * Holds a seven-field reply and serializes it to and from JCE streams. The fields are a type, two
 * result codes, an error message, two blacklist-interception ints and an order value. There are no
 * getters or setters, so the constructor, writeTo and readFrom assign the public fields directly.
 * writeTo and readFrom both use tags 0 to 6 in field order, so a new field needs a new tag in
 * both.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestUpMcRsp extends JceStruct
		implements
			Cloneable
{
	public int iType = 0;

	public int iRet = 0;

	public String sErrMsg = "";

	public int iBlacklistInterceptType = 0;

	public int iBlacklistInterceptFinishTime = 0;

	public int iOrder = 0;

	public int iRet2 = 0;

	/**
	 * Leaves every field at its initializer: the ints at 0 and sErrMsg empty.
	 */
	public RequestUpMcRsp()
	{
	}

	public RequestUpMcRsp(int iType, int iRet, String sErrMsg, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime, int iOrder, int iRet2)
	{
		this.iType = iType;
		this.iRet = iRet;
		this.sErrMsg = sErrMsg;
		this.iBlacklistInterceptType = iBlacklistInterceptType;
		this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
		this.iOrder = iOrder;
		this.iRet2 = iRet2;
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		RequestUpMcRsp t = (RequestUpMcRsp)o;
		// Every field must match for equality, including both result codes.
		return (JceUtil.a(this.iType, t.iType))
				&& (JceUtil.a(this.iRet, t.iRet))
				&& (JceUtil.a((Object) this.sErrMsg, (Object) t.sErrMsg))
				&& (JceUtil.a(this.iBlacklistInterceptType, t.iBlacklistInterceptType))
				&& (JceUtil.a(this.iBlacklistInterceptFinishTime, t.iBlacklistInterceptFinishTime))
				&& (JceUtil.a(this.iOrder, t.iOrder))
				&& (JceUtil.a(this.iRet2, t.iRet2));
	}

	// No key fields are defined for this struct, so every instance hashes to 0.
	public int hashCode()
	{
		// printStackTrace writes to standard error on every call, so hashing these objects
		// repeatedly produces repeated traces.
		try {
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
		// This is null if super.clone threw CloneNotSupportedException.
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.a(this.iType, 0);
		_os.a(this.iRet, 1);
		// Only sErrMsg can be skipped. The six int fields are always written.
		if (null != this.sErrMsg) {
			_os.c(this.sErrMsg, 2);
		}
		_os.a(this.iBlacklistInterceptType, 3);
		_os.a(this.iBlacklistInterceptFinishTime, 4);
		_os.a(this.iOrder, 5);
		_os.a(this.iRet2, 6);
	}

	public void readFrom(JceInputStream _is)
	{
		// Reads mirror writeTo's tags one for one. Each int read is given the field's current
		// value along with its tag.
		this.iType = _is.a(this.iType, 0, false);
		this.iRet = _is.a(this.iRet, 1, false);
		this.sErrMsg = _is.a(2, false);
		this.iBlacklistInterceptType = _is.a(this.iBlacklistInterceptType, 3, false);
		this.iBlacklistInterceptFinishTime = _is.a(this.iBlacklistInterceptFinishTime, 4, false);
		this.iOrder = _is.a(this.iOrder, 5, false);
		this.iRet2 = _is.a(this.iRet2, 6, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iType, "iType");
		_ds.a(this.iRet, "iRet");
		_ds.a(this.sErrMsg, "sErrMsg");
		_ds.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
		_ds.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
		_ds.a(this.iOrder, "iOrder");
		_ds.a(this.iRet2, "iRet2");
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.RequestUpMcRsp";
	}

	public String className()
	{
		return "Nimo.RequestUpMcRsp";
	}
}

/*
 * Holds a two-field reply, an int result and a message string, and converts it to and from JCE
 * streams. writeTo and readFrom use the same tags, 0 for iRet and 1 for sErrMsg, so a change to
 * one must be made in the other. display lists the same fields by name.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestStopWaitRsp extends JceStruct
		implements
			Cloneable
{
	public int iRet = 0;

	public String sErrMsg = "";

	public RequestStopWaitRsp()
	{
		setIRet(this.iRet);
		setSErrMsg(this.sErrMsg);
	}

	public RequestStopWaitRsp(int iRet, String sErrMsg)
	{
		setIRet(iRet);
		setSErrMsg(sErrMsg);
	}

	public int getIRet()
	{
		return this.iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}

	public String getSErrMsg()
	{
		return this.sErrMsg;
	}

	public void setSErrMsg(String sErrMsg)
	{
		this.sErrMsg = sErrMsg;
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		// The getClass check means only exact RequestStopWaitRsp instances are compared, field by
		// field through JceUtil.a.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		RequestStopWaitRsp t = (RequestStopWaitRsp)o;
		return (JceUtil.a(this.iRet, t.iRet))
				&& (JceUtil.a((Object) this.sErrMsg, (Object) t.sErrMsg));
	}

	// No key fields are defined for this struct, so every instance hashes to 0.
	public int hashCode()
	{
		// The exception is thrown and caught at once, so every call prints a stack trace before
		// returning 0.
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
			// If super.clone throws CloneNotSupportedException, the exception is swallowed and
			// null is returned.
			o = super.clone();
		}
		catch (CloneNotSupportedException ce)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.a(this.iRet, 0);
		// A null sErrMsg is left out of the stream rather than written.
		if (null != this.sErrMsg)
			_os.c(this.sErrMsg, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		setIRet(_is.a(this.iRet, 0, false));
		setSErrMsg(_is.a(1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iRet, "iRet");
		_ds.a(this.sErrMsg, "sErrMsg");
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.RequestStopWaitRsp";
	}

	public String className()
	{
		return "Nimo.RequestStopWaitRsp";
	}
}

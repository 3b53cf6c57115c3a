/*
 * Holds a response made of a result code, a message and a list of CommLiveRscLabel entries, and
 * converts it to and from the JCE tagged binary form. writeTo emits the fields under tags 0, 1 and
 * 2, and readFrom reads them back under the same tags, so both sides must keep that numbering in
 * step. readFrom relies on a static sample list that all instances share, built once on the first
 * read.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCommLiveRscRsp extends JceStruct implements Cloneable
{
	public int iCode = 0;
	public String sMessage = "";
	public java.util.ArrayList<CommLiveRscLabel> vRsc = null;

	public GetCommLiveRscRsp()
	{
		setICode(iCode);
		setSMessage(sMessage);
		setVRsc(vRsc);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// super.clone gives a shallow copy, so the clone shares the vRsc list with the
			// original.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	public void setICode(int iCode)
	{
		this.iCode = iCode;
	}

	public int getICode()
	{
		return this.iCode;
	}

	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}

	public String getSMessage()
	{
		return this.sMessage;
	}

	public void setVRsc(java.util.ArrayList<CommLiveRscLabel> vRsc)
	{
		this.vRsc = vRsc;
	}

	public java.util.ArrayList<CommLiveRscLabel> getVRsc()
	{
		return this.vRsc;
	}

	public void readFrom(JceInputStream jceInputStream)
	{
		// The current iCode is passed in as the value to keep when tag 0 is missing from the
		// stream.
		this.setICode(jceInputStream.read(this.iCode, 0, false));
		this.setSMessage(jceInputStream.readString(1, false));
		// The sample list holds one element so the stream has an example of the element type; it
		// is created once and reused by every later read.
		if (null == cache_vRsc)
		{
			cache_vRsc = new java.util.ArrayList<>();
			CommLiveRscLabel temp = new CommLiveRscLabel();
			cache_vRsc.add(temp);
		}
		this.setVRsc((java.util.ArrayList<CommLiveRscLabel>) jceInputStream.read(cache_vRsc, 2, false));
	}

	public void writeTo(JceOutputStream jceOutputStream)
	{
		jceOutputStream.write(this.iCode, 0);
		// Null fields are skipped rather than written, so their tag is simply absent from the
		// output; iCode has no such check and is always written.
		if (null != this.sMessage)
		{
			jceOutputStream.write(this.sMessage, 1);
		}
		if (null != this.vRsc)
		{
			jceOutputStream.write(this.vRsc, 2);
		}
	}

	public void display(StringBuilder out, int level)
	{
		JceDisplayer _os = new JceDisplayer(out, level);
		_os.display(this.iCode, "iCode");
		_os.display(this.sMessage, "sMessage");
		_os.display(this.vRsc, "vRsc");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		GetCommLiveRscRsp t = (GetCommLiveRscRsp) o;
		return (JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(this.sMessage, t.sMessage) && JceUtil
				.equals(this.vRsc, t.vRsc));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new Object[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage),
				JceUtil.hashCode(this.vRsc) });
	}

	public GetCommLiveRscRsp(int iCode, String sMessage,
			java.util.ArrayList<CommLiveRscLabel> vRsc)
	{
		setICode(iCode);
		setSMessage(sMessage);
		setVRsc(vRsc);
	}

	public String className()
	{
		return "Nimo.GetCommLiveRscRsp";
	}

	public String fullClassName()
	{
		// Unlike className, this returns the bare struct name with no prefix.
		return "GetCommLiveRscRsp";
	}

	static java.util.ArrayList<CommLiveRscLabel> cache_vRsc;
}

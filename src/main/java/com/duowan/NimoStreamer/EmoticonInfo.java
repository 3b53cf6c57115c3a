/*
 * Holds one emoticon's name, image url, position, usability flag, level requirement and status as
 * a JceStruct. writeTo and readFrom use the same field numbers, 0 to 5, in the same order, so a
 * value written from one instance is read back into the matching field of another. equals compares
 * every field, display prints each field under its name, and clone returns the result of
 * super.clone().
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EmoticonInfo extends JceStruct implements Cloneable
{
	// 表情名称
	public String sName = "";

	// 表情图片url
	public String sUrl = "";

	// 位置
	public int iPosition = 0;

	// 能否使用
	public boolean bCanUse = true;

	// 等级要求
	public int iLevel = 0;

	// 状态
	public int iStatus = 0;

	/**
	 * Passes each field's declared initial value back through its setter, so a new instance starts
	 * with empty strings, zeros and bCanUse set to true.
	 */
	public EmoticonInfo()
	{
		setSName(this.sName);
		setSUrl(this.sUrl);
		setIPosition(this.iPosition);
		setBCanUse(this.bCanUse);
		setILevel(this.iLevel);
		setIStatus(this.iStatus);
	}
	/**
	 * Stores every argument exactly as given, including null strings, which writeTo later leaves
	 * out.
	 */
	public EmoticonInfo(String sName, String sUrl, int iPosition, boolean bCanUse, int iLevel, int iStatus)
	{
		setSName(sName);
		setSUrl(sUrl);
		setIPosition(iPosition);
		setBCanUse(bCanUse);
		setILevel(iLevel);
		setIStatus(iStatus);
	}
	public String getSName()
	{
		return this.sName;
	}
	public void setSName(String sName)
	{
		this.sName = sName;
	}
	public String getSUrl()
	{
		return this.sUrl;
	}
	public void setSUrl(String sUrl)
	{
		this.sUrl = sUrl;
	}
	public int getIPosition()
	{
		return this.iPosition;
	}
	public void setIPosition(int iPosition)
	{
		this.iPosition = iPosition;
	}
	public boolean getBCanUse()
	{
		return this.bCanUse;
	}
	public void setBCanUse(boolean bCanUse)
	{
		this.bCanUse = bCanUse;
	}
	public int getILevel()
	{
		return this.iLevel;
	}
	public void setILevel(int iLevel)
	{
		this.iLevel = iLevel;
	}
	public int getIStatus()
	{
		return this.iStatus;
	}
	public void setIStatus(int iStatus)
	{
		this.iStatus = iStatus;
	}

	/**
	 * Equal only when the runtime classes match exactly and all six fields match pairwise through
	 * JceUtil, so a subclass instance is never equal to this one.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		EmoticonInfo other = (EmoticonInfo) o;
		return (
			JceUtil.a((Object) this.sName, (Object) other.sName)
			 && JceUtil.a((Object) this.sUrl, (Object) other.sUrl)
			 && JceUtil.a(this.iPosition, other.iPosition)
			 && JceUtil.a(this.bCanUse, other.bCanUse)
			 && JceUtil.a(this.iLevel, other.iLevel)
			 && JceUtil.a(this.iStatus, other.iStatus)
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
	 * Returns whatever super.clone() produces, or null if it throws CloneNotSupportedException.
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
		// The two strings reach the stream only when non-null, while the four primitive fields are
		// passed every time.
		if (this.sName != null) os.c(this.sName, 0);
		if (this.sUrl != null) os.c(this.sUrl, 1);
		os.a(this.iPosition, 2);
		os.a(this.bCanUse, 3);
		os.a(this.iLevel, 4);
		os.a(this.iStatus, 5);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		// Field numbers here must stay in step with writeTo. Each primitive read also receives the
		// field's current value and false along with its number.
		setSName(is.a(0, false));
		setSUrl(is.a(1, false));
		setIPosition(is.a(this.iPosition, 2, false));
		setBCanUse(is.a(this.bCanUse, 3, false));
		setILevel(is.a(this.iLevel, 4, false));
		setIStatus(is.a(this.iStatus, 5, false));
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		// Appends every field to sb under its own name, at the nesting level passed in.
		JceDisplayer _d = new JceDisplayer(sb, level);
		_d.a(this.sName, "sName");
		_d.a(this.sUrl, "sUrl");
		_d.a(this.iPosition, "iPosition");
		_d.a(this.bCanUse, "bCanUse");
		_d.a(this.iLevel, "iLevel");
		_d.a(this.iStatus, "iStatus");
	}

	/**
	 * Both name methods return fixed strings under the Nimo prefix, independent of the field
	 * values.
	 */
	public String className()
	{
		return "Nimo.EmoticonInfo";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.EmoticonInfo";
	}
}

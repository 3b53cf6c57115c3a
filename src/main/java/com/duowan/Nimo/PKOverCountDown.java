/*
 * Holds a seconds count and a flag that starts true, and moves both through the JCE streams as
 * numbers 0 and 1. equals compares both fields through JceUtil. clone is a full copy because both
 * fields are primitives. Unlike PKOver and PKRecord, it has no Parcel support.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKOverCountDown extends JceStruct implements Cloneable
{

	public int iSeconds = 0;

	public boolean bToAnchor = true;


	/**
	 * Re-applies the initial values through the setters, giving iSeconds 0 and bToAnchor true.
	 */
	public PKOverCountDown()
	{
		this.setISeconds(this.iSeconds);
		this.setBToAnchor(this.bToAnchor);
	}

	public PKOverCountDown(int iSeconds, boolean bToAnchor)
	{
		this.setISeconds(iSeconds);
		this.setBToAnchor(bToAnchor);
	}

	public int getISeconds()
	{
		return iSeconds;
	}

	public void setISeconds(int iSeconds)
	{
		this.iSeconds = iSeconds;
	}

	public boolean getBToAnchor()
	{
		return bToAnchor;
	}

	public void setBToAnchor(boolean bToAnchor)
	{
		this.bToAnchor = bToAnchor;
	}

	/**
	 * Requires the exact same class, then checks iSeconds before bToAnchor.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;

		PKOverCountDown other = (PKOverCountDown) o;

		if (!JceUtil.a(this.iSeconds, other.iSeconds)) {
			return false;
		}

		if (!JceUtil.a(this.bToAnchor, other.bToAnchor)) {
			return false;
		}

		return true;
	}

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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * Both fields are primitives, so both are always passed; the numbers 0 and 1 must match
	 * readFrom.
	 */
	public void writeTo(JceOutputStream os)
	{
		os.a(this.iSeconds, 0);
		os.a(this.bToAnchor, 1);
	}

	public void readFrom(JceInputStream is)
	{
		this.setISeconds(is.a(this.iSeconds, 0, false));
		this.setBToAnchor(is.a(this.bToAnchor, 1, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer display = new JceDisplayer(sb, level);
        display.a(this.iSeconds, "iSeconds");
        display.a(this.bToAnchor, "bToAnchor");
	}

	public String className()
	{
		return "Nimo.PKOverCountDown";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.PKOverCountDown";
	}
}

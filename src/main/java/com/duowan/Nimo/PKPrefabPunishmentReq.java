/*
 * Request holding two ints, an ID and a language ID, which travel through the JCE streams as
 * numbers 0 and 1. Both fields are primitives, so writeTo always passes both and clone yields a
 * fully independent copy.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * PK预设惩罚
 *
 */
public final class PKPrefabPunishmentReq extends JceStruct implements Cloneable
{

	// ID
	public int iID = 0;

	/**
	 * Starts at 0 like iID; the default constructor keeps both at 0.
	 */
	public int iLangID = 0;


	public PKPrefabPunishmentReq()
	{
		this.setIID(this.iID);
		this.setILangID(this.iLangID);
	}

	public PKPrefabPunishmentReq(int iID, int iLangID)
	{
		this.setIID(iID);
		this.setILangID(iLangID);
	}

	public int getIID()
	{
		return iID;
	}

	public void setIID(int iID)
	{
		this.iID = iID;
	}

	public int getILangID()
	{
		return iLangID;
	}

	public void setILangID(int iLangID)
	{
		this.iLangID = iLangID;
	}

	/**
	 * Needs the exact same class, then compares iID and after it iLangID through JceUtil; the
	 * first false result ends with false.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;

		PKPrefabPunishmentReq other = (PKPrefabPunishmentReq) o;

		if (!JceUtil.a(this.iID, other.iID)) {
			return false;
		}

		if (!JceUtil.a(this.iLangID, other.iLangID)) {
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
	 * Numbers 0 and 1 here must stay in step with readFrom.
	 */
	public void writeTo(JceOutputStream os)
	{
		os.a(this.iID, 0);
		os.a(this.iLangID, 1);
	}

	/**
	 * Each field's current value goes to the stream alongside its number, and the result replaces
	 * it through the setter.
	 */
	public void readFrom(JceInputStream is)
	{
		this.setIID(is.a(this.iID, 0, false));
		this.setILangID(is.a(this.iLangID, 1, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer display = new JceDisplayer(sb, level);
        display.a(this.iID, "iID");
        display.a(this.iLangID, "iLangID");
	}

	public String className()
	{
		return "Nimo.PKPrefabPunishmentReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.PKPrefabPunishmentReq";
	}
}

/*
 * Response with an int code and a list of strings, moved through the JCE streams as numbers 0 and
 * 1. The list may be null, and writeTo then leaves number 1 out. readFrom passes a shared static
 * one-element list to the stream and stores the cast result.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * PK预设惩罚
 *
 */
public final class PKPrefabPunishmentRsp extends JceStruct implements Cloneable
{

	public int iCode = 0;

	// 返回结果
	public ArrayList<String> vContents = null;


	/**
	 * Leaves iCode at 0 and vContents null.
	 */
	public PKPrefabPunishmentRsp()
	{
		this.setICode(this.iCode);
		this.setVContents(this.vContents);
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public PKPrefabPunishmentRsp(int iCode, ArrayList<String> vContents)
	{
		this.setICode(iCode);
		this.setVContents(vContents);
	}

	public int getICode()
	{
		return iCode;
	}

	public void setICode(int iCode)
	{
		this.iCode = iCode;
	}

	public ArrayList<String> getVContents()
	{
		return vContents;
	}

	public void setVContents(ArrayList<String> vContents)
	{
		this.vContents = vContents;
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;

		PKPrefabPunishmentRsp other = (PKPrefabPunishmentRsp) o;

		if (!JceUtil.a(this.iCode, other.iCode)) {
			return false;
		}

		// The casts to Object select JceUtil's Object overload for the list comparison.
		if (!JceUtil.a((Object) this.vContents, (Object) other.vContents)) {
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

	/**
	 * Shallow copy: the clone shares the vContents list with this object.
	 */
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
	 * iCode is always passed; vContents is passed only when it is non-null.
	 */
	public void writeTo(JceOutputStream os)
	{
		os.a(this.iCode, 0);
		if (this.vContents != null) {
			os.a(this.vContents, 1);
		}
	}

	/**
	 * Shared by every instance and built on the first readFrom call.
	 */
	static ArrayList<String> cache_vContents;

	public void readFrom(JceInputStream is)
	{
		this.setICode(is.a(this.iCode, 0, false));
        // Seeded with one empty string, so the list handed to the stream always holds one String
        // element.
        if (cache_vContents == null) {
        	cache_vContents = new ArrayList();
        	String element = "";
        	cache_vContents.add(element);
        }
		this.setVContents((ArrayList)is.a((Object) cache_vContents, 1, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer display = new JceDisplayer(sb, level);
        display.a(this.iCode, "iCode");
        display.a(this.vContents, "vContents");
	}

	public String className()
	{
		return "Nimo.PKPrefabPunishmentRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.PKPrefabPunishmentRsp";
	}
}

/*
 * Holds a reply with an error code, a total count and a list of LotteryEventData, and carries it
 * through the JceStruct contract. writeTo passes the fields with numbers 0, 1 and 2, readFrom
 * reads them back under the same numbers, and display lists them by name. A null list is left out
 * of writeTo. readFrom hands the stream a shared one-element sample list kept in a static field.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.LotteryEventData;

public final class QueryLotteryEventListRsp extends JceStruct implements Cloneable
{

	/**
	 * Starts with error code 0, count 0 and no list, then runs the setters with those same values.
	 */
	public QueryLotteryEventListRsp()
	{
		this.iErrCode = 0;
		this.iTotalCount = 0;
		this.vData = null;
		setIErrCode(this.iErrCode);
		setITotalCount(this.iTotalCount);
		setVData(this.vData);
	}

	/**
	 * Fields are reset first and then set from the arguments; the list is stored by reference, so
	 * later changes by the caller show through.
	 */
	public QueryLotteryEventListRsp(int iErrCode, int iTotalCount, ArrayList<LotteryEventData> vData)
	{
		this.iErrCode = 0;
		this.iTotalCount = 0;
		this.vData = null;
		setIErrCode(iErrCode);
		setITotalCount(iTotalCount);
		setVData(vData);
	}

	public int getIErrCode()
	{
		return iErrCode;
	}

	public void setIErrCode(int iErrCode)
	{
		this.iErrCode = iErrCode;
	}

	public int getITotalCount()
	{
		return iTotalCount;
	}

	public void setITotalCount(int iTotalCount)
	{
		this.iTotalCount = iTotalCount;
	}

	public ArrayList<LotteryEventData> getVData()
	{
		return vData;
	}

	public void setVData(ArrayList<LotteryEventData> vData)
	{
		this.vData = vData;
	}

	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
		{
			return false;
		} else
		{
			QueryLotteryEventListRsp that = (QueryLotteryEventListRsp)o;
			// Two replies are equal only when the exact class matches and the error code, count
			// and list all match in turn.
			return JceUtil.a(iErrCode, that.iErrCode) && JceUtil.a(iTotalCount, that.iTotalCount) && JceUtil.a((Object)vData, (Object)that.vData);
		}
	}

	/**
	 * Throws and catches an exception only to print its stack trace, then returns 0 for every
	 * instance, so equal objects always share a hash.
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
	 * Delegates to super.clone(); if CloneNotSupportedException is raised it is swallowed and null
	 * is returned.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) { }
		return o;
	}

	/**
	 * The numbers 0, 1 and 2 must stay in step with readFrom; the two ints are always written,
	 * while a null vData writes nothing for field 2.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.a(iErrCode, 0);
		_os.a(iTotalCount, 1);
		if(vData != null)
			_os.a(vData, 2);
	}

	/**
	 * Static, so one list is shared by every instance; it is built on the first readFrom and holds
	 * one new LotteryEventData as the sample for field 2.
	 */
	static ArrayList<LotteryEventData> cache_vData;

	public void readFrom(JceInputStream _is)
	{
		setIErrCode(_is.a(iErrCode, 0, false));
		setITotalCount(_is.a(iTotalCount, 1, false));
		if(cache_vData == null)
		{
			cache_vData = new ArrayList<LotteryEventData>();
			LotteryEventData element = new LotteryEventData();
			cache_vData.add(element);
		}
		// The raw ArrayList cast drops the element type, and whatever the stream call returns
		// becomes vData.
		setVData((ArrayList)_is.a((Object)cache_vData, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iErrCode, "iErrCode");
		_ds.a(iTotalCount, "iTotalCount");
		_ds.a(vData, "vData");
	}

	public int iErrCode;
	public int iTotalCount;
	public ArrayList<LotteryEventData> vData;

	public String className()
	{
		return "Nimo.QueryLotteryEventListRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.QueryLotteryEventListRsp";
	}
}

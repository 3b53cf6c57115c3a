/*
 * Holds a reply with an error code, a total count and a list of MultiNodeLotteryListData, carried
 * through the JceStruct contract. writeTo passes the fields with numbers 0, 1 and 2, readFrom
 * restores them under the same numbers, and display lists them by name. A null list is left out on
 * write. readFrom gives the stream a shared one-element sample list kept in a static field.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryMultiNodeLotteryListRsp extends JceStruct implements Cloneable
{

	/**
	 * Starts with error code 0, count 0 and no list, then runs the setters with those values.
	 */
	public QueryMultiNodeLotteryListRsp()
	{
		this.iErrorCode = 0;
		this.iTotalCount = 0;
		this.vListData = null;
		setIErrorCode(this.iErrorCode);
		setITotalCount(this.iTotalCount);
		setVListData(this.vListData);
	}

	/**
	 * Fields are reset and then set from the arguments; the list is kept by reference rather than
	 * copied.
	 */
	public QueryMultiNodeLotteryListRsp(int iErrorCode, int iTotalCount, ArrayList<MultiNodeLotteryListData> vListData)
	{
		this.iErrorCode = 0;
		this.iTotalCount = 0;
		this.vListData = null;
		setIErrorCode(iErrorCode);
		setITotalCount(iTotalCount);
		setVListData(vListData);
	}

	public int getIErrorCode()
	{
		return iErrorCode;
	}

	public void setIErrorCode(int iErrorCode)
	{
		this.iErrorCode = iErrorCode;
	}

	public int getITotalCount()
	{
		return iTotalCount;
	}

	public void setITotalCount(int iTotalCount)
	{
		this.iTotalCount = iTotalCount;
	}

	public ArrayList<MultiNodeLotteryListData> getVListData()
	{
		return vListData;
	}

	public void setVListData(ArrayList<MultiNodeLotteryListData> vListData)
	{
		this.vListData = vListData;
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
			QueryMultiNodeLotteryListRsp that = (QueryMultiNodeLotteryListRsp)o;
			// Equal only when the exact class matches and error code, count and list all match.
			return JceUtil.a(iErrorCode, that.iErrorCode) && JceUtil.a(iTotalCount, that.iTotalCount) && JceUtil.a((Object)vListData, (Object)that.vListData);
		}
	}

	/**
	 * Returns 0 for every instance after printing the stack trace of a locally thrown exception.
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
	 * Returns null if super.clone() raises CloneNotSupportedException.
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

	public void writeTo(JceOutputStream _os)
	{
		// The two ints are always written; a null vListData writes nothing for field 2, and these
		// numbers must match readFrom.
		_os.a(iErrorCode, 0);
		_os.a(iTotalCount, 1);
		if(vListData != null)
			_os.a(vListData, 2);
	}

	/**
	 * Static list shared by every instance, null until the first readFrom fills it with one new
	 * MultiNodeLotteryListData as the sample for field 2.
	 */
	static ArrayList<MultiNodeLotteryListData> cache_vListData;

	public void readFrom(JceInputStream _is)
	{
		setIErrorCode(_is.a(iErrorCode, 0, false));
		setITotalCount(_is.a(iTotalCount, 1, false));
		if(cache_vListData == null)
		{
			cache_vListData = new ArrayList<MultiNodeLotteryListData>();
			MultiNodeLotteryListData element = new MultiNodeLotteryListData();
			cache_vListData.add(element);
		}
		// The raw ArrayList cast drops the element type; the returned list replaces vListData.
		setVListData((ArrayList)_is.a((Object)cache_vListData, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iErrorCode, "iErrorCode");
		_ds.a(iTotalCount, "iTotalCount");
		_ds.a(vListData, "vListData");
	}

	public int iErrorCode;
	public int iTotalCount;
	public ArrayList<MultiNodeLotteryListData> vListData;

	public String className()
	{
		return "Nimo.QueryMultiNodeLotteryListRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.QueryMultiNodeLotteryListRsp";
	}
}

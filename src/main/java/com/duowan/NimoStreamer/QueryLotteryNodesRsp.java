/*
 * Holds a reply with an error code, a map from Integer to LotteryNodeDataBack and a finished-node
 * count, carried through the JceStruct contract. writeTo passes them as fields 0, 1 and 2,
 * readFrom reads them back under the same numbers, and display lists them by name. A null map is
 * skipped on write. On read, a static sample map with one entry is built once and shared by every
 * instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class QueryLotteryNodesRsp extends JceStruct implements Cloneable
{

	public QueryLotteryNodesRsp()
	{
		this.iErrorCode = 0;
		this.mNodesData = null;
		this.iFinishNodeNum = 0;
		setIErrorCode(this.iErrorCode);
		setMNodesData(this.mNodesData);
		setIFinishNodeNum(this.iFinishNodeNum);
	}

	/**
	 * Fields are zeroed and then set from the arguments; the map is kept by reference rather than
	 * copied.
	 */
	public QueryLotteryNodesRsp(int iErrorCode, Map<Integer, LotteryNodeDataBack> mNodesData, int iFinishNodeNum)
	{
		this.iErrorCode = 0;
		this.mNodesData = null;
		this.iFinishNodeNum = 0;
		setIErrorCode(iErrorCode);
		setMNodesData(mNodesData);
		setIFinishNodeNum(iFinishNodeNum);
	}

	public int getIErrorCode()
	{
		return iErrorCode;
	}

	public void setIErrorCode(int iErrorCode)
	{
		this.iErrorCode = iErrorCode;
	}

	public Map<Integer, LotteryNodeDataBack> getMNodesData()
	{
		return mNodesData;
	}

	public void setMNodesData(Map<Integer, LotteryNodeDataBack> mNodesData)
	{
		this.mNodesData = mNodesData;
	}

	public int getIFinishNodeNum()
	{
		return iFinishNodeNum;
	}

	public void setIFinishNodeNum(int iFinishNodeNum)
	{
		this.iFinishNodeNum = iFinishNodeNum;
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
			QueryLotteryNodesRsp that = (QueryLotteryNodesRsp)o;
			// Compares error code, map and finished count in that order, stopping at the first
			// mismatch; the exact class must match.
			return JceUtil.a(iErrorCode, that.iErrorCode) && JceUtil.a(mNodesData, that.mNodesData) && JceUtil.a(iFinishNodeNum, that.iFinishNodeNum);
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
	 * Falls back to returning null if super.clone() raises CloneNotSupportedException.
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
	 * Even when the map is null and field 1 is skipped, iFinishNodeNum is still written under
	 * number 2, so readFrom must keep using 2 for it.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.a(iErrorCode, 0);
		if(mNodesData != null)
			_os.a(mNodesData, 1);
		_os.a(iFinishNodeNum, 2);
	}

	/**
	 * Static and shared by all instances; it stays null until the first readFrom.
	 */
	static Map<Integer,LotteryNodeDataBack> cache_mNodesData;

	public void readFrom(JceInputStream _is)
	{
		setIErrorCode(_is.a(iErrorCode, 0, false));
		if(cache_mNodesData == null)
		{
			// The sample holds a single entry, key Integer 0 mapped to a new LotteryNodeDataBack,
			// and is reused by every later readFrom.
			cache_mNodesData = new HashMap<Integer,LotteryNodeDataBack>();
			Integer key = Integer.valueOf(0);
			LotteryNodeDataBack value = new LotteryNodeDataBack();
			cache_mNodesData.put(key, value);
		}
		// The raw Map cast drops the key and value types; the returned map replaces mNodesData.
		setMNodesData((Map)_is.a((Object)cache_mNodesData, 1, false));
		setIFinishNodeNum(_is.a(iFinishNodeNum, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iErrorCode, "iErrorCode");
		_ds.a(mNodesData, "mNodesData");
		_ds.a(iFinishNodeNum, "iFinishNodeNum");
	}

	public int iErrorCode;
	public Map<Integer,LotteryNodeDataBack> mNodesData;
	public int iFinishNodeNum;

	public String className()
	{
		return "Nimo.QueryLotteryNodesRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.QueryLotteryNodesRsp";
	}
}

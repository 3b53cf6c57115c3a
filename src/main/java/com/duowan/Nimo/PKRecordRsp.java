/*
 * Response pairing an int code with an optional PKRecord, moved through the JCE streams as numbers
 * 0 and 1. writeTo leaves the record out when it is null. readFrom hands a shared static PKRecord
 * to the stream and stores what comes back.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * PK战绩响应
 *
 */
public final class PKRecordRsp extends JceStruct implements Cloneable
{

	public int iCode = 0;

	/**
	 * May be null, and writeTo then passes only iCode.
	 */
	public PKRecord record = null;


	public PKRecordRsp()
	{
		this.setICode(this.iCode);
		this.setRecord(this.record);
	}

	/**
	 * Keeps the given PKRecord itself, so later changes to it show here.
	 */
	public PKRecordRsp(int iCode, PKRecord record)
	{
		this.setICode(iCode);
		this.setRecord(record);
	}

	public int getICode()
	{
		return iCode;
	}

	public void setICode(int iCode)
	{
		this.iCode = iCode;
	}

	public PKRecord getRecord()
	{
		return record;
	}

	public void setRecord(PKRecord record)
	{
		this.record = record;
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;

		PKRecordRsp other = (PKRecordRsp) o;

		if (!JceUtil.a(this.iCode, other.iCode)) {
			return false;
		}

		if (!JceUtil.a(this.record, other.record)) {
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
	 * Shallow copy: the clone shares the same PKRecord.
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

	public void writeTo(JceOutputStream os)
	{
		os.a(this.iCode, 0);
		if (this.record != null)
			os.a(this.record, 1);
	}

	/**
	 * Shared by all PKRecordRsp instances and created on the first readFrom; it is a separate
	 * object from the record caches in PKOver.
	 */
	static PKRecord cache_record;

	public void readFrom(JceInputStream is)
	{
		this.setICode(is.a(this.iCode, 0, false));
        if (cache_record == null) {
        	cache_record = new PKRecord();
        }
		// The stream gets cache_record with number 1, and the cast result becomes record.
		this.setRecord((PKRecord)is.b(cache_record, 1, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer display = new JceDisplayer(sb, level);
        display.a(this.iCode, "iCode");
        display.a(this.record, "record");
	}

	public String className()
	{
		return "Nimo.PKRecordRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.PKRecordRsp";
	}
}

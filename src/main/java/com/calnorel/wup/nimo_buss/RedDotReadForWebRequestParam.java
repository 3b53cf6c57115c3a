/*
 * Carries a web request to mark red dots read as a JCE struct with two fields: a nested BaseParam
 * at tag 0 and a module type at tag 1. Encoding, decoding and the Parcel round trip all go through
 * writeTo and readFrom, which must agree on these tags.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RedDotReadForWebRequestParam extends JceStruct implements Cloneable, Parcelable
{

	/**
	 * A new instance has a null baseParam and moduleType 0, taken from the field initializers.
	 */
	public RedDotReadForWebRequestParam()
	{
		setBaseParam(this.baseParam);
		setModuleType(this.moduleType);
	}

	public RedDotReadForWebRequestParam(final BaseParam baseParam, final int moduleType)
	{
		setBaseParam(baseParam);
		setModuleType(moduleType);
	}

	public String className()
	{
		return "NimoBuss.RedDotReadForWebRequestParam";
	}

	/**
	 * Delegates to the superclass copy; a swallowed CloneNotSupportedException leaves null as the
	 * result.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseParam, "baseParam");
		_ds.display(this.moduleType, "moduleType");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
		{
			return false;
		}
		final RedDotReadForWebRequestParam other = (RedDotReadForWebRequestParam) o;

		// Returns true only when both baseParam and moduleType compare equal through
		// JceUtil.equals.
		return ( (!JceUtil.equals(this.baseParam, other.baseParam)) || (!JceUtil.equals(this.moduleType, other.moduleType)) ) ? false : true;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.RedDotReadForWebRequestParam";
	}

	public BaseParam getBaseParam()
	{
		return this.baseParam;
	}

	public int getModuleType()
	{
		return this.moduleType;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.moduleType) });
	}

	/**
	 * The static cache_baseParam is built once, on the first call, and shared by all instances as
	 * the type template for decoding tag 0.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_baseParam == null)
		{
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
		// The current moduleType is the fallback if tag 1 is missing, since the read is optional.
		setModuleType(_is.read(this.moduleType, 1, false));
	}

	public void setBaseParam(BaseParam baseParam)
	{
		this.baseParam = baseParam;
	}

	public void setModuleType(int moduleType)
	{
		this.moduleType = moduleType;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null baseParam is skipped, leaving tag 0 out of the output; moduleType is always
		// written.
		if (null != this.baseParam)
		{
			_os.write(this.baseParam, 0);
		}
		_os.write(this.moduleType, 1);
	}

	public BaseParam baseParam = null;

	public int moduleType = 0;

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag)
	{
		JceOutputStream joutputstream = new JceOutputStream();
		writeTo(joutputstream);
		parcel.writeByteArray(joutputstream.toByteArray());
	}

	public static final Parcelable.Creator<RedDotReadForWebRequestParam> CREATOR = new Parcelable.Creator<RedDotReadForWebRequestParam>() {
		// Wraps the parcel's byte array in a JceInputStream and fills a new no-argument instance
		// through readFrom.
		public RedDotReadForWebRequestParam createFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream jinputstream = new JceInputStream();
			jinputstream.warp(buffer);
			RedDotReadForWebRequestParam result = new RedDotReadForWebRequestParam();
			result.readFrom(jinputstream);
			return result;
		}

		public RedDotReadForWebRequestParam[] newArray(int size)
		{
			return new RedDotReadForWebRequestParam[size];
		}
	};

	static BaseParam cache_baseParam;

	static int cache_moduleType;

	static
	{
		cache_moduleType = 0;
	}
}

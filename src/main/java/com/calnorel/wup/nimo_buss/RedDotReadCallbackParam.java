/*
 * Carries the arguments of a red-dot read callback as a JCE struct: a nested BaseParam at tag 0, a
 * module type at tag 1 and a position string at tag 2. readFrom and writeTo must keep these tags
 * in step. The Parcelable methods reuse them by moving the encoded bytes through an Android
 * Parcel. equals and hashCode both use the same three fields.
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

public class RedDotReadCallbackParam extends JceStruct implements Cloneable, Parcelable
{

	/**
	 * Field initializers give a new instance a null baseParam, moduleType 0 and position "0".
	 */
	public RedDotReadCallbackParam()
	{
		setBaseParam(this.baseParam);
		setModuleType(this.moduleType);
		setPosition(this.position);
	}

	public RedDotReadCallbackParam(final BaseParam baseParam, final int moduleType, final String position)
	{
		setBaseParam(baseParam);
		setModuleType(moduleType);
		setPosition(position);
	}

	public String className()
	{
		return "NimoBuss.RedDotReadCallbackParam";
	}

	/**
	 * Delegates to the superclass copy and returns null if CloneNotSupportedException is thrown
	 * and swallowed.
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
		_ds.display(this.position, "position");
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
		final RedDotReadCallbackParam other = (RedDotReadCallbackParam) o;

		// True only when baseParam, moduleType and position all compare equal through
		// JceUtil.equals; the first mismatch gives false.
		return ( (!JceUtil.equals(this.baseParam, other.baseParam)) || (!JceUtil.equals(this.moduleType, other.moduleType)) || (!JceUtil.equals(this.position, other.position)) ) ? false : true;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.RedDotReadCallbackParam";
	}

	public BaseParam getBaseParam()
	{
		return this.baseParam;
	}

	public int getModuleType()
	{
		return this.moduleType;
	}

	public String getPosition()
	{
		return this.position;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.moduleType), JceUtil.hashCode(this.position) });
	}

	/**
	 * cache_baseParam is a static BaseParam created on the first call and shared by every
	 * instance; it tells the stream what struct type to decode at tag 0, and the result is cast
	 * back to BaseParam before it is stored.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_baseParam == null)
		{
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
		// moduleType passes its current value as the fallback for a missing optional tag 1.
		setModuleType(_is.read(this.moduleType, 1, false));
		setPosition(_is.readString(2, false));
	}

	public void setBaseParam(BaseParam baseParam)
	{
		this.baseParam = baseParam;
	}

	public void setModuleType(int moduleType)
	{
		this.moduleType = moduleType;
	}

	public void setPosition(String position)
	{
		this.position = position;
	}

	public void writeTo(JceOutputStream _os)
	{
		// baseParam and position are written only when non-null, so their tags may be absent;
		// moduleType is always written.
		if (null != this.baseParam)
		{
			_os.write(this.baseParam, 0);
		}
		_os.write(this.moduleType, 1);
		if (null != this.position)
		{
			_os.write(this.position, 2);
		}
	}

	public BaseParam baseParam = null;

	public int moduleType = 0;

	public String position = "0";

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Encodes through writeTo and stores the bytes as one array; CREATOR below decodes that array
	 * with readFrom into a new instance.
	 */
	public void writeToParcel(Parcel parcel, int flag)
	{
		JceOutputStream joutputstream = new JceOutputStream();
		writeTo(joutputstream);
		parcel.writeByteArray(joutputstream.toByteArray());
	}

	public static final Parcelable.Creator<RedDotReadCallbackParam> CREATOR = new Parcelable.Creator<RedDotReadCallbackParam>() {
		public RedDotReadCallbackParam createFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream jinputstream = new JceInputStream();
			jinputstream.warp(buffer);
			RedDotReadCallbackParam result = new RedDotReadCallbackParam();
			result.readFrom(jinputstream);
			return result;
		}

		public RedDotReadCallbackParam[] newArray(int size)
		{
			return new RedDotReadCallbackParam[size];
		}
	};

	static BaseParam cache_baseParam;

	static int cache_moduleType;

	static
	{
		cache_moduleType = 0;
	}
}

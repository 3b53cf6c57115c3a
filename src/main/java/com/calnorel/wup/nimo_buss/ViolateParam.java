/*
 * Wraps a single base parameter block at JCE tag 0 and supports encoding, decoding, comparison and
 * Parcel transfer of it. readFrom and writeTo define the tag layout, and writeToParcel and CREATOR
 * reuse them through a byte array.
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

public class ViolateParam extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Static template shared by all instances. The null check in readFrom builds it only the first
	 * time any instance decodes.
	 */
	static BaseParam cache_baseParam;

	public BaseParam baseParam = null;

	public ViolateParam()
	{
		this.setBaseParam(this.baseParam);
	}

	public String className()
	{
		return "NimoBuss.ViolateParam";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.ViolateParam";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		this.setBaseParam(((BaseParam) _is.read(cache_baseParam, 0, false)));
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// When baseParam is null nothing is written, so the encoded struct is empty and decodes
		// back with no tag 0.
		if (null != this.baseParam)
			_os.write(this.baseParam, 0);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseParam, "baseParam");
	}

	@Override
	public boolean equals(Object _o)
	{
		if (this == _o) {
			return true;
		}
		if (null == _o || this.getClass() != _o.getClass()) {
			return false;
		}
		ViolateParam _t = (ViolateParam) _o;
		if (!JceUtil.equals(this.baseParam, _t.baseParam)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// Wraps the single field hash in an array, so a hash h becomes 31 + h; for example, 10
		// becomes 41.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try {
			// The copy is shallow: the clone and the original refer to the same baseParam object.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] bytes = _os.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public static final Creator<ViolateParam> CREATOR = new Creator<ViolateParam>()
	{
		@Override
		public ViolateParam createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			ViolateParam _r = new ViolateParam();
			_r.readFrom(_is);
			return _r;
		}

		@Override
		public ViolateParam[] newArray(int size)
		{
			return (new ViolateParam[size]);
		}
	};

	public BaseParam getBaseParam()
	{
		return this.baseParam;
	}

	public void setBaseParam(BaseParam baseParam)
	{
		this.baseParam = baseParam;
	}

	public ViolateParam(BaseParam baseParam)
	{
		this.setBaseParam(baseParam);
	}

}

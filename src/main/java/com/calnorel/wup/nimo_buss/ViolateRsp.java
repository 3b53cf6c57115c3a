/*
 * Carries two integer results, bookNum at JCE tag 0 and violate at tag 1, and encodes, decodes,
 * compares and parcels them. Because both fields are primitives, writeTo always emits both tags,
 * and the Parcel path carries both through the JCE bytes.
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

public class ViolateRsp extends JceStruct implements Cloneable, Parcelable
{
	public int bookNum = 0;

	public int violate = 0;

	public ViolateRsp()
	{
		this.setBookNum(this.bookNum);
		this.setViolate(this.violate);
	}

	public String className()
	{
		return "NimoBuss.ViolateRsp";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.ViolateRsp";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each int read passes the field's current value as the default for a missing tag, so on a
		// fresh object an absent tag leaves 0.
		this.setBookNum(_is.read(this.bookNum, 0, false));
		this.setViolate(_is.read(this.violate, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Primitives need no null check, so both tags appear in every encoding, even when the
		// values are 0.
		_os.write(this.bookNum, 0);
		_os.write(this.violate, 1);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bookNum, "bookNum");
		_ds.display(this.violate, "violate");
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
		ViolateRsp _t = (ViolateRsp) _o;
		if (!JceUtil.equals(this.bookNum, _t.bookNum)) {
			return false;
		}
		if (!JceUtil.equals(this.violate, _t.violate)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// Field hashes a and b combine as (31 + a) * 31 + b, so 4 and 9 give 1094.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bookNum), JceUtil.hashCode(this.violate)});
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try {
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

	public static final Creator<ViolateRsp> CREATOR = new Creator<ViolateRsp>()
	{
		@Override
		public ViolateRsp createFromParcel(Parcel parcel)
		{
			// Reads the byte array that writeToParcel wrote and decodes it into a new instance
			// through readFrom.
			byte[] bytes = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			ViolateRsp _r = new ViolateRsp();
			_r.readFrom(_is);
			return _r;
		}

		@Override
		public ViolateRsp[] newArray(int size)
		{
			return (new ViolateRsp[size]);
		}
	};

	public int getBookNum()
	{
		return this.bookNum;
	}

	public void setBookNum(int bookNum)
	{
		this.bookNum = bookNum;
	}

	public int getViolate()
	{
		return this.violate;
	}

	public void setViolate(int violate)
	{
		this.violate = violate;
	}

	public ViolateRsp(int bookNum, int violate)
	{
		this.setBookNum(bookNum);
		this.setViolate(violate);
	}

}

/*
 * Holds two ints and a message string, which the field comments describe as an inspection's start
 * time, end time and message. writeTo encodes them to a JCE stream under tags 0, 1 and 2, and
 * readFrom decodes them in that order. writeToParcel and CREATOR carry the same encoding in an
 * Android Parcel as one byte array. ExtMain stores an instance of this type under its tag 9.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtMainInspection extends JceStruct implements Parcelable, java.lang.Cloneable {

	/**
	 * 巡检开始时间
	 */
	public int iStartTime = 0;

	/**
	 * 巡检结束时间
	 */
	public int iEndTime = 0;

	/**
	 * 巡检提示文案
	 */
	public String sMsg = "";

	/**
	 * Each setter receives its own initializer value, so a new instance holds 0, 0 and an empty
	 * string.
	 */
	public ExtMainInspection()
	{
		setIStartTime(this.iStartTime);
		setIEndTime(this.iEndTime);
		setSMsg(this.sMsg);
	}

	public ExtMainInspection(int iStartTime, int iEndTime, String sMsg)
	{
		setIStartTime(iStartTime);
		setIEndTime(iEndTime);
		setSMsg(sMsg);
	}

	public int getIStartTime()
	{
		return iStartTime;
	}

	public void setIStartTime(int iStartTime)
	{
		this.iStartTime = iStartTime;
	}

	public int getIEndTime()
	{
		return iEndTime;
	}

	public void setIEndTime(int iEndTime)
	{
		this.iEndTime = iEndTime;
	}

	public String getSMsg()
	{
		return sMsg;
	}

	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		// getClass rather than instanceof means an object of another runtime class never compares
		// equal.
		if (o == null || getClass() != o.getClass()) return false;

		ExtMainInspection that = (ExtMainInspection) o;

		return (JceUtil.a(iStartTime, that.iStartTime)) &&
				(JceUtil.a(iEndTime, that.iEndTime)) &&
				(JceUtil.a(sMsg, that.sMsg));
	}

	public int hashCode()
	{
		// Arrays.hashCode combines the three per-field values as 31*h + v starting from 1,
		// matching the fields equals compares.
		return java.util.Arrays.hashCode(new int[] 
				{ 
			JceUtil.a(iStartTime),
			JceUtil.a(iEndTime),
			JceUtil.a(sMsg)
		});
	}

	public Object clone()
	{
		Object o = null;

		// If super.clone throws CloneNotSupportedException, the exception is dropped and null is
		// returned.
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.a(iStartTime, 0);
		_os.a(iEndTime, 1);
		// A null sMsg is not written, so tag 2 is then absent from the stream, while both ints are
		// always written.
		if (null != sMsg)
		{
			_os.c(sMsg, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// Reads must use the same tags as writeTo; the int reads pass the field's current value
		// with the tag.
		setIStartTime(_is.a(this.iStartTime, 0, false));

		setIEndTime(_is.a(this.iEndTime, 1, false));

		setSMsg(_is.a(2, false));

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iStartTime, "iStartTime");
		_ds.a(iEndTime, "iEndTime");
		_ds.a(sMsg, "sMsg");
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		// The whole struct travels in the parcel as the single byte array that writeTo produces.
		final JceOutputStream os = new JceOutputStream();
		byte[] data = null;
		this.writeTo(os);
		data = os.b();
		dest.writeByteArray(data);
	}

	public static final Parcelable.Creator<ExtMainInspection> CREATOR = new Parcelable.Creator<ExtMainInspection>() {
		public ExtMainInspection createFromParcel(Parcel dest)
		{
			// This decodes the array written by writeToParcel into a fresh instance through
			// readFrom.
			byte[] data = dest.createByteArray();
			final JceInputStream is = new JceInputStream();
			is.a(data);
			final ExtMainInspection s = new ExtMainInspection();
			s.readFrom(is);
			return s;
		}

		public ExtMainInspection[] newArray(int size)
		{
			return new ExtMainInspection[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public String className() {
		return "MidExtQuery.ExtMainInspection";
	}

	public String fullClassName()
	{
		return "com.duowan.MidExtQuery.ExtMainInspection";
	}
}

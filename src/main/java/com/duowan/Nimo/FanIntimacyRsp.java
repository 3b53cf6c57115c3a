/*
 * Carries three long values and turns them into stream bytes or Parcels and back. writeTo writes
 * all three every time under numbers 0, 1 and 2. readFrom reads the same numbers in the same order
 * through the setters, passing each field's current value along. writeToParcel wraps the writeTo
 * bytes as one byte array, and CREATOR unwraps it into a new instance. No field can be null, so
 * there is no cache and no skipped write.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FanIntimacyRsp extends JceStruct implements Parcelable, Cloneable
{
	@Override
	public int describeContents()
	{
		// Zero under the Parcelable contract, meaning no special objects such as file descriptors
		// are flattened here.
		return 0;
	}

	public long anchorId = 0L;
	public long fanId = 0L;
	public long intimate = 0L;

	public FanIntimacyRsp()
	{
		// Initializers passed back through the setters, so all three fields start at 0L.
		setAnchorId(anchorId);
		setFanId(fanId);
		setIntimate(intimate);
	}

	public FanIntimacyRsp(long anchorId, long fanId, long intimate)
	{
		setAnchorId(anchorId);
		setFanId(fanId);
		setIntimate(intimate);
	}

	public long getAnchorId()
	{
		return this.anchorId;
	}

	public void setAnchorId(long anchorId)
	{
		this.anchorId = anchorId;
	}

	public long getFanId()
	{
		return this.fanId;
	}

	public void setFanId(long fanId)
	{
		this.fanId = fanId;
	}

	public long getIntimate()
	{
		return this.intimate;
	}

	public void setIntimate(long intimate)
	{
		this.intimate = intimate;
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if ((o == null) || (getClass() != o.getClass()))
		{
			return false;
		}
		FanIntimacyRsp ooo = (FanIntimacyRsp)o;
		// Each long goes through the helper in field order, and the first mismatch ends the check.
		return (JceUtil.a(this.anchorId, ooo.anchorId)) && (JceUtil.a(this.fanId, ooo.fanId)) && (JceUtil.a(this.intimate, ooo.intimate));
	}

	public int hashCode()
	{
		// Three helper values a, b and c combine as 29791 + 961a + 31b + c; with all three at 0
		// the hash is 29791.
		return Arrays.hashCode(new int[]{JceUtil.a(this.anchorId), JceUtil.a(this.fanId), JceUtil.a(this.intimate)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ce)
		{
		}
		// Null if super.clone throws, because the catch block is empty.
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.a(this.anchorId, 0);
		_os.a(this.fanId, 1);
		// The order and numbers here must match readFrom; changing one side alone would read a
		// value into the wrong field.
		_os.a(this.intimate, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		setAnchorId(_is.a(this.anchorId, 0, false));
		setFanId(_is.a(this.fanId, 1, false));
		setIntimate(_is.a(this.intimate, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.anchorId, "anchorId");
		_ds.a(this.fanId, "fanId");
		_ds.a(this.intimate, "intimate");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] buffer = _os.b();
		parcel.writeByteArray(buffer);
	}


	public static final Parcelable.Creator<FanIntimacyRsp> CREATOR = new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel parcel)
		{
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size)
		{
			return newArrayOfSize(size);
		}

		public FanIntimacyRsp readFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			// The stream is fed the parcel's bytes before readFrom runs on the new instance.
			_is.a(buffer);

			com.duowan.Nimo.FanIntimacyRsp result = new com.duowan.Nimo.FanIntimacyRsp();
			result.readFrom(_is);
			return result;
		}

		public FanIntimacyRsp[] newArrayOfSize(int size)
		{
			return new FanIntimacyRsp[size];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.Nimo.FanIntimacyRsp";
	}

	public String className()
	{
		return "Nimo.FanIntimacyRsp";
	}
}

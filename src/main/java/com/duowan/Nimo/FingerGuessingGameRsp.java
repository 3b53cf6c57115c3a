/*
 * Holds two ints, a String and a long, and carries them through stream bytes and Parcels. writeTo
 * writes them in the order 0, 1, 2, 3, skipping only a null string, and readFrom reads the same
 * numbers back through the setters. writeToParcel stores the writeTo output as one byte array.
 * CREATOR reads that array into a new instance built with the no-argument constructor. equals and
 * hashCode cover all four fields in the same order.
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

public class FingerGuessingGameRsp extends JceStruct implements Parcelable, Cloneable
{
	@Override
	public int describeContents()
	{
		return 0;
	}

	public int iCode = 0;
	/**
	 * Empty by default; only null makes writeTo leave it out.
	 */
	public String sMessage = "";
	public int iValue = 0;
	public long lUID = 0L;

	public FingerGuessingGameRsp()
	{
		// Re-applies the initializers through the setters: 0, "", 0 and 0L.
		setICode(iCode);
		setSMessage(sMessage);
		setIValue(iValue);
		setLUID(lUID);
	}

	public FingerGuessingGameRsp(int iCode, String sMessage, int iValue, long lUID)
	{
		setICode(iCode);
		setSMessage(sMessage);
		setIValue(iValue);
		setLUID(lUID);
	}

	public int getICode()
	{
		return this.iCode;
	}

	public void setICode(int iCode)
	{
		this.iCode = iCode;
	}

	public String getSMessage()
	{
		return this.sMessage;
	}

	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}

	public int getIValue()
	{
		return this.iValue;
	}

	public void setIValue(int iValue)
	{
		this.iValue = iValue;
	}

	public long getLUID()
	{
		return this.lUID;
	}

	public void setLUID(long lUID)
	{
		this.lUID = lUID;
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
		FingerGuessingGameRsp ooo = (FingerGuessingGameRsp)o;
		// Four helper checks joined by && in field order; the first false ends the chain.
		return (JceUtil.a(this.iCode, ooo.iCode)) && (JceUtil.a((Object)this.sMessage, (Object)ooo.sMessage)) && (JceUtil.a(this.iValue, ooo.iValue)) && (JceUtil.a(this.lUID, ooo.lUID));
	}

	public int hashCode()
	{
		// Four helper values a, b, c and d combine as 923521 + 29791a + 961b + 31c + d; with all
		// four at 0 the hash is 923521.
		return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.iValue), JceUtil.a(this.lUID)});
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
		// Null on CloneNotSupportedException, because the catch ignores it.
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.a(this.iCode, 0);
		if (this.sMessage != null)
		{
			_os.c(this.sMessage, 1);
		}
		_os.a(this.iValue, 2);
		// The long goes last under number 3, and readFrom must use that same number.
		_os.a(this.lUID, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		setICode(_is.a(this.iCode, 0, false));
		// The string read passes only its number and false, not the current value.
		setSMessage(_is.a(1, false));
		setIValue(_is.a(this.iValue, 2, false));
		setLUID(_is.a(this.lUID, 3, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iCode, "iCode");
		_ds.a(this.sMessage, "sMessage");
		_ds.a(this.iValue, "iValue");
		_ds.a(this.lUID, "lUID");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] buffer = _os.b();
		parcel.writeByteArray(buffer);
	}


	public static final Parcelable.Creator<FingerGuessingGameRsp> CREATOR = new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel parcel)
		{
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size)
		{
			// The typed array from newArrayOfSize is returned as Object[] through the raw Creator.
			return newArrayOfSize(size);
		}

		public FingerGuessingGameRsp readFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(buffer);

			com.duowan.Nimo.FingerGuessingGameRsp result = new com.duowan.Nimo.FingerGuessingGameRsp();
			result.readFrom(_is);
			return result;
		}

		public FingerGuessingGameRsp[] newArrayOfSize(int size)
		{
			return new FingerGuessingGameRsp[size];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.Nimo.FingerGuessingGameRsp";
	}

	public String className()
	{
		return "Nimo.FingerGuessingGameRsp";
	}
}

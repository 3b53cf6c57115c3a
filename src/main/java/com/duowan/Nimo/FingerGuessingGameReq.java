/*
 * Pairs a UserId with a long and moves them through stream bytes and Parcels. writeTo skips the
 * UserId when it is null but always writes the long, using numbers 0 and 1. readFrom reads those
 * numbers back, handing the stream a static UserId that is created once and shared by all
 * instances. writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds a new
 * object from it through readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class FingerGuessingGameReq extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Created lazily on the first readFrom and reused afterwards by every instance.
	 */
	static UserId cache_tUser;

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Null by default, in which case writeTo writes only lRoomID.
	 */
	public UserId tUser = null;
	public long lRoomID = 0L;

	public FingerGuessingGameReq()
	{
		setTUser(tUser);
		setLRoomID(lRoomID);
	}

	public FingerGuessingGameReq(UserId tUser, long lRoomID)
	{
		setTUser(tUser);
		setLRoomID(lRoomID);
	}

	public UserId getTUser()
	{
		return this.tUser;
	}

	public void setTUser(UserId tUser)
	{
		this.tUser = tUser;
	}

	public long getLRoomID()
	{
		return this.lRoomID;
	}

	public void setLRoomID(long lRoomID)
	{
		this.lRoomID = lRoomID;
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
		FingerGuessingGameReq ooo = (FingerGuessingGameReq)o;
		// A different runtime class already returned false above, so subclasses never match.
		return (JceUtil.a(this.tUser, ooo.tUser)) && (JceUtil.a(this.lRoomID, ooo.lRoomID));
	}

	public int hashCode()
	{
		// Two helper values a and b give 31*(31 + a) + b through Arrays.hashCode.
		return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lRoomID)});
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
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (this.tUser != null)
		{
			_os.a(this.tUser, 0);
		}
		_os.a(this.lRoomID, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		if (cache_tUser == null)
		{
			cache_tUser = new UserId();
		}
		// The cache is made just before this call, so the stream never receives null here.
		setTUser((UserId)_is.b(cache_tUser, 0, false));
		setLRoomID(_is.a(this.lRoomID, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tUser, "tUser");
		_ds.a(this.lRoomID, "lRoomID");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] buffer = _os.b();
		// The parcel holds only this byte array, and CREATOR must read it back with
		// createByteArray in the same form.
		parcel.writeByteArray(buffer);
	}


	public static final Parcelable.Creator<FingerGuessingGameReq> CREATOR = new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel parcel)
		{
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size)
		{
			return newArrayOfSize(size);
		}

		public FingerGuessingGameReq readFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(buffer);

			com.duowan.Nimo.FingerGuessingGameReq result = new com.duowan.Nimo.FingerGuessingGameReq();
			result.readFrom(_is);
			return result;
		}

		public FingerGuessingGameReq[] newArrayOfSize(int size)
		{
			return new FingerGuessingGameReq[size];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.Nimo.FingerGuessingGameReq";
	}

	public String className()
	{
		return "Nimo.FingerGuessingGameReq";
	}
}

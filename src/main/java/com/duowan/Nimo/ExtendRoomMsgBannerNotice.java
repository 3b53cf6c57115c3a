/*
 * Holds one list of ExtendRoomMsgBannerNoticeItem values and moves it between objects,
 * JceOutputStream and JceInputStream bytes, and Android Parcels. writeToParcel runs writeTo and
 * stores the resulting bytes as a single byte array. CREATOR reads that array back, builds an
 * empty instance and fills it through readFrom, so both paths depend on writeTo and readFrom
 * staying paired. A static cache list is shared by all instances and is built only on the first
 * readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ExtendRoomMsgBannerNotice extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Created lazily by readFrom with one default item, then reused by every later read on any
	 * instance; nothing here changes it afterwards.
	 */
	static ArrayList<ExtendRoomMsgBannerNoticeItem> cache_vNotices;

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Null by default, and writeTo writes nothing for it while it is null.
	 */
	public ArrayList<ExtendRoomMsgBannerNoticeItem> vNotices = null;

	public ExtendRoomMsgBannerNotice()
	{
		setVNotices(vNotices);
	}

	public ExtendRoomMsgBannerNotice(ArrayList<ExtendRoomMsgBannerNoticeItem> vNotices)
	{
		setVNotices(vNotices);
	}

	public ArrayList<ExtendRoomMsgBannerNoticeItem> getVNotices()
	{
		return this.vNotices;
	}

	public void setVNotices(ArrayList<ExtendRoomMsgBannerNoticeItem> vNotices)
	{
		this.vNotices = vNotices;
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
		ExtendRoomMsgBannerNotice ooo = (ExtendRoomMsgBannerNotice)o;
		// The class check above means a subclass instance never compares equal; past it, equality
		// rests only on the list helper's result.
		return JceUtil.a((Object)this.vNotices, (Object)ooo.vNotices);
	}

	public int hashCode()
	{
		// Arrays.hashCode over one element gives 31 + h, so a helper value of 5 yields 36.
		return Arrays.hashCode(new int[]{JceUtil.a(this.vNotices)});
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
		// Null when CloneNotSupportedException was thrown, because the catch block drops it.
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (this.vNotices != null)
		{
			_os.a(this.vNotices, 0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		if (cache_vNotices == null)
		{
			cache_vNotices = new ArrayList<>();
			ExtendRoomMsgBannerNoticeItem item = new ExtendRoomMsgBannerNoticeItem();
			cache_vNotices.add(item);
		}
		// Unchecked cast; the call gets the shared cache and the number 0 that writeTo also uses.
		setVNotices((ArrayList<ExtendRoomMsgBannerNoticeItem>)_is.a((Object)cache_vNotices, 0, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.vNotices, "vNotices");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] buffer = _os.b();
		parcel.writeByteArray(buffer);
	}


	/**
	 * Raw Creator type, so createFromParcel and newArray return Object and Object[] while
	 * delegating to the typed helpers below.
	 */
	public static final Parcelable.Creator<ExtendRoomMsgBannerNotice> CREATOR = new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel parcel)
		{
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size)
		{
			return newArrayOfSize(size);
		}

		public ExtendRoomMsgBannerNotice readFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(buffer);

			com.duowan.Nimo.ExtendRoomMsgBannerNotice result = new com.duowan.Nimo.ExtendRoomMsgBannerNotice();
			result.readFrom(_is);
			return result;
		}

		public ExtendRoomMsgBannerNotice[] newArrayOfSize(int size)
		{
			return new ExtendRoomMsgBannerNotice[size];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.Nimo.ExtendRoomMsgBannerNotice";
	}

	public String className()
	{
		return "Nimo.ExtendRoomMsgBannerNotice";
	}
}

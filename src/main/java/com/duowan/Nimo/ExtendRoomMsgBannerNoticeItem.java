/*
 * Pairs one RoomMsgBannerNotice with an int and serializes both. writeTo emits the notice under
 * number 0 only when it is non-null, and the int under number 1 every time. readFrom reads the
 * same numbers back. Parcels carry the writeTo bytes as one byte array, and CREATOR rebuilds an
 * instance from them through the no-argument constructor and readFrom. A static
 * RoomMsgBannerNotice is shared by all instances for reads.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;

import java.util.Arrays;

public class ExtendRoomMsgBannerNoticeItem extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Built on the first readFrom of any instance and passed to every later read.
	 */
	static RoomMsgBannerNotice cache_tNotice;

	@Override
	public int describeContents()
	{
		return 0;
	}

	public RoomMsgBannerNotice tNotice = null;
	public int iJumpProb = 0;

	public ExtendRoomMsgBannerNoticeItem()
	{
		// Runs the field initializers back through the setters, so a new instance starts with a
		// null notice and 0.
		setTNotice(tNotice);
		setIJumpProb(iJumpProb);
	}

	public ExtendRoomMsgBannerNoticeItem(RoomMsgBannerNotice tNotice, int iJumpProb)
	{
		setTNotice(tNotice);
		setIJumpProb(iJumpProb);
	}

	public RoomMsgBannerNotice getTNotice()
	{
		return this.tNotice;
	}

	public void setTNotice(RoomMsgBannerNotice tNotice)
	{
		this.tNotice = tNotice;
	}

	public int getIJumpProb()
	{
		return this.iJumpProb;
	}

	public void setIJumpProb(int iJumpProb)
	{
		this.iJumpProb = iJumpProb;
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
		ExtendRoomMsgBannerNoticeItem ooo = (ExtendRoomMsgBannerNoticeItem)o;
		// && stops at the first helper that returns false, so iJumpProb is compared only after
		// tNotice matched.
		return (JceUtil.a(this.tNotice, ooo.tNotice)) && (JceUtil.a(this.iJumpProb, ooo.iJumpProb));
	}

	public int hashCode()
	{
		// With helper values a and b, Arrays.hashCode yields 31*(31 + a) + b; for a = 0 and b = 2
		// that is 963.
		return Arrays.hashCode(new int[]{JceUtil.a(this.tNotice), JceUtil.a(this.iJumpProb)});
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
		if (this.tNotice != null)
		{
			_os.a(this.tNotice, 0);
		}
		// Unlike the notice, the int has no null case and is always written.
		_os.a(this.iJumpProb, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		if (cache_tNotice == null)
		{
			cache_tNotice = new RoomMsgBannerNotice();
		}
		setTNotice((RoomMsgBannerNotice)_is.b(cache_tNotice, 0, false));
		// The current field value is passed in along with number 1, the same number writeTo uses.
		setIJumpProb(_is.a(this.iJumpProb, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tNotice, "tNotice");
		_ds.a(this.iJumpProb, "iJumpProb");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] buffer = _os.b();
		parcel.writeByteArray(buffer);
	}


	public static final Parcelable.Creator<ExtendRoomMsgBannerNoticeItem> CREATOR = new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel parcel)
		{
			return readFromParcel(parcel);
		}

		public Object[] newArray(int size)
		{
			return newArrayOfSize(size);
		}

		public ExtendRoomMsgBannerNoticeItem readFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(buffer);

			com.duowan.Nimo.ExtendRoomMsgBannerNoticeItem result = new com.duowan.Nimo.ExtendRoomMsgBannerNoticeItem();
			result.readFrom(_is);
			return result;
		}

		public ExtendRoomMsgBannerNoticeItem[] newArrayOfSize(int size)
		{
			return new ExtendRoomMsgBannerNoticeItem[size];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.Nimo.ExtendRoomMsgBannerNoticeItem";
	}

	public String className()
	{
		return "Nimo.ExtendRoomMsgBannerNoticeItem";
	}
}

/*
 * Request carrying a UserId, an inviter UID, an invite code string and an integer iApproved.
 * writeTo encodes these under JCE tags 0 to 3 in that order, and readFrom reads them back. Android
 * Parcel support wraps the same encoding: writeToParcel stores the JCE bytes as one byte array,
 * and CREATOR decodes them into a new instance. equals and hashCode cover the same four fields
 * through JceUtil.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnswerBasketballGameReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * tUser starts as null, so a request built with this constructor and written out has no tag 0.
	 */
	public AnswerBasketballGameReq()
	{
		UserId tUser = null;
		this.setTUser(tUser);
		long lInviterUID = 0;
		this.setLInviterUID(lInviterUID);
		String sInviteCode = "";
		this.setSInviteCode(sInviteCode);
		int iApproved = 0;
		this.setIApproved(iApproved);
	}
	public AnswerBasketballGameReq(UserId tUser, long lInviterUID, String sInviteCode, int iApproved)
	{
		this.setTUser(tUser);
		this.setLInviterUID(lInviterUID);
		this.setSInviteCode(sInviteCode);
		this.setIApproved(iApproved);
	}

	public String className()
	{
		return "Nimo.AnswerBasketballGameReq";
	}
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{

		}
		return o;
	}
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.tUser, "tUser");
		_os.display(this.lInviterUID, "lInviterUID");
		_os.display(this.sInviteCode, "sInviteCode");
		_os.display(this.iApproved, "iApproved");
	}
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Because this compares getClass(), a subclass instance never equals a plain
		// AnswerBasketballGameReq.
		if (null == o || getClass() != o.getClass())
		{
			return false;
		}

		AnswerBasketballGameReq t = (AnswerBasketballGameReq) o;
		return (JceUtil.equals(this.tUser, t.tUser))
				&& (JceUtil.equals(this.lInviterUID, t.lInviterUID))
				&& (JceUtil.equals(this.sInviteCode, t.sInviteCode))
				&& (JceUtil.equals(this.iApproved, t.iApproved))
				;
	}
	public String fullClassName()
	{
		return "AnswerBasketballGameReq";
	}
	public int getIApproved()
	{
		return this.iApproved;
	}
	public long getLInviterUID()
	{
		return this.lInviterUID;
	}
	public String getSInviteCode()
	{
		return this.sInviteCode;
	}
	public UserId getTUser()
	{
		return this.tUser;
	}
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(this.tUser)
				, JceUtil.hashCode(this.lInviterUID)
				, JceUtil.hashCode(this.sInviteCode)
				, JceUtil.hashCode(this.iApproved)
		});
	}
	/**
	 * Reads tags 0 to 3 in order. The static cache_tUser is created once and handed to the stream
	 * as the type sample for the nested UserId struct.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_tUser)
		{
			cache_tUser = new UserId();
		}
		this.setTUser((UserId) _is.read(cache_tUser, 0, false));
		// Passing the current value as the default keeps it, 0L on a fresh instance, when tag 1 is
		// absent.
		this.setLInviterUID(_is.read(this.lInviterUID, 1, false));
		this.setSInviteCode(_is.readString(2, false));
		this.setIApproved(_is.read(this.iApproved, 3, false));
	}
	public void setIApproved(int iApproved)
	{
		this.iApproved = iApproved;
	}
	public void setLInviterUID(long lInviterUID)
	{
		this.lInviterUID = lInviterUID;
	}
	public void setSInviteCode(String sInviteCode)
	{
		this.sInviteCode = sInviteCode;
	}
	public void setTUser(UserId tUser)
	{
		this.tUser = tUser;
	}
	/**
	 * tUser and sInviteCode are skipped when null. lInviterUID and iApproved are always written,
	 * even when zero.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tUser)
		{
			_os.write(this.tUser, 0);
		}
		_os.write(this.lInviterUID, 1);
		if (null != this.sInviteCode)
		{
			_os.write(this.sInviteCode, 2);
		}
		_os.write(this.iApproved, 3);
	}

	public UserId tUser = null;
	public long lInviterUID = 0L;
	public String sInviteCode = "";
	public int iApproved = 0;
	/**
	 * Created lazily by the first readFrom and shared by all instances as the UserId decode
	 * template.
	 */
	static UserId cache_tUser;

	public static final Parcelable.Creator<AnswerBasketballGameReq> CREATOR = new Parcelable.Creator<AnswerBasketballGameReq>()
	{
		public AnswerBasketballGameReq createFromParcel(Parcel source)
		{
			byte[] b = source.createByteArray();

			JceInputStream ios = new JceInputStream();
			ios.warp(b);
			// When the bytes lack tag 1 or tag 3, the matching primitive field keeps the 0 set by
			// this default constructor.
			AnswerBasketballGameReq _jce = new AnswerBasketballGameReq();
			_jce.readFrom(ios);

			return _jce;
		}

		public AnswerBasketballGameReq[] newArray(int size)
		{
			return new AnswerBasketballGameReq[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}
}

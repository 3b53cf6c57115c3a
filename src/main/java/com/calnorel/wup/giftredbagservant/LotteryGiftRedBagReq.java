/*
 * Carries a request made of a nested UserId, a gift id, a unique id string and an index, and
 * converts it to and from JCE tags 0 through 3 and an Android Parcel. writeTo and readFrom must
 * agree on those tags. The Parcelable methods wrap the full encoding, nested UserId included, as
 * one byte array. A null userId or uniqueId is left out of the encoding, while giftId and index
 * are always written.
 */
package com.calnorel.wup.giftredbagservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class LotteryGiftRedBagReq extends JceStruct implements Cloneable,
	Parcelable
{
	/**
	 * Null by default, so unless it is set, writeTo emits no tag 0.
	 */
	public UserId userId = null;
	public int giftId = 0;
	public String uniqueId = "";
	public int index = 0;

	public LotteryGiftRedBagReq()
	{
		setUserId(this.userId);
		setGiftId(this.giftId);
		setUniqueId(this.uniqueId);
		setIndex(this.index);
	}

	/**
	 * Stores userId by reference, so the caller's UserId and this request share one object.
	 */
	public LotteryGiftRedBagReq(UserId userId, int giftId, String uniqueId, int index)
	{
		setUserId(userId);
		setGiftId(giftId);
		setUniqueId(uniqueId);
		setIndex(index);
	}

	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		return "Nimo.LotteryGiftRedBagReq";
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			copy = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return copy;
	}

	public boolean equals(Object object)
	{
		if (this == object)
			return true;
		if ((object == null) || (getClass() != object.getClass()))
			return false;
		LotteryGiftRedBagReq other = (LotteryGiftRedBagReq)object;
		// All four fields must match, and differing classes never match because getClass is
		// compared first.
		return (JceUtil.equals(this.userId, other.userId)) && (JceUtil.equals(this.giftId, other.giftId)) && (JceUtil.equals(this.uniqueId, other.uniqueId)) && (JceUtil.equals(this.index, other.index));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.userId, "userId");
		displayer.display(this.giftId, "giftId");
		displayer.display(this.uniqueId, "uniqueId");
		displayer.display(this.index, "index");
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.giftredbagservant.LotteryGiftRedBagReq";
	}
	public UserId getUserId()
	{
		return this.userId;
	}
	public int getGiftId()
	{
		return this.giftId;
	}
	public String getUniqueId()
	{
		return this.uniqueId;
	}
	public int getIndex()
	{
		return this.index;
	}
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.giftId), JceUtil.hashCode(this.uniqueId), JceUtil.hashCode(this.index) });
	}

	/**
	 * Static and shared by all instances, it is created on the first readFrom that finds it null
	 * and is passed to the stream for decoding tag 0.
	 */
	static UserId cache_userId;

	public void readFrom(JceInputStream stream)
	{
		if (cache_userId == null)
			cache_userId = new UserId();
		// The stream gets the cached instance rather than this.userId, so a userId set before
		// readFrom takes no part in decoding tag 0.
		setUserId((UserId)stream.read(cache_userId, 0, false));
		// giftId and index pass their current values as fallbacks, so a missing tag 1 or 3 leaves
		// them unchanged.
		setGiftId(stream.read(this.giftId, 1, false));
		setUniqueId(stream.readString(2, false));
		setIndex(stream.read(this.index, 3, false));
	}
	public void setUserId(UserId userId)
	{
		this.userId = userId;
	}
	public void setGiftId(int giftId)
	{
		this.giftId = giftId;
	}
	public void setUniqueId(String uniqueId)
	{
		this.uniqueId = uniqueId;
	}
	public void setIndex(int index)
	{
		this.index = index;
	}

	public void writeTo(JceOutputStream stream)
	{
		// For example, a default request writes only tags 1, 2 and 3, because userId is null while
		// uniqueId is an empty string rather than null.
		if (this.userId != null)
			stream.write(this.userId, 0);
		stream.write(this.giftId, 1);
		if (this.uniqueId != null)
			stream.write(this.uniqueId, 2);
		stream.write(this.index, 3);
	}

	public static final Parcelable.Creator<LotteryGiftRedBagReq> CREATOR = new Parcelable.Creator<LotteryGiftRedBagReq>()
	{
		public LotteryGiftRedBagReq createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			LotteryGiftRedBagReq req = new LotteryGiftRedBagReq();
			req.readFrom(stream);
			return req;
		}

		public LotteryGiftRedBagReq[] newArray(int size)
		{
			return new LotteryGiftRedBagReq[size];
		}
	};

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		byte[] bytes = stream.toByteArray();
		parcel.writeByteArray(bytes);
	}
}

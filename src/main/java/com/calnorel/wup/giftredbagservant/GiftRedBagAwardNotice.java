/*
 * Bundles identifiers, nicknames and a nested AwardItem and BadgeInfo into one record, and
 * converts it to and from JCE tags 0 through 9 and an Android Parcel. writeTo emits the fields in
 * tag order and omits any null string or null nested struct. readFrom reads the same tags and
 * decodes the two nested structs through the stream, using lazily created static instances. The
 * Parcelable methods wrap the whole encoding, nested structs included, as one byte array. equals,
 * hashCode and display each walk all ten fields.
 */
package com.calnorel.wup.giftredbagservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftRedBagAwardNotice extends JceStruct implements Cloneable,
	Parcelable
{
	public int giftId = 0;
	public int regBagType = 0;
	public String uniqueId = "";
	public int index = 0;
	public String winnerNick = "";
	public String avatar = "";
	/**
	 * Null by default, so a default notice writes neither tag 6 nor tag 7.
	 */
	public AwardItem awardItem = null;
	public BadgeInfo fansBadge = null;
	public long anchorId = 0L;
	public String giftSenderNick = "";

	/**
	 * Strings start empty and both nested structs start null; the setter calls only reassign those
	 * initial values.
	 */
	public GiftRedBagAwardNotice()
	{
		setGiftId(this.giftId);
		setRegBagType(this.regBagType);
		setUniqueId(this.uniqueId);
		setIndex(this.index);
		setWinnerNick(this.winnerNick);
		setAvatar(this.avatar);
		setAwardItem(this.awardItem);
		setFansBadge(this.fansBadge);
		setAnchorId(this.anchorId);
		setGiftSenderNick(this.giftSenderNick);
	}

	/**
	 * Nested structs are stored by reference, so later changes to the passed AwardItem or
	 * BadgeInfo show up in this notice.
	 */
	public GiftRedBagAwardNotice(int giftId, int regBagType, String uniqueId, int index, String winnerNick, String avatar, AwardItem awardItem, BadgeInfo fansBadge, long anchorId, String giftSenderNick)
	{
		setGiftId(giftId);
		setRegBagType(regBagType);
		setUniqueId(uniqueId);
		setIndex(index);
		setWinnerNick(winnerNick);
		setAvatar(avatar);
		setAwardItem(awardItem);
		setFansBadge(fansBadge);
		setAnchorId(anchorId);
		setGiftSenderNick(giftSenderNick);
	}

	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		return "Nimo.GiftRedBagAwardNotice";
	}

	public Object clone()
	{
		// The copy comes from super.clone(); null is returned only if that call throws
		// CloneNotSupportedException.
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
		GiftRedBagAwardNotice other = (GiftRedBagAwardNotice)object;
		// All ten fields must match, and getClass is compared first, so a subclass instance never
		// equals this class.
		return (JceUtil.equals(this.giftId, other.giftId)) && (JceUtil.equals(this.regBagType, other.regBagType)) && (JceUtil.equals(this.uniqueId, other.uniqueId)) && (JceUtil.equals(this.index, other.index)) && (JceUtil.equals(this.winnerNick, other.winnerNick)) && (JceUtil.equals(this.avatar, other.avatar)) && (JceUtil.equals(this.awardItem, other.awardItem)) && (JceUtil.equals(this.fansBadge, other.fansBadge)) && (JceUtil.equals(this.anchorId, other.anchorId)) && (JceUtil.equals(this.giftSenderNick, other.giftSenderNick));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.giftId, "giftId");
		displayer.display(this.regBagType, "regBagType");
		displayer.display(this.uniqueId, "uniqueId");
		displayer.display(this.index, "index");
		displayer.display(this.winnerNick, "winnerNick");
		displayer.display(this.avatar, "avatar");
		displayer.display(this.awardItem, "awardItem");
		displayer.display(this.fansBadge, "fansBadge");
		displayer.display(this.anchorId, "anchorId");
		displayer.display(this.giftSenderNick, "giftSenderNick");
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice";
	}
	public int getGiftId()
	{
		return this.giftId;
	}
	public int getRegBagType()
	{
		return this.regBagType;
	}
	public String getUniqueId()
	{
		return this.uniqueId;
	}
	public int getIndex()
	{
		return this.index;
	}
	public String getWinnerNick()
	{
		return this.winnerNick;
	}
	public String getAvatar()
	{
		return this.avatar;
	}
	public AwardItem getAwardItem()
	{
		return this.awardItem;
	}
	public BadgeInfo getFansBadge()
	{
		return this.fansBadge;
	}
	public long getAnchorId()
	{
		return this.anchorId;
	}
	public String getGiftSenderNick()
	{
		return this.giftSenderNick;
	}
	public int hashCode()
	{
		// Hashes the same ten fields that equals compares, so equal notices get equal hashes.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.giftId), JceUtil.hashCode(this.regBagType), JceUtil.hashCode(this.uniqueId), JceUtil.hashCode(this.index), JceUtil.hashCode(this.winnerNick), JceUtil.hashCode(this.avatar), JceUtil.hashCode(this.awardItem), JceUtil.hashCode(this.fansBadge), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.giftSenderNick) });
	}

	/**
	 * Shared by every instance, these are created on the first readFrom that finds them null and
	 * then passed to the stream as the types to decode tags 6 and 7 into.
	 */
	static AwardItem cache_awardItem;
	static BadgeInfo cache_fansBadge;

	public void readFrom(JceInputStream stream)
	{
		// Numeric reads pass the current field value as the fallback, so an absent tag keeps that
		// value; the strings and nested structs get no such fallback.
		setGiftId(stream.read(this.giftId, 0, false));
		setRegBagType(stream.read(this.regBagType, 1, false));
		setUniqueId(stream.readString(2, false));
		setIndex(stream.read(this.index, 3, false));
		setWinnerNick(stream.readString(4, false));
		setAvatar(stream.readString(5, false));
		if (cache_awardItem == null)
			cache_awardItem = new AwardItem();
		// The stream receives the shared cached instance rather than this.awardItem, so any
		// awardItem set before readFrom plays no part in decoding tag 6.
		setAwardItem((AwardItem)stream.read(cache_awardItem, 6, false));
		if (cache_fansBadge == null)
			cache_fansBadge = new BadgeInfo();
		// Tag 7 follows the same pattern, with its own cached BadgeInfo.
		setFansBadge((BadgeInfo)stream.read(cache_fansBadge, 7, false));
		setAnchorId(stream.read(this.anchorId, 8, false));
		setGiftSenderNick(stream.readString(9, false));
	}
	public void setGiftId(int giftId)
	{
		this.giftId = giftId;
	}
	public void setRegBagType(int regBagType)
	{
		this.regBagType = regBagType;
	}
	public void setUniqueId(String uniqueId)
	{
		this.uniqueId = uniqueId;
	}
	public void setIndex(int index)
	{
		this.index = index;
	}
	public void setWinnerNick(String winnerNick)
	{
		this.winnerNick = winnerNick;
	}
	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}
	public void setAwardItem(AwardItem awardItem)
	{
		this.awardItem = awardItem;
	}
	public void setFansBadge(BadgeInfo fansBadge)
	{
		this.fansBadge = fansBadge;
	}
	public void setAnchorId(long anchorId)
	{
		this.anchorId = anchorId;
	}
	public void setGiftSenderNick(String giftSenderNick)
	{
		this.giftSenderNick = giftSenderNick;
	}

	public void writeTo(JceOutputStream stream)
	{
		// Fields go out in ascending tag order. Numbers are always written, while a null string or
		// null nested struct drops its tag; for example, a default notice emits tags 0 to 5, 8 and
		// 9, but not 6 or 7.
		stream.write(this.giftId, 0);
		stream.write(this.regBagType, 1);
		if (this.uniqueId != null)
			stream.write(this.uniqueId, 2);
		stream.write(this.index, 3);
		if (this.winnerNick != null)
			stream.write(this.winnerNick, 4);
		if (this.avatar != null)
			stream.write(this.avatar, 5);
		if (this.awardItem != null)
			stream.write(this.awardItem, 6);
		if (this.fansBadge != null)
			stream.write(this.fansBadge, 7);
		stream.write(this.anchorId, 8);
		if (this.giftSenderNick != null)
			stream.write(this.giftSenderNick, 9);
	}

	public static final Parcelable.Creator<GiftRedBagAwardNotice> CREATOR = new Parcelable.Creator<GiftRedBagAwardNotice>()
	{
		public GiftRedBagAwardNotice createFromParcel(Parcel parcel)
		{
			// Expects the single byte array from writeToParcel; readFrom rebuilds the nested
			// structs from it, and they are not carried as separate parcel entries.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			GiftRedBagAwardNotice notice = new GiftRedBagAwardNotice();
			notice.readFrom(stream);
			return notice;
		}

		public GiftRedBagAwardNotice[] newArray(int size)
		{
			return new GiftRedBagAwardNotice[size];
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

/*
 * Holds badge strings plus a fan level and a room id, and converts them to and from JCE tags 0
 * through 5 and an Android Parcel. writeTo and readFrom must use the same tag for each field. The
 * Parcelable methods wrap the full JCE encoding as one byte array in both directions. A null
 * string field is left out of the encoding, while the two numbers are always written.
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

public class BadgeInfo extends JceStruct implements Cloneable,
	Parcelable
{
	public String badgeName = "";
	public String badgeIcon = "";
	public int fanLevel = 0;
	public long roomId = 0L;
	public String leftBadgeIcon = "";
	public String leftBadgeIconV2 = "";

	/**
	 * All four strings start empty rather than null, so a default instance writes every tag from 0
	 * to 5.
	 */
	public BadgeInfo()
	{
		setBadgeName(this.badgeName);
		setBadgeIcon(this.badgeIcon);
		setFanLevel(this.fanLevel);
		setRoomId(this.roomId);
		setLeftBadgeIcon(this.leftBadgeIcon);
		setLeftBadgeIconV2(this.leftBadgeIconV2);
	}

	/**
	 * Arguments are stored as given, including null strings, which writeTo then leaves out.
	 */
	public BadgeInfo(String badgeName, String badgeIcon, int fanLevel, long roomId, String leftBadgeIcon, String leftBadgeIconV2)
	{
		setBadgeName(badgeName);
		setBadgeIcon(badgeIcon);
		setFanLevel(fanLevel);
		setRoomId(roomId);
		setLeftBadgeIcon(leftBadgeIcon);
		setLeftBadgeIconV2(leftBadgeIconV2);
	}

	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		// Returns the protocol-side struct name, unlike fullClassName, which returns the Java
		// class name.
		return "NimoBuss.BadgeInfo";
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
		BadgeInfo other = (BadgeInfo)object;
		// All six fields must match, and getClass is compared first, so subclass instances are
		// never equal.
		return (JceUtil.equals(this.badgeName, other.badgeName)) && (JceUtil.equals(this.badgeIcon, other.badgeIcon)) && (JceUtil.equals(this.fanLevel, other.fanLevel)) && (JceUtil.equals(this.roomId, other.roomId)) && (JceUtil.equals(this.leftBadgeIcon, other.leftBadgeIcon)) && (JceUtil.equals(this.leftBadgeIconV2, other.leftBadgeIconV2));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.badgeName, "badgeName");
		displayer.display(this.badgeIcon, "badgeIcon");
		displayer.display(this.fanLevel, "fanLevel");
		displayer.display(this.roomId, "roomId");
		displayer.display(this.leftBadgeIcon, "leftBadgeIcon");
		displayer.display(this.leftBadgeIconV2, "leftBadgeIconV2");
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.giftredbagservant.BadgeInfo";
	}
	public String getBadgeName()
	{
		return this.badgeName;
	}
	public String getBadgeIcon()
	{
		return this.badgeIcon;
	}
	public int getFanLevel()
	{
		return this.fanLevel;
	}
	public long getRoomId()
	{
		return this.roomId;
	}
	public String getLeftBadgeIcon()
	{
		return this.leftBadgeIcon;
	}
	public String getLeftBadgeIconV2()
	{
		return this.leftBadgeIconV2;
	}
	public int hashCode()
	{
		// Folds the same six fields that equals compares, in the same order, so equal instances
		// get equal hashes.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.badgeName), JceUtil.hashCode(this.badgeIcon), JceUtil.hashCode(this.fanLevel), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.leftBadgeIcon), JceUtil.hashCode(this.leftBadgeIconV2) });
	}

	public void readFrom(JceInputStream stream)
	{
		// String tags are read with readString, which, unlike the numeric reads below, is given no
		// current value to fall back on.
		setBadgeName(stream.readString(0, false));
		setBadgeIcon(stream.readString(1, false));
		// Numeric reads pass the current field as the fallback, so a missing tag 2 or 3 keeps the
		// prior level or room id.
		setFanLevel(stream.read(this.fanLevel, 2, false));
		setRoomId(stream.read(this.roomId, 3, false));
		setLeftBadgeIcon(stream.readString(4, false));
		setLeftBadgeIconV2(stream.readString(5, false));
	}
	public void setBadgeName(String badgeName)
	{
		this.badgeName = badgeName;
	}
	public void setBadgeIcon(String badgeIcon)
	{
		this.badgeIcon = badgeIcon;
	}
	public void setFanLevel(int fanLevel)
	{
		this.fanLevel = fanLevel;
	}
	public void setRoomId(long roomId)
	{
		this.roomId = roomId;
	}
	public void setLeftBadgeIcon(String leftBadgeIcon)
	{
		this.leftBadgeIcon = leftBadgeIcon;
	}
	public void setLeftBadgeIconV2(String leftBadgeIconV2)
	{
		this.leftBadgeIconV2 = leftBadgeIconV2;
	}

	public void writeTo(JceOutputStream stream)
	{
		// A null string is skipped and its tag is absent; for example, with badgeName null and the
		// rest set, only tags 1 through 5 are written.
		if (this.badgeName != null)
			stream.write(this.badgeName, 0);
		if (this.badgeIcon != null)
			stream.write(this.badgeIcon, 1);
		// The numbers are always written, even when they are zero.
		stream.write(this.fanLevel, 2);
		stream.write(this.roomId, 3);
		if (this.leftBadgeIcon != null)
			stream.write(this.leftBadgeIcon, 4);
		if (this.leftBadgeIconV2 != null)
			stream.write(this.leftBadgeIconV2, 5);
	}

	public static final Parcelable.Creator<BadgeInfo> CREATOR = new Parcelable.Creator<BadgeInfo>()
	{
		public BadgeInfo createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			BadgeInfo info = new BadgeInfo();
			info.readFrom(stream);
			return info;
		}

		public BadgeInfo[] newArray(int size)
		{
			return new BadgeInfo[size];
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

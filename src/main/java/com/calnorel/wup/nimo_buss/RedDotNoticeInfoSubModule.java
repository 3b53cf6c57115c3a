/*
 * Holds one red-dot notice entry as a JCE struct with six fields tagged 0 to 5: a user id, module
 * type, icon type, position string, message and new-message count. writeTo and readFrom encode and
 * decode these fields by the same tag numbers. The Parcelable methods reuse them by passing the
 * encoded bytes through an Android Parcel. equals and hashCode both cover all six fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RedDotNoticeInfoSubModule extends JceStruct implements Cloneable, Parcelable
{

	/**
	 * Field initializers run before this body, so each setter only stores the value already there:
	 * a new instance has position "0", msg empty and zero in every numeric field.
	 */
	public RedDotNoticeInfoSubModule()
	{
		setUbdUserId(this.ubdUserId);
		setModuleType(this.moduleType);
		setIconType(this.iconType);
		setPosition(this.position);
		setMsg(this.msg);
		setNewMsgCount(this.newMsgCount);
	}

	public RedDotNoticeInfoSubModule(final long ubdUserId, final int moduleType, final int iconType, final String position, final String msg, final int newMsgCount)
	{
		setUbdUserId(ubdUserId);
		setModuleType(moduleType);
		setIconType(iconType);
		setPosition(position);
		setMsg(msg);
		setNewMsgCount(newMsgCount);
	}

	public String className()
	{
		return "NimoBuss.RedDotNoticeInfoSubModule";
	}

	/**
	 * Delegates to the superclass copy; if that throws CloneNotSupportedException, the exception
	 * is swallowed and null is returned.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.ubdUserId, "ubdUserId");
		_ds.display(this.moduleType, "moduleType");
		_ds.display(this.iconType, "iconType");
		_ds.display(this.position, "position");
		_ds.display(this.msg, "msg");
		_ds.display(this.newMsgCount, "newMsgCount");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
		{
			return false;
		}
		final RedDotNoticeInfoSubModule other = (RedDotNoticeInfoSubModule) o;

		// Evaluates to false as soon as any of the six fields differs through JceUtil.equals,
		// otherwise true.
		return ( (!JceUtil.equals(this.ubdUserId, other.ubdUserId)) || (!JceUtil.equals(this.moduleType, other.moduleType)) || (!JceUtil.equals(this.iconType, other.iconType)) || (!JceUtil.equals(this.position, other.position)) || (!JceUtil.equals(this.msg, other.msg)) || (!JceUtil.equals(this.newMsgCount, other.newMsgCount)) ) ? false : true;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.RedDotNoticeInfoSubModule";
	}

	public int getIconType()
	{
		return this.iconType;
	}

	public int getModuleType()
	{
		return this.moduleType;
	}

	public String getMsg()
	{
		return this.msg;
	}

	public int getNewMsgCount()
	{
		return this.newMsgCount;
	}

	public String getPosition()
	{
		return this.position;
	}

	public long getUbdUserId()
	{
		return this.ubdUserId;
	}

	public int hashCode()
	{
		// Packs the six per-field hashes into an int array in tag order and combines them with
		// Arrays.hashCode, over the same fields that equals compares.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.ubdUserId), JceUtil.hashCode(this.moduleType), JceUtil.hashCode(this.iconType), JceUtil.hashCode(this.position), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.newMsgCount) });
	}

	/**
	 * Tag numbers here must match writeTo, or decoded values land in the wrong fields. Each
	 * numeric read passes the current field value as the fallback and false as the required flag,
	 * so a tag missing from the input leaves that number unchanged.
	 */
	public void readFrom(JceInputStream _is)
	{
		setUbdUserId(_is.read(this.ubdUserId, 0, false));
		setModuleType(_is.read(this.moduleType, 1, false));
		setIconType(_is.read(this.iconType, 2, false));
		setPosition(_is.readString(3, false));
		setMsg(_is.readString(4, false));
		setNewMsgCount(_is.read(this.newMsgCount, 5, false));
	}

	public void setIconType(int iconType)
	{
		this.iconType = iconType;
	}

	public void setModuleType(int moduleType)
	{
		this.moduleType = moduleType;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public void setNewMsgCount(int newMsgCount)
	{
		this.newMsgCount = newMsgCount;
	}

	public void setPosition(String position)
	{
		this.position = position;
	}

	public void setUbdUserId(long ubdUserId)
	{
		this.ubdUserId = ubdUserId;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.ubdUserId, 0);
		_os.write(this.moduleType, 1);
		_os.write(this.iconType, 2);
		// A null position or msg leaves its tag out of the output entirely, while the numeric
		// fields at tags 0, 1, 2 and 5 are always written.
		if (null != this.position)
		{
			_os.write(this.position, 3);
		}
		if (null != this.msg)
		{
			_os.write(this.msg, 4);
		}
		_os.write(this.newMsgCount, 5);
	}

	public long ubdUserId = 0L;

	public int moduleType = 0;

	public int iconType = 0;

	public String position = "0";

	public String msg = "";

	public int newMsgCount = 0;

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Encodes the whole struct with writeTo and stores the result as one byte array; flag is not
	 * used.
	 */
	public void writeToParcel(Parcel parcel, int flag)
	{
		JceOutputStream joutputstream = new JceOutputStream();
		writeTo(joutputstream);
		parcel.writeByteArray(joutputstream.toByteArray());
	}

	public static final Parcelable.Creator<RedDotNoticeInfoSubModule> CREATOR = new Parcelable.Creator<RedDotNoticeInfoSubModule>() {
		// Reverses writeToParcel: wraps the byte array in a JceInputStream and decodes into a
		// fresh no-argument instance, so numeric tags absent from the bytes keep that instance's
		// zero defaults.
		public RedDotNoticeInfoSubModule createFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream jinputstream = new JceInputStream();
			jinputstream.warp(buffer);
			RedDotNoticeInfoSubModule result = new RedDotNoticeInfoSubModule();
			result.readFrom(jinputstream);
			return result;
		}

		public RedDotNoticeInfoSubModule[] newArray(int size)
		{
			return new RedDotNoticeInfoSubModule[size];
		}
	};

	static int cache_iconType;

	static int cache_moduleType;

	static
	{
		cache_moduleType = 0;
		cache_iconType = 0;
	}
}

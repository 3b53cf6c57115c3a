/*
 * Wraps one optional list of RedDotNoticeInfoForWeb entries at tag 0 as a JCE struct that can also
 * travel in an Android Parcel. writeTo skips the list when it is null, and readFrom decodes it
 * against a shared template list. writeToParcel and CREATOR carry the same encoded bytes through a
 * Parcel.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.dallevex.nimo.repository.living_room.bean.RedDotNoticeInfoForWeb;

public class RedDotNoticeRspForWeb extends JceStruct implements Cloneable, Parcelable
{

	/**
	 * The field initializer is null, so a new instance holds no list until one is set or decoded.
	 */
	public RedDotNoticeRspForWeb()
	{
		setRedDotNoticeInfoList(this.redDotNoticeInfoList);
	}

	public RedDotNoticeRspForWeb(final ArrayList<RedDotNoticeInfoForWeb> redDotNoticeInfoList)
	{
		setRedDotNoticeInfoList(redDotNoticeInfoList);
	}

	public String className()
	{
		return "NimoBuss.RedDotNoticeRspForWeb";
	}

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
		_ds.display(this.redDotNoticeInfoList, "redDotNoticeInfoList");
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
		final RedDotNoticeRspForWeb other = (RedDotNoticeRspForWeb) o;

		return JceUtil.equals(this.redDotNoticeInfoList, other.redDotNoticeInfoList);
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb";
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this object and in its
	 * equals and hashCode.
	 */
	public ArrayList<RedDotNoticeInfoForWeb> getRedDotNoticeInfoList()
	{
		return this.redDotNoticeInfoList;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.redDotNoticeInfoList) });
	}

	/**
	 * The JCE list read needs a sample element to know what type to decode. A static list holding
	 * one empty RedDotNoticeInfoForWeb is therefore built on the first call and reused by every
	 * later call on any instance.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_redDotNoticeInfoList == null)
		{
			cache_redDotNoticeInfoList = new ArrayList<RedDotNoticeInfoForWeb>();
			final RedDotNoticeInfoForWeb infoPrototype = new RedDotNoticeInfoForWeb();
			cache_redDotNoticeInfoList.add(infoPrototype);
		}
		setRedDotNoticeInfoList((ArrayList<RedDotNoticeInfoForWeb>) _is.read(cache_redDotNoticeInfoList, 0, false));
	}

	public void setRedDotNoticeInfoList(ArrayList<RedDotNoticeInfoForWeb> redDotNoticeInfoList)
	{
		this.redDotNoticeInfoList = redDotNoticeInfoList;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null list is left out of the output, so tag 0 is then absent from the encoded bytes.
		if (null != this.redDotNoticeInfoList)
		{
			_os.write(this.redDotNoticeInfoList, 0);
		}
	}

	public ArrayList<RedDotNoticeInfoForWeb> redDotNoticeInfoList = null;

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag)
	{
		JceOutputStream joutputstream = new JceOutputStream();
		writeTo(joutputstream);
		parcel.writeByteArray(joutputstream.toByteArray());
	}

	public static final Parcelable.Creator<RedDotNoticeRspForWeb> CREATOR = new Parcelable.Creator<RedDotNoticeRspForWeb>() {
		// Decodes the parcel's byte array into a new instance through readFrom.
		public RedDotNoticeRspForWeb createFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream jinputstream = new JceInputStream();
			jinputstream.warp(buffer);
			RedDotNoticeRspForWeb result = new RedDotNoticeRspForWeb();
			result.readFrom(jinputstream);
			return result;
		}

		public RedDotNoticeRspForWeb[] newArray(int size)
		{
			return new RedDotNoticeRspForWeb[size];
		}
	};

	/**
	 * Shared by all instances and filled only by readFrom; its single element serves as a type
	 * template, not data.
	 */
	static ArrayList<RedDotNoticeInfoForWeb> cache_redDotNoticeInfoList;

	static
	{
		cache_redDotNoticeInfoList = null;
	}
}

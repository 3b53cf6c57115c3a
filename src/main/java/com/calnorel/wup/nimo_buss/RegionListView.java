/*
 * Holds a region listing as a JCE struct with two optional lists: RegionView entries at tag 0 and
 * AreaView entries at tag 1. readFrom decodes each list against a static one-element template list
 * built on first use. writeTo skips any list that is null, and the Parcelable methods carry the
 * encoded bytes through an Android Parcel.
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

public class RegionListView extends JceStruct implements Cloneable, Parcelable
{

	/**
	 * Both list fields start as null from their initializers.
	 */
	public RegionListView()
	{
		setHotArea(this.hotArea);
		setAreaViews(this.areaViews);
	}

	public RegionListView(final ArrayList<RegionView> hotArea, final ArrayList<AreaView> areaViews)
	{
		setHotArea(hotArea);
		setAreaViews(areaViews);
	}

	public String className()
	{
		return "NimoBuss.RegionListView";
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
		_ds.display(this.hotArea, "hotArea");
		_ds.display(this.areaViews, "areaViews");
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
		final RegionListView other = (RegionListView) o;

		// True only when both lists compare equal through JceUtil.equals.
		return ( (!JceUtil.equals(this.hotArea, other.hotArea)) || (!JceUtil.equals(this.areaViews, other.areaViews)) ) ? false : true;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.RegionListView";
	}

	/**
	 * Returns the stored list itself rather than a copy, so edits to it change this object.
	 */
	public ArrayList<AreaView> getAreaViews()
	{
		return this.areaViews;
	}

	public ArrayList<RegionView> getHotArea()
	{
		return this.hotArea;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.hotArea), JceUtil.hashCode(this.areaViews) });
	}

	/**
	 * Each list read needs a sample element to know what type to decode, so each static template
	 * is built once, holding one default element, and shared by all instances. hotArea is read
	 * before areaViews, matching tags 0 and 1 in writeTo.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_hotArea == null)
		{
			cache_hotArea = new ArrayList<RegionView>();
			final RegionView regionPrototype = new RegionView();
			cache_hotArea.add(regionPrototype);
		}
		setHotArea((ArrayList<RegionView>) _is.read(cache_hotArea, 0, false));
		if (cache_areaViews == null)
		{
			cache_areaViews = new ArrayList<AreaView>();
			final AreaView areaPrototype = new AreaView();
			cache_areaViews.add(areaPrototype);
		}
		setAreaViews((ArrayList<AreaView>) _is.read(cache_areaViews, 1, false));
	}

	public void setAreaViews(ArrayList<AreaView> areaViews)
	{
		this.areaViews = areaViews;
	}

	public void setHotArea(ArrayList<RegionView> hotArea)
	{
		this.hotArea = hotArea;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null list is not written, so its tag is absent from the encoded bytes.
		if (null != this.hotArea)
		{
			_os.write(this.hotArea, 0);
		}
		if (null != this.areaViews)
		{
			_os.write(this.areaViews, 1);
		}
	}

	public ArrayList<RegionView> hotArea = null;

	public ArrayList<AreaView> areaViews = null;

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Encodes with writeTo into one byte array; CREATOR decodes that same array with readFrom.
	 */
	public void writeToParcel(Parcel parcel, int flag)
	{
		JceOutputStream joutputstream = new JceOutputStream();
		writeTo(joutputstream);
		parcel.writeByteArray(joutputstream.toByteArray());
	}

	public static final Parcelable.Creator<RegionListView> CREATOR = new Parcelable.Creator<RegionListView>() {
		public RegionListView createFromParcel(Parcel parcel)
		{
			byte[] buffer = parcel.createByteArray();
			JceInputStream jinputstream = new JceInputStream();
			jinputstream.warp(buffer);
			RegionListView result = new RegionListView();
			result.readFrom(jinputstream);
			return result;
		}

		public RegionListView[] newArray(int size)
		{
			return new RegionListView[size];
		}
	};

	/**
	 * Static templates shared by every instance; each one's single element only gives the element
	 * type for decoding.
	 */
	static ArrayList<RegionView> cache_hotArea;

	static ArrayList<AreaView> cache_areaViews;

	static
	{
		cache_hotArea = null;
		cache_areaViews = null;
	}
}

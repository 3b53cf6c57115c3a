/*
 * Holds a list of LiveRoomView entries, an int expireTimes and a map from Long keys to
 * Integer-to-String maps. It serializes them as a JCE struct that can also be carried in an
 * Android Parcel. writeTo and readFrom use numbers 0, 1 and 2 for the list, expireTimes and the
 * map. readFrom builds two static sample containers on first use and shares them across every
 * instance. The Parcel methods pass everything through one byte array.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GuildRecommendLiveRoomViewList extends JceStruct implements Parcelable, Cloneable {
	public ArrayList<LiveRoomView> liveRoomViewList = null;
	public int expireTimes = 0;
	public Map<Long, Map<Integer, String>> rommTypeName = null;

	/**
	 * A default instance has a null list, expireTimes 0 and a null map.
	 */
	public GuildRecommendLiveRoomViewList() {
		this.setLiveRoomViewList(this.liveRoomViewList);
		this.setExpireTimes(this.expireTimes);
		this.setRommTypeName(this.rommTypeName);
	}

	/**
	 * The list and the map are stored by reference, so later changes the caller makes to them show
	 * through this object.
	 */
	public GuildRecommendLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList, int expireTimes, Map<Long, Map<Integer, String>> rommTypeName) {
		this.setLiveRoomViewList(liveRoomViewList);
		this.setExpireTimes(expireTimes);
		this.setRommTypeName(rommTypeName);
	}

	public ArrayList<LiveRoomView> getLiveRoomViewList() {
		return liveRoomViewList;
	}

	public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
		this.liveRoomViewList = liveRoomViewList;
	}

	public int getExpireTimes() {
		return expireTimes;
	}

	public void setExpireTimes(int expireTimes) {
		this.expireTimes = expireTimes;
	}

	public Map<Long, Map<Integer, String>> getRommTypeName() {
		return rommTypeName;
	}

	public void setRommTypeName(Map<Long, Map<Integer, String>> rommTypeName) {
		this.rommTypeName = rommTypeName;
	}

	@Override
	public boolean equals(Object anObject) {
		if (this == anObject) {
			return true;
		}
		if (anObject == null) {
			return false;
		}
		if (getClass() != anObject.getClass()) {
			return false;
		}
		GuildRecommendLiveRoomViewList other = (GuildRecommendLiveRoomViewList) anObject;
		// Equality needs the list comparison to succeed, and then both the expireTimes and the map
		// comparisons.
		return JceUtil.a((Object) liveRoomViewList, (Object) other.liveRoomViewList)
				&& !(!JceUtil.a(expireTimes, other.expireTimes) || !JceUtil.a(rommTypeName,
						other.rommTypeName));
	}

	@Override
	public int hashCode() {
		// Example: the hash is 29791 + 961*h(list) + 31*h(expireTimes) + h(map), computed in
		// wrapping int arithmetic.
		int result = 1;
		result = 31 * result + JceUtil.a(liveRoomViewList);
		result = 31 * result + JceUtil.a(expireTimes);
		result = 31 * result + JceUtil.a(rommTypeName);
		return result;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null containers are omitted and only expireTimes is written unconditionally. A default
		// instance therefore sends out just expireTimes.
		if (null != liveRoomViewList) {
			_os.a(this.liveRoomViewList, 0);
		}
		_os.a(this.expireTimes, 1);
		if (null != rommTypeName) {
			_os.a(this.rommTypeName, 2);
		}
	}

	static ArrayList<LiveRoomView> cache_liveRoomViewList;
	static Map<Long, Map<Integer, String>> cache_rommTypeName;

	@Override
	public void readFrom(JceInputStream _is) {
		// prototype entries tell the decoder the element types
		if (cache_liveRoomViewList == null) {
			// This list is created only while the static is still null, so it is built once and
			// shared by all instances and calls, always holding exactly one element.
			cache_liveRoomViewList = new ArrayList<LiveRoomView>();
			LiveRoomView view = new LiveRoomView();
			cache_liveRoomViewList.add(view);
		}

		// The decoded list replaces liveRoomViewList outright, whatever this instance held before.
		this.setLiveRoomViewList((ArrayList<LiveRoomView>) ((ArrayList<LiveRoomView>) _is.a((Object) cache_liveRoomViewList, 0, false)));
		this.setExpireTimes(_is.a(expireTimes, 1, false));

		// The map sample is prepared only after the list and expireTimes have been read. It holds
		// a single Long key mapped to a single-entry Integer-to-String map.
		if (cache_rommTypeName == null) {
			cache_rommTypeName = new HashMap<Long, Map<Integer, String>>();
			Long key = 0L;
			Map<Integer, String> value = new HashMap<Integer, String>();
			value.put(0, "");
			cache_rommTypeName.put(key, value);
		}
		// Number 2 here matches the number writeTo uses for rommTypeName. Changing one without the
		// other breaks the round trip.
		this.setRommTypeName((Map<Long, Map<Integer, String>>) ((Map<Long, Map<Integer, String>>) _is.a((Object) cache_rommTypeName, 2, false)));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// The labels follow the field names and the same order as writeTo.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(liveRoomViewList, "liveRoomViewList");
		_ds.a(expireTimes, "expireTimes");
		_ds.a(rommTypeName, "rommTypeName");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// Everything, including both containers, goes into this single byte array.
		// createFromParcel reads it back with createByteArray.
		dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<GuildRecommendLiveRoomViewList> CREATOR = new Parcelable.Creator<GuildRecommendLiveRoomViewList>() {
		@Override
		public GuildRecommendLiveRoomViewList createFromParcel(Parcel source) {
			// The instance starts with both containers null, and readFrom then replaces them.
			GuildRecommendLiveRoomViewList result = new GuildRecommendLiveRoomViewList();
			byte v[] = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(v);
			result.readFrom(_is);
			return result;
		}

		@Override
		public GuildRecommendLiveRoomViewList[] newArray(int size) {
			return new GuildRecommendLiveRoomViewList[size];
		}
	};

	public String className() {
		// This is a fixed string; the short form omits the com.duowan prefix that fullClassName
		// returns.
		return "NimoBuss.GuildRecommendLiveRoomViewList";
	}

	public String fullClassName() {
		return "com.duowan.NimoBuss.GuildRecommendLiveRoomViewList";
	}
}

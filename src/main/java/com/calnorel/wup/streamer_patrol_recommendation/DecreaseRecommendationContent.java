/*
 * Holds a punishment value and a list of integers named effectiveTimeRange, and carries them
 * across Android process boundaries by wrapping JCE encoding in a Parcel. On the writing side,
 * writeToParcel calls writeTo, which puts punishment under tag 0 and the list under tag 1. On the
 * reading side, CREATOR.createFromParcel calls readFrom, which takes the same tags back. Both
 * directions must agree on tag numbers and field types, since the Parcel holds only the opaque JCE
 * byte array.
 */
package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DecreaseRecommendationContent extends  JceStruct implements Cloneable,Parcelable {
	/**
	 * Rebuilds an instance from the single byte array that writeToParcel stored, wrapping it in a
	 * JceInputStream and letting readFrom fill a fresh object.
	 */
	public static final Creator<DecreaseRecommendationContent> CREATOR = new Creator<DecreaseRecommendationContent>() {
		@Override
		public DecreaseRecommendationContent createFromParcel(Parcel _os) {
			byte[] _data = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			DecreaseRecommendationContent _result = new DecreaseRecommendationContent();
			_result.readFrom(_is);
			return _result;
		}

		@Override
		public DecreaseRecommendationContent[] newArray(int _size) {
			return new DecreaseRecommendationContent[_size];
		}
	};
	static int cache_punishment;
	/**
	 * Template list shared by every instance; readFrom creates it lazily with one zero element so
	 * the stream knows to decode Integer elements for tag 1.
	 */
	static ArrayList<Integer> cache_effectiveTimeRange;
	public int punishment = (int)(0);
	public ArrayList<Integer> effectiveTimeRange = null;

	/**
	 * Each setter receives its field's own initializer, so a new object keeps punishment at 0 and
	 * effectiveTimeRange null.
	 */
	public DecreaseRecommendationContent() {
		this.setPunishment(punishment);
		this.setEffectiveTimeRange(effectiveTimeRange);
	}

	public DecreaseRecommendationContent(int punishment, ArrayList<Integer> effectiveTimeRange) {
		this.setPunishment(punishment);
		this.setEffectiveTimeRange(effectiveTimeRange);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "NimoBuss.DecreaseRecommendationContent";
	}

	public String fullClassName() {
		return "com.duowan.NimoBuss.DecreaseRecommendationContent";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(punishment, "punishment");
		_ds.display(effectiveTimeRange, "effectiveTimeRange");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o)
			return true;
		if (_o == null || getClass() != _o.getClass())
			return false;
		DecreaseRecommendationContent _o2 = (DecreaseRecommendationContent) _o;
		if (!JceUtil.equals(punishment, _o2.punishment))
			return false;
		if (!JceUtil.equals(effectiveTimeRange, _o2.effectiveTimeRange))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(punishment), JceUtil.hashCode(effectiveTimeRange) });
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(punishment, 0);
		if (effectiveTimeRange != null) {
			_os.write(effectiveTimeRange, 1);
		}
	}

	/**
	 * Writes this object to the given OS
	 */
	@Override
	public void writeToParcel(Parcel _os, int flags) {
       JceOutputStream _os2 = new JceOutputStream();
       writeTo(_os2);
       _os.writeByteArray(_os2.toByteArray());
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.setPunishment((int) (_is.read(punishment, 0, false)));
		if (cache_effectiveTimeRange == null) {
			cache_effectiveTimeRange = new java.util.ArrayList<Integer>();
			cache_effectiveTimeRange.add(0);
		}
		// The stream builds the list from the shared template, and the returned list replaces the
		// field.
		this.setEffectiveTimeRange((java.util.ArrayList<Integer>) (_is.read(cache_effectiveTimeRange, 1, false)));
	}

	public void setPunishment(int punishment) {
		this.punishment = punishment;
	}

	public int getPunishment() {
		return this.punishment;
	}

	public void setEffectiveTimeRange(ArrayList<Integer> effectiveTimeRange) {
		this.effectiveTimeRange = effectiveTimeRange;
	}

	public ArrayList<Integer> getEffectiveTimeRange() {
		return this.effectiveTimeRange;
	}

}

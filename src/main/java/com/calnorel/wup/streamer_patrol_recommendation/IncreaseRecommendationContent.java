/*
 * Holds an integer slot plus two integer lists, position and effectiveTimeRange, and moves them
 * through JCE encoding and Android Parcels. writeTo stores slot at tag 0, position at tag 1 and
 * effectiveTimeRange at tag 2, and readFrom reads the same three tags back in that order.
 * writeToParcel and CREATOR pass the encoded bytes as one byte array, so the JCE tag layout is the
 * only contract between the two sides.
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

public class IncreaseRecommendationContent extends  JceStruct implements Cloneable,Parcelable {
	/**
	 * Recreates an instance from the byte array placed by writeToParcel, then fills it through
	 * readFrom.
	 */
	public static final Creator<IncreaseRecommendationContent> CREATOR = new Creator<IncreaseRecommendationContent>() {
		@Override
		public IncreaseRecommendationContent createFromParcel(Parcel _os) {
			byte[] _data = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			IncreaseRecommendationContent _result = new IncreaseRecommendationContent();
			_result.readFrom(_is);
			return _result;
		}

		@Override
		public IncreaseRecommendationContent[] newArray(int _size) {
			return new IncreaseRecommendationContent[_size];
		}
	};
	static int cache_slot;
	/**
	 * Each list template is static and shared, created on the first read with a single zero
	 * element that marks the element type as Integer.
	 */
	static ArrayList<Integer> cache_position;
	static ArrayList<Integer> cache_effectiveTimeRange;
	public int slot = (int)(0);
	public ArrayList<Integer> position = null;
	public ArrayList<Integer> effectiveTimeRange = null;

	/**
	 * Leaves slot at 0 and both lists null, since each setter receives its field's initializer.
	 */
	public IncreaseRecommendationContent() {
		this.setSlot(slot);
		this.setPosition(position);
		this.setEffectiveTimeRange(effectiveTimeRange);
	}

	public IncreaseRecommendationContent(int slot, ArrayList<Integer> position, ArrayList<Integer> effectiveTimeRange) {
		this.setSlot(slot);
		this.setPosition(position);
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
		return "NimoBuss.IncreaseRecommendationContent";
	}

	public String fullClassName() {
		return "com.duowan.NimoBuss.IncreaseRecommendationContent";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(slot, "slot");
		_ds.display(position, "position");
		_ds.display(effectiveTimeRange, "effectiveTimeRange");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o)
			return true;
		if (_o == null || getClass() != _o.getClass())
			return false;
		IncreaseRecommendationContent _o2 = (IncreaseRecommendationContent) _o;
		if (!JceUtil.equals(slot, _o2.slot))
			return false;
		if (!JceUtil.equals(position, _o2.position))
			return false;
		if (!JceUtil.equals(effectiveTimeRange, _o2.effectiveTimeRange))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(slot), JceUtil.hashCode(position), JceUtil.hashCode(effectiveTimeRange) });
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(slot, 0);
		if (position != null) {
			_os.write(position, 1);
		}
		if (effectiveTimeRange != null) {
			_os.write(effectiveTimeRange, 2);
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
		this.setSlot((int) (_is.read(slot, 0, false)));
		if (cache_position == null) {
			cache_position = new java.util.ArrayList<Integer>();
			cache_position.add(0);
		}
		this.setPosition((java.util.ArrayList<Integer>) (_is.read(cache_position, 1, false)));
		if (cache_effectiveTimeRange == null) {
			cache_effectiveTimeRange = new java.util.ArrayList<Integer>();
			cache_effectiveTimeRange.add(0);
		}
		this.setEffectiveTimeRange((java.util.ArrayList<Integer>) (_is.read(cache_effectiveTimeRange, 2, false)));
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public int getSlot() {
		return this.slot;
	}

	public void setPosition(ArrayList<Integer> position) {
		this.position = position;
	}

	public ArrayList<Integer> getPosition() {
		return this.position;
	}

	public void setEffectiveTimeRange(ArrayList<Integer> effectiveTimeRange) {
		this.effectiveTimeRange = effectiveTimeRange;
	}

	public ArrayList<Integer> getEffectiveTimeRange() {
		return this.effectiveTimeRange;
	}

}

/*
 * Carries a request to raise a streamer's recommendation score: a BaseParam, a streamer ID, a
 * position, an integer effectiveTimeRange, a reason text and a slot. writeTo encodes them under
 * tags 0, 1, 3, 4, 5 and 6, leaving tag 2 unused, and readFrom decodes exactly those tags.
 * writeToParcel stores the JCE bytes as one Parcel byte array, and CREATOR rebuilds the object
 * from it through readFrom. equals, hashCode and display cover all six fields.
 */
package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class IncreaseRecommendationScoreReq extends  JceStruct implements Cloneable,Parcelable {
	/**
	 * Turns the byte array written by writeToParcel back into an object through a wrapped
	 * JceInputStream and readFrom.
	 */
	public static final Creator<IncreaseRecommendationScoreReq> CREATOR = new Creator<IncreaseRecommendationScoreReq>() {
		@Override
		public IncreaseRecommendationScoreReq createFromParcel(Parcel _os) {
			byte[] _data = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			IncreaseRecommendationScoreReq _result = new IncreaseRecommendationScoreReq();
			_result.readFrom(_is);
			return _result;
		}

		@Override
		public IncreaseRecommendationScoreReq[] newArray(int _size) {
			return new IncreaseRecommendationScoreReq[_size];
		}
	};
	/**
	 * Shared template for decoding tag 0, created on the first readFrom and reused by later reads.
	 */
	static BaseParam cache_baseParam;
	static int cache_effectiveTimeRange;
	static int cache_slot;
	public BaseParam baseParam = null;
	public long streamerId = (long)(0); //主播ID
	public int position = (int)(0);
	public int effectiveTimeRange = (int)(0);
	public String reason = ""; //主播分数调整的理由
	public int slot = (int)(0);

	/**
	 * Passes each field's initializer to its setter, leaving baseParam null, the numbers 0 and
	 * reason empty.
	 */
	public IncreaseRecommendationScoreReq() {
		this.setBaseParam(baseParam);
		this.setStreamerId(streamerId);
		this.setPosition(position);
		this.setEffectiveTimeRange(effectiveTimeRange);
		this.setReason(reason);
		this.setSlot(slot);
	}

	public IncreaseRecommendationScoreReq(BaseParam baseParam, long streamerId, int position, int effectiveTimeRange, String reason, int slot) {
		this.setBaseParam(baseParam);
		this.setStreamerId(streamerId);
		this.setPosition(position);
		this.setEffectiveTimeRange(effectiveTimeRange);
		this.setReason(reason);
		this.setSlot(slot);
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
		return "NimoBuss.IncreaseRecommendationScoreReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.streamer_patrol_recommendation.IncreaseRecommendationScoreReq";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseParam, "baseParam");
		_ds.display(streamerId, "streamerId");
		_ds.display(position, "position");
		_ds.display(effectiveTimeRange, "effectiveTimeRange");
		_ds.display(reason, "reason");
		_ds.display(slot, "slot");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o)
			return true;
		if (_o == null || getClass() != _o.getClass())
			return false;
		IncreaseRecommendationScoreReq _o2 = (IncreaseRecommendationScoreReq) _o;
		if (!JceUtil.equals(baseParam, _o2.baseParam))
			return false;
		if (!JceUtil.equals(streamerId, _o2.streamerId))
			return false;
		if (!JceUtil.equals(position, _o2.position))
			return false;
		if (!JceUtil.equals(effectiveTimeRange, _o2.effectiveTimeRange))
			return false;
		if (!JceUtil.equals(reason, _o2.reason))
			return false;
		if (!JceUtil.equals(slot, _o2.slot))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseParam), JceUtil.hashCode(streamerId), JceUtil.hashCode(position), JceUtil.hashCode(effectiveTimeRange), JceUtil.hashCode(reason), JceUtil.hashCode(slot) });
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (baseParam != null) {
			_os.write(baseParam, 0);
		}
		_os.write(streamerId, 1);
		_os.write(position, 3);
		_os.write(effectiveTimeRange, 4);
		if (reason != null) {
			_os.write(reason, 5);
		}
		_os.write(slot, 6);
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
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		this.setBaseParam((BaseParam) (_is.read(cache_baseParam, 0, false)));
		this.setStreamerId((long) (_is.read(streamerId, 1, false)));
		this.setPosition((int) (_is.read(position, 3, false)));
		this.setEffectiveTimeRange((int) (_is.read(effectiveTimeRange, 4, false)));
		this.setReason(_is.readString(5, false));
		this.setSlot((int) (_is.read(slot, 6, false)));
	}

	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	public BaseParam getBaseParam() {
		return this.baseParam;
	}

	public void setStreamerId(long streamerId) {
		this.streamerId = streamerId;
	}

	public long getStreamerId() {
		return this.streamerId;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return this.position;
	}

	public void setEffectiveTimeRange(int effectiveTimeRange) {
		this.effectiveTimeRange = effectiveTimeRange;
	}

	public int getEffectiveTimeRange() {
		return this.effectiveTimeRange;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getReason() {
		return this.reason;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public int getSlot() {
		return this.slot;
	}

}

/*
 * Carries a request to lower a streamer's recommendation score: a BaseParam, a streamer ID, a
 * scene, a position, an integer effectiveTimeRange and a reason text. writeTo encodes these fields
 * under tags 0 to 5 in declaration order, and readFrom decodes the same tags. A new field needs a
 * fresh tag in both methods. For Android, writeToParcel stores the JCE bytes as one byte array,
 * and CREATOR turns that array back into an object through readFrom. equals, hashCode and display
 * all walk the six fields in the same order.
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

public class DecreaseRecommendationScoreReq extends  JceStruct implements Cloneable,Parcelable {
	/**
	 * Reads the one byte array written by writeToParcel, so the Parcel must be positioned at that
	 * array when this runs.
	 */
	public static final Creator<DecreaseRecommendationScoreReq> CREATOR = new Creator<DecreaseRecommendationScoreReq>() {
		@Override
		public DecreaseRecommendationScoreReq createFromParcel(Parcel _os) {
			byte[] _data = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			DecreaseRecommendationScoreReq _result = new DecreaseRecommendationScoreReq();
			_result.readFrom(_is);
			return _result;
		}

		@Override
		public DecreaseRecommendationScoreReq[] newArray(int _size) {
			return new DecreaseRecommendationScoreReq[_size];
		}
	};
	/**
	 * Shared BaseParam instance, created on the first readFrom and passed to the stream as the
	 * type template for tag 0.
	 */
	static BaseParam cache_baseParam;
	static int cache_scene;
	static int cache_effectiveTimeRange;
	/**
	 * Null by default, in which case writeTo omits tag 0 entirely.
	 */
	public BaseParam baseParam = null;
	public long streamerId = (long)(0); //主播ID
	public int scene = (int)(0); //应用场景
	public int position = (int)(0);
	public int effectiveTimeRange = (int)(0);
	public String reason = ""; //主播分数调整的理由

	/**
	 * Sets each field to its own initial value: baseParam null, the numbers 0 and reason empty.
	 */
	public DecreaseRecommendationScoreReq() {
		this.setBaseParam(baseParam);
		this.setStreamerId(streamerId);
		this.setScene(scene);
		this.setPosition(position);
		this.setEffectiveTimeRange(effectiveTimeRange);
		this.setReason(reason);
	}

	public DecreaseRecommendationScoreReq(BaseParam baseParam, long streamerId, int scene, int position, int effectiveTimeRange, String reason) {
		this.setBaseParam(baseParam);
		this.setStreamerId(streamerId);
		this.setScene(scene);
		this.setPosition(position);
		this.setEffectiveTimeRange(effectiveTimeRange);
		this.setReason(reason);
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
		return "NimoBuss.DecreaseRecommendationScoreReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.streamer_patrol_recommendation.DecreaseRecommendationScoreReq";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseParam, "baseParam");
		_ds.display(streamerId, "streamerId");
		_ds.display(scene, "scene");
		_ds.display(position, "position");
		_ds.display(effectiveTimeRange, "effectiveTimeRange");
		_ds.display(reason, "reason");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o)
			return true;
		if (_o == null || getClass() != _o.getClass())
			return false;
		DecreaseRecommendationScoreReq _o2 = (DecreaseRecommendationScoreReq) _o;
		if (!JceUtil.equals(baseParam, _o2.baseParam))
			return false;
		if (!JceUtil.equals(streamerId, _o2.streamerId))
			return false;
		if (!JceUtil.equals(scene, _o2.scene))
			return false;
		if (!JceUtil.equals(position, _o2.position))
			return false;
		if (!JceUtil.equals(effectiveTimeRange, _o2.effectiveTimeRange))
			return false;
		if (!JceUtil.equals(reason, _o2.reason))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseParam), JceUtil.hashCode(streamerId), JceUtil.hashCode(scene), JceUtil.hashCode(position), JceUtil.hashCode(effectiveTimeRange), JceUtil.hashCode(reason) });
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (baseParam != null) {
			_os.write(baseParam, 0);
		}
		_os.write(streamerId, 1);
		_os.write(scene, 2);
		_os.write(position, 3);
		_os.write(effectiveTimeRange, 4);
		if (reason != null) {
			_os.write(reason, 5);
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
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		this.setBaseParam((BaseParam) (_is.read(cache_baseParam, 0, false)));
		this.setStreamerId((long) (_is.read(streamerId, 1, false)));
		this.setScene((int) (_is.read(scene, 2, false)));
		this.setPosition((int) (_is.read(position, 3, false)));
		this.setEffectiveTimeRange((int) (_is.read(effectiveTimeRange, 4, false)));
		this.setReason(_is.readString(5, false));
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

	public void setScene(int scene) {
		this.scene = scene;
	}

	public int getScene() {
		return this.scene;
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

}

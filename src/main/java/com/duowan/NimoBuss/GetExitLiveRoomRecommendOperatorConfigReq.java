/*
 * Holds a room id and a BaseParam as a JCE struct that can also be sent as an Android Parcel.
 * writeTo and readFrom pair each field with the same number: 0 for baseParam and 1 for roomId.
 * writeToParcel and the CREATOR wrap those two methods around a single byte array. readFrom relies
 * on a static cache_baseParam, which is built on its first call and then reused by every instance.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetExitLiveRoomRecommendOperatorConfigReq extends JceStruct implements Parcelable, Cloneable {
	public BaseParam baseParam = null;
	public long roomId = 0;

	/**
	 * Each setter receives the field's own initial value, so a new instance keeps baseParam null
	 * and roomId 0.
	 */
	public GetExitLiveRoomRecommendOperatorConfigReq() {
		this.setBaseParam(this.baseParam);
		this.setRoomId(this.roomId);
	}

	public GetExitLiveRoomRecommendOperatorConfigReq(BaseParam baseParam, long roomId) {
		this.setBaseParam(baseParam);
		this.setRoomId(roomId);
	}

	public BaseParam getBaseParam() {
		return baseParam;
	}

	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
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
		GetExitLiveRoomRecommendOperatorConfigReq other = (GetExitLiveRoomRecommendOperatorConfigReq) anObject;
		// The double negation reduces to requiring both field comparisons to succeed. The getClass
		// test above keeps a subclass instance from ever equalling one of this class.
		return !(!JceUtil.a(baseParam, other.baseParam) || !JceUtil.a(roomId,
				other.roomId));
	}

	@Override
	public int hashCode() {
		// Starting from 1 and multiplying by 31 per field gives 961 + 31*h(baseParam) + h(roomId).
		// Swapping the two field hashes therefore changes the result.
		int result = 1;
		result = 31 * result + JceUtil.a(baseParam);
		result = 31 * result + JceUtil.a(roomId);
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
		// A null baseParam is left out of the output entirely, while roomId is always written.
		if (null != baseParam) {
			_os.a(this.baseParam, 0);
		}
		_os.a(this.roomId, 1);
	}

	static BaseParam cache_baseParam;

	@Override
	public void readFrom(JceInputStream _is) {
		// This object is created on the first call only and kept in a static field, so every later
		// readFrom of any instance reuses it.
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
		this.setRoomId(_is.a(roomId, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(baseParam, "baseParam");
		_ds.a(roomId, "roomId");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// The whole struct travels as one byte array, which createFromParcel reads back with
		// createByteArray. flags is not consulted.
		dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<GetExitLiveRoomRecommendOperatorConfigReq> CREATOR = new Parcelable.Creator<GetExitLiveRoomRecommendOperatorConfigReq>() {
		@Override
		public GetExitLiveRoomRecommendOperatorConfigReq createFromParcel(Parcel source) {
			// Decoding goes into a freshly constructed instance, so readFrom starts from baseParam
			// null and roomId 0.
			GetExitLiveRoomRecommendOperatorConfigReq result = new GetExitLiveRoomRecommendOperatorConfigReq();
			byte v[] = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(v);
			result.readFrom(_is);
			return result;
		}

		@Override
		public GetExitLiveRoomRecommendOperatorConfigReq[] newArray(int size) {
			return new GetExitLiveRoomRecommendOperatorConfigReq[size];
		}
	};

	public String className() {
		// This is a fixed string, so renaming or moving the class does not change it.
		return "NimoBuss.GetExitLiveRoomRecommendOperatorConfigReq";
	}

	public String fullClassName() {
		return "com.duowan.NimoBuss.GetExitLiveRoomRecommendOperatorConfigReq";
	}
}

/*
 * Wraps a single BaseParam as a JCE struct that can also be sent as an Android Parcel. writeTo and
 * readFrom both use number 0 for the field. writeToParcel and the CREATOR convert the struct
 * through one byte array using those two methods.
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

public class GetRoyalLevelConfigReq extends JceStruct implements Parcelable, Cloneable {
	public BaseParam baseParam = null;

	/**
	 * The default constructor leaves baseParam null.
	 */
	public GetRoyalLevelConfigReq() {
		this.setBaseParam(this.baseParam);
	}

	public GetRoyalLevelConfigReq(BaseParam baseParam) {
		this.setBaseParam(baseParam);
	}

	public BaseParam getBaseParam() {
		return baseParam;
	}

	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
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
		GetRoyalLevelConfigReq other = (GetRoyalLevelConfigReq) anObject;
		// With only one field, equality reduces to the baseParam comparison once the identity,
		// null and exact-class checks pass.
		return JceUtil.a(baseParam, other.baseParam);
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Example: the hash is always 31 + h(baseParam).
		result = 31 * result + JceUtil.a(baseParam);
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
		// If baseParam is null, writeTo emits nothing at all.
		if (null != baseParam) {
			_os.a(this.baseParam, 0);
		}
	}

	static BaseParam cache_baseParam;

	@Override
	public void readFrom(JceInputStream _is) {
		// Built only when still null and kept statically, this object is shared by every instance
		// and every readFrom call.
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(baseParam, "baseParam");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// createFromParcel reverses this step by reading the byte array and passing it through
		// readFrom.
		dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<GetRoyalLevelConfigReq> CREATOR = new Parcelable.Creator<GetRoyalLevelConfigReq>() {
		@Override
		public GetRoyalLevelConfigReq createFromParcel(Parcel source) {
			// The instance starts with a null baseParam, which readFrom then replaces.
			GetRoyalLevelConfigReq result = new GetRoyalLevelConfigReq();
			byte v[] = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(v);
			result.readFrom(_is);
			return result;
		}

		@Override
		public GetRoyalLevelConfigReq[] newArray(int size) {
			// This is the Parcelable array factory; every slot of the new array starts null.
			return new GetRoyalLevelConfigReq[size];
		}
	};

	public String className() {
		return "NimoBuss.GetRoyalLevelConfigReq";
	}

	public String fullClassName() {
		return "com.duowan.NimoBuss.GetRoyalLevelConfigReq";
	}
}

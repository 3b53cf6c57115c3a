/*
 * Holds a pay channel, a product id and a BaseParam as a JCE struct that can also cross process
 * boundaries as an Android Parcel. writeTo and readFrom use the numbers 0, 1 and 2 for baseParam,
 * payChannel and prodId, in that order. The Parcel methods only wrap those two methods around one
 * byte array. readFrom depends on a static BaseParam that it builds on its first call.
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

public class GetNormalPkgReq extends JceStruct implements Parcelable, Cloneable {
	public BaseParam baseParam = null;
	public int payChannel = 0;
	public String prodId = "";

	/**
	 * Passing each field's initial value back to its setter leaves baseParam null, payChannel 0
	 * and prodId empty.
	 */
	public GetNormalPkgReq() {
		this.setBaseParam(this.baseParam);
		this.setPayChannel(this.payChannel);
		this.setProdId(this.prodId);
	}

	public GetNormalPkgReq(BaseParam baseParam, int payChannel, String prodId) {
		this.setBaseParam(baseParam);
		this.setPayChannel(payChannel);
		this.setProdId(prodId);
	}

	public BaseParam getBaseParam() {
		return baseParam;
	}

	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	public int getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(int payChannel) {
		this.payChannel = payChannel;
	}

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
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
		GetNormalPkgReq other = (GetNormalPkgReq) anObject;
		// All three comparisons must succeed. The negated disjunction covers baseParam and
		// payChannel, and the trailing conjunction adds prodId.
		return !(!JceUtil.a(baseParam, other.baseParam) || !JceUtil.a(payChannel, other.payChannel))
				&& JceUtil.a((Object) prodId, (Object) other.prodId);
	}

	@Override
	public int hashCode() {
		// After three fields the hash is 29791 + 961*h(baseParam) + 31*h(payChannel) + h(prodId),
		// computed in int arithmetic that wraps on overflow.
		int result = 1;
		result = 31 * result + JceUtil.a(baseParam);
		result = 31 * result + JceUtil.a(payChannel);
		result = 31 * result + JceUtil.a(prodId);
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
		// Both object fields are skipped when null. A struct with a null baseParam and a null
		// prodId therefore emits only the payChannel entry.
		if (null != baseParam) {
			_os.a(this.baseParam, 0);
		}
		_os.a(this.payChannel, 1);
		if (null != prodId) {
			_os.c(this.prodId, 2);
		}
	}

	static BaseParam cache_baseParam;

	@Override
	public void readFrom(JceInputStream _is) {
		// This object is built lazily and stored statically, so every instance shares it across
		// all readFrom calls.
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
		this.setPayChannel(_is.a(payChannel, 1, false));
		// Unlike the two reads above, prodId is fetched without passing its current value, only
		// its number 2 and the false flag.
		this.setProdId(_is.a(2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(baseParam, "baseParam");
		_ds.a(payChannel, "payChannel");
		_ds.a(prodId, "prodId");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// The Parcel holds only the serialized struct bytes, so createFromParcel has to rebuild
		// the object through readFrom rather than read fields one by one.
		dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<GetNormalPkgReq> CREATOR = new Parcelable.Creator<GetNormalPkgReq>() {
		@Override
		public GetNormalPkgReq createFromParcel(Parcel source) {
			// The new instance starts with baseParam null, payChannel 0 and prodId empty before
			// readFrom runs.
			GetNormalPkgReq result = new GetNormalPkgReq();
			byte v[] = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(v);
			result.readFrom(_is);
			return result;
		}

		@Override
		public GetNormalPkgReq[] newArray(int size) {
			return new GetNormalPkgReq[size];
		}
	};

	public String className() {
		// This short form omits the com.duowan prefix that fullClassName includes.
		return "NimoBuss.GetNormalPkgReq";
	}

	public String fullClassName() {
		return "com.duowan.NimoBuss.GetNormalPkgReq";
	}
}

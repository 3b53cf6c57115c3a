/*
 * Holds a request made of a BaseParam and an anchor id, and converts it to and from the JCE tagged
 * form at tags 0 and 1. writeTo and readFrom must keep the same tags. Parcels carry the writeTo
 * bytes as one byte array, which CREATOR decodes into a fresh instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetFansDiscountReq extends JceStruct implements Cloneable, android.os.Parcelable
{
	public GetFansDiscountReq()
	{
		// anchorId already holds 0L from its initializer, so passing it back to its setter leaves
		// it unchanged; baseParam is set to null explicitly.
		setBaseParam(null);
		setAnchorId(this.anchorId);
	}

	public GetFansDiscountReq(BaseParam baseParam, long anchorId)
	{
		setBaseParam(baseParam);
		setAnchorId(anchorId);
	}

	public void setBaseParam(BaseParam baseParam)
	{
		this.baseParam = baseParam;
	}

	public BaseParam getBaseParam()
	{
		return this.baseParam;
	}

	public void setAnchorId(long anchorId)
	{
		this.anchorId = anchorId;
	}

	public long getAnchorId()
	{
		return this.anchorId;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null baseParam is not written, so the output then holds only tag 1; anchorId is always
		// written.
		if (this.baseParam != null) {
			_os.write(this.baseParam, 0);
		}
		_os.write(this.anchorId, 1);
	}

	/**
	 * A static sample shared by all instances and created on the first readFrom; read uses it to
	 * know that tag 0 holds a BaseParam.
	 */
	static BaseParam cache_baseParam;

	public void readFrom(JceInputStream _is)
	{
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));

		// anchorId is optional on read, and its current value is passed as the default used when
		// tag 1 is absent.
		setAnchorId(_is.read(this.anchorId, 1, false));
	}

	public String className()
	{
		return "NimoBuss.GetFansDiscountReq";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.GetFansDiscountReq";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseParam, "baseParam");
		_ds.display(this.anchorId, "anchorId");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		GetFansDiscountReq t = (GetFansDiscountReq)o;
		return (JceUtil.equals(this.baseParam, t.baseParam)) && 
			(JceUtil.equals(this.anchorId, t.anchorId));
	}

	public int hashCode() {
		int result = 1;
		// With field hashes a and b the result is 31*(31+a)+b, that is 961 + 31a + b.
		result = 31 * result + JceUtil.hashCode(this.baseParam);
		result = 31 * result + JceUtil.hashCode(this.anchorId);
		return result;
	}

	public Object clone()
	{
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		return null;
	}

	public BaseParam baseParam = null;

	public long anchorId = 0L;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jceoutputstream = new JceOutputStream();
		// The parcel stores only the bytes from writeTo; the flags argument i plays no part.
		writeTo(jceoutputstream);
		byte bytes[] = jceoutputstream.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public static final Parcelable.Creator<GetFansDiscountReq> CREATOR = new Parcelable.Creator<GetFansDiscountReq>()
	{
		public GetFansDiscountReq createFromParcel(Parcel parcel) {
			byte bytes[] = parcel.createByteArray();
			JceInputStream jceinputstream = new JceInputStream();
			jceinputstream.warp(bytes);
			// Starts from the default constructor (null baseParam, anchorId 0) before readFrom
			// applies the wrapped bytes.
			GetFansDiscountReq getfansdiscountreq = new GetFansDiscountReq();
			getfansdiscountreq.readFrom(jceinputstream);
			return getfansdiscountreq;
		}

		public GetFansDiscountReq[] newArray(int size) {
			return new GetFansDiscountReq[size];
		}
	};
}

/*
 * Represents a response with a result code and a list of DecorationInfo records, encoded in JCE
 * under tag 0 for iCode and tag 1 for the list, and passed across Android Parcels by way of that
 * encoding. writeTo and readFrom must agree on these tags. createFromParcel depends on readFrom to
 * refill a default instance from the bytes that writeToParcel produced. The list template used
 * while reading is a static field shared across instances.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.NimoStreamer.DecorationInfo;

public class GetDecorationInfoListRsp extends JceStruct implements Cloneable,
		Parcelable {
	public int iCode = 0;
	public java.util.ArrayList<DecorationInfo> vDecorationInfo = null;

	public GetDecorationInfoListRsp() {
		setICode(iCode);
		setVDecorationInfo(vDecorationInfo);
	}

	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies field references, so vDecorationInfo is shared between the copy
			// and the original.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public int getICode() {
		return this.iCode;
	}

	public void setVDecorationInfo(
			java.util.ArrayList<DecorationInfo> vDecorationInfo) {
		this.vDecorationInfo = vDecorationInfo;
	}

	public java.util.ArrayList<DecorationInfo> getVDecorationInfo() {
		return this.vDecorationInfo;
	}

	public void readFrom(JceInputStream jceInputStream) {
		// Passing this.iCode supplies the fallback when tag 0 is absent; on a fresh instance that
		// fallback is 0.
		this.setICode(jceInputStream.read(this.iCode, 0, false));
		if (null == cache_vDecorationInfo) {
			cache_vDecorationInfo = new java.util.ArrayList<DecorationInfo>();
			// A single empty DecorationInfo gives read a sample of the element type expected at
			// tag 1.
			DecorationInfo element = new DecorationInfo();
			cache_vDecorationInfo.add(element);
		}
		this.setVDecorationInfo((java.util.ArrayList<DecorationInfo>) jceInputStream
				.read(cache_vDecorationInfo, 1, false));
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		// iCode is always written, even when it is 0, while a null list is left out.
		jceOutputStream.write(this.iCode, 0);
		if (null != this.vDecorationInfo) {
			jceOutputStream.write(this.vDecorationInfo, 1);
		}
	}

	public void display(StringBuilder out, int level) {
		JceDisplayer _os = new JceDisplayer(out, level);
		_os.display(this.iCode, "iCode");
		_os.display(this.vDecorationInfo, "vDecorationInfo");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		GetDecorationInfoListRsp t = (GetDecorationInfoListRsp) o;
		return (JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(
				this.vDecorationInfo, t.vDecorationInfo));
	}

	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal objects get equal hash codes.
		return Arrays.hashCode(new Object[] { JceUtil.hashCode(this.iCode),
				JceUtil.hashCode(this.vDecorationInfo) });
	}

	public GetDecorationInfoListRsp(
			int iCode, java.util.ArrayList<DecorationInfo> vDecorationInfo) {
		setICode(iCode);
		setVDecorationInfo(vDecorationInfo);
	}

	public String className() {
		return "Nimo.GetDecorationInfoListRsp";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator<GetDecorationInfoListRsp> CREATOR = new Creator<GetDecorationInfoListRsp>() {
		public GetDecorationInfoListRsp createFromParcel(Parcel parcel) {
			// createByteArray reads back the single array that writeToParcel wrote, so the two
			// must stay matched within the parcel.
			byte[] b = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(b);
			GetDecorationInfoListRsp r = new GetDecorationInfoListRsp();
			r.readFrom(is);
			return r;
		}

		public GetDecorationInfoListRsp[] newArray(int size) {
			return new GetDecorationInfoListRsp[size];
		}
	};

	static java.util.ArrayList<DecorationInfo> cache_vDecorationInfo;

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.GetDecorationInfoListRsp";
	}
}

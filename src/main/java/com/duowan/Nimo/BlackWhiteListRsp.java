/*
 * Holds an int result code and a map from Long keys to BlackWhiteListResult, with the same JCE and
 * Parcel round trip as the other structures here. writeTo always writes iCode under number 0 but
 * writes the map under number 1 only when it is not null. readFrom reads both back under the same
 * numbers, passing a static template map that all instances share. writeToParcel and CREATOR move
 * the whole struct as one byte array.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BlackWhiteListRsp extends JceStruct implements Parcelable,
		Cloneable {

	/**
	 * Shared by all instances; built once inside readFrom with one entry, key 0L mapped to a new
	 * all-false BlackWhiteListResult.
	 */
	static Map<Long, BlackWhiteListResult> cache_mIsInList;

	public int iCode = 0;
	public Map<Long, BlackWhiteListResult> mIsInList = null;

	/**
	 * Leaves iCode at 0 and mIsInList null.
	 */
	public BlackWhiteListRsp() {
		this.setICode(this.iCode);
		this.setMIsInList(this.mIsInList);
	}

	public BlackWhiteListRsp(int iCode, Map<Long, BlackWhiteListResult> mIsInList) {
		this.setICode(iCode);
		this.setMIsInList(mIsInList);
	}

	public int getICode() {
		return this.iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public Map<Long, BlackWhiteListResult> getMIsInList() {
		return this.mIsInList;
	}

	public void setMIsInList(Map<Long, BlackWhiteListResult> mIsInList) {
		this.mIsInList = mIsInList;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		BlackWhiteListRsp other = (BlackWhiteListRsp) o;
		// Both the code and the map must match, and the classes must be identical.
		return JceUtil.a(this.iCode, other.iCode)
				&& JceUtil.a(this.mIsInList, other.mIsInList);
	}

	public int hashCode() {
		// Uses the same two fields as equals, keeping equal responses at equal hash codes.
		return Arrays.hashCode(new int[]{JceUtil.a(this.iCode),
				JceUtil.a(this.mIsInList)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}
		return o;
	}

	public void writeTo(JceOutputStream os) {
		// iCode is primitive and always written; a null map is left out of the output.
		os.a(this.iCode, 0);
		if (null != this.mIsInList) {
			os.a(this.mIsInList, 1);
		}
	}

	public void readFrom(JceInputStream is) {
		this.setICode(is.a(this.iCode, 0, false));
		// The template map is created only on the first read and reused by every later readFrom.
		if (null == cache_mIsInList) {
			cache_mIsInList = new HashMap<Long, BlackWhiteListResult>();
			Long localLong = 0L;
			cache_mIsInList.put(localLong, new BlackWhiteListResult());
		}
		// Whatever the stream call for number 1 returns is cast to Map<Long, BlackWhiteListResult>
		// and stored.
		this.setMIsInList((Map<Long, BlackWhiteListResult>) is.a(
				(Object) cache_mIsInList, 1, false));
	}

	public void display(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.a(this.iCode, "iCode");
		jd.a(this.mIsInList, "mIsInList");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel holds one byte array with exactly what writeTo produced.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte[] jceBytes = jos.b();
		dest.writeByteArray(jceBytes);
	}

	public String className() {
		return "Nimo.BlackWhiteListRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.BlackWhiteListRsp";
	}

	public static final Parcelable.Creator<BlackWhiteListRsp> CREATOR = new Parcelable.Creator<BlackWhiteListRsp>() {
		@Override
		public BlackWhiteListRsp createFromParcel(Parcel in) {
			// Delegates to parseRspFromParcel, which must read the single byte array written by
			// writeToParcel.
			return parseRspFromParcel(in);
		}

		@Override
		public BlackWhiteListRsp[] newArray(int size) {
			return this.createRspArray(size);
		}

		public BlackWhiteListRsp parseRspFromParcel(Parcel in) {
			byte[] jceBytes = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(jceBytes);
			// The new instance starts with iCode 0 and a null map before readFrom replaces both.
			BlackWhiteListRsp data = new BlackWhiteListRsp();
			data.readFrom(jis);
			return data;
		}

		public BlackWhiteListRsp[] createRspArray(int size) {
			return new BlackWhiteListRsp[size];
		}
	};
}

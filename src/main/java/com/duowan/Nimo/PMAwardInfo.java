/*
 * Carries one award record (an int type, a name, an int count and a redeem-way text) and moves it
 * through a JCE stream at tags 0 to 3 and through an Android Parcel. writeToParcel encodes with
 * writeTo into one byte array, and CREATOR reverses this by reading that array and calling
 * readFrom on a new instance, so both formats share one tag layout. equals and hashCode both cover
 * all four fields.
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

public class PMAwardInfo extends JceStruct implements Parcelable, Cloneable {

	public int iAwardType = 0;
	public String sAwardName = "";
	public int iAwardNum = 0;
	public String sRedeemWay = "";

	public PMAwardInfo() {
		this.setIAwardType(iAwardType);
		this.setSAwardName(sAwardName);
		this.setIAwardNum(iAwardNum);
		this.setSRedeemWay(sRedeemWay);
	}

	public PMAwardInfo(int iAwardType, String sAwardName, int iAwardNum,
			String sRedeemWay) {
		this.setIAwardType(iAwardType);
		this.setSAwardName(sAwardName);
		this.setIAwardNum(iAwardNum);
		this.setSRedeemWay(sRedeemWay);
	}

	public int getIAwardType() {
		return iAwardType;
	}

	public void setIAwardType(int iAwardType) {
		this.iAwardType = iAwardType;
	}

	public String getSAwardName() {
		return sAwardName;
	}

	public void setSAwardName(String sAwardName) {
		this.sAwardName = sAwardName;
	}

	public int getIAwardNum() {
		return iAwardNum;
	}

	public void setIAwardNum(int iAwardNum) {
		this.iAwardNum = iAwardNum;
	}

	public String getSRedeemWay() {
		return sRedeemWay;
	}

	public void setSRedeemWay(String sRedeemWay) {
		this.sRedeemWay = sRedeemWay;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PMAwardInfo t = (PMAwardInfo) o;
		return (JceUtil.a(iAwardType, t.iAwardType)
				&& JceUtil.a(sAwardName, t.sAwardName)
				&& JceUtil.a(iAwardNum, t.iAwardNum) && JceUtil.a(sRedeemWay,
					t.sRedeemWay));
	}

	/**
	 * With field hashes h0 to h3 in tag order, Arrays.hashCode yields 923521 + 29791·h0 + 961·h1 +
	 * 31·h2 + h3.
	 */
	public int hashCode() {
		int[] arr = new int[4];
		arr[0] = JceUtil.a(iAwardType);
		arr[1] = JceUtil.a(sAwardName);
		arr[2] = JceUtil.a(iAwardNum);
		arr[3] = JceUtil.a(sRedeemWay);
		return Arrays.hashCode(arr);
	}

	/**
	 * Object.clone gives a field-by-field copy; the two strings are immutable, so later setter
	 * calls on either object do not reach the other.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(iAwardType, 0);
		// The two strings are written only when non-null, whereas both ints are written on every
		// call.
		if (null != sAwardName) {
			_os.c(sAwardName, 1);
		}
		_os.a(iAwardNum, 2);
		if (null != sRedeemWay) {
			_os.c(sRedeemWay, 3);
		}
	}

	/**
	 * Fields are read in the same tag order that writeTo uses; the ints pass their current value
	 * to the stream along with the tag, while the strings pass only the tag.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIAwardType(_is.a(this.iAwardType, 0, false));
		this.setSAwardName(_is.a(1, false));
		this.setIAwardNum(_is.a(this.iAwardNum, 2, false));
		this.setSRedeemWay(_is.a(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iAwardType, "iAwardType");
		_ds.a(sAwardName, "sAwardName");
		_ds.a(iAwardNum, "iAwardNum");
		_ds.a(sRedeemWay, "sRedeemWay");
	}

	public String className() {
		return "Nimo.PMAwardInfo";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PMAwardInfo";
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		out.writeByteArray(_os.b());
	}

	public static final Creator<PMAwardInfo> CREATOR = new Creator<PMAwardInfo>() {

		@Override
		public PMAwardInfo createFromParcel(Parcel source) {
			byte[] _data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_data);
			PMAwardInfo _t = new PMAwardInfo();
			_t.readFrom(_is);
			return _t;
		}

		@Override
		public PMAwardInfo[] newArray(int size) {
			return new PMAwardInfo[size];
		}
	};

}

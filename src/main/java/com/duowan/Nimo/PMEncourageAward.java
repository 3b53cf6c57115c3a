/*
 * Pairs a gift id with a gift count and moves the pair through a JCE stream at tags 0 and 1 and
 * through an Android Parcel. The Parcel form wraps the JCE bytes: writeToParcel writes them as one
 * byte array, and CREATOR reads that array back and fills a new instance with readFrom.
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

public class PMEncourageAward extends JceStruct implements Parcelable, Cloneable {

	public int iGiftId = 0;
	public int iGiftNum = 0;

	public PMEncourageAward() {
		this.setIGiftId(iGiftId);
		this.setIGiftNum(iGiftNum);
	}

	public PMEncourageAward(int iGiftId, int iGiftNum) {
		this.setIGiftId(iGiftId);
		this.setIGiftNum(iGiftNum);
	}

	public int getIGiftId() {
		return iGiftId;
	}

	public void setIGiftId(int iGiftId) {
		this.iGiftId = iGiftId;
	}

	public int getIGiftNum() {
		return iGiftNum;
	}

	public void setIGiftNum(int iGiftNum) {
		this.iGiftNum = iGiftNum;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PMEncourageAward t = (PMEncourageAward) o;
		return (JceUtil.a(iGiftId, t.iGiftId) && JceUtil.a(iGiftNum, t.iGiftNum));
	}

	/**
	 * For field hashes h0 and h1, Arrays.hashCode gives 31·(31 + h0) + h1, that is 961 + 31·h0 +
	 * h1.
	 */
	public int hashCode() {
		int[] arr = new int[2];
		arr[0] = JceUtil.a(iGiftId);
		arr[1] = JceUtil.a(iGiftNum);
		return Arrays.hashCode(arr);
	}

	/**
	 * Both fields are primitives, so the copy from Object.clone is fully independent of the
	 * original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Neither field has a null case, so each call passes both tags to the stream.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iGiftId, 0);
		_os.a(iGiftNum, 1);
	}

	/**
	 * Tags must match writeTo, with 0 filling iGiftId and 1 filling iGiftNum; the current value is
	 * passed along with each tag.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIGiftId(_is.a(this.iGiftId, 0, false));
		this.setIGiftNum(_is.a(this.iGiftNum, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iGiftId, "iGiftId");
		_ds.a(iGiftNum, "iGiftNum");
	}

	public String className() {
		return "Nimo.PMEncourageAward";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PMEncourageAward";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		out.writeByteArray(_os.b());
	}

	public static final Creator<PMEncourageAward> CREATOR = new Creator<PMEncourageAward>() {

		@Override
		public PMEncourageAward createFromParcel(Parcel source) {
			// Reads the byte array written by writeToParcel and decodes it into a fresh,
			// default-built instance.
			byte[] _data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_data);
			PMEncourageAward _t = new PMEncourageAward();
			_t.readFrom(_is);
			return _t;
		}

		@Override
		public PMEncourageAward[] newArray(int size) {
			return new PMEncourageAward[size];
		}
	};

}

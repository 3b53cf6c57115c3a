/*
 * Tracks progress as an aim number and a current number, encoded in a JCE stream at tags 0 and 1
 * and carried in an Android Parcel as that encoding's bytes. writeToParcel and CREATOR mirror each
 * other: both handle one byte array and go through writeTo and readFrom.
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

public class PMTaskInfo extends JceStruct implements Parcelable, Cloneable {

	public int iAimNum = 0;
	public int iCurrentNum = 0;

	public PMTaskInfo() {
		this.setIAimNum(iAimNum);
		this.setICurrentNum(iCurrentNum);
	}

	/**
	 * Neither value is checked, so iCurrentNum may exceed iAimNum or be negative.
	 */
	public PMTaskInfo(int iAimNum, int iCurrentNum) {
		this.setIAimNum(iAimNum);
		this.setICurrentNum(iCurrentNum);
	}

	public int getIAimNum() {
		return iAimNum;
	}

	public void setIAimNum(int iAimNum) {
		this.iAimNum = iAimNum;
	}

	public int getICurrentNum() {
		return iCurrentNum;
	}

	public void setICurrentNum(int iCurrentNum) {
		this.iCurrentNum = iCurrentNum;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PMTaskInfo t = (PMTaskInfo) o;
		return (JceUtil.a(iAimNum, t.iAimNum) && JceUtil
				.a(iCurrentNum, t.iCurrentNum));
	}

	/**
	 * For hashes h0 of iAimNum and h1 of iCurrentNum, the result is 961 + 31·h0 + h1.
	 */
	public int hashCode() {
		int[] arr = new int[2];
		arr[0] = JceUtil.a(iAimNum);
		arr[1] = JceUtil.a(iCurrentNum);
		return Arrays.hashCode(arr);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Both tags are written on every call because the fields are primitives with no null case.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iAimNum, 0);
		_os.a(iCurrentNum, 1);
	}

	/**
	 * Tag 0 goes to iAimNum and tag 1 to iCurrentNum, the same mapping that writeTo uses; swapping
	 * either side would exchange the two values.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIAimNum(_is.a(this.iAimNum, 0, false));
		this.setICurrentNum(_is.a(this.iCurrentNum, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iAimNum, "iAimNum");
		_ds.a(iCurrentNum, "iCurrentNum");
	}

	public String className() {
		return "Nimo.PMTaskInfo";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PMTaskInfo";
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

	/**
	 * Lets Android rebuild instances from a Parcel; newArray only allocates an empty array of the
	 * requested size.
	 */
	public static final Creator<PMTaskInfo> CREATOR = new Creator<PMTaskInfo>() {

		@Override
		public PMTaskInfo createFromParcel(Parcel source) {
			byte[] _data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_data);
			PMTaskInfo _t = new PMTaskInfo();
			_t.readFrom(_is);
			return _t;
		}

		@Override
		public PMTaskInfo[] newArray(int size) {
			return new PMTaskInfo[size];
		}
	};

}

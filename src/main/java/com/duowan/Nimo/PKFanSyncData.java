/*
 * Wraps one PKFanData together with the int iSort. writeTo and readFrom serialise iSort as number
 * 0 and the nested data as number 1.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKFanSyncData extends JceStruct implements Cloneable {
	/**
	 * Static and shared by every instance. It is created on the first call to readFrom and passed
	 * with number 1 on every later read.
	 */
	static PKFanData cache_data;

	public int iSort = 0;

	public PKFanData data = null;

	public PKFanSyncData() {
		setISort(iSort);
		setData(data);
	}

	public PKFanSyncData(int iSort, PKFanData data) {
		setISort(iSort);
		setData(data);
	}

	public int getISort() {
		return iSort;
	}

	public void setISort(int iSort) {
		this.iSort = iSort;
	}

	public PKFanData getData() {
		return data;
	}

	public void setData(PKFanData data) {
		this.data = data;
	}

	/**
	 * Requires the exact same class and compares iSort and the nested data.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PKFanSyncData other = (PKFanSyncData) o;
		return (JceUtil.a(iSort, other.iSort)) && (JceUtil.a(data, other.data));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	/**
	 * iSort is always passed; null data is skipped.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iSort, 0);
		if (null != data) {
			_os.a(data, 1);
		}
	}

	/**
	 * The returned object is cast to PKFanData and replaces data.
	 */
	public void readFrom(JceInputStream _is) {
		setISort(_is.a(iSort, 0, false));

		if (cache_data == null) {
			cache_data = new PKFanData();
		}
		setData((PKFanData) _is.b(cache_data, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iSort, "iSort");
		_ds.a(data, "data");
	}

	public String className() {
		return "Nimo.PKFanSyncData";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PKFanSyncData";
	}
}

/*
 * Response struct pairing the int iCode with a list of PKFanData. writeTo and readFrom serialise
 * them with numbers 0 and 1, reading the code before the list.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PKFanListRsp extends JceStruct implements Cloneable {
	/**
	 * Static and shared by every instance. The first call to readFrom builds it as a list holding
	 * one default PKFanData.
	 */
	static ArrayList<PKFanData> cache_vFans;

	public int iCode = 0;

	/**
	 * Starts null, and writeTo leaves it out while it is null.
	 */
	public ArrayList<PKFanData> vFans = null;

	public PKFanListRsp() {
		setICode(iCode);
		setVFans(vFans);
	}

	public PKFanListRsp(int iCode, ArrayList<PKFanData> vFans) {
		setICode(iCode);
		setVFans(vFans);
	}

	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public ArrayList<PKFanData> getVFans() {
		return vFans;
	}

	public void setVFans(ArrayList<PKFanData> vFans) {
		this.vFans = vFans;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PKFanListRsp other = (PKFanListRsp) o;
		// The (Object) casts select the Object overload for the list comparison.
		return (JceUtil.a(iCode, other.iCode)) && (JceUtil.a((Object) vFans, (Object) other.vFans));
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

	public void writeTo(JceOutputStream _os) {
		_os.a(iCode, 0);
		if (null != vFans) {
			_os.a(vFans, 1);
		}
	}

	/**
	 * Reads the code first, then builds the shared list if it is still null. The returned value is
	 * cast to ArrayList<PKFanData> without a type check, so the compiler cannot confirm the
	 * element type.
	 */
	public void readFrom(JceInputStream _is) {
		setICode(_is.a(iCode, 0, false));

		if (cache_vFans == null) {
			cache_vFans = new ArrayList<PKFanData>();
			PKFanData fanData = new PKFanData();
			cache_vFans.add(fanData);
		}
		setVFans((ArrayList<PKFanData>) _is.a((Object) cache_vFans, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iCode, "iCode");
		_ds.a(vFans, "vFans");
	}

	public String className() {
		return "Nimo.PKFanListRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PKFanListRsp";
	}
}

/*
 * Response struct with one int, iCode, written and read with the integer 0 through the JCE stream
 * types. equals compares iCode, and hashCode passes JceUtil.a(iCode) to Arrays.hashCode, so unlike
 * most structs in this package its hash is not a constant.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetShowInfoRsp extends JceStruct implements Cloneable {
	public int iCode = 0;

	public SetShowInfoRsp() {
		setICode(iCode);
	}

	public SetShowInfoRsp(int iCode) {
		setICode(iCode);
	}

	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public @SuppressWarnings("rawtypes")
	boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SetShowInfoRsp src = (SetShowInfoRsp) o;
		return JceUtil.a(iCode, src.iCode);
	}

	public @SuppressWarnings("rawtypes")
	int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(iCode) });
	}

	/**
	 * A shallow copy is enough here because the only field is a primitive int.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(iCode, 0);
	}

	/**
	 * Reads through setICode, so any logic later added to the setter also applies to decoded data.
	 */
	public void readFrom(JceInputStream _is) {
		setICode(_is.a(iCode, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iCode, "iCode");
	}

	public String className() {
		return "Nimo.SetShowInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.SetShowInfoRsp";
	}
}

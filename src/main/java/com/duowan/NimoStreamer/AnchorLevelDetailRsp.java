/*
 * Pairs a result code with one nested AnchorLevelDetail and moves both through the Jce streams
 * under tags 0 and 1. For reading, a static AnchorLevelDetail made on first use is handed to the
 * input stream with tag 1, and the cast result becomes the new detail.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorLevelDetailRsp extends JceStruct implements Cloneable {

	public int iCode = 0;
	public AnchorLevelDetail detail = null;

	/**
	 * detail starts as null, so a response built this way reaches writeTo with only tag 0 passed.
	 */
	public AnchorLevelDetailRsp() {
		setICode(iCode);
		setDetail(detail);
	}

	public AnchorLevelDetailRsp(int iCode, AnchorLevelDetail detail) {
		setICode(iCode);
		setDetail(detail);
	}

	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public AnchorLevelDetail getDetail() {
		return detail;
	}

	public void setDetail(AnchorLevelDetail detail) {
		this.detail = detail;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AnchorLevelDetailRsp other = (AnchorLevelDetailRsp) o;

		return (JceUtil.a(iCode, other.iCode)) && (JceUtil.a(detail, other.detail));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(iCode, 0);

		// The nested struct is passed under tag 1 only when present, and a null detail leaves tag
		// 1 out.
		if (null != detail) {
			_os.a(detail, 1);
		}
	}

	/**
	 * One instance shared by every AnchorLevelDetailRsp, created the first time readFrom runs.
	 */
	static AnchorLevelDetail cache_detail;

	public void readFrom(JceInputStream _is) {
		this.setICode(_is.a(iCode, 0, false));

		if (null == cache_detail) {
			cache_detail = new AnchorLevelDetail();
		}
		this.setDetail((AnchorLevelDetail) _is.b(cache_detail, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iCode, "iCode");
		_ds.a(detail, "detail");
	}

	public String className() {
		return "Nimo.AnchorLevelDetailRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.AnchorLevelDetailRsp";
	}
}

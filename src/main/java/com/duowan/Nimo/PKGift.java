/*
 * Pairs the long lUid with the int iGift. writeTo and readFrom serialise them with numbers 0 and
 * 1. It has no nested struct, so readFrom needs no shared cached instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKGift extends JceStruct implements Cloneable {

	public long lUid = 0L;

	public int iGift = 0;

	public PKGift() {
		setLUid(lUid);
		setIGift(iGift);
	}

	public PKGift(long lUid, int iGift) {
		setLUid(lUid);
		setIGift(iGift);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getIGift() {
		return iGift;
	}

	public void setIGift(int iGift) {
		this.iGift = iGift;
	}

	/**
	 * Requires the exact same class and compares both fields.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PKGift other = (PKGift) o;
		return (JceUtil.a(lUid, other.lUid)) && (JceUtil.a(iGift, other.iGift));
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
	 * Both fields are always passed, lUid with number 0 and then iGift with number 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(lUid, 0);
		_os.a(iGift, 1);
	}

	/**
	 * Passes each field's current value along with its number. The returned value is stored
	 * through the setter, in the same order writeTo uses.
	 */
	public void readFrom(JceInputStream _is) {
		setLUid(_is.a(lUid, 0, false));
		setIGift(_is.a(iGift, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lUid, "lUid");
		_ds.a(iGift, "iGift");
	}

	public String className() {
		return "Nimo.PKGift";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PKGift";
	}
}

/*
 * Holds a user id, a level and an experience value and passes them through the Jce streams under
 * tags 0, 1 and 2. All three are primitives, so every tag goes to writeTo with no null checks.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorLevelDetail extends JceStruct implements Cloneable {

	/**
	 * lUid is a long while the other two are int, so its value is handed to the stream and the
	 * displayer as a long.
	 */
	public long lUid = 0;
	public int iLevel = 0;
	public int iExp = 0;

	public AnchorLevelDetail() {
		setLUid(lUid);
		setILevel(iLevel);
		setIExp(iExp);
	}

	public AnchorLevelDetail(long lUid, int iLevel, int iExp) {
		setLUid(lUid);
		setILevel(iLevel);
		setIExp(iExp);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getILevel() {
		return iLevel;
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public int getIExp() {
		return iExp;
	}

	public void setIExp(int iExp) {
		this.iExp = iExp;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AnchorLevelDetail other = (AnchorLevelDetail) o;

		// Equality covers all three fields, and with a final class the getClass check admits only
		// another AnchorLevelDetail.
		return (JceUtil.a(lUid, other.lUid)) && (JceUtil.a(iLevel, other.iLevel)) && (JceUtil.a(iExp, other.iExp));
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
		_os.a(lUid, 0);
		_os.a(iLevel, 1);
		_os.a(iExp, 2);
	}

	/**
	 * The tag numbers here mirror writeTo, and each read passes the current value together with
	 * its tag and false.
	 */
	public void readFrom(JceInputStream _is) {
		this.setLUid(_is.a(lUid, 0, false));
		this.setILevel(_is.a(iLevel, 1, false));
		this.setIExp(_is.a(iExp, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lUid, "lUid");
		_ds.a(iLevel, "iLevel");
		_ds.a(iExp, "iExp");
	}

	public String className() {
		return "Nimo.AnchorLevelDetail";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.AnchorLevelDetail";
	}
}

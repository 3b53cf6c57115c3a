/*
 * Carries two integers, a level and a language id, and passes them through the Jce streams under
 * tags 0 and 1. With no reference fields, writeTo has no null checks.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorLevelConfigReq extends JceStruct implements Cloneable {

	public int iLevel = 0;
	public int iLangID = 0;

	/**
	 * The no-argument form leaves both fields at 0 by passing their initializers through the
	 * setters.
	 */
	public AnchorLevelConfigReq() {
		setILevel(iLevel);
		setILangID(iLangID);
	}

	public AnchorLevelConfigReq(int iLevel, int iLangID) {
		setILevel(iLevel);
		setILangID(iLangID);
	}

	public int getILevel() {
		return iLevel;
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public int getILangID() {
		return iLangID;
	}

	public void setILangID(int iLangID) {
		this.iLangID = iLangID;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AnchorLevelConfigReq other = (AnchorLevelConfigReq) o;

		// Two requests are equal only when both iLevel and iLangID match.
		return (JceUtil.a(iLevel, other.iLevel)) && (JceUtil.a(iLangID, other.iLangID));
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

	/**
	 * Tag 0 carries iLevel and tag 1 carries iLangID, and readFrom uses the same numbers, so both
	 * methods must change together.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iLevel, 0);
		_os.a(iLangID, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.setILevel(_is.a(iLevel, 0, false));
		this.setILangID(_is.a(iLangID, 1, false));
	}

	/**
	 * Each value is labelled with its field name, in the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iLevel, "iLevel");
		_ds.a(iLangID, "iLangID");
	}

	public String className() {
		return "Nimo.AnchorLevelConfigReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.AnchorLevelConfigReq";
	}
}

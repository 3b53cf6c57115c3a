/*
 * Holds a level number, an experience value and a medal string, and moves them through the Jce
 * streams under tags 0, 1 and 2, with readFrom restoring them through the setters.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorLevelConfig extends JceStruct implements Cloneable {

	public int iLevel = 0;
	public int iExp = 0;
	public String sMedal = "";

	/**
	 * Passing the initializers back through the setters leaves iLevel and iExp at 0 and sMedal at
	 * "".
	 */
	public AnchorLevelConfig() {
		setILevel(iLevel);
		setIExp(iExp);
		setSMedal(sMedal);
	}

	public AnchorLevelConfig(int iLevel, int iExp, String sMedal) {
		setILevel(iLevel);
		setIExp(iExp);
		setSMedal(sMedal);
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

	public String getSMedal() {
		return sMedal;
	}

	public void setSMedal(String sMedal) {
		this.sMedal = sMedal;
	}

	/**
	 * Only the three fields are compared, and because the class is final, the getClass check
	 * admits just another AnchorLevelConfig.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AnchorLevelConfig other = (AnchorLevelConfig) o;

		return (JceUtil.a(iLevel, other.iLevel)) && (JceUtil.a(iExp, other.iExp)) && (JceUtil.a(sMedal, other.sMedal));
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
	 * sMedal is the only field that can be left out: a null value skips the tag 2 call, while tags
	 * 0 and 1 are always passed.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iLevel, 0);
		_os.a(iExp, 1);

		if (null != sMedal) {
			_os.c(sMedal, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.setILevel(_is.a(iLevel, 0, false));
		this.setIExp(_is.a(iExp, 1, false));
		this.setSMedal(_is.a(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iLevel, "iLevel");
		_ds.a(iExp, "iExp");
		_ds.a(sMedal, "sMedal");
	}

	/**
	 * The names use the Nimo prefix, not this class's Java package.
	 */
	public String className() {
		return "Nimo.AnchorLevelConfig";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.AnchorLevelConfig";
	}
}

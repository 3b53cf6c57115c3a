/*
 * Holds a user id, two level numbers and an experience value, all primitives that go through the
 * Jce streams under tags 0 to 3. writeTo and readFrom use the same tag for each field, and display
 * lists them in that order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorLevelUp extends JceStruct implements Cloneable {

	public long lUid = 0;
	public int iFromLevel = 0;
	public int iToLevel = 0;
	public int iCurrentExp = 0;

	/**
	 * Each setter receives the field's initializer, so all four fields start at 0.
	 */
	public AnchorLevelUp() {
		setLUid(lUid);
		setIFromLevel(iFromLevel);
		setIToLevel(iToLevel);
		setICurrentExp(iCurrentExp);
	}

	/**
	 * No check ties iFromLevel to iToLevel, so any pair of ints is stored as given.
	 */
	public AnchorLevelUp(long lUid, int iFromLevel, int iToLevel, int iCurrentExp) {
		setLUid(lUid);
		setIFromLevel(iFromLevel);
		setIToLevel(iToLevel);
		setICurrentExp(iCurrentExp);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getIFromLevel() {
		return iFromLevel;
	}

	public void setIFromLevel(int iFromLevel) {
		this.iFromLevel = iFromLevel;
	}

	public int getIToLevel() {
		return iToLevel;
	}

	public void setIToLevel(int iToLevel) {
		this.iToLevel = iToLevel;
	}

	public int getICurrentExp() {
		return iCurrentExp;
	}

	public void setICurrentExp(int iCurrentExp) {
		this.iCurrentExp = iCurrentExp;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AnchorLevelUp other = (AnchorLevelUp) o;

		// All four fields must match for equality, and because the class is final, getClass admits
		// only another AnchorLevelUp.
		return (JceUtil.a(lUid, other.lUid)) && (JceUtil.a(iFromLevel, other.iFromLevel)) && (JceUtil.a(iToLevel, other.iToLevel))
				&& (JceUtil.a(iCurrentExp, other.iCurrentExp));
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
	 * Tags follow field order: lUid 0, iFromLevel 1, iToLevel 2, iCurrentExp 3, and readFrom
	 * relies on the same mapping.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(lUid, 0);
		_os.a(iFromLevel, 1);
		_os.a(iToLevel, 2);
		_os.a(iCurrentExp, 3);
	}

	public void readFrom(JceInputStream _is) {
		this.setLUid(_is.a(lUid, 0, false));
		this.setIFromLevel(_is.a(iFromLevel, 1, false));
		this.setIToLevel(_is.a(iToLevel, 2, false));
		this.setICurrentExp(_is.a(iCurrentExp, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lUid, "lUid");
		_ds.a(iFromLevel, "iFromLevel");
		_ds.a(iToLevel, "iToLevel");
		_ds.a(iCurrentExp, "iCurrentExp");
	}

	/**
	 * Both names carry the Nimo prefix rather than this class's Java package.
	 */
	public String className() {
		return "Nimo.AnchorLevelUp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.AnchorLevelUp";
	}
}

/*
 * Holds an anchor level and a language ID for a task configuration request and moves them to and
 * from a JCE stream, in the same shape as the privilege configuration request. writeTo and
 * readFrom use number 0 for iLevel and 1 for iLangID. equals compares both fields, and display
 * prints them by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 主播任务配置拉取请求
 */
public final class AnchorTaskConfigReq extends JceStruct implements Cloneable {
	// 主播等级
	public int iLevel = 0;
	// 语言ID
	public int iLangID = 0;

	/**
	 * Leaves both fields at 0 by passing their initializer values back through the setters.
	 */
	public AnchorTaskConfigReq() {
		setILevel(this.iLevel);
		setILangID(this.iLangID);
	}

	public AnchorTaskConfigReq(int iLevel, int iLangID) {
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
		AnchorTaskConfigReq t = (AnchorTaskConfigReq) o;
		return (JceUtil.a(iLevel, t.iLevel) && JceUtil.a(iLangID, t.iLangID));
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
			// If super.clone throws CloneNotSupportedException, the method returns null, so
			// callers that cast the result should expect that.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Both ints are always written. Each number must match the one readFrom uses for the same
	 * field.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iLevel, 0);
		_os.a(iLangID, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Reads back in writeTo's order, passing each field's current value with its number.
		this.setILevel(_is.a(iLevel, 0, false));
		this.setILangID(_is.a(iLangID, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iLevel, "iLevel");
		_ds.a(iLangID, "iLangID");
	}

	public String className() {
		return "Nimo.AnchorTaskConfigReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.AnchorTaskConfigReq";
	}
}

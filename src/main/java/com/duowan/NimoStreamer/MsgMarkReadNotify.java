/*
 * Holds two long values, lId and lLatestMsgId, as a Jce struct. writeTo and readFrom carry them
 * under tags 0 and 1, display prints them by name, and equals compares both. Both default to 0,
 * and the no-argument constructor only passes those defaults back through the setters.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgMarkReadNotify extends JceStruct implements Cloneable {
	public long lId = 0;
	public long lLatestMsgId = 0;

	public MsgMarkReadNotify() {
		this.setLId(this.lId);
		this.setLLatestMsgId(this.lLatestMsgId);
	}

	public MsgMarkReadNotify(long _lId, long _lLatestMsgId) {
		this.setLId(_lId);
		this.setLLatestMsgId(_lLatestMsgId);
	}

	public long getLId() {
		return this.lId;
	}

	public void setLId(long _lId) {
		this.lId = _lId;
	}

	public long getLLatestMsgId() {
		return this.lLatestMsgId;
	}

	public void setLLatestMsgId(long _lLatestMsgId) {
		this.lLatestMsgId = _lLatestMsgId;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		MsgMarkReadNotify t = (MsgMarkReadNotify) o;
		// Both lId and lLatestMsgId must match. The getClass check above already makes an object
		// of any other class unequal, even if it holds the same numbers.
		return (JceUtil.a(this.lId, t.lId))
				&& (JceUtil.a(this.lLatestMsgId, t.lLatestMsgId));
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
		_os.a(this.lId, 0);
		_os.a(this.lLatestMsgId, 1);
	}

	/**
	 * Tags 0 and 1 here must match writeTo field by field. Changing a tag on one side only would
	 * read a value into the wrong field.
	 */
	public void readFrom(JceInputStream _is) {
		this.setLId(_is.a(this.lId, 0, false));
		this.setLLatestMsgId(_is.a(this.lLatestMsgId, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lId, "lId");
		_ds.a(this.lLatestMsgId, "lLatestMsgId");
	}

	public String className() {
		return "Nimo.MsgMarkReadNotify";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.MsgMarkReadNotify";
	}
}

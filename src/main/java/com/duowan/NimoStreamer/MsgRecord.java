/*
 * Pairs a long lUid with a string sRecord as a Jce struct, tagged 0 and 1 for writeTo and
 * readFrom. sRecord starts as an empty string, but its setter accepts null, and writeTo then skips
 * tag 1 rather than passing null on.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgRecord extends JceStruct implements Cloneable {
	public long lUid = 0;
	public String sRecord = "";

	public MsgRecord() {
		this.setLUid(this.lUid);
		this.setSRecord(this.sRecord);
	}

	public MsgRecord(long _lUid, String _sRecord) {
		this.setLUid(_lUid);
		this.setSRecord(_sRecord);
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long _lUid) {
		this.lUid = _lUid;
	}

	public String getSRecord() {
		return this.sRecord;
	}

	public void setSRecord(String _sRecord) {
		this.sRecord = _sRecord;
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
		MsgRecord t = (MsgRecord) o;
		// Both fields must match. The casts to Object select the overload that takes objects for
		// the string comparison.
		return (JceUtil.a(this.lUid, t.lUid)) && (JceUtil.a((Object) this.sRecord, (Object) t.sRecord));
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
		_os.a(this.lUid, 0);
		// A null sRecord is not written, so the encoded form then carries only tag 0.
		if (this.sRecord != null)
			_os.c(this.sRecord, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.setLUid(_is.a(this.lUid, 0, false));
		// The string read passes only the tag and false, with no current value, unlike the long
		// read above it.
		this.setSRecord(_is.a(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lUid, "lUid");
		_ds.a(this.sRecord, "sRecord");
	}

	public String className() {
		return "Nimo.MsgRecord";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.MsgRecord";
	}
}

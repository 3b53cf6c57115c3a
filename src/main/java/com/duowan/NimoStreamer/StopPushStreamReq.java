/*
 * Holds the room id, stream code and stream key of a request and moves them through JCE streams.
 * Values enter through the constructors or setters. writeTo passes them to a JceOutputStream
 * paired with the numbers 0 to 2, and readFrom fetches the same numbers from a JceInputStream and
 * stores the results through the setters. display lists them by field name, and reader and writer
 * must agree on each number.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class StopPushStreamReq extends JceStruct implements Cloneable {
	public long lRoomId = 0;
	public String sStreamCode = "";
	public String sStreamKey = "";

	/**
	 * Each setter receives the field's current default, so a new instance holds 0 and two empty
	 * strings.
	 */
	public StopPushStreamReq() {
		this.setLRoomId(lRoomId);
		this.setSStreamCode(sStreamCode);
		this.setSStreamKey(sStreamKey);
	}

	public StopPushStreamReq(long lRoomId, String sStreamCode, String sStreamKey) {
		this.setLRoomId(lRoomId);
		this.setSStreamCode(sStreamCode);
		this.setSStreamKey(sStreamKey);
	}

	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public String getSStreamCode() {
		return sStreamCode;
	}
	public void setSStreamCode(String sStreamCode) {
		this.sStreamCode = sStreamCode;
	}
	public String getSStreamKey() {
		return sStreamKey;
	}
	public void setSStreamKey(String sStreamKey) {
		this.sStreamKey = sStreamKey;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		StopPushStreamReq dw = (StopPushStreamReq) o;
		return JceUtil.a(lRoomId, dw.lRoomId) && JceUtil.a(sStreamCode, dw.sStreamCode) && JceUtil.a(sStreamKey, dw.sStreamKey);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(this.lRoomId, 0);
		// Only non-null strings are written, and a null code or key simply leaves its number
		// absent from the output.
		if (null != this.sStreamCode) {
			_os.c(this.sStreamCode, 1);
		}
		if (null != this.sStreamKey) {
			_os.c(this.sStreamKey, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The long read receives the present lRoomId alongside its number, while the string reads
		// get only their number.
		this.setLRoomId(_is.a(lRoomId, 0, false));
		this.setSStreamCode(_is.a(1, false));
		this.setSStreamKey(_is.a(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.sStreamCode, "sStreamCode");
		_ds.a(this.sStreamKey, "sStreamKey");
	}

	public String className() {
		return "Nimo.StopPushStreamReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.StopPushStreamReq";
	}

}

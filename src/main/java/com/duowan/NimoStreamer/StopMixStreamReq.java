/*
 * Packs a room id, a stream code and a stream key into a request that travels through JCE streams.
 * The constructors route every value through the setters. writeTo hands the fields to a
 * JceOutputStream with the numbers 0, 1 and 2, and readFrom asks a JceInputStream for the same
 * numbers in the same order. display prints each field under its own name. Changing a number on
 * one side without the other breaks round trips.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class StopMixStreamReq extends JceStruct implements Cloneable {
	public long lRoomId = 0;
	public String sStreamCode = "";
	public String sStreamKey = "";

	/**
	 * Feeding each field's initial value back through its setter leaves lRoomId at 0 and both
	 * strings empty.
	 */
	public StopMixStreamReq() {
		this.setLRoomId(lRoomId);
		this.setSStreamCode(sStreamCode);
		this.setSStreamKey(sStreamKey);
	}

	public StopMixStreamReq(long lRoomId, String sStreamCode, String sStreamKey) {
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
		// Comparing exact classes keeps other JceStruct types from ever matching, and all three
		// fields then take part.
		if (o == null || getClass() != o.getClass()) return false;

		StopMixStreamReq dw = (StopMixStreamReq) o;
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
		// A null string, which the setters allow, is skipped here, so nothing is written under its
		// number.
		if (null != this.sStreamCode) {
			_os.c(this.sStreamCode, 1);
		}
		if (null != this.sStreamKey) {
			_os.c(this.sStreamKey, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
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
		return "Nimo.StopMixStreamReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.StopMixStreamReq";
	}

}

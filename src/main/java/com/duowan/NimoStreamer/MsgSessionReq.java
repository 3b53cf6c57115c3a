/*
 * Holds a UserId, a long lId and a string sSyncKey as a Jce struct under tags 0, 1 and 2. writeTo
 * omits tUserId and sSyncKey when they are null but always writes lId. readFrom reads the same
 * three tags, handing tag 0 a static UserId prototype that is made on the first call and shared by
 * every instance. equals compares all three fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class MsgSessionReq extends JceStruct implements Cloneable {
	public UserId tUserId = null;
	public long lId = 0;
	public String sSyncKey = "";

	public MsgSessionReq() {
		this.setTUserId(this.tUserId);
		this.setLId(this.lId);
		this.setSSyncKey(this.sSyncKey);
	}

	/**
	 * Stores the arguments as given. A null _tUserId or _sSyncKey is accepted here and later left
	 * out by writeTo.
	 */
	public MsgSessionReq(UserId _tUserId, long _lId, String _sSyncKey) {
		this.setTUserId(_tUserId);
		this.setLId(_lId);
		this.setSSyncKey(_sSyncKey);
	}

	public UserId getTUserId() {
		return this.tUserId;
	}

	public void setTUserId(UserId _tUserId) {
		this.tUserId = _tUserId;
	}

	public long getLId() {
		return this.lId;
	}

	public void setLId(long _lId) {
		this.lId = _lId;
	}

	public String getSSyncKey() {
		return this.sSyncKey;
	}

	public void setSSyncKey(String _sSyncKey) {
		this.sSyncKey = _sSyncKey;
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
		MsgSessionReq t = (MsgSessionReq) o;
		return (JceUtil.a(this.tUserId, t.tUserId)) && (JceUtil.a(this.lId, t.lId))
				&& (JceUtil.a((Object) this.sSyncKey, (Object) t.sSyncKey));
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
	 * For example, with tUserId null and sSyncKey set to a non-null string, only tags 1 and 2 are
	 * written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tUserId != null)
			_os.a(this.tUserId, 0);
		_os.a(this.lId, 1);
		if (this.sSyncKey != null)
			_os.c(this.sSyncKey, 2);
	}

	static UserId cache_tUserId;

	/**
	 * The prototype is checked for null on each call but built only once. Tags 0, 1 and 2 here
	 * must stay in step with writeTo.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		this.setTUserId((UserId) _is.b(cache_tUserId, 0, false));
		this.setLId(_is.a(this.lId, 1, false));
		this.setSSyncKey(_is.a(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tUserId, "tUserId");
		_ds.a(this.lId, "lId");
		_ds.a(this.sSyncKey, "sSyncKey");
	}

	public String className() {
		return "Nimo.MsgSessionReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.MsgSessionReq";
	}
}

/*
 * A request record pairing a UserId with a String key for the JCE streams. writeTo passes
 * whichever of the two is non-null under tags 0 and 1. readFrom rebuilds them from the same tags,
 * passing a shared static UserId instance for tag 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class VideoTurnCodeReq extends JceStruct implements Cloneable {

	static UserId cache_user;
	public UserId user = null;
	public String sTurnCodeKey = "";

	/**
	 * user starts null, so a default-built request makes no call for tag 0 in writeTo until
	 * setUser is called.
	 */
	public VideoTurnCodeReq() {
		setUser(this.user);
		setSTurnCodeKey(this.sTurnCodeKey);
	}

	public VideoTurnCodeReq(UserId user, String sTurnCodeKey) {
		setUser(user);
		setSTurnCodeKey(sTurnCodeKey);
	}

	public UserId getUser() {
		return this.user;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	public String getSTurnCodeKey() {
		return this.sTurnCodeKey;
	}

	public void setSTurnCodeKey(String sTurnCodeKey) {
		this.sTurnCodeKey = sTurnCodeKey;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		VideoTurnCodeReq t = (VideoTurnCodeReq) o;
		// user goes through the same JceUtil helper as the key, but without a cast to Object.
		return ((JceUtil.a(this.user, t.user)) && (JceUtil.a(
				(Object) this.sTurnCodeKey, (Object) t.sTurnCodeKey)));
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
		if (null != this.user) {
			_os.a(this.user, 0);
		}
		if (null != this.sTurnCodeKey) {
			_os.c(this.sTurnCodeKey, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// cache_user is static, so it is created on the first readFrom call of any instance and
		// then reused by all later calls. The object returned for tag 0 is cast to UserId.
		if (cache_user == null) {
			cache_user = new UserId();
		}
		this.setUser((UserId) _is.b(cache_user, 0, false));
		this.setSTurnCodeKey(_is.a(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(user, "user");
		_ds.a(sTurnCodeKey, "sTurnCodeKey");
	}

	public String className() {
		return "Nimo.VideoTurnCodeReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.VideoTurnCodeReq";
	}
}

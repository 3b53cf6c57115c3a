/*
 * Request struct holding a UserId and the long lUid. writeTo and readFrom serialise the two fields
 * with numbers 0 and 1. Unlike PKBaseInfo and PKFanData, it is not Parcelable.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class PKFanListReq extends JceStruct implements Cloneable {
	/**
	 * Static and shared by every instance. The first call to readFrom creates it, and later reads
	 * pass the same instance with number 0.
	 */
	static UserId cache_user;

	public UserId user = null;

	public long lUid = 0L;

	public PKFanListReq() {
		setUser(user);
		setLUid(lUid);
	}

	public PKFanListReq(UserId user, long lUid) {
		setUser(user);
		setLUid(lUid);
	}

	public UserId getUser() {
		return user;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	/**
	 * Requires the exact same class and compares both user and lUid.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PKFanListReq other = (PKFanListReq) o;
		return (JceUtil.a(user, other.user)) && (JceUtil.a(lUid, other.lUid));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	/**
	 * A null user is skipped; lUid is always passed, after the user.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != user) {
			_os.a(user, 0);
		}
		_os.a(lUid, 1);
	}

	/**
	 * Creates the shared UserId on the first call. The returned object is cast to UserId before it
	 * is stored.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_user == null) {
			cache_user = new UserId();
		}
		setUser((UserId) _is.b(cache_user, 0, false));
		setLUid(_is.a(lUid, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(user, "user");
		_ds.a(lUid, "lUid");
	}

	public String className() {
		return "Nimo.PKFanListReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PKFanListReq";
	}
}

/*
 * Holds one user entry (an id, a nested PKUserDisplay and three numeric fields) and converts it to
 * and from a JCE stream at tags 0 to 4. writeTo and readFrom must agree on those tags. readFrom
 * decodes the nested display through a static template object that is created on first use.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKUserBase extends JceStruct implements Cloneable {

	public long lUid = 0L;
	public PKUserDisplay user = null;
	public int iInLinkMic = 0;
	public int iIsMysteryMan = 0;
	public long lRoomId = 0L;

	/**
	 * Only lUid and user go through setters here; iInLinkMic, iIsMysteryMan and lRoomId keep their
	 * field initializers of 0.
	 */
	public PKUserBase() {
		this.setLUid(lUid);
		this.setUser(user);
	}

	public PKUserBase(long lUid, PKUserDisplay user) {
		this.setLUid(lUid);
		this.setUser(user);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public PKUserDisplay getUser() {
		return user;
	}

	public void setUser(PKUserDisplay user) {
		this.user = user;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PKUserBase t = (PKUserBase) o;
		return (JceUtil.a(lUid, t.lUid) && JceUtil.a(user, t.user) && JceUtil.a(iInLinkMic, t.iInLinkMic)
				&& JceUtil.a(iIsMysteryMan, t.iIsMysteryMan) && JceUtil.a(lRoomId, t.lRoomId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies fields shallowly, so the clone shares the original's PKUserDisplay
	 * instance.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(lUid, 0);
		// A null user is left out of the stream, while the four numeric fields are passed to the
		// stream on every call.
		if (null != user) {
			_os.a(user, 1);
		}
		_os.a(iInLinkMic, 2);
		_os.a(iIsMysteryMan, 3);
		_os.a(lRoomId, 4);
	}

	/**
	 * Created lazily by readFrom and shared by every PKUserBase; it is handed to the stream as the
	 * template for tag 1.
	 */
	static PKUserDisplay cacheUser = null;

	public void readFrom(JceInputStream _is) {
		this.setLUid(_is.a(this.lUid, 0, false));
		if (null == cacheUser) {
			cacheUser = new PKUserDisplay();
		}
		this.setUser((PKUserDisplay) _is.b(cacheUser, 1, false));
		this.iInLinkMic = _is.a(this.iInLinkMic, 2, false);
		this.iIsMysteryMan = _is.a(this.iIsMysteryMan, 3, false);
		this.lRoomId = _is.a(this.lRoomId, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lUid, "lUid");
		_ds.a((JceStruct) user, "user");
		_ds.a(iInLinkMic, "iInLinkMic");
		_ds.a(iIsMysteryMan, "iIsMysteryMan");
		_ds.a(lRoomId, "lRoomId");
	}

	public String className() {
		return "Nimo.PKUserBase";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PKUserBase";
	}
}

/*
 * Request struct pairing a UserId with two long ids, read and written through the JCE stream
 * types. writeTo emits user, lUid and lRoomId with the integers 0, 1 and 2, and readFrom reads
 * them back in that order into the setters, so field order and integers must stay aligned between
 * the two. readFrom relies on a static UserId created on its first call and shared by every
 * instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class SetRoomManagerReq extends JceStruct implements Cloneable {
	public UserId user = null;
	public long lUid = 0L;
	public long lRoomId = 0L;
	
	/**
	 * Each setter is given the field's own initializer, so the object ends with user null and both
	 * ids 0.
	 */
	public SetRoomManagerReq() {
		setUser(user);
		setLUid(lUid);
		setLRoomId(lRoomId);
	}
	public SetRoomManagerReq(UserId user, long lUid, long lRoomId) {
	    setUser(user);
	    setLUid(lUid);
	    setLRoomId(lRoomId);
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
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	
	public @SuppressWarnings("rawtypes")
	boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SetRoomManagerReq src = (SetRoomManagerReq) o;
		return JceUtil.a(user, src.user) && JceUtil.a(lUid, src.lUid)
				&& JceUtil.a(lRoomId, src.lRoomId);
	}
	
	public @SuppressWarnings("rawtypes")
	int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Object.clone gives a shallow copy, so the clone shares the same UserId reference; if the
	 * catch runs, null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os) {
		// A null user is skipped, so nothing is written for integer 0 in that case.
		if (null != user)
			_os.a(user, 0);
		_os.a(lUid, 1);
		_os.a(lRoomId, 2);
	}
	
	static UserId cache_user;
	
	public void readFrom(JceInputStream _is) {
		if (cache_user == null) {
			cache_user = new UserId();
		}
		setUser((UserId) _is.b(cache_user, 0, false));
		setLUid(_is.a(lUid, 1, false));
		setLRoomId(_is.a(lRoomId, 2, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(user, "user");
		_ds.a(lUid, "lUid");
		_ds.a(lRoomId, "lRoomId");
	}
	
	public String className() {
		return "Nimo.SetRoomManagerReq";
	}
	
	public String fullClassName() {
		return "com.duowan.Nimo.SetRoomManagerReq";
	}
}

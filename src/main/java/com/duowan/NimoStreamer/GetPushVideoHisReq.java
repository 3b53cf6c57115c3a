/*
 * Holds a UserId with two ints, iPage and iPageNum, and moves them under tags 0, 1 and 2 through
 * writeTo and readFrom. readFrom uses a static UserId prototype that is built on the first read
 * and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetPushVideoHisReq extends JceStruct implements Cloneable {
	public UserId user = null;

	public int iPage = 0;

	public int iPageNum = 0;

	public GetPushVideoHisReq() {
		this.setUser(this.user);
		this.setIPage(this.iPage);
		this.setIPageNum(this.iPageNum);
	}

	public GetPushVideoHisReq(UserId user, int iPage, int iPageNum) {
		this.setUser(user);
		this.setIPage(iPage);
		this.setIPageNum(iPageNum);
	}

	public UserId getUser() {
		return this.user;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	public int getIPage() {
		return this.iPage;
	}

	public void setIPage(int iPage) {
		this.iPage = iPage;
	}

	public int getIPageNum() {
		return this.iPageNum;
	}

	public void setIPageNum(int iPageNum) {
		this.iPageNum = iPageNum;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (this.getClass() != o.getClass())
			return false;
		GetPushVideoHisReq t = (GetPushVideoHisReq) o;
		// All three field pairs must pass JceUtil.a, and the objects must have exactly the same
		// class.
		return (JceUtil.a(this.user, t.user)) && (JceUtil.a(this.iPage, t.iPage))
				&& (JceUtil.a(this.iPageNum, t.iPageNum));
	}

	/**
	 * Each call creates an exception, prints its stack trace and returns 0, so every instance gets
	 * the same hash code even when equals tells two instances apart.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null user leaves tag 0 out of the output, while iPage and iPageNum are sent every
		// time.
		if (null != this.user) {
			_os.a(this.user, 0);
		}
		_os.a(this.iPage, 1);
		_os.a(this.iPageNum, 2);
	}

	/**
	 * Declared after writeTo, but as a static field it is shared by all instances and set only by
	 * the first readFrom.
	 */
	static UserId cache_user;

	public void readFrom(JceInputStream _is) {
		if (null == cache_user) {
			cache_user = new UserId();
		}
		// The prototype goes with tag 0, and the result is cast to UserId and stored through
		// setUser.
		this.setUser((UserId) _is.b(cache_user, 0, false));
		this.setIPage(_is.a(this.iPage, 1, false));
		this.setIPageNum(_is.a(this.iPageNum, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.user, "user");
		_ds.a(this.iPage, "iPage");
		_ds.a(this.iPageNum, "iPageNum");
	}

	public String fullClassName() {
		return "com.duowan.Nimo.GetPushVideoHisReq";
	}

	public String className() {
		return "Nimo.GetPushVideoHisReq";
	}
}

/*
 * Reports a viewer's presence in a room as a JCE request, with a user identity at tag 0 and a room
 * number at tag 1. Unlike the Parcelable structs here, it is final and has no parcel support, and
 * its hashCode does not depend on its fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * 观众房间心跳包上报
 **/
public final class RoomHeartBeatReq extends JceStruct implements Cloneable {
	public RoomHeartBeatReq() {
		setSUser(this.sUser);
		setLRoomId(this.lRoomId);
	}

	public RoomHeartBeatReq(UserId sUser, long lRoomId) {
		setSUser(sUser);
		setLRoomId(lRoomId);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		final RoomHeartBeatReq lhs = (RoomHeartBeatReq) o;
		return (JceUtil.a(this.sUser, lhs.sUser))
				&& (JceUtil.a(this.lRoomId, lhs.lRoomId));
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public UserId getSUser() {
		return this.sUser;
	}

	/**
	 * Always returns 0 after creating, catching and printing an exception, so every instance has
	 * the same hash and a stack trace is printed on each call.
	 */
	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (final Exception ce) {
			ce.printStackTrace();
		}
		return 0;
	}

	/**
	 * sUser is decoded using the shared cache_sUser as its type template. lRoomId falls back to
	 * its current value if tag 1 is missing.
	 */
	public void readFrom(final JceInputStream _is) {
		if (null == RoomHeartBeatReq.cache_sUser) {
			RoomHeartBeatReq.cache_sUser = new UserId();
		}
		setSUser((UserId) _is.b(RoomHeartBeatReq.cache_sUser, 0, false));
		setLRoomId(_is.a(this.lRoomId, 1, false));
	}

	public void setLRoomId(final long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public void setSUser(final UserId sUser) {
		this.sUser = sUser;
	}

	public void display(final StringBuilder _os, final int _level) {
		final JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.sUser, "sUser");
		_ds.a(this.lRoomId, "lRoomId");
	}

	/**
	 * A null sUser is omitted, but lRoomId is always written at tag 1.
	 */
	@Override
	public void writeTo(final JceOutputStream _os) {
		if (null != this.sUser) {
			_os.a(this.sUser, 0);
		}
		_os.a(this.lRoomId, 1);
	}

	/**
	 * Shared by all instances, created on the first readFrom and used only as the type template
	 * for tag 0.
	 */
	static UserId cache_sUser;

	/**
	 * 用户信息
	 **/
	public UserId sUser = null;

	/**
	 * 房间号
	 **/
	public long lRoomId = 0L;

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (final CloneNotSupportedException ex) {
		}
		return o;
	}

	public String className() {
		return "Nimo.RoomHeartBeatReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.RoomHeartBeatReq";
	}

}

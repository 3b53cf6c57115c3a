/*
 * Carries a user and a room number as a two-field JCE struct. writeTo hands the user to the output
 * stream under number 0 only when it is not null, and always hands the room over under 1. readFrom
 * reads both back under the same numbers. To do so it passes the input stream a static UserId,
 * made on first use and shared by every instance, and casts the result back to UserId.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetRoomStatusReq extends JceStruct implements
		Cloneable {
	/**
	 * Shared by all instances and never reset. readFrom creates it only while it is still null.
	 */
	static UserId cachedUser;

	public UserId sUser = null;
	public long lRoomId = 0L;

	/**
	 * Each setter gets the field's own initial value, so a new request starts with a null user and
	 * room 0.
	 */
	public GetRoomStatusReq() {
		setSUser(this.sUser);
		setLRoomId(this.lRoomId);
	}

	public GetRoomStatusReq(UserId paramUserId, long paramLong) {
		setSUser(paramUserId);
		setLRoomId(paramLong);
	}

	public UserId getSUser() {
		return this.sUser;
	}

	public void setSUser(UserId paramUserId) {
		this.sUser = paramUserId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long paramLong) {
		this.lRoomId = paramLong;
	}

	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass())) {
			return false;
		}
		GetRoomStatusReq localGetRoomStatusReq = (GetRoomStatusReq) paramObject;
		return (JceUtil.a(this.sUser, localGetRoomStatusReq.sUser))
				&& (JceUtil.a(this.lRoomId, localGetRoomStatusReq.lRoomId));
	}

	public int hashCode() {
		try {
			// Every call prints the stack trace of an exception it throws and catches itself, then
			// returns 0, so all requests hash alike.
			throw new Exception("Need define key first!");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {
		Object localObject = null;
		try {
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}
		return localObject;
	}

	public void writeTo(JceOutputStream paramJceOutputStream) {
		if (this.sUser != null) {
			paramJceOutputStream.a(this.sUser, 0);
		}
		// The room number is passed even when it is 0. Only the user can be left out.
		paramJceOutputStream.a(this.lRoomId, 1);
	}

	public void readFrom(JceInputStream paramJceInputStream) {
		if (cachedUser == null) {
			cachedUser = new UserId();
		}
		setSUser((UserId) paramJceInputStream.b(cachedUser, 0, false));
		// The current lRoomId goes in with number 1. On a freshly built request that value is 0.
		setLRoomId(paramJceInputStream.a(this.lRoomId, 1, false));
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.a(this.sUser, "sUser");
		localJceDisplayer.a(this.lRoomId, "lRoomId");
	}

	public String className() {
		return "Nimo.GetRoomStatusReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.GetRoomStatusReq";
	}
}

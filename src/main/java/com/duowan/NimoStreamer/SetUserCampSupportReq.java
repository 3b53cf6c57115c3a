/*
 * Request struct naming a user, a room, a match, a round and a camp number, serialized field by
 * field through the JCE stream types. writeTo emits user, lRoomId, lMatchId, lRoundId and iCamp
 * with the integers 0 to 4, omitting user when it is null. readFrom reads the same integers in the
 * same order, so the two methods must be edited together. equals compares all five fields, while
 * hashCode always returns 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class SetUserCampSupportReq extends JceStruct implements Cloneable {
	public UserId user = null;
	public long lRoomId = 0L;
	public long lMatchId = 0L;
	public long lRoundId = 0L;
	public int iCamp = 0;
	
	/**
	 * Passes each field its own initial value, leaving user null and every number 0.
	 */
	public SetUserCampSupportReq() {
		setUser(user);
		setLRoomId(lRoomId);
		setLMatchId(lMatchId);
		setLRoundId(lRoundId);
		setICamp(iCamp);
	}
	public SetUserCampSupportReq(UserId user, long lRoomId, long lMatchId, long lRoundId, int iCamp) {
	    setUser(user);
	    setLRoomId(lRoomId);
	    setLMatchId(lMatchId);
	    setLRoundId(lRoundId);
	    setICamp(iCamp);
	}
	
	public UserId getUser() {
		return user;
	}
	public void setUser(UserId user) {
		this.user = user;
	}
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public long getLMatchId() {
		return lMatchId;
	}
	public void setLMatchId(long lMatchId) {
		this.lMatchId = lMatchId;
	}
	public long getLRoundId() {
		return lRoundId;
	}
	public void setLRoundId(long lRoundId) {
		this.lRoundId = lRoundId;
	}
	public int getICamp() {
		return iCamp;
	}
	public void setICamp(int iCamp) {
		this.iCamp = iCamp;
	}
	
	public @SuppressWarnings("rawtypes")
	boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SetUserCampSupportReq src = (SetUserCampSupportReq) o;
		return JceUtil.a(user, src.user) && JceUtil.a(lRoomId, src.lRoomId)
				&& JceUtil.a(lMatchId, src.lMatchId)
				&& JceUtil.a(lRoundId, src.lRoundId)
				&& JceUtil.a(iCamp, src.iCamp);
	}
	
	/**
	 * Returning 0 for every instance stays consistent with equals, but it places every instance in
	 * the same hash bucket.
	 */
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
	 * Shallow copy: the clone and the original share one UserId object, so a change to that user's
	 * contents is visible through both.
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
		if (null != user)
			_os.a(user, 0);
		_os.a(lRoomId, 1);
		_os.a(lMatchId, 2);
		_os.a(lRoundId, 3);
		_os.a(iCamp, 4);
	}
	
	/**
	 * Shared by all instances and threads; it is created lazily by the first readFrom and is not
	 * replaced afterwards.
	 */
	static UserId cache_user;
	public void readFrom(JceInputStream _is) {
		if (cache_user == null) {
			cache_user = new UserId();
		}
		setUser((UserId) _is.b(cache_user, 0, false));
		setLRoomId(_is.a(lRoomId, 1, false));
		setLMatchId(_is.a(lMatchId, 2, false));
		setLRoundId(_is.a(lRoundId, 3, false));
		setICamp(_is.a(iCamp, 4, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(user, "user");
		_ds.a(lRoomId, "lRoomId");
		_ds.a(lMatchId, "lMatchId");
		_ds.a(lRoundId, "lRoundId");
		_ds.a(iCamp, "iCamp");
	}
	
	public String className() {
		return "Nimo.SetUserCampSupportReq";
	}
	
	public String fullClassName() {
		return "com.duowan.Nimo.SetUserCampSupportReq";
	}
}

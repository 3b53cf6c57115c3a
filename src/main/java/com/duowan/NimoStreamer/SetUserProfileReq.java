/*
 * Request struct pairing a UserId with a String-to-String profile map. writeTo emits tUserId with
 * integer 0 and the map with 1, each only when it is non-null. readFrom reads them back in that
 * order, using a static UserId and a static HashMap that are built on first use and shared by
 * every instance. equals compares both fields, and hashCode returns 0 for all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;
import com.calnorel.wup.nimobase.UserId;

public final class SetUserProfileReq extends JceStruct implements Cloneable {
	public UserId tUserId = null;
	/**
	 * Null by default; when set, the caller's map is stored as is, because setMUserProfile makes
	 * no copy.
	 */
	public Map<String, String> mUserProfile = null;
	
	public SetUserProfileReq() {
		setTUserId(tUserId);
		setMUserProfile(mUserProfile);
	}
	public SetUserProfileReq(UserId tUserId, Map<String, String> mUserProfile) {
	    setTUserId(tUserId);
	    setMUserProfile(mUserProfile);
	}
	
	public UserId getTUserId() {
		return tUserId;
	}
	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}
	public Map<String, String> getMUserProfile() {
		return mUserProfile;
	}
	public void setMUserProfile(Map<String, String> mUserProfile) {
		this.mUserProfile = mUserProfile;
	}
	
	public @SuppressWarnings("rawtypes")
	boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SetUserProfileReq src = (SetUserProfileReq) o;
		return JceUtil.a(tUserId, src.tUserId)
				&& JceUtil.a(mUserProfile, src.mUserProfile);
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
		if (null != tUserId)
			_os.a(tUserId, 0);
		if (null != mUserProfile)
			_os.a(mUserProfile, 1);
	}
	
	static UserId cache_tUserId;
	static Map<String, String> cache_mUserProfile;
	
	public void readFrom(JceInputStream _is) {
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId((UserId) _is.b(cache_tUserId, 0, false));
		// The static map is created once, filled with one entry and reused on every later call.
		if (cache_mUserProfile == null) {
			cache_mUserProfile = new HashMap<String, String>();
			cache_mUserProfile.put("", "");
		}
		// Only the Map part of this cast is checked at run time, because the String type arguments
		// are erased; a map with other element types would fail only where its entries are used.
		setMUserProfile((Map<String, String>) _is.a((Object) cache_mUserProfile, 1, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(tUserId, "tUserId");
		_ds.a(mUserProfile, "mUserProfile");
	}
	
	public String className() {
		return "Nimo.SetUserProfileReq";
	}
	
	public String fullClassName() {
		return "com.duowan.Nimo.SetUserProfileReq";
	}
}

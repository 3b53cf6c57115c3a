/*
 * Wraps a single user value in a one-field JCE struct under tag 0. The value is written only when
 * it is non-null. It is decoded through a static UserId template created on the first read.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorLevelUpMsgReq extends JceStruct implements Cloneable
{
	public UserId tUser = null;
	
	public AnchorLevelUpMsgReq() {
		setTUser(this.tUser);
	}
	
	public AnchorLevelUpMsgReq(UserId tUser) {
		setTUser(tUser);
	}
	
	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}
	
	public UserId getTUser() {
		return this.tUser;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		// With a null user nothing is written, so the encoded struct carries no tags.
		if (null != this.tUser) {
			_os.write(this.tUser, 0);
		}
	}
	
	/**
	 * Shared by all instances and allocated once, on the first readFrom, as the type template for
	 * tag 0.
	 */
	static UserId cache_tUser;
	
	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		
		setTUser((UserId) _is.read(cache_tUser, 0, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUser, "tUser");
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (AnchorLevelUpMsgReq.class != o.getClass()) return false;
		AnchorLevelUpMsgReq t = (AnchorLevelUpMsgReq) o;
		
		return (
			JceUtil.equals(this.tUser, t.tUser));
	}
	
	/**
	 * Every instance hashes to 0 after the trace of the self-thrown exception is printed.
	 */
	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	
	public String className() {
		return "Nimo.AnchorLevelUpMsgReq";
	}
	
	/**
	 * Object.clone copies the tUser reference, so the original and the clone point at the same
	 * UserId.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			
		}
		return o;
	}
	
	public String fullClassName() {
		return "com.duowan.Nimo.AnchorLevelUpMsgReq";
	}
}

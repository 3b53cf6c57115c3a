/*
 * Holds a user and a list of message ids as a two-field JCE struct, with tag 0 for the user and
 * tag 1 for the ids. Both fields start null and are written only when set. readFrom decodes both
 * fields through static templates that are built on first use and shared by all instances. equals
 * compares both fields by value, while hashCode is fixed at 0.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AnchorLevelUpMsgReadReq extends JceStruct implements Cloneable
{
	public UserId tUser = null;
	
	public ArrayList<Long> vMsgIDs = null;
	
	public AnchorLevelUpMsgReadReq() {
		setTUser(this.tUser);
		setVMsgIDs(this.vMsgIDs);
	}
	
	public AnchorLevelUpMsgReadReq(UserId tUser, ArrayList<Long> vMsgIDs) {
		setTUser(tUser);
		setVMsgIDs(vMsgIDs);
	}
	
	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}
	
	public UserId getTUser() {
		return this.tUser;
	}
	
	public void setVMsgIDs(ArrayList<Long> vMsgIDs) {
		this.vMsgIDs = vMsgIDs;
	}
	
	public ArrayList<Long> getVMsgIDs() {
		return this.vMsgIDs;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		// Skips null fields instead of writing them, so a request with neither field set adds
		// nothing to the stream.
		if (null != this.tUser) {
			_os.write(this.tUser, 0);
		}
		
		if (null != this.vMsgIDs) {
			_os.write(this.vMsgIDs, 1);
		}
	}
	
	/**
	 * Static templates shared across instances and created lazily in readFrom; the single 0L
	 * element in cache_vMsgIDs marks the list entries as longs for the stream.
	 */
	static UserId cache_tUser;
	static ArrayList<Long> cache_vMsgIDs;
	
	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		
		setTUser((UserId) _is.read(cache_tUser, 0, false));
		
		if (cache_vMsgIDs == null) {
			cache_vMsgIDs = new ArrayList<Long>();
			long element = 0L;
			cache_vMsgIDs.add(element);
		}
		
		// The template steers the decoding, and the list the stream returns is what gets stored.
		setVMsgIDs((ArrayList<Long>) _is.read(cache_vMsgIDs, 1, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUser, "tUser");
		_ds.display(this.vMsgIDs, "vMsgIDs");
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (AnchorLevelUpMsgReadReq.class != o.getClass()) return false;
		AnchorLevelUpMsgReadReq t = (AnchorLevelUpMsgReadReq) o;
		
		return (
			JceUtil.equals(this.tUser, t.tUser) && 
			JceUtil.equals(this.vMsgIDs, t.vMsgIDs));
	}
	
	/**
	 * Prints the trace of an exception it catches itself and returns 0, giving every instance the
	 * same hash.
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
		return "Nimo.AnchorLevelUpMsgReadReq";
	}
	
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
		return "com.duowan.Nimo.AnchorLevelUpMsgReadReq";
	}
}

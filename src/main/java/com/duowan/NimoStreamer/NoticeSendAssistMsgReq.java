/*
 * Wraps one list of Long ids as a struct stored under tag 0. writeTo leaves the list out when it
 * is null. readFrom replaces the field with whatever the tag 0 stream call returns, passing it a
 * static one-element template list that all instances share.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NoticeSendAssistMsgReq extends JceStruct implements
		Cloneable {

	/**
	 * Starts as null, so a default-built instance writes nothing at all.
	 */
	public ArrayList<Long> vAssistMsgId = null;

	public NoticeSendAssistMsgReq() {
		
		this.setVAssistMsgId(this.vAssistMsgId);
	}

	public NoticeSendAssistMsgReq( ArrayList<Long> vAssistMsgId) {

		this.setVAssistMsgId(vAssistMsgId);
	}

	public ArrayList<Long> getVAssistMsgId() {
		return vAssistMsgId;
	}

	public void setVAssistMsgId(ArrayList<Long> vAssistMsgId) {
		this.vAssistMsgId = vAssistMsgId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || (getClass() != o.getClass()))
			return false;
		NoticeSendAssistMsgReq t = (NoticeSendAssistMsgReq) o;
		return (JceUtil.a(this.vAssistMsgId, t.vAssistMsgId));
	}

	@Override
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
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// A null list adds no tag 0 entry.
		if (null != this.vAssistMsgId) {
			_os.a(this.vAssistMsgId, 0);
		}
	}

	static ArrayList<Long> _cache_vAssistMsgId;
	@SuppressWarnings("unchecked")
	@Override
	public void readFrom(JceInputStream _is) {
		
		// The template is built on the first read only and then reused by every instance; its
		// single entry is 0L.
		if (null == _cache_vAssistMsgId) {
			_cache_vAssistMsgId = new ArrayList<Long>();			
			_cache_vAssistMsgId.add(0L);
			
		}
		// The cast to ArrayList<Long> is unchecked, and the method suppresses the warning it
		// raises.
		this.setVAssistMsgId((ArrayList<Long>) _is.a(
				(Object) _cache_vAssistMsgId, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.vAssistMsgId, "vAssistMsgId");
	}

	public String className() {
		return "Nimo.NoticeSendAssistMsgReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.NoticeSendAssistMsgReq";
	}
}

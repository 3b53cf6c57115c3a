/*
 * Carries a room id and a boolean result as a serializable struct: writeTo emits lRoomId then iRet
 * with the integers 0 and 1, and readFrom reads them back in that same order through the setters,
 * so the two methods must be changed together. equals compares both fields, hashCode returns 0 for
 * every instance, and display prints both fields by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetRoomConfigRsp extends JceStruct implements Cloneable {
	public long lRoomId = 0L;
	/**
	 * Starts as true, so a struct built with the no-argument constructor reports true until it is
	 * set otherwise.
	 */
	public boolean iRet = true;
	
	public SetRoomConfigRsp() {
		setLRoomId(lRoomId);
		setIRet(iRet);
	}
	public SetRoomConfigRsp(long lRoomId, boolean iRet) {
	    setLRoomId(lRoomId);
	    setIRet(iRet);
	}
	
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public boolean getIRet() {
		return iRet;
	}
	public void setIRet(boolean iRet) {
		this.iRet = iRet;
	}
	
	public @SuppressWarnings("rawtypes")
	boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SetRoomConfigRsp src = (SetRoomConfigRsp) o;
		return JceUtil.a(lRoomId, src.lRoomId) && JceUtil.a(iRet, src.iRet);
	}
	
	public @SuppressWarnings("rawtypes")
	int hashCode() {
		try {
			// The exception is thrown and caught here only to print a stack trace; the method
			// always goes on to return 0.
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
		_os.a(lRoomId, 0);
		_os.a(iRet, 1);
	}
	
	public void readFrom(JceInputStream _is) {
		setLRoomId(_is.a(lRoomId, 0, false));
		setIRet(_is.a(iRet, 1, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(iRet, "iRet");
	}
	
	public String className() {
		return "Nimo.SetRoomConfigRsp";
	}
	
	public String fullClassName() {
		return "com.duowan.Nimo.SetRoomConfigRsp";
	}
}

/*
 * Pairs a TubeId with an int result code as a JceStruct for JCE streams. tId defaults to null and
 * is left out of writeTo while null. readFrom restores it with the help of a TubeId template that
 * is shared across instances and created on first use, then reads the code with number 1. equals
 * compares both fields; the class does not implement Parcelable.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.front.TubeId;

public final class THeartBeatRsp extends JceStruct implements Cloneable {
	public TubeId tId = null;
	public int iResCode = 0;

	public THeartBeatRsp() {
		setTId(this.tId);
		setIResCode(this.iResCode);
	}

	/**
	 * The TubeId reference is stored as passed, so the caller and this response share the same
	 * object.
	 */
	public THeartBeatRsp(TubeId tId, int iResCode) {
		setTId(tId);
		setIResCode(iResCode);
	}

	public TubeId getTId() {
		return tId;
	}

	public void setTId(TubeId tId) {
		this.tId = tId;
	}

	public int getIResCode() {
		return iResCode;
	}

	public void setIResCode(int iResCode) {
		this.iResCode = iResCode;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		THeartBeatRsp other = (THeartBeatRsp) obj;
		boolean ret = true;
		ret = ret && JceUtil.a(tId, other.tId);
		ret = ret && JceUtil.a(iResCode, other.iResCode);
		return ret;
	}

	// No key fields are defined, so every instance hashes to 0
	public int hashCode() {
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
			o = (THeartBeatRsp) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Number 0 for tId and 1 for iResCode must stay matched with readFrom; iResCode is always
	 * written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.a(tId, 0);
		}
		_os.a(iResCode, 1);
	}

	/**
	 * Shared by every instance and created only once, on the first readFrom.
	 */
	static TubeId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (cache_tId == null) {
			cache_tId = new TubeId();
		}
		// The value read for number 0 is cast to TubeId and becomes tId; iResCode follows with
		// number 1.
		this.setTId((TubeId) _is.b(cache_tId, 0, false));
		this.setIResCode(_is.a(this.iResCode, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(tId, "tId");
		_ds.a(iResCode, "iResCode");
	}
    /**
     * Returns a bare name, unlike fullClassName, which returns this class's qualified Java name.
     */
    public String className()
    {
        return "THeartBeatRsp";
    }
    public String fullClassName()
    {
        return "com.dallevex.nimo.entity.jce.THeartBeatRsp";
    }
}

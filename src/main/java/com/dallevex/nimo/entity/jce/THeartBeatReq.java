/*
 * Pairs a TubeId with an int state and a long room id as a JceStruct for JCE streams. tId starts
 * as null, and writeTo leaves it out while it is null. readFrom fills tId from the stream with the
 * help of a TubeId template that is shared across instances and created on first use. equals
 * compares all three fields; the class does not implement Parcelable.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.front.TubeId;

public final class THeartBeatReq extends JceStruct implements Cloneable {
	/**
	 * Stored by reference, so changes to the TubeId made elsewhere show up in this request.
	 */
	public TubeId tId = null;
	public int iState = 0;
	public long lRoomId = 0;

	public THeartBeatReq() {
		setTId(this.tId);
		setIState(this.iState);
		setLRoomId(this.lRoomId);
	}

	public THeartBeatReq(TubeId tId, int iState, long lRoomId) {
		setTId(tId);
		setIState(iState);
		setLRoomId(lRoomId);
	}

	public TubeId getTId() {
		return tId;
	}

	public void setTId(TubeId tId) {
		this.tId = tId;
	}

	public int getIState() {
		return iState;
	}

	public void setIState(int iState) {
		this.iState = iState;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		THeartBeatReq other = (THeartBeatReq) obj;
		boolean ret = true;
		ret = ret && JceUtil.a(tId, other.tId);
		ret = ret && JceUtil.a(iState, other.iState);
		ret = ret && JceUtil.a(lRoomId, other.lRoomId);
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
			o = (THeartBeatReq) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * A null tId is skipped while the two numbers are always written; numbers 0 to 2 must match
	 * readFrom's.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.a(tId, 0);
		}
		_os.a(iState, 1);
		_os.a(lRoomId, 2);
	}

	/**
	 * Static, so every instance shares it; it is created lazily on the first readFrom.
	 */
	static TubeId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (cache_tId == null) {
			cache_tId = new TubeId();
		}
		// The stream's result is cast to TubeId and replaces tId; the state and room id are then
		// read with numbers 1 and 2, as writeTo wrote them.
		this.setTId((TubeId) _is.b(cache_tId, 0, false));
		this.setIState(_is.a(this.iState, 1, false));
		this.setLRoomId(_is.a(this.lRoomId, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(tId, "tId");
		_ds.a(iState, "iState");
		_ds.a(lRoomId, "lRoomId");
	}

    /**
     * className gives the bare class name, while fullClassName gives this class's own qualified
     * Java name.
     */
    public String className()
    {
        return "THeartBeatReq";
    }
    public String fullClassName()
    {
        return "com.dallevex.nimo.entity.jce.THeartBeatReq";
    }
}

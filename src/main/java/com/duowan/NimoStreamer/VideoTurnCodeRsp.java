/*
 * A response record carrying a String key, an int state and a String URL. writeTo passes them to a
 * JceOutputStream under tags 0, 1 and 2, skipping either String when it is null. readFrom takes
 * them back from a JceInputStream under the same tags, and equals, display and the constructors
 * follow that field order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class VideoTurnCodeRsp extends JceStruct implements Cloneable {

	public String sTurnCodeKey = "";
	public int iTurnCodeState = 0;
	public String sUrl = "";

	/**
	 * Runs the initial values through the setters, so a fresh response holds empty strings and
	 * state 0.
	 */
	public VideoTurnCodeRsp() {
		this.setSTurnCodeKey(this.sTurnCodeKey);
		this.setITurnCodeState(this.iTurnCodeState);
		this.setSUrl(this.sUrl);
	}

	public VideoTurnCodeRsp(String sTurnCodeKey, int iTurnCodeState, String sUrl) {
		this.setSTurnCodeKey(sTurnCodeKey);
		this.setITurnCodeState(iTurnCodeState);
		this.setSUrl(sUrl);
	}

	public String getSTurnCodeKey() {
		return this.sTurnCodeKey;
	}

	public void setSTurnCodeKey(String sTurnCodeKey) {
		this.sTurnCodeKey = sTurnCodeKey;
	}

	public int getITurnCodeState() {
		return this.iTurnCodeState;
	}

	public void setITurnCodeState(int iTurnCodeState) {
		this.iTurnCodeState = iTurnCodeState;
	}

	public String getSUrl() {
		return this.sUrl;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		VideoTurnCodeRsp t = (VideoTurnCodeRsp) o;
		// Equal only when key, state and URL all pass their JceUtil checks.
		return ((JceUtil.a((Object) this.sTurnCodeKey, (Object) t.sTurnCodeKey))
				&& (JceUtil.a(this.iTurnCodeState, t.iTurnCodeState)) && (JceUtil
				.a((Object) this.sUrl, (Object) t.sUrl)));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.sTurnCodeKey) {
			_os.c(this.sTurnCodeKey, 0);
		}
		// iTurnCodeState is passed on every call, even when it is 0, because unlike the Strings it
		// has no null check.
		_os.a(this.iTurnCodeState, 1);
		if (null != this.sUrl) {
			_os.c(this.sUrl, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The String fields pass only their tag, while iTurnCodeState also passes its current
		// value.
		this.setSTurnCodeKey(_is.a(0, false));
		this.setITurnCodeState(_is.a(this.iTurnCodeState, 1, false));
		this.setSUrl(_is.a(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(sTurnCodeKey, "sTurnCodeKey");
		_ds.a(iTurnCodeState, "iTurnCodeState");
		_ds.a(sUrl, "sUrl");
	}

	public String className() {
		return "Nimo.VideoTurnCodeRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.VideoTurnCodeRsp";
	}
}

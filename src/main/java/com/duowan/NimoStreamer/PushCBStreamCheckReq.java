/*
 * Carries four strings, a code, a node IP, a push IP and an argument string, and moves them
 * through writeTo and readFrom with numbers 0 to 3 in both. It follows the same pattern as
 * PropsResource: empty-string defaults, null fields skipped on write, equality over all four
 * fields, and a constant hash of 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PushCBStreamCheckReq extends JceStruct implements Cloneable {

	public String sCode = "";

	public String sNodeIP = "";

	public String sPushIP = "";

	public String sArgs = "";

	public PushCBStreamCheckReq() {
		setSCode(this.sCode);
		setSNodeIP(this.sNodeIP);
		setSPushIP(this.sPushIP);
		setSArgs(this.sArgs);
	}

	/**
	 * Arguments are stored as given, including null; writeTo then leaves out any field that is
	 * null.
	 */
	public PushCBStreamCheckReq(String sCode, String sNodeIP, String sPushIP,
			String sArgs) {
		setSCode(sCode);
		setSNodeIP(sNodeIP);
		setSPushIP(sPushIP);
		setSArgs(sArgs);
	}

	public String getSCode() {
		return sCode;
	}

	public void setSCode(String sCode) {
		this.sCode = sCode;
	}

	public String getSNodeIP() {
		return sNodeIP;
	}

	public void setSNodeIP(String sNodeIP) {
		this.sNodeIP = sNodeIP;
	}

	public String getSPushIP() {
		return sPushIP;
	}

	public void setSPushIP(String sPushIP) {
		this.sPushIP = sPushIP;
	}

	public String getSArgs() {
		return sArgs;
	}

	public void setSArgs(String sArgs) {
		this.sArgs = sArgs;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PushCBStreamCheckReq other = (PushCBStreamCheckReq) o;

		return (JceUtil.a((Object) sCode, (Object) other.sCode))
				&& (JceUtil.a((Object) sNodeIP, (Object) other.sNodeIP))
				&& (JceUtil.a((Object) sPushIP, (Object) other.sPushIP))
				&& (JceUtil.a((Object) sArgs, (Object) other.sArgs));
	}

	@Override
	public int hashCode() {
		try {
			// Every call prints a stack trace to standard error and returns 0, so all requests
			// share one hash value.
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
			// Returns null instead of throwing if super.clone raises CloneNotSupportedException.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The numbers 0 to 3 used here must stay the same as those readFrom passes for each field.
		if (null != this.sCode) {
			_os.c(this.sCode, 0);
		}
		if (null != this.sNodeIP) {
			_os.c(this.sNodeIP, 1);
		}
		if (null != this.sPushIP) {
			_os.c(this.sPushIP, 2);
		}
		if (null != this.sArgs) {
			_os.c(this.sArgs, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each field is replaced by the value its read returns, in the same order writeTo uses.
		this.setSCode(_is.a(0, false));

		this.setSNodeIP(_is.a(1, false));

		this.setSPushIP(_is.a(2, false));

		this.setSArgs(_is.a(3, false));

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.sCode, "sCode");
		_ds.a(this.sNodeIP, "sNodeIP");
		_ds.a(this.sPushIP, "sPushIP");
		_ds.a(this.sArgs, "sArgs");
	}

	public String className() {
		return "Nimo.PushCBStreamCheckReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PushCBStreamCheckReq";
	}

}

/*
 * Stores a CDN type with a push URL base and a stream key, and moves them through JCE streams
 * under the numbers 0, 1 and 2. writeTo omits either string when it is null, and readFrom reads
 * the numbers back in the same order. equals and hashCode both draw on all three fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The class is not final, but equals compares exact classes, so a subclass instance never equals a
 * StreamPushAddr.
 */
public class StreamPushAddr extends JceStruct implements Cloneable {
	// cdn类型
	public int iCdn = 0;
	// 推流地址
	public String sUrlBase = "";
	// 推流密钥
	public String sStreamKey = "";

	public StreamPushAddr() {
		this.setICdn(iCdn);
		this.setSUrlBase(sUrlBase);
		this.setSStreamKey(sStreamKey);
	}

	public StreamPushAddr(int iCdn, String sUrlBase, String sStreamKey) {
		this.setICdn(iCdn);
		this.setSUrlBase(sUrlBase);
		this.setSStreamKey(sStreamKey);
	}

	public int getICdn() {
		return iCdn;
	}
	public void setICdn(int iCdn) {
		this.iCdn = iCdn;
	}
	public String getSUrlBase() {
		return sUrlBase;
	}
	public void setSUrlBase(String sUrlBase) {
		this.sUrlBase = sUrlBase;
	}
	public String getSStreamKey() {
		return sStreamKey;
	}
	public void setSStreamKey(String sStreamKey) {
		this.sStreamKey = sStreamKey;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		StreamPushAddr dw = (StreamPushAddr) o;
		return JceUtil.a(iCdn, dw.iCdn) && JceUtil.a(sUrlBase, dw.sUrlBase) && JceUtil.a(sStreamKey, dw.sStreamKey);
	}

	public int hashCode() {
		// Each field is turned into one int and Arrays.hashCode folds them in this order, so
		// reordering the array changes every hash.
		return Arrays.hashCode(new int[] { JceUtil.a(iCdn), JceUtil.a(sUrlBase), JceUtil.a(sStreamKey) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(this.iCdn, 0);
		if (null != this.sUrlBase) {
			_os.c(this.sUrlBase, 1);
		}
		if (null != this.sStreamKey) {
			_os.c(this.sStreamKey, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The int read gets the current iCdn with number 0, and the strings use 1 and 2, matching
		// writeTo.
		this.setICdn(_is.a(iCdn, 0, false));
		this.setSUrlBase(_is.a(1, false));
		this.setSStreamKey(_is.a(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iCdn, "iCdn");
		_ds.a(this.sUrlBase, "sUrlBase");
		_ds.a(this.sStreamKey, "sStreamKey");
	}

	public String className() {
		return "Nimo.StreamPushAddr";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.StreamPushAddr";
	}

}

/*
 * A tagged-serialization record of six fields: a long, three Strings and two ints. writeTo hands
 * them to a JceOutputStream and readFrom fills them back from a JceInputStream under the same tag
 * numbers 0 to 5, so the two methods must stay in step. display lists the same fields with their
 * names as labels.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Vediodata extends JceStruct implements Cloneable {

	public long lUid = 0L;
	public String sUrl = "";
	public int iSize = 0;
	public String iStartTime = "";
	public String iEndTime = "";
	public int iDuration = 0;

	/**
	 * Runs each field's initial value through its setter, so a new instance holds 0 and empty
	 * strings.
	 */
	public Vediodata() {
		setLUid(this.lUid);
		setSUrl(this.sUrl);
		setISize(this.iSize);
		setIStartTime(this.iStartTime);
		setIEndTime(this.iEndTime);
		setIDuration(this.iDuration);
	}

	public Vediodata(long lUid, String sUrl, int iSize, String iStartTime,
			String iEndTime, int iDuration) {
		this.setLUid(lUid);
		this.setSUrl(sUrl);
		this.setISize(iSize);
		this.setIStartTime(iStartTime);
		this.setIEndTime(iEndTime);
		this.setIDuration(iDuration);
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public String getSUrl() {
		return this.sUrl;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public int getISize() {
		return this.iSize;
	}

	public void setISize(int iSize) {
		this.iSize = iSize;
	}

	public String getIStartTime() {
		return this.iStartTime;
	}

	public void setIStartTime(String iStartTime) {
		this.iStartTime = iStartTime;
	}

	public String getIEndTime() {
		return this.iEndTime;
	}

	public void setIEndTime(String iEndTime) {
		this.iEndTime = iEndTime;
	}

	public int getIDuration() {
		return this.iDuration;
	}

	public void setIDuration(int iDuration) {
		this.iDuration = iDuration;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Vediodata t = (Vediodata) o;
		// Returns true only when all six JceUtil checks pass; null fields are handed to the helper
		// rather than dereferenced here.
		return ((JceUtil.a(this.lUid, t.lUid))
				&& (JceUtil.a((Object) this.sUrl, (Object) t.sUrl))
				&& (JceUtil.a(this.iSize, t.iSize))
				&& (JceUtil.a((Object) this.iStartTime, (Object) t.iStartTime))
				&& (JceUtil.a((Object) this.iEndTime, (Object) t.iEndTime)) && (JceUtil
				.a(this.iDuration, t.iDuration)));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns whatever super.clone produces, or null when it throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(this.lUid, 0);
		// A null String field is skipped: for example, a null sUrl means tag 1 gets no call, while
		// the calls for tags 0 and 2 still run.
		if (this.sUrl != null) {
			_os.c(this.sUrl, 1);
		}
		_os.a(this.iSize, 2);
		if (this.iStartTime != null) {
			_os.c(this.iStartTime, 3);
		}
		if (this.iEndTime != null) {
			_os.c(this.iEndTime, 4);
		}
		_os.a(this.iDuration, 5);
	}

	public void readFrom(JceInputStream _is) {
		// Numeric fields pass their current value alongside the tag, while String fields pass only
		// the tag; each tag matches the one writeTo uses for that field.
		this.setLUid(_is.a(this.lUid, 0, false));
		this.setSUrl(_is.a(1, false));
		this.setISize(_is.a(this.iSize, 2, false));
		this.setIStartTime(_is.a(3, false));
		this.setIEndTime(_is.a(4, false));
		this.setIDuration(_is.a(this.iDuration, 5, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lUid, "lUid");
		_ds.a(sUrl, "sUrl");
		_ds.a(iSize, "iSize");
		_ds.a(iStartTime, "iStartTime");
		_ds.a(iEndTime, "iEndTime");
		_ds.a(iDuration, "iDuration");
	}

	/**
	 * Both names use the Nimo namespace rather than this class's NimoStreamer package, so they
	 * cannot be built from getClass().
	 */
	public String className() {
		return "Nimo.Vediodata";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.Vediodata";
	}
}

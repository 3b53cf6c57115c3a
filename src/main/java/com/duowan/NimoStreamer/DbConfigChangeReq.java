/*
 * Holds two strings, sEventName and sVersion, as a JCE struct. writeTo writes them under tags 0
 * and 1, and readFrom reads them back under the same tags.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DbConfigChangeReq extends JceStruct implements Cloneable {
	public String sEventName;
	public String sVersion;

	/**
	 * Both strings start empty, so a default instance writes both tags.
	 */
	public DbConfigChangeReq() {
		this.sEventName = "";
		this.sVersion = "";

		setSEventName(this.sEventName);

		setSVersion(this.sVersion);
	}

	public DbConfigChangeReq(String sEventName, String sVersion) {
		this.sEventName = "";
		this.sVersion = "";

		setSEventName(sEventName);

		setSVersion(sVersion);
	}

	public String getSEventName() {
		return this.sEventName;
	}

	public void setSEventName(String sEventName) {
		this.sEventName = sEventName;
	}

	public String getSVersion() {
		return this.sVersion;
	}

	public void setSVersion(String sVersion) {
		this.sVersion = sVersion;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// Compares exact runtime classes, so an object of any other class is never equal.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}

		DbConfigChangeReq other = (DbConfigChangeReq) o;

		return (JceUtil.a(this.sEventName, other.sEventName))
				&& (JceUtil.a(this.sVersion, other.sVersion));
	}

	@Override
	public int hashCode() {
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, the exception is swallowed and
			// null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null string is skipped, so its tag is then missing from the stream.
		if (this.sEventName != null)
			_os.c(this.sEventName, 0);
		if (this.sVersion != null)
			_os.c(this.sVersion, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Strings are read by tag alone, with no current value passed as a default.
		setSEventName(_is.a(0, false));

		setSVersion(_is.a(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.sEventName, "sEventName");
		_ds.a(this.sVersion, "sVersion");
	}

	/**
	 * The returned name uses the Nimo namespace, not this class's Java package.
	 */
	public String className() {
		return "Nimo.DbConfigChangeReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.DbConfigChangeReq";
	}
}

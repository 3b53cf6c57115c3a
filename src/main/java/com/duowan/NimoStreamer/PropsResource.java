/*
 * Holds four strings, an icon and three source strings, and moves them through writeTo and
 * readFrom using numbers 0 to 3 in both. PropsItem keeps two of these as its fields numbered 10
 * and 11. Every field starts as an empty string; writeTo skips any field that is null, and
 * readFrom overwrites each field with what its read returns.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PropsResource extends JceStruct implements Cloneable {

	public String sIcon = "";

	public String sAndroidSource = "";

	public String sIosSource = "";

	public String sWebSource = "";

	public PropsResource() {
		setSIcon(this.sIcon);
		setSAndroidSource(this.sAndroidSource);
		setSIosSource(this.sIosSource);
		setSWebSource(this.sWebSource);
	}

	/**
	 * Arguments are stored as given, including null; a field left null is then skipped by writeTo.
	 */
	public PropsResource(String sIcon, String sAndroidSource,
			String sIosSource, String sWebSource) {
		setSIcon(sIcon);
		setSAndroidSource(sAndroidSource);
		setSIosSource(sIosSource);
		setSWebSource(sWebSource);
	}

	public String getSIcon() {
		return sIcon;
	}

	public void setSIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	public String getSAndroidSource() {
		return sAndroidSource;
	}

	public void setSAndroidSource(String sAndroidSource) {
		this.sAndroidSource = sAndroidSource;
	}

	public String getSIosSource() {
		return sIosSource;
	}

	public void setSIosSource(String sIosSource) {
		this.sIosSource = sIosSource;
	}

	public String getSWebSource() {
		return sWebSource;
	}

	public void setSWebSource(String sWebSource) {
		this.sWebSource = sWebSource;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PropsResource other = (PropsResource) o;

		// Equality requires all four strings to pass JceUtil.a, checked in order and stopping at
		// the first failure.
		return (JceUtil.a((Object) sIcon, (Object) other.sIcon))
				&& (JceUtil.a((Object) sAndroidSource, (Object) other.sAndroidSource))
				&& (JceUtil.a((Object) sIosSource, (Object) other.sIosSource))
				&& (JceUtil.a((Object) sWebSource, (Object) other.sWebSource));
	}

	@Override
	public int hashCode() {
		try {
			// Every call prints a stack trace to standard error and returns 0, so all instances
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
			// The result is whatever super.clone returns, or null if CloneNotSupportedException is
			// thrown.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null string is left out, but an empty one is still passed.
		if (null != this.sIcon) {
			_os.c(this.sIcon, 0);
		}
		if (null != this.sAndroidSource) {
			_os.c(this.sAndroidSource, 1);
		}
		if (null != this.sIosSource) {
			_os.c(this.sIosSource, 2);
		}
		if (null != this.sWebSource) {
			_os.c(this.sWebSource, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Numbers 0 to 3 are read in the same order writeTo uses them.
		this.setSIcon(_is.a(0, false));

		this.setSAndroidSource(_is.a(1, false));

		this.setSIosSource(_is.a(2, false));

		this.setSWebSource(_is.a(3, false));

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.sIcon, "sIcon");
		_ds.a(this.sAndroidSource, "sAndroidSource");
		_ds.a(this.sIosSource, "sIosSource");
		_ds.a(this.sWebSource, "sWebSource");
	}

	public String className() {
		return "Nimo.PropsResource";
	}

	/**
	 * This one returns the com.duowan-prefixed name, while className returns the name without it.
	 */
	public String fullClassName() {
		return "com.duowan.Nimo.PropsResource";
	}

}

/*
 * Holds a content String and two option Strings as a JceStruct. writeTo passes them with numbers
 * 0, 1 and 2, each only when non-null. readFrom reads the same three numbers back through the
 * setters. equals and hashCode cover the same three fields in the same order, and className and
 * fullClassName both return the package-qualified name.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SceneChat extends JceStruct implements Cloneable {
	/**
	 * Field initializers have already set all three Strings to "", so these setter calls leave
	 * them as "", and writeTo sends all three for a default instance.
	 */
	public SceneChat() {
		//内容
		this.setSContent(sContent);
		//选项
		this.setSOption_1(sOption_1);
		this.setSOption_2(sOption_2);
	}

	public SceneChat(String sContent, String sOption_1, String sOption_2) {
		this.setSContent(sContent);
		this.setSOption_1(sOption_1);
		this.setSOption_2(sOption_2);
	}

	public String sContent = "";

	public String getSContent() {
		return sContent;
	}

	public void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public String sOption_1 = "";

	public String getSOption_1() {
		return sOption_1;
	}

	public void setSOption_1(String sOption_1) {
		this.sOption_1 = sOption_1;
	}

	public String sOption_2 = "";

	public String getSOption_2() {
		return sOption_2;
	}

	public void setSOption_2(String sOption_2) {
		this.sOption_2 = sOption_2;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		SceneChat other = (SceneChat) o;
		boolean _bret = true;
		_bret &= JceUtil.a((Object) sContent, (Object) other.sContent);
		_bret &= JceUtil.a((Object) sOption_1, (Object) other.sOption_1);
		_bret &= JceUtil.a((Object) sOption_2, (Object) other.sOption_2);
		return _bret;
	}

	/**
	 * Combines one JceUtil.a value per String, in the same order as equals, through
	 * Arrays.hashCode, so objects that are equal get the same hash.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(
				new int[]{JceUtil.a(sContent),
						JceUtil.a(sOption_1),
						JceUtil.a(sOption_2)
				}
		);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * A null String is skipped and its number is absent from the output; an empty String is
	 * non-null and is still written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != sContent) {
			_os.c(sContent, 0);
		}
		if (null != sOption_1) {
			_os.c(sOption_1, 1);
		}
		if (null != sOption_2) {
			_os.c(sOption_2, 2);
		}
	}

	/**
	 * Each String is read by number alone, with no prior value passed, and stored through its
	 * setter.
	 */
	public void readFrom(JceInputStream _is) {
		this.setSContent(_is.a(0, false));
		this.setSOption_1(_is.a(1, false));
		this.setSOption_2(_is.a(2, false));

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(sContent, "sContent");
		_ds.a(sOption_1, "sOption_1");
		_ds.a(sOption_2, "sOption_2");
	}

	public String className() {
		return "com.dallevex.nimo.entity.jce.SceneChat";
	}

	public String fullClassName() {
		return "com.dallevex.nimo.entity.jce.SceneChat";
	}
}

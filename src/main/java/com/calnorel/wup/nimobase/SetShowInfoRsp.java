/*
 * Holds the single status code returned for a show-info update, which writeTo encodes at JCE tag 0
 * and readFrom reads back from the same tag.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 设置主播展示信息的应答
 */
public class SetShowInfoRsp extends JceStruct implements Cloneable {

	/**
	 * 状态码
	 */
	public int iCode = 0;

	public SetShowInfoRsp() {
		setICode(iCode);
	}

	public SetShowInfoRsp(int iCode) {
		setICode(iCode);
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

	@Override
	public int hashCode() {
		// With one field, Arrays.hashCode gives 31 + JceUtil.hashCode(iCode); if that hash is 5,
		// for example, the result is 36.
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(iCode),
		});
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}

		SetShowInfoRsp that = (SetShowInfoRsp) o;

		return
				(JceUtil.equals(iCode, that.iCode)) &&
						true;
	}

	@Override
	public void display(java.lang.StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(iCode, "iCode");
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// Passes the current iCode as the fallback and false as the required flag, so a missing
		// tag 0 leaves the code at 0 on a fresh instance.
		this.setICode(jceInputStream.read(this.iCode, 0, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(iCode, 0);
	}

	public String className() {
		return "Nimo.SetShowInfoRsp";
	}

	public void setICode(int _iCode) {
		this.iCode = _iCode;
	}

	public int getICode() {
		return this.iCode;
	}

	public String fullClassName() {
		return "com.duowan.Nimo.SetShowInfoRsp";
	}
}

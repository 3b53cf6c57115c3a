/*
 * Carries the common request header of four strings under JCE tags 0 to 3. The first three are
 * required when decoding and written without a null check, while context is optional on both
 * sides. Equality compares all four fields, and the hash is a constant. The class has no Parcel
 * support and travels only as a JCE struct.
 */
package com.calnorel.wup.udbgateway;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommRequestHeader extends JceStruct implements Cloneable {

	/**
	 * @Field appSign:token校验串
	 */
	public String appSign = "";
	/**
	 * @Field appVer:应用版本号
	 */
	public String appVer = "";
	/**
	 * @Field appid:应用id
	 */
	public String appid = "";
	/**
	 * @Field context:上下文信息
	 */
	public String context = "";

	/**
	 * appSign gets a literal empty string and the others their initializers, so every field starts
	 * empty.
	 */
	public CommRequestHeader() {
		setAppSign("");
		setAppVer(appVer);
		setAppid(appid);
		setContext(context);
	}

	public CommRequestHeader(String appSign, String appVer, String appid, String context) {
		setAppSign(appSign);
		setAppVer(appVer);
		setAppid(appid);
		setContext(context);
	}

	public String getAppSign() {
		return appSign;
	}

	public void setAppSign(String appSign) {
		this.appSign = appSign;
	}

	public String getAppVer() {
		return appVer;
	}

	public void setAppVer(String appVer) {
		this.appVer = appVer;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String className() {
		return "HYUDB.CommRequestHeader";
	}

	public String fullClassName() {
		return "com.duowan.HYUDB.CommRequestHeader";
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 to 2 carry the required flag, so the stream treats their absence as an error.
		// Only context may be missing.
		this.appSign = _is.readString(0, true);
		this.appVer = _is.readString(1, true);
		this.appid = _is.readString(2, true);
		this.context = _is.readString(3, false);
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// appSign, appVer and appid have no null guard, in line with their required status on
		// read. context alone is skipped when null.
		os.write(appSign, 0);
		os.write(appVer, 1);
		os.write(appid, 2);
		if (null != this.context) {
			os.write(context, 3);
		}
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.appSign, "appSign");
		_os.display(this.appVer, "appVer");
		_os.display(this.appid, "appid");
		_os.display(this.context, "context");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// Exact class comparison; since the class is final this behaves like getClass.
		if (CommRequestHeader.class != other.getClass()) {
			return false;
		}

		CommRequestHeader t = (CommRequestHeader) other;
		return (JceUtil.equals(this.appSign, t.appSign)) && (JceUtil.equals(this.appVer, t.appVer))
				&& (JceUtil.equals(this.appid, t.appid)) && (JceUtil.equals(this.context, t.context));
	}

	@Override
	public int hashCode() {
		// Every call prints a stack trace and returns 0. The hash is therefore identical for all
		// instances and stays consistent with equals.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		// Performs a field-by-field copy via Object.clone. The empty catch would leave null
		// returned only if cloning were refused.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

}

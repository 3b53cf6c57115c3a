/*
 * Carries the common response header: sign result, return code, message and context under JCE tags
 * 0 to 3. The first three are required when decoding and always written. context is optional and
 * dropped from the encoding when null. Equality covers all four fields, while hashCode always
 * yields 0 after printing a stack trace.
 */
package com.calnorel.wup.udbgateway;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommResponseHeader extends JceStruct implements Cloneable {

	/**
	 * @Field signResult:签名校验
	 */
	public int signResult = 0;
	/**
	 * @Field returnCode:错误码
	 */
	public int returnCode = 0;
	/**
	 * @Field message:错误信息
	 */
	public String message = "";
	/**
	 * @Field context:上下文信息
	 */
	public String context = "";

	/**
	 * Starts with both codes at 0 and both strings empty.
	 */
	public CommResponseHeader() {
		setSignResult(0);
		setReturnCode(returnCode);
		setMessage(message);
		setContext(context);
	}

	public CommResponseHeader(int signResult, int returnCode, String message, String context) {
		setSignResult(signResult);
		setReturnCode(returnCode);
		setMessage(message);
		setContext(context);
	}

	public int getSignResult() {
		return signResult;
	}

	public void setSignResult(int signResult) {
		this.signResult = signResult;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String className() {
		return "HYUDB.CommResponseHeader";
	}

	public String fullClassName() {
		return "com.duowan.HYUDB.CommResponseHeader";
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The two ints are read as required and get the current field values as defaults. A
		// missing tag 0 or 1 is still reported as an error by the stream, because the required
		// flag is set.
		this.signResult = _is.read(this.signResult, 0, true);
		this.returnCode = _is.read(this.returnCode, 1, true);
		// message is required, and context (tag 3) may be absent.
		this.message = _is.readString(2, true);
		this.context = _is.readString(3, false);
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// Tags 0 to 2 are written unconditionally, and only context is guarded against null.
		os.write(signResult, 0);
		os.write(returnCode, 1);
		os.write(message, 2);
		if (null != this.context) {
			os.write(context, 3);
		}
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.signResult, "signResult");
		_os.display(this.returnCode, "returnCode");
		_os.display(this.message, "message");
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
		// The class is final, so comparing against the literal class equals a getClass check.
		if (CommResponseHeader.class != other.getClass()) {
			return false;
		}

		CommResponseHeader t = (CommResponseHeader) other;
		// All four comparisons are joined with &&, so the nested parentheses do not change the
		// result.
		return (JceUtil.equals(this.signResult, t.signResult)) && (JceUtil.equals(this.returnCode, t.returnCode))
				&& (JceUtil.equals(this.message, t.message) && (JceUtil.equals(this.context, t.context)));
	}

	@Override
	public int hashCode() {
		// Prints a stack trace on every call and returns 0, giving every instance the same hash,
		// which stays consistent with equals.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		// Shallow copy via Object.clone; null would be returned only if cloning were refused.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

}

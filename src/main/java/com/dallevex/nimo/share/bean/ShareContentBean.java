/*
 * Serializable pair of strings, a language id and its content, both null until set through the
 * setters.
 */
package com.dallevex.nimo.share.bean;

import java.io.Serializable;

public class ShareContentBean implements Serializable {
	/**
	 * 语言Id
	 */
	private String langId;
	/**
	 * 图文内容
	 */
	private String value;
	
	
	/**
	 * A fixed serialVersionUID keeps stored instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = -5322223123408964021L;

	public String getLangId() {
		return langId;
	}

	public String getValue() {
		return value;
	}

	public void setLangId(String langId) {
		this.langId = langId;
	}

	public void setValue(String value) {
		this.value = value;
	}

}

/*
 * Holds one splash screen entry made of a title, a URL, a key for update data and a flag for
 * whether sharing is shown. All four values are given at once to the constructor and can be
 * changed later through setters.
 */
package com.dallevex.nimogameassist.bean.splash;

import java.io.Serializable;

public class FlashData implements Serializable {
	/**
	 * 闪屏消息头标题
	 */
	private String title;
	
	/**
	 * 闪屏url
	 */
	private String url;
	
	/**
	 * 更新key值
	 */
	private String updateDataKey;
	
	/**
	 * 是否可分享
	 */
	private boolean isShowShared;
	
	/**
	 * There is no no-argument constructor, so every instance starts with all four values supplied
	 * by the caller.
	 */
	public FlashData(String title, String url, String updateDataKey, boolean isShowShared) {
		this.title = title;
		this.url = url;
		this.updateDataKey = updateDataKey;
		this.isShowShared = isShowShared;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUpdateDataKey() {
		return updateDataKey;
	}

	public void setUpdateDataKey(String updateDataKey) {
		this.updateDataKey = updateDataKey;
	}

	/**
	 * The boolean getter and setter follow the JavaBean pattern for an is-prefixed boolean, so
	 * bean tools see the property as showShared.
	 */
	public boolean isShowShared() {
		return isShowShared;
	}
	public void setShowShared(boolean showShared) {
		isShowShared = showShared;
	}
}

/*
 * Serializable list item base holding its view type and span size; the span size defaults to 1
 * column.
 */
package com.dallevex.nimo.commons.list;

import java.io.Serializable;

public class BaseDiscoveryBean implements Serializable {

	private static final long serialVersionUID = 5656691787733548682L;
	/**
	 * 最终判断的 viewType
	 */
	private int viewType;
	/**
	 * 每个模块存在 1~?*列的可能
	 */
	private int spanSize = 1;

    public int getSpanSize() {
        return spanSize;
    }
    public int getViewType() {
        return viewType;
    }
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
    
    public void setViewType(int viewType) {
		this.viewType = viewType;
	}
    
}

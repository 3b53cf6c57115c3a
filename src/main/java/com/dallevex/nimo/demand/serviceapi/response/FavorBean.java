/*
 * Serializable result of both like calls: the resource's like count, whether the current user has
 * liked it, and the resource id.
 */
package com.dallevex.nimo.demand.serviceapi.response;

import java.io.Serializable;

public class FavorBean implements Serializable {

	/**
	 * count is a long to hold the int64 noted beside it; favor defaults to false when never set.
	 */
	private long count ;//int64
	private boolean favor ;//bool
	private String resourceId ;

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public boolean isFavor() {
		return favor;
	}

	public void setFavor(boolean favor) {
		this.favor = favor;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
}

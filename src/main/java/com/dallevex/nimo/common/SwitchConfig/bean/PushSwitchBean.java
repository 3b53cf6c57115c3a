/*
 * Holds a rollout percentage and an on/off status, both ints, that PushSwitchManager reads from
 * stored JSON. initDefaultValue resets both to 0.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

public class PushSwitchBean extends IConfig implements Serializable {

	private int percentage;
	private int status;
	
	public int getPercentage() {
		return percentage;
	}
	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}
	/**
	 * Despite its name, this returns the raw int, and callers compare it with 1.
	 */
	public int isStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	protected void initDefaultValue() {
		percentage = 0;
		status = 0;
	}
	
}

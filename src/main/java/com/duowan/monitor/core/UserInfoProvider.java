package com.duowan.monitor.core;

import com.duowan.monitor.jce.UserId;

/**
 * Hands the monitor SDK the user that its reports are sent for.
 */
public interface UserInfoProvider {
	UserId getUserId();
}

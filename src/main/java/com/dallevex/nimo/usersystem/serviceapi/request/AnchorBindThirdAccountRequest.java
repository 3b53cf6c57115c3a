/*
 * Request body for binding a third-party account to an anchor. BaseAccountRequest.toMap first adds
 * version, device type, token, language and region, then calls setParams here, which adds the
 * account fields. Keys written here win over common keys with the same name. The key type is 1, as
 * in the base.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class AnchorBindThirdAccountRequest extends BaseAccountRequest {
	//用户udb用户id
	private long udbUserId;
	//绑定账号类型
	private int bindAccountType;
	//第三方账号昵称
	private String nickname;
	//绑定状态
	private int bindStatus;
	//第三方账号头像url
	private String avatarUrl;
	//数据来源
	private int sourceType;
	//是否展示
	private int displayStatus = 1;
	//第三方用户主页
	private String directUrl;

	/**
	 * Sends udbUserId, bindAccountType, nickname, avatarUrl, directUrl and displayStatus.
	 */
	@Override
	protected void setParams(Map<String, Object> params) {
		// This overwrites the udbUserId the base took from login data, so an unset field sends 0
		// even when the user is logged in: uid 123 becomes 0.
		params.put("udbUserId", udbUserId);
		params.put("bindAccountType", bindAccountType);
		params.put("nickname", nickname);
		params.put("avatarUrl", avatarUrl);
		params.put("directUrl", directUrl);
		// displayStatus starts at 1, so it is sent as 1 unless a caller changes it.
		params.put("displayStatus", displayStatus);
	}

	public long getUdbUserId() {
		return udbUserId;
	}

	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	public int getBindAccountType() {
		return bindAccountType;
	}

	public void setBindAccountType(int bindAccountType) {
		this.bindAccountType = bindAccountType;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getBindStatus() {
		return bindStatus;
	}

	public void setBindStatus(int bindStatus) {
		this.bindStatus = bindStatus;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public int getDisplayStatus() {
		return displayStatus;
	}

	public void setDisplayStatus(int displayStatus) {
		this.displayStatus = displayStatus;
	}

	public String getDirectUrl() {
		return directUrl;
	}

	public void setDirectUrl(String directUrl) {
		this.directUrl = directUrl;
	}

	@Override
	public int getKeyType() {
		return 1;
	}
}

/*
 * Carries an invitation code for an anchor, adding the code, the user id and a device id on top of
 * the common account fields.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.CommonUtil;

import java.util.Map;

//填写邀请码
public class AnchorInviteCodeRequest extends BaseAccountRequest {

	public String invitationCode;
	public long udbUserId;

	@Override
	protected void setParams(Map<String, Object> params) {
		params.put("invitationCode", invitationCode);
		params.put("udbUserId", udbUserId);
		// mid is whatever CommonUtil.getAndroidId returns for the application context, read again
		// on every toMap call.
		params.put("mid", CommonUtil.getAndroidId(CommonApplication.getContext()));
	}
}

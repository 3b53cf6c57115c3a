/*
 * Carries an invitation code with the user id, a device id and the region code, on top of the
 * common account fields.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.CommonUtil;

import java.util.Map;

//填写邀请码
public class EnterInviteCodeRequest extends BaseAccountRequest {

    public String invitationCode;
    public long udbUserId;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("invitationCode", invitationCode);
        params.put("udbUserId", udbUserId);
        // mid is whatever CommonUtil.getAndroidId returns for the application context.
        params.put("mid", CommonUtil.getAndroidId(CommonApplication.getContext()));
        // Writes countryCode again with the current region code, the same source the base toMap
        // reads.
        params.put("countryCode", RegionHelper.getInstance().getCurrentRegion().getRegionCode());
    }
}

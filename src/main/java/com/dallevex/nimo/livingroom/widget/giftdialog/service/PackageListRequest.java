/*
 * Request for the personal package list that adds a fixed device type and the app's language id to
 * the base account request's parameters, and reports key type 1.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.service;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import huya.com.libcommon.utils.LanguageUtil;

import java.util.Map;

/**
 * 礼物背包数据请求类
 */
public class PackageListRequest extends BaseAccountRequest {
    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("deviceType", "200");
        params.put("language", LanguageUtil.getAppLanguageId());
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}

/*
 * Adds the current user's id, nickname and avatar URL to the parameters that AccountBaseRequest
 * already sets.
 */
package com.dallevex.nimo.repository.home.request;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class ContentLanBindRequest extends AccountBaseRequest {

    @Override
    protected void putParams(Map<String, Object> paramsMap) {
        // The base parameters go in first, so any of the three keys below would overwrite a base
        // value of the same name.
        super.putParams(paramsMap);
        // Values are read when putParams runs, not at construction, so they reflect the user info
        // UserMgr holds at that moment.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        paramsMap.put("userId", userInfo.userId);
        paramsMap.put("nickName", userInfo.nickName);
        paramsMap.put("avatarUrl", userInfo.avatarUrl);
    }
}

/*
 * Builds the parameter map for a text report from the public content and textFrom fields, which
 * callers set before toMap. It also adds the current user's id from UserMgr and the time of the
 * call.
 */
package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class TextStreamReportReq extends BaseRequest {
    public String content;
    public String textFrom;

    @Override
    public Map<String, Object> toMap() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("businessCode", 36002);
        map.put("content", content);
        // Taken at each toMap call, so two calls on the same object give different times.
        map.put("absMessageTime", System.currentTimeMillis());
        map.put("uid", userInfo == null ? 0L : userInfo.udbUserId);
        // Puts the text 36002 in front of the uid; uid 123 gives "36002123", and with no user info
        // it gives "360020".
        map.put("uniqueId", "36002" + (userInfo == null ? 0L : userInfo.udbUserId));
        map.put("textFrom", textFrom);
        map.put("returnData", "watermark");
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}

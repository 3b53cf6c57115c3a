/*
 * Carries anchor, fan and room IDs plus a follow source. setParams writes them into the given
 * parameter map.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class FollowOptionRequest extends BaseAccountRequest {

    public long anchorId; // 主播ID
    public long fanId; // 粉丝ID
    public long roomId; // 房间ID
    public String followSource; // 关注来源标识;没传时写死unknown

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorID", anchorId);
        params.put("fanID", fanId);
        params.put("roomID", roomId);
        // Only null is replaced by "unknown"; any other value, including an empty string, is sent
        // unchanged.
        params.put("followSource", followSource == null ?"unknown":followSource);
    }
}

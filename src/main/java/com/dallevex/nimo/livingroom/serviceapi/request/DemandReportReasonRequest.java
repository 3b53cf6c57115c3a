/*
 * Reports an on-demand video. Callers set the video id, reason code, room type name and optional
 * detail. toMap adds a fixed client type and version, plus the logged-in user's token and uid.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.manager.UserMgr;

import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName DemandReportReasonRequest
 * @Description 检举点播视频
 */

public class DemandReportReasonRequest extends BaseRequest {
    private String detail;
    private int reason;
    private String roomTypeName;
    private String videoId;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("clientType", 4);
        // Without login info, bizToken, udbUserId and reportUid are all left out. With it,
        // udbUserId and reportUid both carry the same uid.
        AppLoginData loginData = UserMgr.getInstance().getLoginInfo();
        if (loginData != null) {
            // loginData.cookie is read without a null check, so login info whose cookie is null
            // throws NullPointerException here.
            params.put("bizToken", loginData.cookie.biztoken);
            params.put("udbUserId", loginData.uid);
            params.put("reportUid", loginData.uid);
        }
        params.put("detail", detail);
        // reason is an int and is sent as 0 when setReason was never called.
        params.put("reason", reason);
        params.put("roomTypeName", roomTypeName);
        params.put("version", "1.0");
        params.put("videoId", videoId);
        return params;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}

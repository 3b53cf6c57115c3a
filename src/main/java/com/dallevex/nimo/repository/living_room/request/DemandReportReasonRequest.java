/*
 * Report request for a video. Callers set the reason, detail, video id and room type name, and
 * toMap combines them with client and session values read when the map is built. The live API
 * feature is looked up once in the constructor and used later by toMap for the user id, so
 * FeatureManager must have that feature available when the request is created.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.live_api.ILiveApi;
import com.dallevex.nimo.provider.Commons;

import huya.com.network.base.request.BaseRequest;
import huya.com.network.manager.NetworkCoreManager;

import java.util.HashMap;
import java.util.Map;

public class DemandReportReasonRequest extends BaseRequest {
    private int reason;
    private String detail;
    private String videoId;
    private String roomTypeName;

    private ILiveApi iLiveApi = null;

    public DemandReportReasonRequest() {
        iLiveApi = FeatureManager.getFeature(ILiveApi.class);
    }

    public String getDetail() {
        return detail;
    }

    public int getReason() {
        return reason;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // clientType is the fixed integer 4; bizToken and version both come from
        // NetworkCoreManager's current network info.
        map.put("clientType", 4);

        Commons.UserInfo userInfo = iLiveApi.getCommonUserInfo();
        map.put("bizToken", NetworkCoreManager.getInstance().getNetworkInfo().getBizToken());
        // The same user id is written twice, under udbUserId and under reportUid.
        map.put("udbUserId", userInfo.getUdbUserId());
        map.put("reportUid", userInfo.getUdbUserId());
        map.put("detail", detail);
        map.put("reason", reason);
        map.put("roomTypeName", roomTypeName);
        map.put("version", NetworkCoreManager.getInstance().getNetworkInfo().getVersion());
        map.put("videoId", videoId);
        return map;
    }

}

/*
 * Builds the parameters for a battle-switch query on one room. Callers set the anchor, room, game,
 * anchor country, sort and business type. toMap then adds the current region code, the logged-in
 * uid when there is one, a fixed product name and the screen version. The two int fields are
 * turned into strings before they are sent.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class BattleSwitchReq extends BaseRequest {
    private String anchorId;
    private String roomId;
    private String gameId;
    private String anchorCountryCode;
    private int roomSort;
    private int businessType;


    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("countryCode", RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        params.put("anchorId", anchorId);
        params.put("roomId", roomId);
        params.put("gameId", gameId);
        // With no login info the udbUserId key is left out entirely, rather than sent as null or
        // 0.
        AppLoginData loginInfo = UserMgr.getInstance().getLoginInfo();
        if(loginInfo != null) {
            params.put("udbUserId", String.valueOf(loginInfo.uid));
        }
        params.put("product", "android");
        params.put("version", CommonViewUtil.getScreenMasterVersionName());
        // The anchor's country goes under anchorIdCountryCode. It is kept apart from countryCode,
        // which comes from RegionHelper's current region.
        params.put("anchorIdCountryCode", anchorCountryCode);
        // String.valueOf turns the ints into text, so an unset roomSort or businessType is sent as
        // "0".
        params.put("roomSort", String.valueOf(roomSort));
        params.put("businessType", String.valueOf(businessType));
        return params;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public boolean requiredEncode() {
        return false;
    }
}

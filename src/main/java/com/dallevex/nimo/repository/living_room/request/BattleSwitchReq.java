/*
 * Builds the parameter map for a battle switch query from six setter-only fields plus values read
 * at call time: the region language code, the logged-in user's id and the app version. Numeric
 * fields are sent as strings. The request reports key type 0 and false for requiredEncode.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class BattleSwitchReq extends BaseRequest {

    private String anchorCountryCode;
    private String anchorId;
    private int businessType;
    private String gameId;
    private String roomId;
    private int roomSort;

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public boolean requiredEncode() {
        return false;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // countryCode comes from RegionProvider, not from anchorCountryCode; the anchor's code is
        // sent separately under anchorIdCountryCode.
        map.put("countryCode", RegionProvider.getLanguageCode());
        map.put("anchorId", anchorId);
        map.put("roomId", roomId);
        map.put("gameId", gameId);

        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        // With no user info, the udbUserId key is left out entirely rather than sent empty.
        if (userInfo != null) {
            map.put("udbUserId", String.valueOf(userInfo.getUdbUserId()));
        }
        map.put("product", "android");
        map.put("version", CommonViewUtil.getAppVersion());
        map.put("anchorIdCountryCode", anchorCountryCode);
        // roomSort and businessType are stringified, so a roomSort of 3 is sent as "3" and an
        // unset field as "0".
        map.put("roomSort", String.valueOf(roomSort));
        map.put("businessType", String.valueOf(businessType));
        return map;
    }
}

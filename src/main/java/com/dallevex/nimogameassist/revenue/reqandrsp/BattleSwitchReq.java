/*
 * Holds the request parameters for the battle-switch query. Callers set the anchor, room, game,
 * country, sort and business values. toString turns them, together with login and app-version
 * details, into the JSON text that RevenueApi sends as the proxy content.
 */
package com.dallevex.nimogameassist.revenue.reqandrsp;

import com.google.gson.Gson;
import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : BattleSwitch 请求参数
 * </pre>
 */




public class BattleSwitchReq  extends BaseRequest {


    private String anchorId;

    private String anchorCountryCode;

    private String gameId;
    private String roomId;

    private int roomSort;

    private int businessType;


    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("countryCode", anchorCountryCode);
        result.put("anchorId", anchorId);
        result.put("roomId", roomId);

        result.put("gameId",  gameId);


        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        if (loginData != null) {
            result.put("udbUserId", String.valueOf(loginData.uid));
        }

        result.put("product", "android");
        // Concatenating with an empty string turns the version code into its text form.
        result.put("version", "" + SystemUtil.getAppVersionCode());

        result.put("anchorIdCountryCode", anchorCountryCode);
        result.put("roomSort", String.valueOf(roomSort));
        result.put("businessType", String.valueOf(businessType));

        return result;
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


    @Override
    public int getKeyType() {
        return 0;
    }

    public boolean requiredEncode() {
        return false;
    }


    /**
     * Both fields are reassigned on every toString call, so they carry nothing between calls.
     */
    private Gson gson;
    private Map<String, Object> requestParams;


    @Override
    public String toString() {
        String result;
        try {
            gson = new Gson();
            requestParams = toMap();

            result = gson.toJson(requestParams);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap map = new HashMap();
        return gson.toJson(map);
    }
}

/*
 * Builds rank query parameters from the room, anchor and game ids, the signed-in user's ids and
 * the current app language.
 */
package com.dallevex.nimo.component.rank.repository.request;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RankRequest extends BaseRequest {


    // 房间ID
    long roomId;
    long anchorId;
    // 分区
    long gameId;

    /**
     * Replaced with a new map on every toMap call, so it holds the last parameters built and stays
     * null until toMap first runs; subclasses can read it.
     */
    protected Map<String, Object> params;

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public Map<String, Object> toMap() {
        params = new HashMap<>();

        params.put("roomId", roomId);
        params.put("userId", UserMgr.getInstance().getUserId());
        params.put("udbUserId", UserMgr.getInstance().getUdbUserId());
        params.put("anchorId", anchorId);
        params.put("gameId", gameId);
        params.put("appLang", LanguageUtil.getCurrentLanguage());

        return params;
    }


    @Override
    public int getKeyType() {
        return 1;
    }
}

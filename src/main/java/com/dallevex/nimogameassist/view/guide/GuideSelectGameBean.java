/*
 * Holds one game for the guide's game grid: the game's detail from the game-list response, its id,
 * and whether it is currently selected. The adapter reads the selected flag to highlight a row and
 * rewrites it on every tap. GuideSelectGameListView creates these beans with only the first game
 * selected.
 */
package com.dallevex.nimogameassist.view.guide;

import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;

public class GuideSelectGameBean {

    private GameListSettingRsp.GameList.GameDetailListBean gameDetail;
    private long gameId;
    private boolean selected = false;

    public GuideSelectGameBean(GameListSettingRsp.GameList.GameDetailListBean gameDetail, long gameId, boolean selected) {
        this.gameDetail = gameDetail;
        this.gameId = gameId;
        this.selected = selected;
    }

    public GameListSettingRsp.GameList.GameDetailListBean getGameDetail() {
        return gameDetail;
    }

    public void setGameDetail(GameListSettingRsp.GameList.GameDetailListBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getGameId() { return gameId; }

    public void setGameId(long gameId) { this.gameId = gameId; }
}

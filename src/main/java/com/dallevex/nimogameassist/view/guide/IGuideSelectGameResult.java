package com.dallevex.nimogameassist.view.guide;

import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;

/**
 * Told which game the guide's game list selected, and whether the streamer picked it.
 */
public interface IGuideSelectGameResult {
    void onGameSelect(GameListSettingRsp.GameList.GameDetailListBean game, boolean agreed);
}
